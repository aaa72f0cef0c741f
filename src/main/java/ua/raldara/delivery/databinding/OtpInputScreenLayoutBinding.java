/*
 * Wraps the OTP input screen layout. bind finds five required children by id, among them a
 * CustomPinView and a ConstraintLayout container, and keeps them as final fields. inflate builds
 * the tree from the layout resource and passes the root to bind; bind can also wrap a tree
 * inflated elsewhere. Instances come only from bind through the private constructor, so a returned
 * binding never holds a null view.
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

import ua.raldara.delivery.R;
import ua.raldara.delivery.view.CustomPinView;

public final class OtpInputScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRecent;

  @NonNull
  public final TextView loginTitle;

  /**
   * Typed as CustomPinView, so the generic result of findChildViewById is cast on assignment. A
   * view with this id but of another class throws ClassCastException.
   */
  @NonNull
  public final CustomPinView otpCodeView;

  @NonNull
  public final ConstraintLayout phoneEtContainer;

  @NonNull
  public final TextView tvDeliverOtpTo;

  private OtpInputScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnRecent, @NonNull TextView loginTitle, @NonNull CustomPinView otpCodeView,
      @NonNull ConstraintLayout phoneEtContainer, @NonNull TextView tvDeliverOtpTo) {
    this.rootView = rootView;
    this.btnRecent = btnRecent;
    this.loginTitle = loginTitle;
    this.otpCodeView = otpCodeView;
    this.phoneEtContainer = phoneEtContainer;
    this.tvDeliverOtpTo = tvDeliverOtpTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpInputScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpInputScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only when asked; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.otp_input_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpInputScreenLayoutBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // The first absent child ends the lookups. If btnRecent and loginTitle exist but otpCodeView
    // does not, id is left at R.id.otpCodeView and the thrown message names that entry.
    missingId: {
      id = R.id.btnRecent;
      TextView btnRecent = ViewBindings.findChildViewById(rootView, id);
      if (btnRecent == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.otpCodeView;
      CustomPinView otpCodeView = ViewBindings.findChildViewById(rootView, id);
      if (otpCodeView == null) {
        break missingId;
      }

      id = R.id.phoneEtContainer;
      ConstraintLayout phoneEtContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneEtContainer == null) {
        break missingId;
      }

      id = R.id.tvDeliverOtpTo;
      TextView tvDeliverOtpTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverOtpTo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new OtpInputScreenLayoutBinding((RelativeLayout) rootView, btnRecent, loginTitle,
          otpCodeView, phoneEtContainer, tvDeliverOtpTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
