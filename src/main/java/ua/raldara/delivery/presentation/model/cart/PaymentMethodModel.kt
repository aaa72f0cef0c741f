/*
 * Maps a payment method response, which may be null, into a parcelable model whose fields are all
 * nullable.
 */
package ua.raldara.delivery.presentation.model.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.cart.PaymentMethodResponseModel

@Parcelize
data class PaymentMethodModel(
    val code: String?,
    val title: String?,
    val tooltip: String?
) : Parcelable {

    companion object : NetworkConverter<PaymentMethodResponseModel?, PaymentMethodModel> {
        /**
         * A null response is still converted: it gives a model whose code, title and tooltip are
         * all null rather than a null model, so callers always get an instance.
         */
        override fun convertFromNetworkResponse(response: PaymentMethodResponseModel?): PaymentMethodModel {
            return PaymentMethodModel(
                code = response?.code,
                title = response?.title,
                tooltip = response?.tooltip
            )
        }
    }
}
