/*
 * Binds the discount_percent_item layout, a LinearLayout root with two TextViews, percent and
 * price. inflate creates the tree and passes it to bind. bind finds both TextViews and builds the
 * binding, or throws and names the first one that is absent.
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

public final class DiscountPercentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView price;

  private DiscountPercentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView percent, @NonNull TextView price) {
    this.rootView = rootView;
    this.percent = percent;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountPercentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountPercentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent provide layout params, and keeps the
    // return value as the item's root for bind.
    View root = inflater.inflate(R.layout.discount_percent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountPercentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.percent;
      // percent is checked first, so if both TextViews are missing the exception reports percent.
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      // A break here leaves id as R.id.price for the message below.
      if (price == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or a ClassCastException is thrown.
      return new DiscountPercentItemBinding((LinearLayout) rootView, percent, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
