/*
 * Pairs one option with its values as quantity items, Parcelable through parcelize.
 */
package ua.raldara.delivery.presentation.ui.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.raldara.delivery.presentation.model.product.OptionModel

@Parcelize
data class OptionItem(
    val option: OptionModel,
    val values: List<OptionValueItem>
) : Parcelable
