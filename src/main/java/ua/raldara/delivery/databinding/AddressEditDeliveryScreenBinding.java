/*
 * Wraps the view tree of the address_edit_delivery_screen layout in a typed holder, so callers
 * reach its text fields, switches, containers and scroll view through fields instead of repeated
 * id lookups. Either inflate overload creates the tree and hands its root to bind, or bind can be
 * called directly on a tree that was already inflated. bind resolves every required child by id
 * and returns a holder only when all of them are found. Otherwise it stops at the first missing
 * child and throws with that child's resource name. The fields are assigned once in the private
 * constructor and never change afterwards.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * A view binding for the view defined in address_edit_delivery_screen.xml
 */
public final class AddressEditDeliveryScreenBinding implements ViewBinding {
  /**
   * The root view of address_edit_delivery_screen.xml
   */
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is set once from the lookup result in bind, so it is
   * non-null for any instance that bind returns.
   */
  public final RelativeLayout addressDetailSwitcherContainer;

  public final TextInputEditText addressName;

  public final TextInputLayout addressNameLayout;

  public final TextInputEditText apt;

  public final TextInputLayout aptLayout;

  public final MaterialAutoCompleteTextView city;

  public final TextInputLayout cityLayout;

  public final TextInputEditText comment;

  public final TextInputLayout commentLayout;

  public final SwitchCompat defaultAddressSwitch;

  public final RelativeLayout defaultAddressSwitcherContainer;

  public final TextInputEditText deliveryAddress;

  public final TextInputLayout deliveryAddressLayout;

  public final TextInputEditText entrance;

  public final TextInputLayout entranceLayout;

  public final LinearLayout firstAddressDetailContainer;

  public final TextInputEditText floor;

  public final TextInputLayout floorLayout;

  public final TextView informationTitle;

  public final TextInputEditText intercom;

  public final TextInputLayout intercomLayout;

  public final SwitchCompat intercomSwitch;

  public final CustomPhoneEditText phone;

  public final TextView phoneTitle;

  public final NestedScrollView scrollView;

  public final LinearLayout secondAddressDetailContainer;

  /**
   * Private, so bind is the only way to create an instance, which keeps the rule that every field
   * points at a child that was actually found.
   */
  private AddressEditDeliveryScreenBinding(RelativeLayout rootView,
      RelativeLayout addressDetailSwitcherContainer, TextInputEditText addressName,
      TextInputLayout addressNameLayout, TextInputEditText apt, TextInputLayout aptLayout,
      MaterialAutoCompleteTextView city, TextInputLayout cityLayout, TextInputEditText comment,
      TextInputLayout commentLayout, SwitchCompat defaultAddressSwitch,
      RelativeLayout defaultAddressSwitcherContainer, TextInputEditText deliveryAddress,
      TextInputLayout deliveryAddressLayout, TextInputEditText entrance,
      TextInputLayout entranceLayout, LinearLayout firstAddressDetailContainer,
      TextInputEditText floor, TextInputLayout floorLayout, TextView informationTitle,
      TextInputEditText intercom, TextInputLayout intercomLayout, SwitchCompat intercomSwitch,
      CustomPhoneEditText phone, TextView phoneTitle, NestedScrollView scrollView,
      LinearLayout secondAddressDetailContainer) {
    this.rootView = rootView;
    this.addressDetailSwitcherContainer = addressDetailSwitcherContainer;
    this.addressName = addressName;
    this.addressNameLayout = addressNameLayout;
    this.apt = apt;
    this.aptLayout = aptLayout;
    this.city = city;
    this.cityLayout = cityLayout;
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.defaultAddressSwitch = defaultAddressSwitch;
    this.defaultAddressSwitcherContainer = defaultAddressSwitcherContainer;
    this.deliveryAddress = deliveryAddress;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.entrance = entrance;
    this.entranceLayout = entranceLayout;
    this.firstAddressDetailContainer = firstAddressDetailContainer;
    this.floor = floor;
    this.floorLayout = floorLayout;
    this.informationTitle = informationTitle;
    this.intercom = intercom;
    this.intercomLayout = intercomLayout;
    this.intercomSwitch = intercomSwitch;
    this.phone = phone;
    this.phoneTitle = phoneTitle;
    this.scrollView = scrollView;
    this.secondAddressDetailContainer = secondAddressDetailContainer;
  }

