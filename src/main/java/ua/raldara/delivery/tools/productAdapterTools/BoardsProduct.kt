/*
 * Groups the dropdown field and options container that the option binders fill in.
 */
package ua.raldara.delivery.tools.productAdapterTools

import android.view.View

import com.google.android.material.textfield.TextInputLayout

interface BoardsProduct {
    val menu: TextInputLayout
    val layoutAdditionalOptionsRoot: View
}
