/*
 * Wraps the FrameLayout root of the checkout_skeleton_time layout behind the ViewBinding
 * interface; the layout binds no child views, and both inflate overloads end in bind.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.raldara.delivery.R;

public final class CheckoutSkeletonTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CheckoutSkeletonTimeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSkeletonTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSkeletonTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while parent
    // still supplies layout params; the view is attached by hand just below.
    View root = inflater.inflate(R.layout.checkout_skeleton_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSkeletonTimeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a FrameLayout.
    return new CheckoutSkeletonTimeBinding((FrameLayout) rootView);
  }
}
