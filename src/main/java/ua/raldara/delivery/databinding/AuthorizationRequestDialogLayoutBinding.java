/*
 * Gives typed access to the authorization_request_dialog_layout layout, a LinearLayout root with
 * two MaterialButtons, authorizationBtn and skipBtn. Both inflate overloads pass through bind,
 * which checks each button by id. On a miss it throws a NullPointerException carrying the missing
 * id's resource name, so a returned binding never holds a null button.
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

public final class AuthorizationRequestDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton authorizationBtn;

  @NonNull
  public final MaterialButton skipBtn;

  private AuthorizationRequestDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton authorizationBtn, @NonNull MaterialButton skipBtn) {
    this.rootView = rootView;
    this.authorizationBtn = authorizationBtn;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorizationRequestDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizationRequestDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the inflated root rather than the parent; the parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.authorization_request_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizationRequestDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup keeps it pointing at the view being searched, which is what
      // the error path reports after a break.
      id = R.id.authorizationBtn;
      MaterialButton authorizationBtn = ViewBindings.findChildViewById(rootView, id);
      if (authorizationBtn == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      MaterialButton skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      return new AuthorizationRequestDialogLayoutBinding((LinearLayout) rootView, authorizationBtn, skipBtn);
    }
    // getResourceName yields the id in package:id/name form, for example ending in id/skipBtn when
    // only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
