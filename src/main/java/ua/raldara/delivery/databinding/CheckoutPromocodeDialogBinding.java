/*
 * Keeps references to the five required views of the checkout_promocode_dialog layout, whose root
 * is a LinearLayout: an apply button, a promo code text field, its TextInputLayout, and an error
 * frame with its text view. inflate builds the tree and passes it to bind, which looks up each
 * view by id. If any view is absent, bind throws with that view's resource name instead of
 * returning a partial binding.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.raldara.delivery.R;

public final class CheckoutPromocodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final FrameLayout errorMessage;

  @NonNull
  public final TextView errorValue;

  @NonNull
  public final TextInputEditText promocode;

  @NonNull
  public final TextInputLayout promocodeLayout;

  private CheckoutPromocodeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton apply, @NonNull FrameLayout errorMessage,
      @NonNull TextView errorValue, @NonNull TextInputEditText promocode,
      @NonNull TextInputLayout promocodeLayout) {
    this.rootView = rootView;
    this.apply = apply;
    this.errorMessage = errorMessage;
    this.errorValue = errorValue;
    this.promocode = promocode;
    this.promocodeLayout = promocodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPromocodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPromocodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout's root rather than parent; attaching
    // happens only on request.
    View root = inflater.inflate(R.layout.checkout_promocode_dialog, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPromocodeDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.apply;
      // Views are found in field order, so with several missing, only the first in this order is
      // named.
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      FrameLayout errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorValue;
      TextView errorValue = ViewBindings.findChildViewById(rootView, id);
      if (errorValue == null) {
        break missingId;
      }

      id = R.id.promocode;
      TextInputEditText promocode = ViewBindings.findChildViewById(rootView, id);
      if (promocode == null) {
        break missingId;
      }

      id = R.id.promocodeLayout;
      TextInputLayout promocodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promocodeLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CheckoutPromocodeDialogBinding((LinearLayout) rootView, apply, errorMessage,
          errorValue, promocode, promocodeLayout);
    }
    // id holds the id that failed. If only errorValue is absent, for example, it is
    // R.id.errorValue, and getResourceName expands it into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
