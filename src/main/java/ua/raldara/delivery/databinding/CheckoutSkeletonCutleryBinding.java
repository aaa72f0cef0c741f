/*
 * Wraps the checkout_skeleton_cutlery layout, whose FrameLayout root is its only exposed view.
 * bind performs no child lookups, so it succeeds for any non-null FrameLayout, and getRoot is the
 * sole access.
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

public final class CheckoutSkeletonCutleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CheckoutSkeletonCutleryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSkeletonCutleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since the root is added through addView
   * after inflation.
   */
  @NonNull
  public static CheckoutSkeletonCutleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_skeleton_cutlery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSkeletonCutleryBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is not enforced at run time; a null root fails here with
    // the parameter name rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails this cast with ClassCastException.
    return new CheckoutSkeletonCutleryBinding((FrameLayout) rootView);
  }
}
