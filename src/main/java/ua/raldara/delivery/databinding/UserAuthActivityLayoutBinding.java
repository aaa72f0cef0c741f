/*
 * Wraps the user_auth_activity_layout, a FrameLayout root holding the registrationNavigationHost
 * FragmentContainerView. inflate builds the tree and delegates to bind, which finds the host by ID
 * and returns a holder exposing it and the root. Without the host, bind throws a
 * NullPointerException naming the ID.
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

public final class UserAuthActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView registrationNavigationHost;

  private UserAuthActivityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView registrationNavigationHost) {
    this.rootView = rootView;
    this.registrationNavigationHost = registrationNavigationHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAuthActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAuthActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the FrameLayout root itself; the
    // optional parent still shapes its layout params.
    View root = inflater.inflate(R.layout.user_auth_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAuthActivityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is a single lookup, so a failure always leaves id set to
    // R.id.registrationNavigationHost.
    missingId: {
      id = R.id.registrationNavigationHost;
      FragmentContainerView registrationNavigationHost = ViewBindings.findChildViewById(rootView, id);
      if (registrationNavigationHost == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the host is found, so a wrong root type shows up as
      // ClassCastException rather than as the missing-view error.
      return new UserAuthActivityLayoutBinding((FrameLayout) rootView, registrationNavigationHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
