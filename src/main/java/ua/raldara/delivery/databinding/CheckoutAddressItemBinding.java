/*
 * Gives typed access to the four views of one checkout address list entry: three TextViews for
 * address, delivery method and schedule, plus a plain View named selected. inflate builds
 * R.layout.checkout_address_item and delegates to bind. bind looks each view up by id and either
 * returns a binding or throws an exception naming the first missing id. The root must be a
 * ConstraintLayout for the cast in bind to succeed.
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

public final class CheckoutAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final TextView deliveryMethod;

  @NonNull
  public final TextView schedule;

  /**
   * Held as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View selected;

  private CheckoutAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryAddress, @NonNull TextView deliveryMethod,
      @NonNull TextView schedule, @NonNull View selected) {
    this.rootView = rootView;
    this.deliveryAddress = deliveryAddress;
    this.deliveryMethod = deliveryMethod;
    this.schedule = schedule;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets a non-null parent supply layout
    // parameters without changing which view reaches bind.
    View root = inflater.inflate(R.layout.checkout_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutAddressItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deliveryAddress;
      TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.deliveryMethod;
      TextView deliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethod == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means none of the four ids was absent.
      id = R.id.selected;
      View selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      return new CheckoutAddressItemBinding((ConstraintLayout) rootView, deliveryAddress,
          deliveryMethod, schedule, selected);
    }
    // id still holds the value from the failed lookup. For example, it is R.id.schedule if
    // deliveryAddress and deliveryMethod were found but schedule was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
