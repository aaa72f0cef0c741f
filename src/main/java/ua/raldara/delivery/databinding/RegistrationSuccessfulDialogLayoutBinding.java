/*
 * Wraps the registration success dialog layout, a RelativeLayout root that holds one
 * FragmentContainerView. Both inflate overloads build the view tree from the layout resource and
 * pass it to bind. bind looks up the container by id, casts the root and keeps both in final
 * fields. Callers then reach the views through getRoot and the public field.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class RegistrationSuccessfulDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView registrationFragment;

  private RegistrationSuccessfulDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView registrationFragment) {
    this.rootView = rootView;
    this.registrationFragment = registrationFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationSuccessfulDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationSuccessfulDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from the parent's layout params.
    // Because attachToRoot is false, the returned view is the layout's own root, and any attaching
    // is done by hand just below.
    View root = inflater.inflate(R.layout.registration_successful_dialog_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationSuccessfulDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error path with its id.
    int id;
    missingId: {
      id = R.id.registrationFragment;
      FragmentContainerView registrationFragment = ViewBindings.findChildViewById(rootView, id);
      if (registrationFragment == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type fails here
      // with ClassCastException, not with the missing-view error below.
      return new RegistrationSuccessfulDialogLayoutBinding((RelativeLayout) rootView,
          registrationFragment);
    }
    // This is reached only through the break, so id still holds the lookup that failed.
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
