/*
 * Binds the location_picker_selfget_item layout, a CardView root with six text views. Either
 * inflate overload passes the new view to bind, which fetches the six children by id one after
 * another and constructs the binding only if none is missing; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class LocationPickerSelfgetItemBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView, the class bind casts the root to.
   */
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
  public final TextView restaurantCity;

  @NonNull
  public final TextView schedule;

  /**
   * Reached only from bind, after all six lookups succeeded.
   */
  private LocationPickerSelfgetItemBinding(@NonNull CardView rootView, @NonNull TextView distance,
      @NonNull TextView metro, @NonNull TextView phone, @NonNull TextView restaurantAddress,
      @NonNull TextView restaurantCity, @NonNull TextView schedule) {
    this.rootView = rootView;
    this.distance = distance;
    this.metro = metro;
    this.phone = phone;
    this.restaurantAddress = restaurantAddress;
    this.restaurantCity = restaurantCity;
    this.schedule = schedule;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPickerSelfgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPickerSelfgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here; attaching is left to the check below, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.location_picker_selfget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPickerSelfgetItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: a layout lacking phone and schedule passes distance and metro, breaks at phone,
      // and the exception names phone; schedule is never checked.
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

      id = R.id.restaurantCity;
      TextView restaurantCity = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCity == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CardView throws
      // ClassCastException at this point.
      return new LocationPickerSelfgetItemBinding((CardView) rootView, distance, metro, phone,
          restaurantAddress, restaurantCity, schedule);
    }
    // id still holds the value set before the failing lookup, and getResourceName turns it into a
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
