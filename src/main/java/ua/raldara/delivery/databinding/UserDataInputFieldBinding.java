/*
 * Binds the user_data_input_field layout: a FrameLayout root holding a CustomEditText and an
 * included read-only block, whose own views are reached through a nested
 * UserDataInputFieldUneditableBinding. inflate builds the tree and delegates to bind. bind finds
 * fieldEt, then the root of the included block, then binds that block. The holder is only built
 * once every step succeeds.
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
import ua.raldara.delivery.view.CustomEditText;

public final class UserDataInputFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEditText fieldEt;

  @NonNull
  public final UserDataInputFieldUneditableBinding uneditableLayout;

  private UserDataInputFieldBinding(@NonNull FrameLayout rootView, @NonNull CustomEditText fieldEt,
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
  public static UserDataInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDataInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_data_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDataInputFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fieldEt;
      CustomEditText fieldEt = ViewBindings.findChildViewById(rootView, id);
      if (fieldEt == null) {
        break missingId;
      }

      // The included layout is found by the ID set on its include, then handed to the nested
      // binding class.
      id = R.id.uneditableLayout;
      View uneditableLayout = ViewBindings.findChildViewById(rootView, id);
      if (uneditableLayout == null) {
        break missingId;
      }
      // The nested bind does its own lookups. If valueTv is missing inside the include, its
      // NullPointerException passes straight out of this method, so the message names valueTv
      // rather than uneditableLayout.
      UserDataInputFieldUneditableBinding binduneditableLayout = UserDataInputFieldUneditableBinding.bind(uneditableLayout);

      return new UserDataInputFieldBinding((FrameLayout) rootView, fieldEt, binduneditableLayout);
    }
    // Only reached from the two breaks above, with id on the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
