/*
 * Gives typed access to the delete_account_screen layout, a LinearLayout root with confirm and
 * cancel Buttons. Both inflate overloads end in bind, which finds confirm, then cancel, by id and
 * throws on the first one missing. An instance therefore always holds both buttons.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.raldara.delivery.R;

public final class DeleteAccountScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final Button cancel;

  private DeleteAccountScreenBinding(@NonNull LinearLayout rootView, @NonNull Button confirm, @NonNull Button cancel) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the screen is detached and its XML root layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the screen root itself. Attaching is done below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.delete_account_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Checked only after confirm was found; if both buttons are missing, the message names
      // confirm.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      return new DeleteAccountScreenBinding((LinearLayout) rootView, confirm, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
