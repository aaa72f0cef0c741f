/*
 * Binds the home_screen_banners layout, a ConstraintLayout holding a ViewPager2, a
 * DrawableIndicator and a CardView, to typed fields. It is used standalone through the inflate
 * overloads and nested: HomeFragmentBinding finds this layout's root in home_fragment and passes
 * it to bind. Either way bind resolves all three children before building the binding and throws a
 * NullPointerException naming the first one it cannot find.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ua.raldara.delivery.R;
import ua.raldara.delivery.tools.DrawableIndicator;

public final class HomeScreenBannersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 banners;

  @NonNull
  public final DrawableIndicator bannersIndicator;

  @NonNull
  public final CardView indicatorContainer;

  private HomeScreenBannersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 banners, @NonNull DrawableIndicator bannersIndicator,
      @NonNull CardView indicatorContainer) {
    this.rootView = rootView;
    this.banners = banners;
    this.bannersIndicator = bannersIndicator;
    this.indicatorContainer = indicatorContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenBannersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false keeps the return value as this layout's root, which bind needs; the
    // parent still supplies layout params, and attaching happens below only on request, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_screen_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenBannersBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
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

      id = R.id.indicatorContainer;
      CardView indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout, including when the root comes
      // from home_fragment; any other type throws ClassCastException.
      return new HomeScreenBannersBinding((ConstraintLayout) rootView, banners, bannersIndicator,
          indicatorContainer);
    }
    // If banners and bannersIndicator resolve but indicatorContainer does not, id is
    // R.id.indicatorContainer here and getResourceName returns it in package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
