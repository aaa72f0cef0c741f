/*
 * Wraps the notifications_empty layout, a LinearLayout with no child views referenced here, so it
 * can be inflated on its own or bound as the included empty state by
 * NotificationsListScreenBinding.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.raldara.delivery.R;

public final class NotificationsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NotificationsEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notifications_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsEmptyBinding bind(@NonNull View rootView) {
    // bind has no child lookups, so this null check and the LinearLayout cast below are its only
    // validation; a root of another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NotificationsEmptyBinding((LinearLayout) rootView);
  }
}
