/*
 * Binds the restaurant details gallery block: a ConstraintLayout root that holds a ViewPager2 of
 * banners and a DrawableIndicator. bind finds both by id and keeps them with the root.
 * RestaurantDetailScreenBinding calls this bind on its included images view, so a failure here
 * surfaces while that screen is being bound.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ua.raldara.delivery.R;
import ua.raldara.delivery.tools.DrawableIndicator;

public final class RestaurantDetailsGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 banners;

  @NonNull
  public final DrawableIndicator bannersIndicator;

  private RestaurantDetailsGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 banners, @NonNull DrawableIndicator bannersIndicator) {
    this.rootView = rootView;
    this.banners = banners;
    this.bannersIndicator = bannersIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailsGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailsGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only for layout params and returns the
    // ConstraintLayout root unattached.
    View root = inflater.inflate(R.layout.restaurant_details_gallery, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailsGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error path with its id.
    int id;
    missingId: {
      id = R.id.banners;
      ViewPager2 banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      // This is checked after banners, so when both views are missing the message names banners.
      id = R.id.bannersIndicator;
      DrawableIndicator bannersIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannersIndicator == null) {
        break missingId;
      }

      return new RestaurantDetailsGalleryBinding((ConstraintLayout) rootView, banners,
          bannersIndicator);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
