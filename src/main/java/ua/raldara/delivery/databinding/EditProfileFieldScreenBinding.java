/*
 * Gives typed access to the edit_profile_field_screen layout: a LinearLayout root with a
 * MaterialToolbar, a CustomEditText and a Button named save. bind looks the three up in that order
 * and stops at the first missing one with a NullPointerException. Otherwise it builds the binding,
 * so each field is non-null. inflate inflates the layout and hands its root to bind.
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
import com.google.android.material.appbar.MaterialToolbar;
import ua.raldara.delivery.R;
import ua.raldara.delivery.view.CustomEditText;

public final class EditProfileFieldScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CustomEditText edittext;

  @NonNull
  public final Button save;

  private EditProfileFieldScreenBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull CustomEditText edittext, @NonNull Button save) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.edittext = edittext;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileFieldScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileFieldScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, and calling addView below, keeps bind working on the screen's root
    // rather than on parent.
    View root = inflater.inflate(R.layout.edit_profile_field_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileFieldScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.edittext;
      // The lookup's type comes from the variable, so a view with this ID that is not a
      // CustomEditText fails with ClassCastException.
      CustomEditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new EditProfileFieldScreenBinding((LinearLayout) rootView, toolbar, edittext, save);
    }
    // id holds the ID that was being searched when the break happened, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
