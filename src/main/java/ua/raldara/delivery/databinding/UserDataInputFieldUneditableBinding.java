/*
 * Wraps the user_data_input_field_uneditable layout, a FrameLayout root holding the valueTv text
 * view. It can be inflated on its own, but the three input field bindings reach it by calling bind
 * on the root of their included block. bind finds valueTv by ID or throws a NullPointerException
 * naming it.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class UserDataInputFieldUneditableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView valueTv;

  private UserDataInputFieldUneditableBinding(@NonNull FrameLayout rootView,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDataInputFieldUneditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDataInputFieldUneditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the FrameLayout root.
    View root = inflater.inflate(R.layout.user_data_input_field_uneditable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDataInputFieldUneditableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, id always ends on R.id.valueTv when the block is left by the break.
    missingId: {
      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The cast requires the included root to be a FrameLayout; otherwise it throws
      // ClassCastException, which the enclosing bindings also pass on.
      return new UserDataInputFieldUneditableBinding((FrameLayout) rootView, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
