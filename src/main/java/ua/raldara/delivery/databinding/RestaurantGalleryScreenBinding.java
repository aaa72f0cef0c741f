/*
 * Binds the full-screen restaurant gallery: a ConstraintLayout root with a ViewPager2 of banners,
 * a DrawableIndicator, and close, next and previous controls typed as plain Views. inflate creates
 * the tree from the layout resource and hands it to bind. bind resolves the five children by id in
 * a fixed order and stores them. The first one that is absent ends binding with a
 * NullPointerException naming its resource.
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

public final class RestaurantGalleryScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 banners;

  @NonNull
  public final DrawableIndicator bannersIndicator;

  /**
   * Typed as a plain View, so without a cast only View methods such as setOnClickListener are
   * available on it.
   */
  @NonNull
  public final View closeBtn;

  @NonNull
  public final View nextBtn;

  @NonNull
  public final View prevBtn;

  private RestaurantGalleryScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 banners, @NonNull DrawableIndicator bannersIndicator,
      @NonNull View closeBtn, @NonNull View nextBtn, @NonNull View prevBtn) {
    this.rootView = rootView;
    this.banners = banners;
    this.bannersIndicator = bannersIndicator;
    this.closeBtn = closeBtn;
    this.nextBtn = nextBtn;
    this.prevBtn = prevBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantGalleryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantGalleryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params but returns
    // it unattached for bind.
    View root = inflater.inflate(R.layout.restaurant_gallery_screen, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantGalleryScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error path with its id.
    int id;
    missingId: {
      id = R.id.banners;
      ViewPager2 banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.bannersIndicator;
      DrawableIndicator bannersIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannersIndicator == null) {
        break missingId;
      }

      // Lookups continue in field order. If closeBtn and prevBtn are both missing, the message
      // names closeBtn, since the block exits at the first null.
      id = R.id.closeBtn;
      View closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      View nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      View prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      return new RestaurantGalleryScreenBinding((ConstraintLayout) rootView, banners,
          bannersIndicator, closeBtn, nextBtn, prevBtn);
    }
    // This is reached only through a break. getResourceName maps the failed id to its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
