/*
 * Wraps the custom_add_to_card_button layout and exposes only its FrameLayout root, with no child
 * looked up by id. Inflating goes through bind, which does no lookups; it only checks for null and
 * casts.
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

public final class CustomAddToCardButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CustomAddToCardButtonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAddToCardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAddToCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_add_to_card_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAddToCardButtonBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root is the only case reported,
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new CustomAddToCardButtonBinding((FrameLayout) rootView);
  }
}
