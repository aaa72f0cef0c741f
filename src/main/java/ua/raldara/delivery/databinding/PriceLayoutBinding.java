/*
 * Binds the layout price_layout, a LinearLayout holding two TextViews, currency and price, through
 * inflate, bind and a private constructor. bind requires both views and checks currency first, so
 * a layout missing both reports currency. PriceLayoutCartBinding has the same fields and checks
 * but inflates price_layout_cart.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class PriceLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView currency;

    @NonNull
    public final TextView price;

    /**
     * Private, so a binding exists only once bind has found both text views.
     */
    private PriceLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView currency, @NonNull TextView price) {
        this.rootView = rootView;
        this.currency = currency;
        this.price = price;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the root to parent by hand, which needs a non-null parent when
     * attachToParent is true.
     */
    @NonNull
    public static PriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        var root = inflater.inflate(R.layout.price_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up currency then price under rootView, not counting rootView itself; a null result
     * breaks out with id naming the view that was not found.
     */
    @NonNull
    public static PriceLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.currency;
            TextView currency = ViewBindings.findChildViewById(rootView, id);
            if (currency == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to pass.
            return new PriceLayoutBinding((LinearLayout) rootView, currency, price);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
