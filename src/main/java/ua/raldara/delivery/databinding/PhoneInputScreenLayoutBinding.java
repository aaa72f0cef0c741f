/*
 * Wraps the phone input screen. bind finds eight required children by id, among them a
 * MaterialButton, a CustomPhoneEditText and a ConstraintLayout container, and holds them in final
 * fields. inflate builds the tree from the layout resource and hands its root to bind, which can
 * also wrap a tree inflated elsewhere. The private constructor is reached only from bind after
 * every lookup succeeds, so a returned binding never holds a null view. A missing child stops the
 * lookups and throws with its resource name.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;
import ua.raldara.delivery.view.CustomPhoneEditText;

public final class PhoneInputScreenLayoutBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton authorizationBtn;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView conditionsText;

  /**
   * Typed as CustomPhoneEditText. A view with this id but of another class makes the assignment
   * from findChildViewById throw ClassCastException.
   */
  @NonNull
  public final CustomPhoneEditText etPhone;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final ConstraintLayout phoneEtContainer;

  private PhoneInputScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton authorizationBtn, @NonNull TextView closeBtn,
      @NonNull TextView conditionsText, @NonNull CustomPhoneEditText etPhone,
      @NonNull TextView hint, @NonNull TextView loginText, @NonNull TextView loginTitle,
      @NonNull ConstraintLayout phoneEtContainer) {
    this.rootView = rootView;
    this.authorizationBtn = authorizationBtn;
    this.closeBtn = closeBtn;
    this.conditionsText = conditionsText;
    this.etPhone = etPhone;
    this.hint = hint;
    this.loginText = loginText;
    this.loginTitle = loginTitle;
    this.phoneEtContainer = phoneEtContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneInputScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; passing parent still lets the root get layout params for it. With
    // attachToParent true the root is added here, and parent must be non-null.
    View root = inflater.inflate(R.layout.phone_input_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneInputScreenLayoutBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // Lookups run in field order and stop at the first absent view. With authorizationBtn,
    // closeBtn and conditionsText found but etPhone missing, id stays at R.id.etPhone and only
    // that entry is reported.
    missingId: {
      id = R.id.authorizationBtn;
      MaterialButton authorizationBtn = ViewBindings.findChildViewById(rootView, id);
      if (authorizationBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.conditionsText;
      TextView conditionsText = ViewBindings.findChildViewById(rootView, id);
      if (conditionsText == null) {
        break missingId;
      }

      id = R.id.etPhone;
      CustomPhoneEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.loginText;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.phoneEtContainer;
      ConstraintLayout phoneEtContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneEtContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new PhoneInputScreenLayoutBinding((RelativeLayout) rootView, authorizationBtn, closeBtn,
          conditionsText, etPhone, hint, loginText, loginTitle, phoneEtContainer);
    }
    // getResourceName gives the full package:type/entry name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
