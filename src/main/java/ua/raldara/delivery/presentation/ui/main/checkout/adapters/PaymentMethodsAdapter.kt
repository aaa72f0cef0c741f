/*
 * Renders payment options as single-choice rows whose checked state comes from the adapter's
 * `selected` field. When a row becomes checked, its option is reported to itemSelectedListener. A
 * question icon appears only for options with a non-blank tooltip and passes both the icon view
 * and the option to questionClickListener. Nothing here assigns `selected`, so the checked row
 * only moves when the caller updates it and the rows are rebound.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ua.raldara.delivery.core.base.adapter.BaseBindingViewHolder
import ua.raldara.delivery.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.CheckoutPaymentItemBinding
import ua.raldara.delivery.presentation.model.cart.PaymentMethodModel
import ua.raldara.delivery.tools.payment.icon

class PaymentMethodsAdapter(
    private val itemSelectedListener: (PaymentMethodModel) -> Unit,
    private val questionClickListener: (View, PaymentMethodModel) -> Unit
) : BaseViewBindingAdapter<PaymentMethodModel, PaymentMethodsAdapter.PaymentTypeViewHolder>() {

    /**
     * Compared by equality in bind; null leaves every row unchecked.
     */
    var selected: PaymentMethodModel? = null

    inner class PaymentTypeViewHolder(
        private val binding: CheckoutPaymentItemBinding
    ) : BaseBindingViewHolder.BaseTypedViewHolder<PaymentMethodModel, CheckoutPaymentItemBinding>(binding) {

        override fun bind(data: PaymentMethodModel, position: Int) {
            binding.run {
                with(binding.root.context) {
                    val paymentTitle = data.title
                    val isChecked = data == selected
                    radioIndicator.isSelected = isChecked
                    // Detaching the listener first keeps the recycled row's old listener from
                    // firing when isChecked is set in code.
                    radioButton.setOnCheckedChangeListener(null)
                    radioButton.isChecked = isChecked
                    titleTv.text = paymentTitle

                    // If resolving or loading the icon throws, the drawable is simply not set for
                    // this bind.
                    try {
                        val paymentIcon = data.icon
                        iconIv.setImageDrawable(ContextCompat.getDrawable(this, paymentIcon))
                    } catch (e: Exception) {
                        // Leave the icon empty if it can't be resolved.
                    }
                    // Only a change to checked is reported; unchecking a row calls nothing.
                    radioButton.setOnCheckedChangeListener { _, b ->
                        if (b) itemSelectedListener(data)

                    }
                    // A tap anywhere in clickArea goes through the radio button, so it reaches the
                    // same checked-change listener.
                    clickArea.onSingleClick { radioButton.performClick() }

                    if (!data.tooltip.isNullOrBlank()) {
                        questionIv.visible()
                        questionIv.onSingleClick { questionClickListener(binding.questionIv, data) }
                    } else {
                        questionIv.gone()
                    }

                    // True for every row except the last, e.g. with 3 items position 2 gives 2 < 2
                    // = false, which hides radioIndicator on that row.
                    val isDividerVisible = position < list.size - 1
                    radioIndicator.isVisible = isDividerVisible
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentTypeViewHolder {
        val binding =
            CheckoutPaymentItemBinding.inflate(parent.context.inflater, parent, false)
        return PaymentTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaymentTypeViewHolder, position: Int) {
        // Uses the base adapter's list, so position must be within its bounds.
        holder.bind(list[position], position)
    }
}
