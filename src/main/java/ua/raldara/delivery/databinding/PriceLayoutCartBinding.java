/*
 * Binds the layout price_layout_cart, a LinearLayout with currency and price TextViews, through
 * inflate, bind and a private constructor. It has the same two fields and the same checks as
 * PriceLayoutBinding, but a different layout resource. Callers use whichever binding matches the
 * layout they inflate. bind fails with a NullPointerException naming currency first when both
 * views are absent.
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

public final class PriceLayoutCartBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView currency;

    @NonNull
    public final TextView price;

    /**
     * Reached only from bind, after both lookups returned non-null views.
     */
    private PriceLayoutCartBinding(@NonNull LinearLayout rootView, @NonNull TextView currency, @NonNull TextView price) {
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
    public static PriceLayoutCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets attachToRoot false, so parent only provides layout params; addView then
     * attaches manually and requires parent to be non-null.
     */
    @NonNull
    public static PriceLayoutCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        var root = inflater.inflate(R.layout.price_layout_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * currency is checked before price, so the id reported is the earlier one in that order.
     */
    @NonNull
    public static PriceLayoutCartBinding bind(@NonNull View rootView) {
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

            // Casts the root to LinearLayout, throwing ClassCastException for any other root type.
            return new PriceLayoutCartBinding((LinearLayout) rootView, currency, price);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
