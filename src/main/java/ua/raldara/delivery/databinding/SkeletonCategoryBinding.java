/*
 * Binds the skeleton_category layout, whose ShimmerFrameLayout root must contain one placeholder,
 * item1. Both inflate paths end in bind, which returns the binding when item1 is found and
 * otherwise throws a NullPointerException naming it.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ua.raldara.delivery.R;

public final class SkeletonCategoryBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View item1;

  private SkeletonCategoryBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View item1) {
    this.rootView = rootView;
    this.item1 = item1;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself, and the parent only provides layout params. Attaching,
    // if requested, happens on the next lines and fails with a NullPointerException when parent is
    // null.
    View root = inflater.inflate(R.layout.skeleton_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonCategoryBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup, so a break here always reports R.id.item1.
    missingId: {
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root is not a ShimmerFrameLayout.
      return new SkeletonCategoryBinding((ShimmerFrameLayout) rootView, item1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
