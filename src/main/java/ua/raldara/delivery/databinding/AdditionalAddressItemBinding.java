/*
 * Binds the additional_address_item layout, a LinearLayout root with three TextViews and three
 * ImageViews. inflate turns the layout into views and passes the root to bind, which finds every
 * child by id and returns the binding only when none is missing.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.raldara.delivery.R;

public final class AdditionalAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryMethod;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView delete;

  private AdditionalAddressItemBinding(@NonNull LinearLayout rootView, @NonNull TextView deliveryMethod, @NonNull TextView deliveryAddress, @NonNull TextView city, @NonNull ImageView selected, @NonNull ImageView edit, @NonNull ImageView delete) {
    this.rootView = rootView;
    this.deliveryMethod = deliveryMethod;
    this.deliveryAddress = deliveryAddress;
    this.city = city;
    this.selected = selected;
    this.edit = edit;
    this.delete = delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with a null parent and false, so the root is created
    // detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.additional_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalAddressItemBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in the order deliveryMethod, deliveryAddress, city, selected, edit,
    // delete, and the first null ends the block with id still naming that child. Example: with
    // city present but selected missing, edit and delete are never searched and the exception
    // reports selected.
    missingId: {
      id = R.id.deliveryMethod;
      TextView deliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethod == null) {
        break missingId;
      }

      id = R.id.deliveryAddress;
      TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AdditionalAddressItemBinding((LinearLayout) rootView, deliveryMethod, deliveryAddress, city, selected, edit, delete);
    }
    // Reached only through a break; the readable name of the missing id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
