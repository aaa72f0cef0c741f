/*
 * Binds a selected-address view made of two text views, addressDetail and addressCity, under a
 * LinearLayout root. inflate loads location_selected_address_view and passes its root to bind.
 * bind finds addressDetail and then addressCity by id and builds the binding only when both are
 * present, throwing a NullPointerException naming the first missing id otherwise.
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

public final class LocationSelectedAddressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are TextViews; which one shows which part of an address depends only on the layout
   * ids bind looks up.
   */
  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView addressCity;

  private LocationSelectedAddressViewBinding(@NonNull LinearLayout rootView, @NonNull TextView addressDetail, @NonNull TextView addressCity) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressCity = addressCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSelectedAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSelectedAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters for the root without attaching it; attaching happens only
    // through addView when requested.
    View root = inflater.inflate(R.layout.location_selected_address_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSelectedAddressViewBinding bind(@NonNull View rootView) {
    int id;
    // Failure on the first lookup skips the second entirely, so a layout missing both reports
    // addressDetail.
    missingId: {
      id = R.id.addressDetail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressCity;
      TextView addressCity = ViewBindings.findChildViewById(rootView, id);
      if (addressCity == null) {
        break missingId;
      }

      return new LocationSelectedAddressViewBinding((LinearLayout) rootView, addressDetail, addressCity);
    }
    // id holds the last id searched, which is the one not found; a missing addressCity produces a
    // message ending in package:id/addressCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
