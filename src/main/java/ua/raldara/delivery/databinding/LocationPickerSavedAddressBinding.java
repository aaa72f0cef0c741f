/*
 * Binds the location_picker_saved_address layout, whose root is a LocationSelectedAddressView, so
 * getRoot and the public address field hold the very same view. Callers inflate it through either
 * inflate overload, both of which finish in bind, or hand an existing view straight to bind.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.raldara.delivery.R;
import ua.raldara.delivery.presentation.ui.main.locationPicker2.views.LocationSelectedAddressView;

public final class LocationPickerSavedAddressBinding implements ViewBinding {
  @NonNull
  private final LocationSelectedAddressView rootView;

  @NonNull
  public final LocationSelectedAddressView address;

  private LocationPickerSavedAddressBinding(@NonNull LocationSelectedAddressView rootView,
      @NonNull LocationSelectedAddressView address) {
    this.rootView = rootView;
    this.address = address;
  }

  @Override
  @NonNull
  public LocationSelectedAddressView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPickerSavedAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPickerSavedAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build layout params suited to that
    // parent; attaching, if asked, is a separate step.
    View root = inflater.inflate(R.layout.location_picker_saved_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPickerSavedAddressBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LocationSelectedAddressView address = (LocationSelectedAddressView) rootView;

    return new LocationPickerSavedAddressBinding((LocationSelectedAddressView) rootView, address);
  }
}
