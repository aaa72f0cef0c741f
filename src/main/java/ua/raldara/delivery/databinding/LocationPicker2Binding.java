/*
 * Binds the location_picker2 layout, whose root is itself a FragmentContainerView, so getRoot and
 * fragmentContainer return the same view. Both inflate overloads end in bind, which casts the
 * given view; a view of another type fails with ClassCastException.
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

public final class LocationPicker2Binding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private LocationPicker2Binding(@NonNull FragmentContainerView rootView,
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
  public static LocationPicker2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPicker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_picker2, parent, false);
    if (attachToParent) {
      // A parent is required when attachToParent is true; the one-argument inflate passes null
      // with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPicker2Binding bind(@NonNull View rootView) {
    // The check is explicit because a null would pass the casts silently and produce a binding
    // holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new LocationPicker2Binding((FragmentContainerView) rootView, fragmentContainer);
  }
}
