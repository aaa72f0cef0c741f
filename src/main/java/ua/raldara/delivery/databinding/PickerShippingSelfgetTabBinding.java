/*
 * Binds the layout picker_shipping_selfget_tab to typed fields through inflate, then bind, then
 * the private constructor. It shares the ids addressTip, addressWarning, map, myLocationBtn and
 * title with the delivery tab. In place of that tab's saved-address list and selected-address
 * views it holds selectedPointDetails. PickerShippingFragmentBinding binds each tab from its own
 * included root, so the shared ids resolve to different views in each tab. Any missing id stops
 * bind with a NullPointerException naming it.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.raldara.delivery.R;
import ua.raldara.delivery.presentation.ui.main.home.views.AddressHomeWarningView;
import ua.raldara.delivery.presentation.ui.main.locationPicker2.views.SelectedAddressTipView;
import ua.raldara.delivery.presentation.ui.main.locationPicker2.views.SelfGetPointView;
import ua.raldara.delivery.presentation.ui.main.other.restaurants.view.CustomMapView;

public final class PickerShippingSelfgetTabBinding implements ViewBinding {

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

    /**
     * The one view this tab has that the delivery tab lacks; looked up after myLocationBtn and
     * before title.
     */
    @NonNull
    public final SelfGetPointView selectedPointDetails;

    @NonNull
    public final TextView title;

    private PickerShippingSelfgetTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull SelectedAddressTipView addressTip, @NonNull AddressHomeWarningView addressWarning,
            @NonNull CustomMapView map, @NonNull FloatingActionButton myLocationBtn,
            @NonNull SelfGetPointView selectedPointDetails, @NonNull TextView title) {
        this.rootView = rootView;
        this.addressTip = addressTip;
        this.addressWarning = addressWarning;
        this.map = map;
        this.myLocationBtn = myLocationBtn;
        this.selectedPointDetails = selectedPointDetails;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerShippingSelfgetTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent only supplies layout params to the inflater; attaching is done by addView, so
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static PickerShippingSelfgetTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        var root = inflater.inflate(R.layout.picker_shipping_selfget_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are tried in a fixed order, and the first absent one ends the block. Example: with only
     * title missing, the five earlier lookups succeed and the message names title.
     */
    @NonNull
    public static PickerShippingSelfgetTabBinding bind(@NonNull View rootView) {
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

            id = R.id.selectedPointDetails;
            SelfGetPointView selectedPointDetails = ViewBindings.findChildViewById(rootView, id);
            if (selectedPointDetails == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root, or ClassCastException is thrown after every
            // lookup has passed.
            return new PickerShippingSelfgetTabBinding((ConstraintLayout) rootView, addressTip, addressWarning, map,
                    myLocationBtn, selectedPointDetails, title);
        }
        // Only reached by a break; the resource name of the missing id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
