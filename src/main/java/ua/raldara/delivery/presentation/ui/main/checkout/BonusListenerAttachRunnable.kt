/*
 * Runnable that, when run, sets the fragment's bonusCheckListener on the payment section's bonus
 * switch.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import ua.raldara.delivery.databinding.CheckoutScreenBinding

internal class BonusListenerAttachRunnable(
    private val binding: CheckoutScreenBinding,
    private val fragment: CheckoutFragment
) : Runnable {
    /**
     * Check changes made to the switch before this runs never reach that listener.
     */
    override fun run() {
        binding.layoutPayment.bonusSwitch.setOnCheckedChangeListener(fragment.bonusCheckListener)
    }
}
