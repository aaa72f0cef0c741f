/*
 * Binds a delivery address row with three TextViews (address, schedule and toMap) under a
 * ConstraintLayout root. inflate inflates R.layout.checkout_delivery_address_item and hands the
 * view to bind. bind resolves the three ids in order and throws an exception naming the first
 * absent one.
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

public final class CheckoutDeliveryAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView schedule;

  /**
   * No click listener is set in this class; callers attach any behaviour to this view.
   */
  @NonNull
  public final TextView toMap;

  private CheckoutDeliveryAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView schedule, @NonNull TextView toMap) {
    this.rootView = rootView;
    this.address = address;
    this.schedule = schedule;
    this.toMap = toMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutDeliveryAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutDeliveryAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off here so the inflated view reaches bind. A non-null parent still lends
    // layout parameters, and addView attaches the view when requested.
    View root = inflater.inflate(R.layout.checkout_delivery_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutDeliveryAddressItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run address, schedule, toMap. The first null result breaks out with id still set to
    // that view's id.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.toMap;
      TextView toMap = ViewBindings.findChildViewById(rootView, id);
      if (toMap == null) {
        break missingId;
      }

      // Reached only when all three views were found. A root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new CheckoutDeliveryAddressItemBinding((ConstraintLayout) rootView, address, schedule,
          toMap);
    }
    // For example, a layout without toMap yields the resource name of R.id.toMap in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
