/*
 * Wraps the address_edit_selfget_screen layout in a typed holder with city, address, phone and
 * default-address fields. It has none of the apartment, entrance, floor, intercom or comment
 * fields that the delivery screen binding has. Callers either inflate the layout or bind an
 * existing tree. Either way bind resolves all ten children by id and returns a holder, or throws a
 * NullPointerException naming the first missing id.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.raldara.delivery.R;
import ua.raldara.delivery.view.CustomPhoneEditText;

/**
 * A view binding for the view defined in address_edit_selfget_screen.xml
 */
public final class AddressEditSelfgetScreenBinding implements ViewBinding {
  /**
   * The root view of address_edit_selfget_screen.xml
   */
  private final RelativeLayout rootView;

  /**
   * This field and the ones below it are assigned only in the constructor, from views that bind
   * has already found.
   */
  public final MaterialAutoCompleteTextView city;

  public final TextInputLayout cityLayout;

  public final SwitchCompat defaultAddressSwitch;

  public final RelativeLayout defaultAddressSwitcherContainer;

  public final TextInputEditText deliveryAddress;

  public final TextInputLayout deliveryAddressLayout;

  public final TextView informationTitle;

  public final CustomPhoneEditText phone;

  public final TextView phoneTitle;

  public final NestedScrollView scrollView;

  /**
   * Only reachable from bind, which calls it after every lookup has succeeded, so no field of an
   * instance is null.
   */
  private AddressEditSelfgetScreenBinding(RelativeLayout rootView,
      MaterialAutoCompleteTextView city, TextInputLayout cityLayout,
      SwitchCompat defaultAddressSwitch, RelativeLayout defaultAddressSwitcherContainer,
      TextInputEditText deliveryAddress, TextInputLayout deliveryAddressLayout,
      TextView informationTitle, CustomPhoneEditText phone, TextView phoneTitle,
      NestedScrollView scrollView) {
    this.rootView = rootView;
    this.city = city;
    this.cityLayout = cityLayout;
    this.defaultAddressSwitch = defaultAddressSwitch;
    this.defaultAddressSwitcherContainer = defaultAddressSwitcherContainer;
    this.deliveryAddress = deliveryAddress;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.informationTitle = informationTitle;
    this.phone = phone;
    this.phoneTitle = phoneTitle;
    this.scrollView = scrollView;
  }

  /**
   * Exposes the layout's top-level RelativeLayout, the same view that was passed to bind.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AddressEditSelfgetScreenBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  public static AddressEditSelfgetScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // this layout's root. The caller's attachToParent flag is honoured by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.address_edit_selfget_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up among rootView's descendants in a fixed order. For example, if phone
   * is missing, the lookups for city through informationTitle succeed first and the error names
   * phone.
   */
  public static AddressEditSelfgetScreenBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Breaking out of this block skips the return, leaving id set to the child that was not found.
    missingId: {
      id = R.id.city;
      MaterialAutoCompleteTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.defaultAddressSwitch;
      SwitchCompat defaultAddressSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressSwitch == null) {
        break missingId;
      }

      id = R.id.defaultAddressSwitcherContainer;
      RelativeLayout defaultAddressSwitcherContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressSwitcherContainer == null) {
        break missingId;
      }

      id = R.id.deliveryAddress;
      TextInputEditText deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.deliveryAddressLayout;
      TextInputLayout deliveryAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.informationTitle;
      TextView informationTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationTitle == null) {
        break missingId;
      }

      id = R.id.phone;
      CustomPhoneEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneTitle;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root throws
      // ClassCastException instead of the missing-view error.
      return new AddressEditSelfgetScreenBinding((RelativeLayout) rootView, city, cityLayout,
          defaultAddressSwitch, defaultAddressSwitcherContainer, deliveryAddress,
          deliveryAddressLayout, informationTitle, phone, phoneTitle, scrollView);
    }
    // Translates the failing numeric id into its resource name, such as package:id/phone, so the
    // exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
