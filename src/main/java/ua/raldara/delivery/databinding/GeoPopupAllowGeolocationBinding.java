/*
 * Gives typed access to the allow-geolocation popup: a close image and two Material buttons under
 * a LinearLayout root. inflate loads the layout and hands its root to bind, which searches for
 * closeBtn, ok and chooseLocation in that order. The first one that is absent ends the search with
 * a NullPointerException naming its id, so a returned binding never holds a null view.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ua.raldara.delivery.R;

public final class GeoPopupAllowGeolocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView rather than a button; findChildViewById's result is cast on assignment in
   * bind, so a layout that declares another type here fails with ClassCastException.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final MaterialButton chooseLocation;

  private GeoPopupAllowGeolocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull MaterialButton ok, @NonNull MaterialButton chooseLocation) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.ok = ok;
    this.chooseLocation = chooseLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoPopupAllowGeolocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoPopupAllowGeolocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the root as the returned view; it is attached by
    // addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.geo_popup_allow_geolocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoPopupAllowGeolocationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; when several views are missing, only the first one is reported,
    // closeBtn before ok before chooseLocation.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.chooseLocation;
      MaterialButton chooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (chooseLocation == null) {
        break missingId;
      }

      return new GeoPopupAllowGeolocationBinding((LinearLayout) rootView, closeBtn, ok, chooseLocation);
    }
    // The failing id is turned into its full resource name for the message, for example
    // package:id/chooseLocation when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
