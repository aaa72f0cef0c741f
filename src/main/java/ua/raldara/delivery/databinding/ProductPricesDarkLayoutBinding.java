/*
 * Gives typed access to a ConstraintLayout-rooted price block with four TextViews: the actual
 * price, the old price, and a currency view for each. The inflate overloads create the tree from
 * product_prices_dark_layout and hand it to bind. bind looks up all four views by id, then either
 * returns a binding holding them or throws, naming the first view not found.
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

public final class ProductPricesDarkLayoutBinding implements ViewBinding {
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

  private ProductPricesDarkLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ProductPricesDarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPricesDarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView only afterwards, so root is the inflated layout itself
    // rather than the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.product_prices_dark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPricesDarkLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its identifier into id, so a break leaves id naming the view that
    // was missing. For example, if tvActualPrice is found but tvCurrencyForActualPrice is not, the
    // second check breaks with id equal to R.id.tvCurrencyForActualPrice, and the last two lookups
    // never run.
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

      // The cast throws ClassCastException when the root given to bind is not a ConstraintLayout.
      return new ProductPricesDarkLayoutBinding((ConstraintLayout) rootView, tvActualPrice,
          tvCurrencyForActualPrice, tvCurrencyForOldPrice, tvOldPrice);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
