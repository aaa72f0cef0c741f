/*
 * With no SerializedName annotation, the JSON key must match the property name setBonusAmount
 * exactly.
 */
package ua.raldara.delivery.data.network.models.checkout

class SetBonusAmountResponseModel(
    val setBonusAmount: Boolean
)
