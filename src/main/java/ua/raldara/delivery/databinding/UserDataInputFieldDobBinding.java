/*
 * Binds the user_data_input_field_dob layout: a FrameLayout root with a plain View called
 * fieldButton, a CustomEditText and an included read-only block wrapped in
 * UserDataInputFieldUneditableBinding. Both inflate overloads end in bind, which checks
 * fieldButton, fieldEt and uneditableLayout in that order and then binds the include. Any miss
 * throws before a holder exists, so every field of a returned holder is non-null.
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

public final class UserDataInputFieldDobBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View fieldButton;

  @NonNull
  public final CustomEditText fieldEt;

  @NonNull
  public final UserDataInputFieldUneditableBinding uneditableLayout;

  private UserDataInputFieldDobBinding(@NonNull FrameLayout rootView, @NonNull View fieldButton,
      @NonNull CustomEditText fieldEt,
      @NonNull UserDataInputFieldUneditableBinding uneditableLayout) {
    this.rootView = rootView;
    this.fieldButton = fieldButton;
    this.fieldEt = fieldEt;
    this.uneditableLayout = uneditableLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDataInputFieldDobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDataInputFieldDobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_data_input_field_dob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDataInputFieldDobBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search. For example, with fieldButton present and fieldEt absent,
    // the block exits with id equal to R.id.fieldEt, and uneditableLayout is never searched.
    missingId: {
      id = R.id.fieldButton;
      View fieldButton = ViewBindings.findChildViewById(rootView, id);
      if (fieldButton == null) {
        break missingId;
      }

      id = R.id.fieldEt;
      CustomEditText fieldEt = ViewBindings.findChildViewById(rootView, id);
      if (fieldEt == null) {
        break missingId;
      }

      id = R.id.uneditableLayout;
      View uneditableLayout = ViewBindings.findChildViewById(rootView, id);
      if (uneditableLayout == null) {
        break missingId;
      }
      // Views missing inside the include raise the nested class's exception, which is not caught
      // here.
      UserDataInputFieldUneditableBinding binduneditableLayout = UserDataInputFieldUneditableBinding.bind(uneditableLayout);

      return new UserDataInputFieldDobBinding((FrameLayout) rootView, fieldButton, fieldEt,
          binduneditableLayout);
    }
    // Turns the stored ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
