/*
 * Binds the restaurant detail screen: a ConstraintLayout root with a toolbar, text fields for
 * address, phone, schedule, description and a location hint, three dividers, a call button, a
 * CustomMapView and an included image gallery. inflate builds the tree from the layout resource
 * and passes it to bind. bind finds the twelve children by id in the order of the fields, wraps
 * the gallery root in RestaurantDetailsGalleryBinding and stores everything in final fields. The
 * first child that is not found ends binding with a NullPointerException naming its resource.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;
import ua.raldara.delivery.presentation.ui.main.other.restaurants.view.CustomMapView;

public final class RestaurantDetailScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final View addressDivider;

  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final TextView description;

  /**
   * Nested binding for the gallery block. Its pager and indicator are reached as images.banners
   * and images.bannersIndicator.
   */
  @NonNull
  public final RestaurantDetailsGalleryBinding images;

  @NonNull
  public final TextView locationHelper;

  /**
   * The view under R.id.mapView must be a CustomMapView. Any other class fails in bind with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final CustomMapView mapView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final TextView schedule;

  @NonNull
  public final View scheduleDivider;

  @NonNull
  public final MaterialToolbar toolbar;

  private RestaurantDetailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull View addressDivider, @NonNull MaterialButton btnCall,
      @NonNull TextView description, @NonNull RestaurantDetailsGalleryBinding images,
      @NonNull TextView locationHelper, @NonNull CustomMapView mapView, @NonNull TextView phone,
      @NonNull View phoneDivider, @NonNull TextView schedule, @NonNull View scheduleDivider,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.addressDivider = addressDivider;
    this.btnCall = btnCall;
    this.description = description;
    this.images = images;
    this.locationHelper = locationHelper;
    this.mapView = mapView;
    this.phone = phone;
    this.phoneDivider = phoneDivider;
    this.schedule = schedule;
    this.scheduleDivider = scheduleDivider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params, and the returned view is the
    // ConstraintLayout root that bind expects.
    View root = inflater.inflate(R.layout.restaurant_detail_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error path with its id.
    int id;
    // Checks stop at the first null, so if both address and toolbar are missing, the exception
    // names address, because it is looked up first.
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
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.images;
      // Found as a plain View and handed to RestaurantDetailsGalleryBinding.bind, which looks up
      // banners and bannersIndicator inside it. If either is missing there, that nested bind
      // throws with the inner child's id.
      View images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }
      RestaurantDetailsGalleryBinding binding_images = RestaurantDetailsGalleryBinding.bind(images);

      id = R.id.locationHelper;
      TextView locationHelper = ViewBindings.findChildViewById(rootView, id);
      if (locationHelper == null) {
        break missingId;
      }

      id = R.id.mapView;
      CustomMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All twelve lookups have succeeded at this point. The root cast still throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new RestaurantDetailScreenBinding((ConstraintLayout) rootView, address, addressDivider,
          btnCall, description, binding_images, locationHelper, mapView, phone, phoneDivider,
          schedule, scheduleDivider, toolbar);
    }
    // id holds the lookup that broke out of the block, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
