package ua.raldara.delivery.data.network.models.registration

/** Serialized as input:{hash:"…",customer:{firstName:"…",lastName:"…"}}. */
data class CustomerWithHashRequestModel(
    val hash: String,
    val customer: CustomerProfileRequestModel
)
