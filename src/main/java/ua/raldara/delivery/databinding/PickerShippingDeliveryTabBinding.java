/*
 * Binds the layout picker_shipping_delivery_tab to typed fields. inflate builds the view tree and
 * hands it to bind. bind looks up eight views by id under the root, and the private constructor
 * stores them in final public fields that callers read directly. Every lookup must succeed: the
 * first missing id stops bind with a NullPointerException carrying that id's resource name. A
 * layout edit that drops or renames one of these ids therefore fails when bind runs, not later.
 * The root must be a ConstraintLayout, because bind casts it.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.raldara.delivery.R;
import ua.raldara.delivery.presentation.ui.main.home.views.AddressHomeWarningView;
import ua.raldara.delivery.presentation.ui.main.locationPicker2.views.LocationSelectedAddressView;
import ua.raldara.delivery.presentation.ui.main.locationPicker2.views.SelectedAddressTipView;
import ua.raldara.delivery.presentation.ui.main.other.restaurants.view.CustomMapView;

public final class PickerShippingDeliveryTabBinding implements ViewBinding {

    /**
     * Root of the inflated layout, exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SelectedAddressTipView addressTip;

    @NonNull
    public final AddressHomeWarningView addressWarning;

    @NonNull
    public final CustomMapView map;

    @NonNull
    public final FloatingActionButton myLocationBtn;

    @NonNull
    public final RecyclerView savedAddresses;

    @NonNull
    public final TextView savedAddressesTitle;

    @NonNull
    public final LocationSelectedAddressView selectedAddress;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, which has already rejected every null.
     */
    private PickerShippingDeliveryTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull SelectedAddressTipView addressTip, @NonNull AddressHomeWarningView addressWarning,
            @NonNull CustomMapView map, @NonNull FloatingActionButton myLocationBtn,
            @NonNull RecyclerView savedAddresses, @NonNull TextView savedAddressesTitle,
            @NonNull LocationSelectedAddressView selectedAddress, @NonNull TextView title) {
        this.rootView = rootView;
        this.addressTip = addressTip;
        this.addressWarning = addressWarning;
        this.map = map;
        this.myLocationBtn = myLocationBtn;
        this.savedAddresses = savedAddresses;
        this.savedAddressesTitle = savedAddressesTitle;
        this.selectedAddress = selectedAddress;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerShippingDeliveryTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater even when attaching, so parent only supplies layout params and
     * the root is added by hand below. A true attachToParent therefore needs a non-null parent,
     * since addView is called on it.
     */
    @NonNull
    public static PickerShippingDeliveryTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        var root = inflater.inflate(R.layout.picker_shipping_delivery_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches the views below rootView
     * rather than rootView itself. The ids are tried in a fixed order, so when several are missing
     * the error names the earliest. Example: if map and title are both absent, addressTip and
     * addressWarning are found, id is left at R.id.map, and the message names map.
     */
    @NonNull
    public static PickerShippingDeliveryTabBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.addressTip;
            SelectedAddressTipView addressTip = ViewBindings.findChildViewById(rootView, id);
            if (addressTip == null) {
                break missingId;
            }

            id = R.id.addressWarning;
            AddressHomeWarningView addressWarning = ViewBindings.findChildViewById(rootView, id);
            if (addressWarning == null) {
                break missingId;
            }

            id = R.id.map;
            CustomMapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.myLocationBtn;
            FloatingActionButton myLocationBtn = ViewBindings.findChildViewById(rootView, id);
            if (myLocationBtn == null) {
                break missingId;
            }

            id = R.id.savedAddresses;
            RecyclerView savedAddresses = ViewBindings.findChildViewById(rootView, id);
            if (savedAddresses == null) {
                break missingId;
            }

            id = R.id.savedAddressesTitle;
            TextView savedAddressesTitle = ViewBindings.findChildViewById(rootView, id);
            if (savedAddressesTitle == null) {
                break missingId;
            }

            id = R.id.selectedAddress;
            LocationSelectedAddressView selectedAddress = ViewBindings.findChildViewById(rootView, id);
            if (selectedAddress == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new PickerShippingDeliveryTabBinding((ConstraintLayout) rootView, addressTip, addressWarning, map,
                    myLocationBtn, savedAddresses, savedAddressesTitle, selectedAddress, title);
        }
        // Only reached through a break, with id holding the missing view's id; getResourceName
        // turns it into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
