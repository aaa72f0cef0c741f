/*
 * Binds the notifications_screen layout, a FrameLayout whose single required child is a
 * FragmentContainerView. Both inflate overloads inflate without attaching, add the view to parent
 * only on request, and pass the result to bind. bind either returns a binding holding that
 * container or throws naming the missing id.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class NotificationsScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Container view found under the root by id; this class only keeps the reference and does
   * nothing with any fragment it hosts.
   */
  @NonNull
  public final FragmentContainerView notificationsNavHostFragment;

  private NotificationsScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView notificationsNavHostFragment) {
    this.rootView = rootView;
    this.notificationsNavHostFragment = notificationsNavHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notifications_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // With only one lookup, the break can only leave id set to notificationsNavHostFragment, so
    // that is the only name this error can report.
    missingId: {
      id = R.id.notificationsNavHostFragment;
      FragmentContainerView notificationsNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (notificationsNavHostFragment == null) {
        break missingId;
      }

      return new NotificationsScreenBinding((FrameLayout) rootView, notificationsNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
