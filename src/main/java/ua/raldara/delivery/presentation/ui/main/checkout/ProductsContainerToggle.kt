/*
 * Toggle for the summary's products container.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import android.view.View

import ua.raldara.delivery.core.extensions.animateVisibility
import ua.raldara.delivery.databinding.CheckoutScreenBinding

internal class ProductsContainerToggle(
    private val binding: CheckoutScreenBinding
) : () -> Unit {
    /**
     * It shows the container when it is not VISIBLE, whether INVISIBLE or GONE, and hides it
     * otherwise.
     */
    override fun invoke() {
        binding.layoutSummary.productsContainer.animateVisibility(
            binding.layoutSummary.productsContainer.visibility != View.VISIBLE
        )
    }
}
