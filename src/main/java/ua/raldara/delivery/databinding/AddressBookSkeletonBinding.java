/*
 * Binds the address_book_skeleton layout, a FrameLayout holding a container, two TextViews and
 * five generic views named view1 to view5. bind checks the eight children in a fixed order and
 * throws on the first that is not found; otherwise it returns a binding that holds all of them.
 * AddressBookScreenBinding calls bind on its included skeleton view, so a failure here also stops
 * that screen's binding, with the error naming the inner id.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

/**
 * The Address book skeleton binding class.
 */
public final class AddressBookSkeletonBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout addNewAddressButtonContainer;
    public final TextView additionDeliveryTittle;
    public final TextView defaultAddressTitle;
    /**
     * view1 to view5 are kept as plain View, so bind only requires that each id is present,
     * whatever widget carries it.
     */
    public final View view1;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;

    /**
     * Private, reached only from bind after all eight lookups returned non-null, so every field of
     * a built instance is set.
     */
    private AddressBookSkeletonBinding(
            FrameLayout rootView,
            FrameLayout addNewAddressButtonContainer,
            TextView additionDeliveryTittle,
            TextView defaultAddressTitle,
            View view1, View view2, View view3, View view4, View view5
    ) {
        this.rootView = rootView;
        this.addNewAddressButtonContainer = addNewAddressButtonContainer;
        this.additionDeliveryTittle = additionDeliveryTittle;
        this.defaultAddressTitle = defaultAddressTitle;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressBookSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressBookSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false keeps the inflater from attaching; parent only supplies layout params, and the
        // view is added below only when attachToParent is true.
        View root = inflater.inflate(R.layout.address_book_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressBookSkeletonBinding bind(@NonNull View rootView) {
        // Always names the id currently being searched; if view3 is absent, the first five checks
        // pass and id still equals R.id.view3 when the chain breaks.
        int id;
        missingId: {
            id = R.id.addNewAddressButtonContainer;
            // findChildViewById returns null when nothing below rootView has the id, and that null
            // is what sends control to the error path.
            FrameLayout addNewAddressButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (addNewAddressButtonContainer != null) {
                id = R.id.additionDeliveryTittle;
                TextView additionDeliveryTittle = ViewBindings.findChildViewById(rootView, id);
                if (additionDeliveryTittle != null) {
                    id = R.id.defaultAddressTitle;
                    TextView defaultAddressTitle = ViewBindings.findChildViewById(rootView, id);
                    if (defaultAddressTitle != null) {
                        id = R.id.view1;
                        View view1 = ViewBindings.findChildViewById(rootView, id);
                        if (view1 != null) {
                            id = R.id.view2;
                            View view2 = ViewBindings.findChildViewById(rootView, id);
                            if (view2 != null) {
                                id = R.id.view3;
                                View view3 = ViewBindings.findChildViewById(rootView, id);
                                if (view3 != null) {
                                    id = R.id.view4;
                                    View view4 = ViewBindings.findChildViewById(rootView, id);
                                    if (view4 != null) {
                                        id = R.id.view5;
                                        View view5 = ViewBindings.findChildViewById(rootView, id);
                                        if (view5 != null) {
                                            // All eight children exist; the root itself must be a
                                            // FrameLayout or this cast throws ClassCastException.
                                            return new AddressBookSkeletonBinding((FrameLayout) rootView,
                                                    addNewAddressButtonContainer, additionDeliveryTittle, defaultAddressTitle,
                                                    view1, view2, view3, view4, view5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; a complete set of children always returns
            // before this point.
            break missingId;
        }
        // Maps the int id to its resource name so the exception names the first missing child, for
        // example the view3 id in the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
