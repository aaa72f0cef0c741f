package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.delivery.R;

/**
 * A view binding class for the 'delivery_zones_screen' layout file.
 */
public final class DeliveryZonesScreenBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    private final LinearLayout rootView;

    /**
     * A bottom space view in the delivery zones screen layout.
     */
    public final View bottomSpace;
    /**
     * A guideline end margin view in the delivery zones screen layout.
     */
    public final Guideline endMargin;
    /**
     * A guideline start margin view in the delivery zones screen layout.
     */
    public final Guideline startMargin;
    /**
     * A zone supplements layout view in the delivery zones screen layout.
     */
    public final DeliveryZonesSupplementsBinding supplementsLayout;
    /**
     * A toolbar view in the delivery zones screen layout.
     */
    public final MaterialToolbar toolbar;
    /**
     * A top banner image view in the delivery zones screen layout.
     */
    public final ImageView topBanner;
    /**
     * A working label text view in the delivery zones screen layout.
     */
    public final TextView workingLabel;
    /**
     * A working mode text view in the delivery zones screen layout.
     */
    public final TextView workingMode;
    /**
     * A zone info layout view in the delivery zones screen layout.
     */
    public final DeliveryZonesInformationBinding zoneInfoLayout;
    /**
     * A zone map layout view in the delivery zones screen layout.
     */
    public final DeliveryZonesMapBinding zoneMapLayout;
    /**
     * A zone payment layout view in the delivery zones screen layout.
     */
    public final DeliveryZonesPaymentsBinding zonePaymentsLayout;

    /**
     * Only bind calls this constructor. By the time an instance exists, every view has already
     * been found, so no public field is ever null.
     */
    private DeliveryZonesScreenBinding(@NonNull LinearLayout rootView,
            @NonNull View bottomSpace, @NonNull Guideline endMargin,
            @NonNull Guideline startMargin,
            @NonNull DeliveryZonesSupplementsBinding supplementsLayout,
            @NonNull MaterialToolbar toolbar, @NonNull ImageView topBanner,
            @NonNull TextView workingLabel, @NonNull TextView workingMode,
            @NonNull DeliveryZonesInformationBinding zoneInfoLayout,
            @NonNull DeliveryZonesMapBinding zoneMapLayout,
            @NonNull DeliveryZonesPaymentsBinding zonePaymentsLayout) {
        // The root is stored as the LinearLayout that bind cast it to, so getRoot can return that
        // type without another cast.
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.endMargin = endMargin;
        this.startMargin = startMargin;
        this.supplementsLayout = supplementsLayout;
        this.toolbar = toolbar;
        this.topBanner = topBanner;
        this.workingLabel = workingLabel;
        this.workingMode = workingMode;
        this.zoneInfoLayout = zoneInfoLayout;
        this.zoneMapLayout = zoneMapLayout;
        this.zonePaymentsLayout = zonePaymentsLayout;
    }

    /**
     * This returns the same root view every time. Every field refers to a view somewhere inside
     * this root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of the DeliveryZonesScreenBinding layout.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @return A new instance of DeliveryZonesScreenBinding layout.
     */
    @NonNull
    public static DeliveryZonesScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes with no parent to resolve against.
        // Whichever container later adds the root decides its layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the DeliveryZonesScreenBinding layout.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @param parent The parent view to which the layout will be attached.
     * @param attachToParent Whether to attach the layout to the parent view.
     * @return A new instance of DeliveryZonesScreenBinding layout.
     */
    @NonNull
    public static DeliveryZonesScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params of the parent's type. false
        // stops the inflater from attaching the root, because attaching would make it return the
        // parent instead of the layout root.
        View root = inflater.inflate(R.layout.delivery_zones_screen, parent, false);
        // When attachToParent is true, parent must be non-null. Otherwise addView throws
        // NullPointerException after the layout has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the root view of the layout to a new instance of DeliveryZonesScreenBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of DeliveryZonesScreenBinding.
     */
    @NonNull
    public static DeliveryZonesScreenBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching. A break therefore leaves id naming the
        // first view that was not found, and the views after it are never looked up.
        missingId: {
            id = R.id.bottomSpace;
            // The search runs through the root's descendants, so a view with this ID elsewhere in
            // the window is not picked up.
            View bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.endMargin;
            Guideline endMargin = ViewBindings.findChildViewById(rootView, id);
            if (endMargin == null) {
                break missingId;
            }

            id = R.id.startMargin;
            Guideline startMargin = ViewBindings.findChildViewById(rootView, id);
            if (startMargin == null) {
                break missingId;
            }

            id = R.id.supplementsLayout;
            // An included layout is found as a plain View and then wrapped in its own binding.
            View supplementsLayout = ViewBindings.findChildViewById(rootView, id);
            if (supplementsLayout == null) {
                break missingId;
            }
            // The nested bind checks the included layout's own children. If one is missing, it
            // throws the same kind of exception before the views below are looked up.
            DeliveryZonesSupplementsBinding binding_supplementsLayout = DeliveryZonesSupplementsBinding.bind(supplementsLayout);

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topBanner;
            ImageView topBanner = ViewBindings.findChildViewById(rootView, id);
            if (topBanner == null) {
                break missingId;
            }

            id = R.id.workingLabel;
            TextView workingLabel = ViewBindings.findChildViewById(rootView, id);
            if (workingLabel == null) {
                break missingId;
            }

            id = R.id.workingMode;
            TextView workingMode = ViewBindings.findChildViewById(rootView, id);
            if (workingMode == null) {
                break missingId;
            }

            id = R.id.zoneInfoLayout;
            View zoneInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (zoneInfoLayout == null) {
                break missingId;
            }
            DeliveryZonesInformationBinding binding_zoneInfoLayout = DeliveryZonesInformationBinding.bind(zoneInfoLayout);

            id = R.id.zoneMapLayout;
            View zoneMapLayout = ViewBindings.findChildViewById(rootView, id);
            if (zoneMapLayout == null) {
                break missingId;
            }
            DeliveryZonesMapBinding binding_zoneMapLayout = DeliveryZonesMapBinding.bind(zoneMapLayout);

            id = R.id.zonePaymentsLayout;
            View zonePaymentsLayout = ViewBindings.findChildViewById(rootView, id);
            if (zonePaymentsLayout == null) {
                break missingId;
            }
            DeliveryZonesPaymentsBinding binding_zonePaymentsLayout = DeliveryZonesPaymentsBinding.bind(zonePaymentsLayout);

            // The cast requires the layout root to be a LinearLayout. Binding a view of any other
            // type throws ClassCastException.
            return new DeliveryZonesScreenBinding((LinearLayout) rootView, bottomSpace, endMargin,
                    startMargin, binding_supplementsLayout, toolbar, topBanner, workingLabel,
                    workingMode, binding_zoneInfoLayout, binding_zoneMapLayout,
                    binding_zonePaymentsLayout);
        }
        // This is reached only through a break. getResourceName gives the full package:type/entry
        // name, so the message names the exact ID that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
