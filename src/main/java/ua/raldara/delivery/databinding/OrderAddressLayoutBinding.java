/*
 * Wraps an inflated order address layout whose root is a LinearLayout and keeps direct references
 * to its thirteen TextViews, so callers reach them without repeated id lookups. Both inflate
 * overloads end in bind. bind looks up every child by id in a fixed order, casts the root, and
 * builds the holder through the private constructor. A missing child stops binding with a
 * NullPointerException naming the first absent id. Every field is final, and nothing is cached or
 * shared between instances.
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

public final class OrderAddressLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind sets it by
   * casting the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView apt;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView entrance;

  @NonNull
  public final TextView floor;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView paymentLabel;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final TextView shipping;

  @NonNull
  public final TextView shippingLabel;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private OrderAddressLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView apt, @NonNull TextView city, @NonNull TextView code,
      @NonNull TextView entrance, @NonNull TextView floor, @NonNull TextView name,
      @NonNull TextView payment, @NonNull TextView paymentLabel, @NonNull TextView phone,
      @NonNull TextView receiver, @NonNull TextView shipping, @NonNull TextView shippingLabel) {
    this.rootView = rootView;
    this.address = address;
    this.apt = apt;
    this.city = city;
    this.code = code;
    this.entrance = entrance;
    this.floor = floor;
    this.name = name;
    this.payment = payment;
    this.paymentLabel = paymentLabel;
    this.phone = phone;
    this.receiver = receiver;
    this.shipping = shipping;
    this.shippingLabel = shippingLabel;
  }

  /**
   * Returns the same LinearLayout on every call; it is the top-level view of the layout, as the
   * ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root layout parameters from the XML are not resolved against any
   * container, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static OrderAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so here parent only supplies layout parameters.
    // Attaching is done by hand below so that bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.order_address_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only a complete holder: the thirteen lookups run in field order, and the constructor
   * is reached only when all of them succeed. rootView must be the LinearLayout root of this
   * layout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static OrderAddressLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id always holds the most recently requested resource id, so after a break it names the
      // view that was not found; if apt and city are both absent, only apt is reported.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.apt;
      TextView apt = ViewBindings.findChildViewById(rootView, id);
      if (apt == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.entrance;
      TextView entrance = ViewBindings.findChildViewById(rootView, id);
      if (entrance == null) {
        break missingId;
      }

      id = R.id.floor;
      TextView floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.paymentLabel;
      TextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.receiver;
      TextView receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.shipping;
      TextView shipping = ViewBindings.findChildViewById(rootView, id);
      if (shipping == null) {
        break missingId;
      }

      id = R.id.shippingLabel;
      TextView shippingLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a view of another type, and that
      // only happens after all children were found.
      return new OrderAddressLayoutBinding((LinearLayout) rootView, address, apt, city, code,
          entrance, floor, name, payment, paymentLabel, phone, receiver, shipping, shippingLabel);
    }
    // Example: with the floor view missing, this yields a name such as
    // ua.raldara.delivery:id/floor, giving the message Missing required view with ID:
    // ua.raldara.delivery:id/floor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
