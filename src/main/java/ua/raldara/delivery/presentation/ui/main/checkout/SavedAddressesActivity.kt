/*
 * Lets the user pick a delivery address from the list passed in by newIntent and hands the choice
 * back through getSelectedAddress. The intent's list is the only data source. The default address
 * is drawn in its own block, and the rest go to the adapter. Every tap re-reads the intent, marks
 * the tapped id as selected and rebinds both parts. The bottom button returns the tapped address,
 * or the default when nothing was tapped, and then finishes. Toolbar navigation finishes without
 * setting a result.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import org.koin.android.ext.android.inject
import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.toArrayList
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.databinding.CheckoutSavedAddressesScreenBinding
import ua.raldara.delivery.presentation.ui.main.checkout.adapters.CheckoutSavedAddressAdapter
import ua.raldara.delivery.presentation.ui.main.checkout.adapters.bindAddress
import ua.raldara.delivery.tools.decorator.createVerticalMarginItemDecoration

class SavedAddressesActivity : BaseActivity<CheckoutSavedAddressesScreenBinding>() {

    /**
     * This holds the last tapped address and is null until a tap; it is kept here because the
     * intent's list is never rewritten.
     */
    private var selectedAddress: AddressItem? = null

    private val appPreferences: AppPreferences by inject()

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = CheckoutSavedAddressesScreenBinding.inflate(inflater, container, false)

    override fun CheckoutSavedAddressesScreenBinding.setupLayout() {
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // A missing extra shows an empty screen rather than failing.
        val addresses = getAddressesParam() ?: emptyList()
        additionAddresses.adapter = adapter
        additionAddresses.addItemDecoration(
            this@SavedAddressesActivity.createVerticalMarginItemDecoration(
                ua.raldara.delivery.R.dimen.normal_16dp
            )
        )
        bindAddresses(addresses)

        addNewAddress.onSingleClick {
            submitSelectedAddress()
        }

        // The skeleton placeholder is hidden at once, since the data is already available from the
        // intent.
        skeleton.root.gone()
    }

    private fun submitSelectedAddress() {
        val addresses = getAddressesParam()
        val defaultAddress = addresses?.findDefaultAddress()
        // For example, with default A and a tap on B the result is B; with no tap it is A.
        val savedAddress = defaultAddress.takeIf { selectedAddress == null } ?: selectedAddress
        // If either value is non-null, savedAddress is non-null because it falls back to the
        // default. With neither, no result is set and the caller sees a cancelled result.
        if (defaultAddress != null || savedAddress != null) {
            val intent = Intent().apply {
                putExtra(SELECTED_ADDRESS, savedAddress)
            }

            setResult(Activity.RESULT_OK, intent)
        }

        finish()
    }

    private fun bindAddresses(addresses: List<AddressItem>) {
        // Binding is skipped when the view binding is not available.
        val binding = binding ?: return
        val defaultAddress = addresses.findDefaultAddress()
        // The default is left out of the list because it is drawn in its own layout, so it never
        // appears twice.
        val addressList = addresses.filterNot { it.isDefault }

        adapter.submitList(addressList)

        binding.defaultAddressTitle.isVisible = defaultAddress != null
        binding.defaultAddressLayout.root.isVisible = defaultAddress != null
        defaultAddress?.let {
            binding.defaultAddressLayout.bindAddress(it)
            // The listener is replaced on each bind and captures the current copy of the default,
            // including its isSelected flag.
            binding.defaultAddressLayout.root.onSingleClick {
                onAddressSelected(it)
            }
        }
    }

    private fun onAddressSelected(selectedAddress: AddressItem) {
        this.selectedAddress = selectedAddress

        // The adapter gets a fresh list with updated isSelected flags, so the new selection shows
        // after the rebind.
        bindAddresses(selectAddress(selectedAddress))
    }

    private fun selectAddress(selectedAddress: AddressItem): List<AddressItem> {
        // Copies are built from the intent's originals, so only items sharing the tapped id are
        // marked and earlier selections are cleared.
        return getAddressesParam()?.map { address ->
            address.copy(isSelected = address.id == selectedAddress.id)
        } ?: emptyList()
    }

    private fun getAddressesParam(): ArrayList<AddressItem>? {
        return IntentCompat.getParcelableArrayListExtra(
            intent,
            ADDRESSES_PARAM,
            AddressItem::class.java
        )
    }

    /**
     * If several items are flagged as default, the first one wins.
     */
    private fun List<AddressItem>.findDefaultAddress() = find { it.isDefault }

    /**
     * The adapter is created at construction, before setupLayout attaches it, and every row tap
     * goes to onAddressSelected.
     */
    private val adapter = CheckoutSavedAddressAdapter(::onAddressSelected)

    companion object {

        private const val ADDRESSES_PARAM = "addresses"
        private const val SELECTED_ADDRESS = "selected-address"

        fun newIntent(context: Context, addresses: List<AddressItem>): Intent {
            val intent = Intent(context, SavedAddressesActivity::class.java)
            // The list is converted because the parcelable array-list extra requires an ArrayList.
            intent.putParcelableArrayListExtra(ADDRESSES_PARAM, addresses.toArrayList())
            return intent
        }

        fun getSelectedAddress(intent: Intent): AddressItem? {
            return IntentCompat.getParcelableExtra(intent, SELECTED_ADDRESS, AddressItem::class.java)
        }

    }
}
