/*
 * Immutable state for the about-us screen, holding a progress flag, store config, and social and
 * support link lists. Each field defaults to false or null until set through copy().
 */
package ua.raldara.delivery.presentation.ui.main.other.callback

import ua.raldara.delivery.data.network.models.SocialLinksItem
import ua.raldara.delivery.data.storage.database.tables.StoreConfigEntity

data class AboutUsState(
        val showProgress: Boolean = false,

        val config: StoreConfigEntity? = null,

        val socialLinks: List<SocialLinksItem>? = null,
        val supportLinks: List<SocialLinksItem>? = null,
)
