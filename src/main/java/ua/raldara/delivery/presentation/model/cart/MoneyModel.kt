/*
 * Holds an amount together with its currency code and is parcelable, so it can go into Android
 * bundles; the companion converter builds it from the network money response.
 */
package ua.raldara.delivery.presentation.model.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.product.MoneyResponseModel
import java.math.BigDecimal

@Parcelize
data class MoneyModel(
    val currency: String,
    val value: BigDecimal,
) : Parcelable {

    companion object : NetworkConverter<MoneyResponseModel, MoneyModel> {
        override fun convertFromNetworkResponse(response: MoneyResponseModel): MoneyModel {
            return MoneyModel(
                currency = response.currency,
                value = BigDecimal(response.value)
            )
        }

    }
}
