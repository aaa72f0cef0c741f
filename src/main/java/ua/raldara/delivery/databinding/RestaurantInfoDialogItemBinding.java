/*
 * Binds one restaurant info card used in a dialog: a CardView root with five TextViews for
 * distance, metro, phone, address and schedule. inflate builds the card from the layout resource
 * and passes it to bind. bind finds each text view by id in that order and keeps them with the
 * root in final fields.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class RestaurantInfoDialogItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  private RestaurantInfoDialogItemBinding(@NonNull CardView rootView, @NonNull TextView distance,
      @NonNull TextView metro, @NonNull TextView phone, @NonNull TextView restaurantAddress,
      @NonNull TextView schedule) {
    this.rootView = rootView;
    this.distance = distance;
    this.metro = metro;
    this.phone = phone;
    this.restaurantAddress = restaurantAddress;
    this.schedule = schedule;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantInfoDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantInfoDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to create layout params. It returns
    // the CardView itself, which bind then casts.
    View root = inflater.inflate(R.layout.restaurant_info_dialog_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null, as with the
      // one-argument path's null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantInfoDialogItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error path with its id.
    int id;
    // Checks stop at the first null, so with metro and schedule both missing, the exception names
    // metro, because it is looked up second and schedule last.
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

      // The root must be a CardView for this cast; any other root class fails with
      // ClassCastException after all five lookups have passed.
      return new RestaurantInfoDialogItemBinding((CardView) rootView, distance, metro, phone,
          restaurantAddress, schedule);
    }
    // id holds the lookup that failed, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
