/*
 * Binds the restaurant info item layout and exposes its ConstraintLayout root and five TextViews
 * as final fields. Both inflate overloads lead into bind, which resolves distance, metro, phone,
 * restaurantAddress and schedule by id in that order and throws at the first one it cannot find,
 * so a returned binding always has every field set.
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

public final class RestaurantInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView metro;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView restaurantAddress;

  @NonNull
  public final TextView schedule;

  private RestaurantInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distance, @NonNull TextView metro, @NonNull TextView phone,
      @NonNull TextView restaurantAddress, @NonNull TextView schedule) {
    this.rootView = rootView;
    this.distance = distance;
    this.metro = metro;
    this.phone = phone;
    this.restaurantAddress = restaurantAddress;
    this.schedule = schedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root itself; a non-null parent
    // only supplies its LayoutParams, and adding the root to the parent happens in the next step
    // when requested.
    View root = inflater.inflate(R.layout.restaurant_info_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id; for instance, it names
   * restaurantAddress when distance, metro and phone are found but restaurantAddress is not. A
   * root that is not a ConstraintLayout fails at the cast below instead.
   */
  @NonNull
  public static RestaurantInfoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.metro;
      TextView metro = ViewBindings.findChildViewById(rootView, id);
      if (metro == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.restaurantAddress;
      TextView restaurantAddress = ViewBindings.findChildViewById(rootView, id);
      if (restaurantAddress == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      return new RestaurantInfoItemBinding((ConstraintLayout) rootView, distance, metro, phone,
          restaurantAddress, schedule);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