  /**
   * Returns the layout's own top view, the one passed to bind, which is what a caller adds to a
   * window or returns from a fragment.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is neither attached nor given layout params from
   * any parent.
   */
  public static AddressEditDeliveryScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddressEditDeliveryScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is always passed here, because LayoutInflater returns the parent rather than the
    // inflated view when asked to attach, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.address_edit_delivery_screen, parent, false);
    // Attaching is done by hand after inflation; a null parent with attachToParent true fails at
    // this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup below searches rootView's descendants for one id, and the lookups run in a fixed
   * order. The holder is built only after all 27 child lookups succeed.
   */
  public static AddressEditDeliveryScreenBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Any lookup that returns null breaks out of this block, and id still holds the id that
    // failed. For example, if apt is absent but the earlier children exist, id is R.id.apt when
    // control reaches the code after the block.
    missingId: {
      id = R.id.addressDetailSwitcherContainer;
      RelativeLayout addressDetailSwitcherContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailSwitcherContainer == null) {
        break missingId;
      }

      id = R.id.addressName;
      TextInputEditText addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.addressNameLayout;
      TextInputLayout addressNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressNameLayout == null) {
        break missingId;
      }

      id = R.id.apt;
      TextInputEditText apt = ViewBindings.findChildViewById(rootView, id);
      if (apt == null) {
        break missingId;
      }

      id = R.id.aptLayout;
      TextInputLayout aptLayout = ViewBindings.findChildViewById(rootView, id);
      if (aptLayout == null) {
        break missingId;
      }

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

      id = R.id.comment;
      TextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      TextInputLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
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

      id = R.id.entrance;
      TextInputEditText entrance = ViewBindings.findChildViewById(rootView, id);
      if (entrance == null) {
        break missingId;
      }

      id = R.id.entranceLayout;
      TextInputLayout entranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (entranceLayout == null) {
        break missingId;
      }

      id = R.id.firstAddressDetailContainer;
      LinearLayout firstAddressDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstAddressDetailContainer == null) {
        break missingId;
      }

      id = R.id.floor;
      TextInputEditText floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.floorLayout;
      TextInputLayout floorLayout = ViewBindings.findChildViewById(rootView, id);
      if (floorLayout == null) {
        break missingId;
      }

      id = R.id.informationTitle;
      TextView informationTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationTitle == null) {
        break missingId;
      }

      id = R.id.intercom;
      TextInputEditText intercom = ViewBindings.findChildViewById(rootView, id);
      if (intercom == null) {
        break missingId;
      }

      id = R.id.intercomLayout;
      TextInputLayout intercomLayout = ViewBindings.findChildViewById(rootView, id);
      if (intercomLayout == null) {
        break missingId;
      }

      id = R.id.intercomSwitch;
      SwitchCompat intercomSwitch = ViewBindings.findChildViewById(rootView, id);
      if (intercomSwitch == null) {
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

      id = R.id.secondAddressDetailContainer;
      LinearLayout secondAddressDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondAddressDetailContainer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; a different root type raises
      // ClassCastException here rather than the missing-view error.
      return new AddressEditDeliveryScreenBinding((RelativeLayout) rootView,
          addressDetailSwitcherContainer, addressName, addressNameLayout, apt, aptLayout, city,
          cityLayout, comment, commentLayout, defaultAddressSwitch, defaultAddressSwitcherContainer,
          deliveryAddress, deliveryAddressLayout, entrance, entranceLayout,
          firstAddressDetailContainer, floor, floorLayout, informationTitle, intercom,
          intercomLayout, intercomSwitch, phone, phoneTitle, scrollView,
          secondAddressDetailContainer);
    }
    // Converts the failing numeric id into its readable resource name, in the form package:id/apt,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view in lookup order, so fixing it can expose the
    // next one on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
