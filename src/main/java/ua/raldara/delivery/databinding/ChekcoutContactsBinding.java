/*
 * Binds the chekcout_contacts layout: bind finds nine required children under a ConstraintLayout
 * root, including the CustomPhoneEditText and CustomPinView views, and keeps them in public final
 * fields, while both inflate overloads create the view tree and defer to bind. Lookups go in a
 * fixed order and the first absent id ends binding with a NullPointerException that names the
 * resource, so callers get either a full binding or an exception.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.raldara.delivery.R;
import ua.raldara.delivery.view.CustomPhoneEditText;
import ua.raldara.delivery.view.CustomPinView;

public final class ChekcoutContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  /**
   * name and nameLayout are looked up separately from the root, so each id must be present on its
   * own; finding the layout does not supply the edit text.
   */
  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextView otpCodeError;

  @NonNull
  public final CustomPinView otpCodeView;

  @NonNull
  public final MaterialButton otpResend;

  /**
   * Typed as CustomPhoneEditText, so a view of another class with id phone fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final CustomPhoneEditText phone;

  @NonNull
  public final LinearLayout phoneVerificationLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only through bind.
   */
  private ChekcoutContactsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hint,
      @NonNull TextInputEditText name, @NonNull TextInputLayout nameLayout,
      @NonNull TextView otpCodeError, @NonNull CustomPinView otpCodeView,
      @NonNull MaterialButton otpResend, @NonNull CustomPhoneEditText phone,
      @NonNull LinearLayout phoneVerificationLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.hint = hint;
    this.name = name;
    this.nameLayout = nameLayout;
    this.otpCodeError = otpCodeError;
    this.otpCodeView = otpCodeView;
    this.otpResend = otpResend;
    this.phone = phone;
    this.phoneVerificationLayout = phoneVerificationLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChekcoutContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no LayoutParams from a container, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChekcoutContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than parent, which still
    // sets layout params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.chekcout_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChekcoutContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Order is hint, name, nameLayout, the three otp views, phone, phoneVerificationLayout, then
    // title; with otpResend and title both missing, the error names otpResend.
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.otpCodeError;
      TextView otpCodeError = ViewBindings.findChildViewById(rootView, id);
      if (otpCodeError == null) {
        break missingId;
      }

      id = R.id.otpCodeView;
      CustomPinView otpCodeView = ViewBindings.findChildViewById(rootView, id);
      if (otpCodeView == null) {
        break missingId;
      }

      id = R.id.otpResend;
      MaterialButton otpResend = ViewBindings.findChildViewById(rootView, id);
      if (otpResend == null) {
        break missingId;
      }

      id = R.id.phone;
      CustomPhoneEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneVerificationLayout;
      LinearLayout phoneVerificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the root is another type.
      return new ChekcoutContactsBinding((ConstraintLayout) rootView, hint, name, nameLayout,
          otpCodeError, otpCodeView, otpResend, phone, phoneVerificationLayout, title);
    }
    // getResourceName yields package:type/entry, so a missing phone view gives a message ending in
    // id/phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
