/*
 * Binds the location_picker_screen layout, a ConstraintLayout root holding address texts, two
 * floating action buttons, an apply button, an error card, an osmdroid MapView, a pin image and
 * two guidelines. Both inflate overloads hand the inflated view to bind, which looks up fifteen
 * child ids in a fixed order and builds the binding only when every one is found. The first absent
 * id ends the search and becomes the subject of a NullPointerException, so any binding that exists
 * has all its fields filled.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.osmdroid.views.MapView;

import ua.raldara.delivery.R;

public final class LocationPickerScreenBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressCity;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView addressHint;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final FloatingActionButton closeBtn;

  @NonNull
  public final TextView errorBtn;

  @NonNull
  public final CardView errorCard;

  @NonNull
  public final ImageView errorPin;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final FloatingActionButton locationBtn;

  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView mapPin;

  /**
   * Guidelines are found like any other child; a layout missing either one fails bind just as a
   * missing button would.
   */
  @NonNull
  public final Guideline verticalEnd;

  @NonNull
  public final Guideline verticalStart;

  /**
   * Private, so the only way in is bind, which calls it after every lookup has returned non-null.
   */
  private LocationPickerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressCity, @NonNull TextView addressDetail, @NonNull TextView addressHint,
      @NonNull ConstraintLayout addressLayout, @NonNull MaterialButton apply,
      @NonNull FloatingActionButton closeBtn, @NonNull TextView errorBtn,
      @NonNull CardView errorCard, @NonNull ImageView errorPin, @NonNull TextView errorTitle,
      @NonNull FloatingActionButton locationBtn, @NonNull MapView map, @NonNull ImageView mapPin,
      @NonNull Guideline verticalEnd, @NonNull Guideline verticalStart) {
    this.rootView = rootView;
    this.addressCity = addressCity;
    this.addressDetail = addressDetail;
    this.addressHint = addressHint;
    this.addressLayout = addressLayout;
    this.apply = apply;
    this.closeBtn = closeBtn;
    this.errorBtn = errorBtn;
    this.errorCard = errorCard;
    this.errorPin = errorPin;
    this.errorTitle = errorTitle;
    this.locationBtn = locationBtn;
    this.map = map;
    this.mapPin = mapPin;
    this.verticalEnd = verticalEnd;
    this.verticalStart = verticalStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPickerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build parent-specific layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPickerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_picker_screen, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPickerScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order: if both errorCard and map were absent, the check at
      // errorCard breaks first and the message names errorCard only.
      id = R.id.addressCity;
      // findChildViewById searches the views beneath rootView and returns null rather than
      // throwing when the id is absent, which is what each null check relies on.
      TextView addressCity = ViewBindings.findChildViewById(rootView, id);
      if (addressCity == null) {
        break missingId;
      }

      id = R.id.addressDetail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressHint;
      TextView addressHint = ViewBindings.findChildViewById(rootView, id);
      if (addressHint == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.apply;
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      FloatingActionButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.errorBtn;
      TextView errorBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorBtn == null) {
        break missingId;
      }

      id = R.id.errorCard;
      CardView errorCard = ViewBindings.findChildViewById(rootView, id);
      if (errorCard == null) {
        break missingId;
      }

      id = R.id.errorPin;
      ImageView errorPin = ViewBindings.findChildViewById(rootView, id);
      if (errorPin == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.locationBtn;
      FloatingActionButton locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.map;
      // The generic lookup casts to the variable's type, so a view under this id of a class other
      // than osmdroid's MapView fails with ClassCastException here instead of returning null.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapPin;
      ImageView mapPin = ViewBindings.findChildViewById(rootView, id);
      if (mapPin == null) {
        break missingId;
      }

      id = R.id.verticalEnd;
      Guideline verticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (verticalEnd == null) {
        break missingId;
      }

      id = R.id.verticalStart;
      Guideline verticalStart = ViewBindings.findChildViewById(rootView, id);
      if (verticalStart == null) {
        break missingId;
      }

      // The root itself is never looked up; it is cast straight to ConstraintLayout, so a root of
      // another type throws ClassCastException even after every child was found.
      return new LocationPickerScreenBinding((ConstraintLayout) rootView, addressCity, addressDetail,
          addressHint, addressLayout, apply, closeBtn, errorBtn, errorCard, errorPin, errorTitle,
          locationBtn, map, mapPin, verticalEnd, verticalStart);
    }
    // getResourceName turns the integer id into its full name, for example
    // "ua.raldara.delivery:id/map". The message then names the missing view instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing-view case ends here, so the method never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
