package ua.raldara.delivery.tools

import java.math.BigDecimal
import ua.raldara.delivery.core.extensions.mixedFormat
import ua.raldara.delivery.core.extensions.toDoubleOrDefault
import ua.raldara.delivery.presentation.model.cart.CartOptionModel
import ua.raldara.delivery.presentation.model.cart.CartOptionValueModel
import ua.raldara.delivery.presentation.model.product.OptionModel
import ua.raldara.delivery.presentation.model.product.OptionValueModel
import ua.raldara.delivery.presentation.model.product.ProductAttributeModel
import ua.raldara.delivery.presentation.model.product.ProductModel

const val OPTIONS_BOARDS = "boards"

fun ProductModel.getHasSpecialPrice(): Boolean = specialPrice != null
// Ціна товару
fun ProductModel.getCurrentPrice(): BigDecimal = specialPrice ?: price ?: BigDecimal.ZERO
// Стара ціна товару
fun ProductModel.getOldPrice(): BigDecimal? = if (getHasSpecialPrice()) price else null
// Товар з варіаціями
val ProductModel.isConfigurable: Boolean get() = configurableOptions?.firstOrNull()?.values?.isNotEmpty() ?: false
// Повертає модель продукта для заданого uid
fun ProductModel.findSimpleByUid(uid: String): ProductModel? {
    return this.variants?.firstOrNull { variant ->
        variant.attributes?.any { attr ->
            attr.uid == uid
        } ?: false
    }?.product
}

fun ProductModel.attributesToString(separator: String = " ", includeUnits: Boolean = true): String {
    return this.listAttributes.attributesToString(separator, includeUnits)
}

fun List<ProductAttributeModel>.attributesToString(separator: String = " ", includeUnits: Boolean = true): String {
    // Відфільтрувати атрибути з ціновим значенням > 0, відформатувати їх, об’єднати через роздільник
    return this.filter { getCleanPriceValue(it) > 0 }
        .joinToString(separator) { formatAttribute(it, includeUnits) }
}

private fun formatAttribute(attribute: ProductAttributeModel, includeUnits: Boolean): String {
    val cleanValue = getCleanPriceValue(attribute).mixedFormat() // Перетворити на репрезентоване значення
    val unit = if (includeUnits) " ${getUnit(attribute)}".trimEnd() else "" // Отримати одиницю виміру, якщо необхідно включити її
    return "$cleanValue$unit"
}
// Повертає числовий атрибут із значення
private fun getCleanPriceValue(attribute: ProductAttributeModel): Double {
    val value = attribute.value

    // Спробуйте безпосередньо перетворити значення на Double
    value.toDoubleOrNull()?.let {
        return value.toDoubleOrDefault()
    }

    // Інакше розділіть значення та одиницю
    val parts = value.split(' ')
    return if (parts.size == 2) {
        parts.first().toDoubleOrDefault()
    } else {
        0.0
    }
}
// Повертає одиниці атрибуту, або виводить їх зі значення
private fun getUnit(attribute: ProductAttributeModel): String {
    // Явне використання одиниць, якщо воно існує, інакше спробуйте вивести його зі значення
    attribute.unit?.takeIf { it.isNotEmpty() }?.let {
        return it
    }

    // Інакше отримайте ярлики з атрибуту
    return attribute.value.split(' ').takeIf { it.size == 2 }?.last() ?: "" // Друга частина або порожній рядок
}

fun List<ProductAttributeModel>.weight(): List<ProductAttributeModel> {
    return this.filter { it.code == "weight" }
}

fun List<ProductAttributeModel>.excludeWeight(): List<ProductAttributeModel> {
    return this.filter { it.code != "weight" }
}
// Повертає опції для додавання дощок
fun ProductModel.findBoardsOptions(): OptionModel? {
    return this.options?.firstOrNull { it.type == OPTIONS_BOARDS }
}

fun ProductModel.getOptionsWithoutBoards(): List<OptionModel> {
    return this.options?.filter { it.type != OPTIONS_BOARDS } ?: emptyList()
}

fun ProductModel.hasB2BOptions(): Boolean {
    return this.options?.any { it.isB2BOption } == true
}

fun ProductModel.getB2bOptions(): OptionModel? {
    return this.options.orEmpty().asSequence().filter { it.isB2BOption }.firstOrNull()
}
// Повертає знайдене значення опції для заданого uid
fun ProductModel.findOptionValue(uid: String): OptionValueModel? {
    return this.options?.firstOrNull()?.values?.find { value ->
        value.uid == uid
    }
}

fun ProductModel.indexOfFirstAddition(): Int {
    return options?.indexOfFirst { option -> option.type != null } ?: 0
}

fun OptionModel.optionToMap(selectedValue: OptionValueModel?): Map<Int, String>? {
    return selectedValue?.let { mapOf(this.id to it.id.toString()) }
}

val OptionModel.isProductConsist: Boolean get() = isStaticOption

val OptionModel.isB2BOption: Boolean get() = typename == "CustomizableB2bOptionSimpleProductGroupOption"

fun ProductModel.hasComposition(): Boolean = options?.any { it.isProductConsist } ?: false

fun List<CartOptionModel>?.getSelectedOption(): List<CartOptionValueModel> {
    return this?.asSequence()
        ?.filter { it.type.isNotEmpty() }
        ?.flatMap { it.values }
        ?.filter { value -> value.quantity != 0 }
        ?.toList()
        .orEmpty()
}

fun ProductModel.getWeightAttr(): String? = findListAttributeByCode(listAttributes,"weight") // Повертає вагу товару
fun ProductModel.getProductAmount(): String? = findListAttributeByCode(listAttributes,"product_amount") // Повертає кількість одиниць товару
fun ProductModel.getShortDescription(): String? = findListAttributeByCode(listAttributes,"listing_short_description") // Повертає короткий опис
fun ProductModel.getVolumeAttr(): String? = findListAttributeByCode(listAttributes,"volume") // Повертає значення об’єму

fun findListAttributeByCode(listAttributes: List<ProductAttributeModel>, code: String): String? {
    val item = listAttributes.firstOrNull { it.code == code }
    val unit = item?.unit ?: ""
    return if (item != null) "${item.value} $unit" else return null
}
