// Stand-in for the Velvetec payment SDK's card utilities (the SDK is not served): brand by prefix, length and Luhn checks, grouping.
package com.velvetec.ecomsdk.util

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.velvetec.ecomsdk.R

/** [groups] are the digit groups the number is shown in, separated by spaces. */
enum class CardBrand(val cardLength: Int, val groups: IntArray) {
    Visa(16, intArrayOf(4, 4, 4, 4)),
    MasterCard(16, intArrayOf(4, 4, 4, 4)),
    Amex(15, intArrayOf(4, 6, 5)),
    Unknown(16, intArrayOf(4, 4, 4, 4)),
}

object CardUtils {
    fun getCardBrand(number: String): CardBrand {
        val two = number.take(2).toIntOrNull() ?: 0
        val four = number.take(4).toIntOrNull() ?: 0
        return when {
            number.startsWith("4") -> CardBrand.Visa
            two in 51..55 || (number.length >= 4 && four in 2221..2720) -> CardBrand.MasterCard
            two == 34 || two == 37 -> CardBrand.Amex
            else -> CardBrand.Unknown
        }
    }

    @DrawableRes
    fun getCardBrandIconId(brand: CardBrand): Int? = when (brand) {
        CardBrand.Visa -> R.drawable.ic_card_brand_visa
        CardBrand.MasterCard -> R.drawable.ic_card_brand_mastercard
        CardBrand.Amex -> R.drawable.ic_card_brand_amex
        CardBrand.Unknown -> null
    }

    /** A known brand, that brand's length and a valid Luhn sum. */
    fun isValidCardNumber(number: String): Boolean {
        val brand = getCardBrand(number)
        if (brand == CardBrand.Unknown || number.length != brand.cardLength || !number.all { it.isDigit() }) return false
        val sum = number.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return sum % 10 == 0
    }

    fun getCardNumberVisualTransformation(brand: CardBrand): VisualTransformation = CardNumberTransformation(brand.groups)
}

private class CardNumberTransformation(groups: IntArray) : VisualTransformation {
    // Digit positions that get a space before them, e.g. 4, 8, 12.
    private val breaks = groups.toList().runningReduce(Int::plus).dropLast(1)

    override fun filter(text: AnnotatedString): TransformedText {
        val out = StringBuilder()
        text.text.forEachIndexed { i, c ->
            if (i in breaks) out.append(' ')
            out.append(c)
        }
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset + breaks.count { it < offset }
            override fun transformedToOriginal(offset: Int) = (0..text.length).last { originalToTransformed(it) <= offset }
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }

    override fun equals(other: Any?) = other is CardNumberTransformation && other.breaks == breaks

    override fun hashCode() = breaks.hashCode()
}

/** Pixels to dp at the system density. */
fun Int.toDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()
