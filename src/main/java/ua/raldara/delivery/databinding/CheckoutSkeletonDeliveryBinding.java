/*
 * Wraps the checkout_skeleton_delivery layout, whose root is a ShimmerFrameLayout from the Shimmer
 * library and is the only view exposed. bind looks up no children, so any non-null
 * ShimmerFrameLayout yields a binding, reached through getRoot.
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

public final class CheckoutSkeletonDeliveryBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private CheckoutSkeletonDeliveryBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSkeletonDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since the root is added through addView
   * after inflation.
   */
  @NonNull
  public static CheckoutSkeletonDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_skeleton_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSkeletonDeliveryBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is not enforced at run time; a null root fails here with
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShimmerFrameLayout fails this cast with ClassCastException.
    return new CheckoutSkeletonDeliveryBinding((ShimmerFrameLayout) rootView);
  }
}
