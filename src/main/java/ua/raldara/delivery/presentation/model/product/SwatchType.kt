/*
 * Names of swatch kinds, which SwatchData matches exactly against network type strings and parcel
 * data.
 */
package ua.raldara.delivery.presentation.model.product

enum class SwatchType {
	ColorSwatchData, ImageSwatchData, TextSwatchData
}
