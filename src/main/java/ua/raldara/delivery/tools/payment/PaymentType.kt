/*
 * Names the two body encodings that PaymentDataEncoder switches on.
 */
package ua.raldara.delivery.tools.payment

enum class PaymentType {
    Default,
    Velvetec,
}
