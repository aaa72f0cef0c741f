/*
 * Shows the cards screen as a fragment; its only own code hands the base class its view binding.
 */
package ua.raldara.delivery.presentation.ui.main.other.cards

import android.view.LayoutInflater
import android.view.ViewGroup

import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.databinding.CardsScreenBinding

class CardsFragment : BaseFragment<CardsScreenBinding>() {
    /**
     * Inflates the layout without passing the container.
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): CardsScreenBinding =
        CardsScreenBinding.inflate(inflater)


}
