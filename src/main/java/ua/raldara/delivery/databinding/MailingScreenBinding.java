/*
 * Binds the mailing screen: a Material toolbar, a checkbox and a confirm button under a
 * LinearLayout root. Both inflate overloads lead to bind, which looks up toolbar, checkbox and
 * confirm in that order. The binding is returned only when all three exist; the first absent view
 * causes a NullPointerException naming its id.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ua.raldara.delivery.R;

public final class MailingScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Plain CheckBox; its checked state is not read or set here and is left to the caller.
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * android.widget.Button, not a MaterialButton like the other bindings use; bind casts to this
   * type on assignment.
   */
  @NonNull
  public final Button confirm;

  private MailingScreenBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull CheckBox checkbox, @NonNull Button confirm) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.checkbox = checkbox;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout mailing_screen is inflated unattached so the same root goes to bind whether or not it
    // is later added to parent.
    View root = inflater.inflate(R.layout.mailing_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailingScreenBinding bind(@NonNull View rootView) {
    int id;
    // Search order toolbar, checkbox, confirm decides which id is reported when more than one is
    // missing.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      return new MailingScreenBinding((LinearLayout) rootView, toolbar, checkbox, confirm);
    }
    // Builds the message from the failed id's resource name, for example package:id/confirm when
    // the button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
