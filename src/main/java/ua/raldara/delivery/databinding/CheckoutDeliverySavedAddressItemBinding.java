/*
 * Binds the four required children of the checkout_delivery_saved_address_item layout, whose root
 * must be a ConstraintLayout, to final fields. inflate builds the view tree and passes its root to
 * bind. bind searches for each id in turn and either returns an instance with all four views set
 * or throws a NullPointerException naming the first id it could not find.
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

public final class CheckoutDeliverySavedAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final TextView schedule;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View selected;

  @NonNull
  public final TextView toMap;

  private CheckoutDeliverySavedAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryAddress, @NonNull TextView schedule, @NonNull View selected,
      @NonNull TextView toMap) {
    this.rootView = rootView;
    this.deliveryAddress = deliveryAddress;
    this.schedule = schedule;
    this.selected = selected;
    this.toMap = toMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutDeliverySavedAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutDeliverySavedAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately below, so the
    // view handed to bind is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.checkout_delivery_saved_address_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutDeliverySavedAddressItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.deliveryAddress;
      TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.selected;
      View selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.toMap;
      TextView toMap = ViewBindings.findChildViewById(rootView, id);
      if (toMap == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // four children were found.
      return new CheckoutDeliverySavedAddressItemBinding((ConstraintLayout) rootView,
          deliveryAddress, schedule, selected, toMap);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
