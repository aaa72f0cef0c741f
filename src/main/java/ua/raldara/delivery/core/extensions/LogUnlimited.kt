package ua.raldara.delivery.core.extensions

// Logging is disabled; the call is a no-op.
fun logUnlimited(string: String, maxLogSize: Int = 4000) {
}
