/*
 * Gives typed, non-null access to the fourteen child views of the restaurant info dialog layout
 * and to its ConstraintLayout root. Both inflate overloads build the view tree and pass it to
 * bind, and bind can also be called on a tree inflated elsewhere; bind is the only place instances
 * are created. It looks each id up in a fixed order and, at the first id that is absent, throws
 * with that id's resource name, so a caller either gets every field filled or no binding at all.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;

public final class RestaurantInfoDialogLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns the view a caller attaches to a
   * window or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final View addressDivider;

  @NonNull
  public final TextView btnCall;

  @NonNull
  public final MaterialButton btnDetails;

  @NonNull
  public final MaterialButton btnGetDirection;

  @NonNull
  public final TextView locationHelper;

  @NonNull
  public final CardView locationHelperContainer;

  @NonNull
  public final TextView metro;

  @NonNull
  public final TextView phone;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final ImageView restaurantPhoto;

  @NonNull
  public final TextView schedule;

  @NonNull
  public final View scheduleDivider;

  private RestaurantInfoDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull View addressDivider, @NonNull TextView btnCall,
      @NonNull MaterialButton btnDetails, @NonNull MaterialButton btnGetDirection,
      @NonNull TextView locationHelper, @NonNull CardView locationHelperContainer,
      @NonNull TextView metro, @NonNull TextView phone, @NonNull View phoneDivider,
      @NonNull TextView restaurantName, @NonNull ImageView restaurantPhoto,
      @NonNull TextView schedule, @NonNull View scheduleDivider) {
    this.rootView = rootView;
    this.address = address;
    this.addressDivider = addressDivider;
    this.btnCall = btnCall;
    this.btnDetails = btnDetails;
    this.btnGetDirection = btnGetDirection;
    this.locationHelper = locationHelper;
    this.locationHelperContainer = locationHelperContainer;
    this.metro = metro;
    this.phone = phone;
    this.phoneDivider = phoneDivider;
    this.restaurantName = restaurantName;
    this.restaurantPhoto = restaurantPhoto;
    this.schedule = schedule;
    this.scheduleDivider = scheduleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from a container and is
   * returned unattached; the three-argument overload with a parent gives it matching LayoutParams.
   */
  @NonNull
  public static RestaurantInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent is: the parent is used only to build LayoutParams for
    // the root, and attaching is done explicitly below so that bind always receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.restaurant_info_dialog_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantInfoDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in declaration order, so when several views are missing only the first is
    // reported; for example, if both phone and schedule are absent, id still holds R.id.phone when
    // the block is left, and the message names phone.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressDivider;
      View addressDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressDivider == null) {
        break missingId;
      }

      id = R.id.btnCall;
      TextView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnDetails;
      MaterialButton btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnGetDirection;
      MaterialButton btnGetDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnGetDirection == null) {
        break missingId;
      }

      id = R.id.locationHelper;
      TextView locationHelper = ViewBindings.findChildViewById(rootView, id);
      if (locationHelper == null) {
        break missingId;
      }

      id = R.id.locationHelperContainer;
      CardView locationHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationHelperContainer == null) {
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

      id = R.id.phoneDivider;
      View phoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneDivider == null) {
        break missingId;
      }

      id = R.id.restaurantName;
      TextView restaurantName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantName == null) {
        break missingId;
      }

      id = R.id.restaurantPhoto;
      ImageView restaurantPhoto = ViewBindings.findChildViewById(rootView, id);
      if (restaurantPhoto == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.scheduleDivider;
      View scheduleDivider = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDivider == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type passes every lookup above
      // and then fails here with a ClassCastException.
      return new RestaurantInfoDialogLayoutBinding((ConstraintLayout) rootView, address,
          addressDivider, btnCall, btnDetails, btnGetDirection, locationHelper,
          locationHelperContainer, metro, phone, phoneDivider, restaurantName, restaurantPhoto,
          schedule, scheduleDivider);
    }
    // Turns the int id into its full resource name, in package:type/entry form, so the exception
    // message names the missing view instead of a bare number.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
