/*
 * Holds one immutable snapshot of the about-us screen: the CMS page behind the vacancies link, the
 * store used as URL locale, and the social links.
 */
package ua.raldara.delivery.presentation.ui.main.other.aboutUs

import ua.raldara.delivery.data.network.models.SocialLinksItem
import ua.raldara.delivery.presentation.model.cms_advanced.CmsAdvancedPage

data class AboutUsState(
    val showProgress: Boolean = false,
    val aboutUsPage: CmsAdvancedPage? = null,
    val store: String = "",
    val socialLinks: List<SocialLinksItem>? = null,
)
