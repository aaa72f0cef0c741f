/*
 * Gives typed access to the authorization_fully_request_dialog_layout layout: a LinearLayout root
 * with an authorize and a cancel MaterialButton. Callers inflate it or bind an existing root. bind
 * resolves both buttons in order and throws naming the first one not found, so a returned object
 * always has both.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ua.raldara.delivery.R;

public final class AuthorizationFullyRequestDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton authorize;

  @NonNull
  public final MaterialButton cancel;

  private AuthorizationFullyRequestDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton authorize, @NonNull MaterialButton cancel) {
    this.rootView = rootView;
    this.authorize = authorize;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorizationFullyRequestDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are dropped and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizationFullyRequestDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.authorization_fully_request_dialog_layout, parent, false);
    // Attaching happens here, after inflation with attachToRoot false, so a true flag with a null
    // parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizationFullyRequestDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.authorize;
      MaterialButton authorize = ViewBindings.findChildViewById(rootView, id);
      if (authorize == null) {
        break missingId;
      }

      // Reached only after authorize was found, so this id is reported only when authorize exists
      // and cancel does not.
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      return new AuthorizationFullyRequestDialogLayoutBinding((LinearLayout) rootView, authorize, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
