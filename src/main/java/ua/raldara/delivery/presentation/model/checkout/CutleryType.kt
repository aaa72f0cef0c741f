/*
 * Cutlery kinds; network type strings must match these names exactly for valueOf.
 */
package ua.raldara.delivery.presentation.model.checkout

enum class CutleryType {
    STICKS, KNIFE_FORK
}
