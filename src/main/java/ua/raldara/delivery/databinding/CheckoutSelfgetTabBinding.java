/*
 * Wraps the checkout_selfget_tab layout, a LinearLayout root holding three text views exposed as
 * final fields. The inflate methods inflate the layout and pass its root to bind. bind requires
 * all three views below the root, checking them in the order chooseRestaurantAddress,
 * deliveryIntervalHint, restaurantAddressError, and throws NullPointerException with the resource
 * name of the first one missing.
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

public final class CheckoutSelfgetTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseRestaurantAddress;

  @NonNull
  public final TextView deliveryIntervalHint;

  @NonNull
  public final TextView restaurantAddressError;

  private CheckoutSelfgetTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseRestaurantAddress, @NonNull TextView deliveryIntervalHint,
      @NonNull TextView restaurantAddressError) {
    this.rootView = rootView;
    this.chooseRestaurantAddress = chooseRestaurantAddress;
    this.deliveryIntervalHint = deliveryIntervalHint;
    this.restaurantAddressError = restaurantAddressError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSelfgetTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because the root is added with addView;
   * otherwise parent only supplies layout params during inflation.
   */
  @NonNull
  public static CheckoutSelfgetTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_selfget_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSelfgetTabBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chooseRestaurantAddress;
      TextView chooseRestaurantAddress = ViewBindings.findChildViewById(rootView, id);
      if (chooseRestaurantAddress == null) {
        break missingId;
      }

      id = R.id.deliveryIntervalHint;
      TextView deliveryIntervalHint = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIntervalHint == null) {
        break missingId;
      }

      id = R.id.restaurantAddressError;
      TextView restaurantAddressError = ViewBindings.findChildViewById(rootView, id);
      if (restaurantAddressError == null) {
        break missingId;
      }

      // Reached only when all three text views were found; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new CheckoutSelfgetTabBinding((LinearLayout) rootView, chooseRestaurantAddress,
          deliveryIntervalHint, restaurantAddressError);
    }
    // Converts the last id tried into its package:id/entry name so the exception message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
