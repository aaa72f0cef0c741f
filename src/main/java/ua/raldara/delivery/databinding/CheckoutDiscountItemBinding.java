/*
 * Binds the checkout_discount_item layout: a ConstraintLayout root holding a label TextView and a
 * view with id discount, which is wrapped in its own PriceLayoutBinding. bind finds the discount
 * view and builds the nested binding from it, then finds the label. If either id is missing, it
 * throws a NullPointerException with the resource name of the first missing one.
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

public final class CheckoutDiscountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; its root is the view found under the discount id.
   */
  @NonNull
  public final PriceLayoutBinding discount;

  @NonNull
  public final TextView discountLabel;

  private CheckoutDiscountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PriceLayoutBinding discount, @NonNull TextView discountLabel) {
    this.rootView = rootView;
    this.discount = discount;
    this.discountLabel = discountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_discount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutDiscountItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.discount;
      // Kept as plain View because it is only passed on to PriceLayoutBinding.bind, not used
      // directly.
      View discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }
      // The nested bind runs before discountLabel is looked up, so any exception it raises stops
      // binding here.
      PriceLayoutBinding binding_discount = PriceLayoutBinding.bind(discount);

      id = R.id.discountLabel;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new CheckoutDiscountItemBinding((ConstraintLayout) rootView, binding_discount,
          discountLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
