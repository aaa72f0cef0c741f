/*
 * Binds the layout picker_shipping_fragment, whose root is a FrameLayout. bind finds three plain
 * views and three included layouts by id. Each included layout is passed to its own binding's
 * bind, so the progress binding and both tab bindings hang off this object as fields. Callers
 * reach the tab contents through selfgetTabContent and shippingTabContent instead of looking those
 * views up again. A missing view, here or inside a tab, ends bind with a NullPointerException.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.tabs.TabLayout;

import ua.raldara.delivery.R;

public final class PickerShippingFragmentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton apply;

    @NonNull
    public final MaterialDivider bottomDivider;

    @NonNull
    public final TabLayout deliveryTabs;

    /**
     * Binding object for the included progress layout, not a plain view; its own fields give
     * access to that layout's children.
     */
    @NonNull
    public final FullScreenProgressLayoutBinding progressWrapper;

    @NonNull
    public final PickerShippingSelfgetTabBinding selfgetTabContent;

    /**
     * Delivery tab binding; its eight views have already been checked when this field is set.
     */
    @NonNull
    public final PickerShippingDeliveryTabBinding shippingTabContent;

    private PickerShippingFragmentBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton apply,
            @NonNull MaterialDivider bottomDivider, @NonNull TabLayout deliveryTabs,
            @NonNull FullScreenProgressLayoutBinding progressWrapper,
            @NonNull PickerShippingSelfgetTabBinding selfgetTabContent,
            @NonNull PickerShippingDeliveryTabBinding shippingTabContent) {
        this.rootView = rootView;
        this.apply = apply;
        this.bottomDivider = bottomDivider;
        this.deliveryTabs = deliveryTabs;
        this.progressWrapper = progressWrapper;
        this.selfgetTabContent = selfgetTabContent;
        this.shippingTabContent = shippingTabContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerShippingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent only lends layout params; attaching is done by
     * addView, which requires a non-null parent when attachToParent is true.
     */
    @NonNull
    public static PickerShippingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        var root = inflater.inflate(R.layout.picker_shipping_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up apply, bottomDivider and deliveryTabs, then the three includes, in that order; the
     * first missing one breaks out with id left at that view's id.
     */
    @NonNull
    public static PickerShippingFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.apply;
            MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
            if (apply == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.deliveryTabs;
            TabLayout deliveryTabs = ViewBindings.findChildViewById(rootView, id);
            if (deliveryTabs == null) {
                break missingId;
            }

            id = R.id.progressWrapper;
            View progressWrapper = ViewBindings.findChildViewById(rootView, id);
            if (progressWrapper == null) {
                break missingId;
            }
            // The include is bound right after its own lookup, before the next id is tried, so any
            // failure inside the nested bind surfaces before the later ids here are checked.
            FullScreenProgressLayoutBinding binding_progressWrapper = FullScreenProgressLayoutBinding.bind(progressWrapper);

            id = R.id.selfgetTabContent;
            View selfgetTabContent = ViewBindings.findChildViewById(rootView, id);
            if (selfgetTabContent == null) {
                break missingId;
            }
            // PickerShippingSelfgetTabBinding.bind throws its own NullPointerException if any of
            // its six views is missing. The message can then name a view inside the tab, for
            // example map under selfgetTabContent, rather than one of this layout's ids.
            PickerShippingSelfgetTabBinding binding_selfgetTabContent = PickerShippingSelfgetTabBinding.bind(selfgetTabContent);

            id = R.id.shippingTabContent;
            View shippingTabContent = ViewBindings.findChildViewById(rootView, id);
            if (shippingTabContent == null) {
                break missingId;
            }
            // Same for the delivery tab, whose bind checks eight views and casts its root to
            // ConstraintLayout.
            PickerShippingDeliveryTabBinding binding_shippingTabContent = PickerShippingDeliveryTabBinding.bind(shippingTabContent);

            // The cast requires the root to be a FrameLayout.
            return new PickerShippingFragmentBinding((FrameLayout) rootView, apply, bottomDivider, deliveryTabs,
                    binding_progressWrapper, binding_selfgetTabContent, binding_shippingTabContent);
        }
        // Reached only through a break here, so id is one of the six ids looked up directly in
        // this method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
