/*
 * Binds the location_search_item layout, a ConstraintLayout root with two text views and a pin
 * image. Both inflate overloads funnel into bind, which finds the three children by id and either
 * builds the binding or throws a NullPointerException naming the first missing id.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class LocationSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressCity;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final ImageView mapPin;

  /**
   * Only bind calls this, after addressCity, addressDetail and mapPin were all found.
   */
  private LocationSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressCity, @NonNull TextView addressDetail, @NonNull ImageView mapPin) {
    this.rootView = rootView;
    this.addressCity = addressCity;
    this.addressDetail = addressDetail;
    this.mapPin = mapPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attach false, the inflater only uses the parent for layout params;
    // the add below happens only when asked.
    View root = inflater.inflate(R.layout.location_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if addressDetail is absent, addressCity passes, id becomes R.id.addressDetail,
      // and the throw below reports that id while mapPin is never looked up.
      id = R.id.addressCity;
      TextView addressCity = ViewBindings.findChildViewById(rootView, id);
      if (addressCity == null) {
        break missingId;
      }

      id = R.id.addressDetail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.mapPin;
      ImageView mapPin = ViewBindings.findChildViewById(rootView, id);
      if (mapPin == null) {
        break missingId;
      }

      return new LocationSearchItemBinding((ConstraintLayout) rootView, addressCity, addressDetail,
          mapPin);
    }
    // getResourceName renders the stored id as a package-qualified name such as
    // ua.raldara.delivery:id/mapPin for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
