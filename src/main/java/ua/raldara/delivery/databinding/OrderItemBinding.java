/*
 * Binds one order row, a ConstraintLayout with order number, date, status text and colour, total
 * quantity, grand total and currency. inflate defers to bind, which resolves the seven child views
 * by id. bind casts the root twice: once into the public rootView field and once into the private
 * rootLayout returned by getRoot, so both refer to the same view. A missing child ends binding
 * with a NullPointerException naming its id.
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

public final class OrderItemBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; this one backs getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final TextView orderNumber;

  /**
   * Refers to the layout root itself rather than a child, so callers can reach the root through a
   * field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView status;

  @NonNull
  public final View statusColor;

  @NonNull
  public final TextView totalQty;

  private OrderItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView currency,
      @NonNull TextView date, @NonNull TextView grandTotal, @NonNull TextView orderNumber,
      @NonNull ConstraintLayout rootView, @NonNull TextView status, @NonNull View statusColor,
      @NonNull TextView totalQty) {
    this.rootLayout = rootLayout;
    this.currency = currency;
    this.date = date;
    this.grandTotal = grandTotal;
    this.orderNumber = orderNumber;
    this.rootView = rootView;
    this.status = status;
    this.statusColor = statusColor;
    this.totalQty = totalQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.grandTotal;
      TextView grandTotal = ViewBindings.findChildViewById(rootView, id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root of the wrong type throws
      // ClassCastException before status, statusColor and totalQty are checked. The trailing
      // underscore is needed because the parameter already uses the name rootView.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // statusColor is kept as a plain View, so callers get only View members, such as the
      // background setters, through it.
      id = R.id.statusColor;
      View statusColor = ViewBindings.findChildViewById(rootView, id);
      if (statusColor == null) {
        break missingId;
      }

      id = R.id.totalQty;
      TextView totalQty = ViewBindings.findChildViewById(rootView, id);
      if (totalQty == null) {
        break missingId;
      }

      // The root is cast a second time for rootLayout; both casts yield the same instance, stored
      // in two fields.
      return new OrderItemBinding((ConstraintLayout) rootView, currency, date, grandTotal,
          orderNumber, rootView_, status, statusColor, totalQty);
    }
    // The id of the failed lookup is resolved to its full resource name for the message; for
    // example, it ends in id/grandTotal when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
