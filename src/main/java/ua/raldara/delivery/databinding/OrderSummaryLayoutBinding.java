/*
 * Binds the order summary block, a ConstraintLayout with product count, delivery and total labels,
 * a divider and three price rows. bind resolves the seven children by id. Each price row is found
 * as a plain View and wrapped at once with PriceLayoutBinding.bind, so the resulting object
 * exposes three separate PriceLayoutBinding instances. A missing child aborts with a
 * NullPointerException naming its id.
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

public final class OrderSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delivery;

  /**
   * Each PriceLayoutBinding field wraps its own included view, so deliverySum, productsSum and
   * totalSum are separate objects with separate child views.
   */
  @NonNull
  public final PriceLayoutBinding deliverySum;

  @NonNull
  public final TextView productsQty;

  @NonNull
  public final PriceLayoutBinding productsSum;

  @NonNull
  public final TextView total;

  /**
   * Exposed as a plain View, so only View members such as setVisibility are available through it.
   */
  @NonNull
  public final View totalDivider;

  @NonNull
  public final PriceLayoutBinding totalSum;

  private OrderSummaryLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delivery,
      @NonNull PriceLayoutBinding deliverySum, @NonNull TextView productsQty,
      @NonNull PriceLayoutBinding productsSum, @NonNull TextView total, @NonNull View totalDivider,
      @NonNull PriceLayoutBinding totalSum) {
    this.rootView = rootView;
    this.delivery = delivery;
    this.deliverySum = deliverySum;
    this.productsQty = productsQty;
    this.productsSum = productsSum;
    this.total = total;
    this.totalDivider = totalDivider;
    this.totalSum = totalSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only sets the root's layout parameters. Attachment happens after
    // inflation and then requires a non-null parent.
    View root = inflater.inflate(R.layout.order_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSummaryLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.delivery;
      TextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      // The same pattern repeats for productsSum and totalSum: check the View, then bind it. An
      // exception from PriceLayoutBinding.bind propagates unchanged and skips the remaining
      // lookups.
      id = R.id.deliverySum;
      View deliverySum = ViewBindings.findChildViewById(rootView, id);
      if (deliverySum == null) {
        break missingId;
      }
      PriceLayoutBinding binding_deliverySum = PriceLayoutBinding.bind(deliverySum);

      id = R.id.productsQty;
      TextView productsQty = ViewBindings.findChildViewById(rootView, id);
      if (productsQty == null) {
        break missingId;
      }

      id = R.id.productsSum;
      View productsSum = ViewBindings.findChildViewById(rootView, id);
      if (productsSum == null) {
        break missingId;
      }
      PriceLayoutBinding binding_productsSum = PriceLayoutBinding.bind(productsSum);

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalDivider;
      View totalDivider = ViewBindings.findChildViewById(rootView, id);
      if (totalDivider == null) {
        break missingId;
      }

      id = R.id.totalSum;
      View totalSum = ViewBindings.findChildViewById(rootView, id);
      if (totalSum == null) {
        break missingId;
      }
      PriceLayoutBinding binding_totalSum = PriceLayoutBinding.bind(totalSum);

      // Reached only after all seven lookups and three nested binds succeeded; a root that is not
      // a ConstraintLayout throws ClassCastException here.
      return new OrderSummaryLayoutBinding((ConstraintLayout) rootView, delivery,
          binding_deliverySum, productsQty, binding_productsSum, total, totalDivider,
          binding_totalSum);
    }
    // Example: with totalDivider absent, id still equals R.id.totalDivider, so the message reports
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
