/*
 * One option value with a chosen quantity that defaults to zero, Parcelable through parcelize.
 */
package ua.raldara.delivery.presentation.ui.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.raldara.delivery.presentation.model.product.OptionValueModel

@Parcelize
data class OptionValueItem(
    val value: OptionValueModel,
    val quantity: Int = 0
) : Parcelable
