/*
 * Wraps a loading placeholder layout whose root is a ShimmerFrameLayout and which exposes no child
 * views. inflate creates it and bind only checks and casts the root.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import ua.raldara.delivery.R;

public final class SkeletonBannerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private SkeletonBannerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps root as the shimmer layout; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.skeleton_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonBannerBinding bind(@NonNull View rootView) {
    // The cast below accepts null without error, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShimmerFrameLayout throws ClassCastException.
    return new SkeletonBannerBinding((ShimmerFrameLayout) rootView);
  }
}
