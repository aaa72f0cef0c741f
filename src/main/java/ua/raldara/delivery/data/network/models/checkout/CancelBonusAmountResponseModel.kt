/*
 * Gson matches the cancelBonusAmount JSON key by property name alone.
 */
package ua.raldara.delivery.data.network.models.checkout

class CancelBonusAmountResponseModel(
        val cancelBonusAmount: Boolean
)
