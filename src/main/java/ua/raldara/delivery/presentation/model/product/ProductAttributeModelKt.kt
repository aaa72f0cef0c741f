/*
 * Holds a top-level constant, compiled into the ProductAttributeModelKt JVM class.
 */
@file:JvmName("ProductAttributeModelKt")

package ua.raldara.delivery.presentation.model.product

const val CODE_WEIGHT = "weight"
