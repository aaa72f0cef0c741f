/*
 * Gives typed access to the confirm_cancel_payment_dialog layout, a LinearLayout root with two
 * MaterialButtons, leave and stay. inflate delegates to bind, which resolves leave, then stay, and
 * throws on the first missing id. Callers therefore get either both buttons or an exception.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;

public final class ConfirmCancelPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton leave;

  @NonNull
  public final MaterialButton stay;

  private ConfirmCancelPaymentDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton leave, @NonNull MaterialButton stay) {
    this.rootView = rootView;
    this.leave = leave;
    this.stay = stay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmCancelPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation leaves the view detached, and its XML root layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmCancelPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated view rather than the parent keeps bind working on the dialog's own
    // tree. Attaching with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.confirm_cancel_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmCancelPaymentDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leave;
      MaterialButton leave = ViewBindings.findChildViewById(rootView, id);
      if (leave == null) {
        break missingId;
      }

      id = R.id.stay;
      MaterialButton stay = ViewBindings.findChildViewById(rootView, id);
      if (stay == null) {
        break missingId;
      }

      // Both lookups passed; the cast assumes the layout root is a LinearLayout.
      return new ConfirmCancelPaymentDialogBinding((LinearLayout) rootView, leave, stay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
