/*
 * Supplies a ViewPager2 hosted inside a fragment with two address tabs, delivery and self pickup,
 * and builds each page fragment from its factory when the pager asks for it.
 */
package ua.raldara.delivery.presentation.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ua.raldara.delivery.presentation.ui.main.other.addressBook.addressEdit.AddressDeliveryFragment
import ua.raldara.delivery.presentation.ui.main.other.addressBook.addressEdit.AddressSelfGetFragment

const val TAB_DELIVERY = 0
const val TAB_SELF_GET = 1

class AddressTabAdapter(fm: Fragment) : FragmentStateAdapter(fm) {

    /**
     * The count is fixed at 2 to match the two tab constants, so positions 0 and 1 are the only
     * ones the pager requests, and any other position would reach the throwing branch.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment =
        when (position) {
            TAB_DELIVERY -> AddressDeliveryFragment.getInstance()
            TAB_SELF_GET -> AddressSelfGetFragment.getInstance()
            else -> throw IllegalStateException("No such tab in delivery")
        }

}
