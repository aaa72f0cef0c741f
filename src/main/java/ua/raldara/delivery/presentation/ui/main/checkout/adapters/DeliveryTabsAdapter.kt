/*
 * Supplies the two pages of a ViewPager2 delivery chooser: a delivery tab and a self-get tab. Each
 * fragment gets the matching callbacks, validateError and the shared errorLiveData. The host calls
 * showErrorOnTab to post a tab index, and both fragments receive that same LiveData to react to.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.adapters

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutDeliveryTabFragment
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutSelfGetTabFragment

class DeliveryTabsAdapter(
    fm: Fragment,
    private val onAddressSelected: (AddressDetailsItem) -> Unit,
    private val onDepartmentSelected: (AddressItem) -> Unit,
    private val onGoToMapClicked: (AddressItem?) -> Unit,
    private val validateError: () -> Unit,
) : FragmentStateAdapter(fm) {

    /**
     * The initial value of -1 matches neither tab constant.
     */
    internal val errorLiveData = MutableLiveData<Int>(-1)

    /**
     * The count must agree with the when branches below. Only positions 0 and 1 are handled, and
     * any other position throws.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            TAB_DELIVERY -> CheckoutDeliveryTabFragment.newInstance(
                onAddressSelected,
                errorLiveData,
                validateError
            )
            TAB_SELF_GET -> CheckoutSelfGetTabFragment.newInstance(
                onDepartmentSelected,
                onGoToMapClicked,
                errorLiveData,
                validateError
            )
            else -> error("No such tab in delivery")
        }
    }

    fun showErrorOnTab(tabIndex: Int) {
        // setValue must run on the main thread. It notifies observers even when the same index is
        // set again.
        errorLiveData.value = tabIndex
    }

}
