/*
 * Binds the layout product_details_prices_layout, a ConstraintLayout with four TextViews. They are
 * the actual price and the old price, each paired with its own currency view, so the two amounts
 * can carry separate currency text. inflate hands the tree to bind, which checks every id and
 * calls the private constructor. Any missing id ends bind with a NullPointerException naming it.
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

import ua.raldara.delivery.R;

public final class ProductDetailsPricesLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvActualPrice;

    /**
     * Currency text shown with tvActualPrice; tvOldPrice has its own separate currency view.
     */
    @NonNull
    public final TextView tvCurrencyForActualPrice;

    @NonNull
    public final TextView tvCurrencyForOldPrice;

    @NonNull
    public final TextView tvOldPrice;

    private ProductDetailsPricesLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvActualPrice,
            @NonNull TextView tvCurrencyForActualPrice, @NonNull TextView tvCurrencyForOldPrice,
            @NonNull TextView tvOldPrice) {
        this.rootView = rootView;
        this.tvActualPrice = tvActualPrice;
        this.tvCurrencyForActualPrice = tvCurrencyForActualPrice;
        this.tvCurrencyForOldPrice = tvCurrencyForOldPrice;
        this.tvOldPrice = tvOldPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductDetailsPricesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lends layout params during inflation; the root is attached afterwards by
     * addView, which needs parent non-null when attachToParent is true.
     */
    @NonNull
    public static ProductDetailsPricesLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        var root = inflater.inflate(R.layout.product_details_prices_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks tvActualPrice, tvCurrencyForActualPrice, tvCurrencyForOldPrice, tvOldPrice in that
     * order. Example: with only tvOldPrice missing, three lookups succeed and the message names
     * tvOldPrice.
     */
    @NonNull
    public static ProductDetailsPricesLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.tvActualPrice;
            TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvActualPrice == null) {
                break missingId;
            }

            id = R.id.tvCurrencyForActualPrice;
            TextView tvCurrencyForActualPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencyForActualPrice == null) {
                break missingId;
            }

            id = R.id.tvCurrencyForOldPrice;
            TextView tvCurrencyForOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencyForOldPrice == null) {
                break missingId;
            }

            id = R.id.tvOldPrice;
            TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOldPrice == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root.
            return new ProductDetailsPricesLayoutBinding((ConstraintLayout) rootView, tvActualPrice,
                    tvCurrencyForActualPrice, tvCurrencyForOldPrice, tvOldPrice);
        }
        // Reached only by a break, so id holds the first missing of the four.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
