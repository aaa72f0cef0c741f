/*
 * Gives typed access to a ConstraintLayout-rooted block showing an actual and an old price, each
 * beside its own currency TextView. inflate builds the tree from product_prices_layout and passes
 * it to bind. bind resolves the four TextViews in a fixed order and either returns a binding
 * holding them or throws on the first one that is missing.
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

public final class ProductPricesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvCurrencyForActualPrice;

  @NonNull
  public final TextView tvCurrencyForOldPrice;

  @NonNull
  public final TextView tvOldPrice;

  private ProductPricesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvActualPrice, @NonNull TextView tvCurrencyForActualPrice,
      @NonNull TextView tvCurrencyForOldPrice, @NonNull TextView tvOldPrice) {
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
  public static ProductPricesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPricesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps root as the inflated layout rather
    // than the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.product_prices_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPricesLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is updated before each one, so the error path reports the
    // first absent view. For example, with the first three views present and tvOldPrice absent,
    // the last check breaks while id is R.id.tvOldPrice.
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

      // This cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ProductPricesLayoutBinding((ConstraintLayout) rootView, tvActualPrice,
          tvCurrencyForActualPrice, tvCurrencyForOldPrice, tvOldPrice);
    }
    // The name from getResourceName goes into the exception message in place of the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
