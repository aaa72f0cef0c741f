/*
 * Binds the user_data_input_field_phone layout: a FrameLayout root with a CustomPhoneEditText and
 * an included read-only block reached through UserDataInputFieldUneditableBinding. inflate creates
 * the tree and passes its root to bind, which looks up the edit text, then the root of the
 * included block, then binds that block. It follows the same steps as the plain input field
 * binding, except that fieldEt has the phone edit text type.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;
import ua.raldara.delivery.view.CustomPhoneEditText;

public final class UserDataInputFieldPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomPhoneEditText fieldEt;

  @NonNull
  public final UserDataInputFieldUneditableBinding uneditableLayout;

  private UserDataInputFieldPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull CustomPhoneEditText fieldEt,
      @NonNull UserDataInputFieldUneditableBinding uneditableLayout) {
    this.rootView = rootView;
    this.fieldEt = fieldEt;
    this.uneditableLayout = uneditableLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDataInputFieldPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDataInputFieldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_data_input_field_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDataInputFieldPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fieldEt;
      // The lookup is typed by the variable it is assigned to. A view with this ID but of another
      // class fails with ClassCastException rather than the missing-view error.
      CustomPhoneEditText fieldEt = ViewBindings.findChildViewById(rootView, id);
      if (fieldEt == null) {
        break missingId;
      }

      id = R.id.uneditableLayout;
      View uneditableLayout = ViewBindings.findChildViewById(rootView, id);
      if (uneditableLayout == null) {
        break missingId;
      }
      // Errors inside the include come from the nested bind and name its child, not
      // uneditableLayout.
      UserDataInputFieldUneditableBinding binduneditableLayout = UserDataInputFieldUneditableBinding.bind(uneditableLayout);

      return new UserDataInputFieldPhoneBinding((FrameLayout) rootView, fieldEt, binduneditableLayout);
    }
    // Reached only through a break, with id on the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
