/*
 * Holds the views of one order line item whose root is a ConstraintLayout: three TextViews plus a
 * nested PriceLayoutBinding for the price block. inflate creates the layout and defers to bind.
 * bind resolves each child by id, wraps the price view in its own binding, and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class OrderDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attributes;

  @NonNull
  public final TextView name;

  /**
   * A binding object rather than a view: the priceLayout child is wrapped by
   * PriceLayoutBinding.bind, so its inner views are reached through this field.
   */
  @NonNull
  public final PriceLayoutBinding priceLayout;

  @NonNull
  public final TextView quantity;

  private OrderDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attributes, @NonNull TextView name, @NonNull PriceLayoutBinding priceLayout,
      @NonNull TextView quantity) {
    this.rootView = rootView;
    this.attributes = attributes;
    this.name = name;
    this.priceLayout = priceLayout;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind always receives the item root; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.order_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.attributes;
      TextView attributes = ViewBindings.findChildViewById(rootView, id);
      if (attributes == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The included view is fetched as a plain View and then bound. Any exception thrown by
      // PriceLayoutBinding.bind propagates from here unchanged, before quantity is looked up.
      id = R.id.priceLayout;
      View priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }
      PriceLayoutBinding binding_priceLayout = PriceLayoutBinding.bind(priceLayout);

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new OrderDetailsItemBinding((ConstraintLayout) rootView, attributes, name,
          binding_priceLayout, quantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
