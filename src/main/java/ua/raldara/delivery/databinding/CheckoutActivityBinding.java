/*
 * Binds the checkout_activity layout, whose root is itself a FragmentContainerView. inflate builds
 * the layout and bind wraps it with no child lookups, so both fields point at that one view.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ua.raldara.delivery.R;

public final class CheckoutActivityBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private CheckoutActivityBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, then added below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutActivityBinding bind(@NonNull View rootView) {
    // Rejects a null root early with the message "rootView"; the @NonNull annotation alone does
    // not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container itself, so fragmentContainer and getRoot return the same instance;
    // a root of any other type throws ClassCastException.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new CheckoutActivityBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
