/*
 * Gives typed access to the apply button, the payment-type list and an unauthorized-state stub in
 * the checkout payment dialog layout. The inflate overloads create the layout and pass it to bind.
 * bind resolves the three views in order, throws on the first one it cannot find, and otherwise
 * builds the binding around the LinearLayout root.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;

public final class CheckoutPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton apply;

  /**
   * Holds the stub itself; after ViewStub.inflate the stub leaves the hierarchy, so the inflated
   * content must be reached through the view that inflate returns, not through this field.
   */
  @NonNull
  public final ViewStub layoutUnauthorized;

  @NonNull
  public final RecyclerView paymentTypes;

  private CheckoutPaymentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton apply, @NonNull ViewStub layoutUnauthorized,
      @NonNull RecyclerView paymentTypes) {
    this.rootView = rootView;
    this.apply = apply;
    this.layoutUnauthorized = layoutUnauthorized;
    this.paymentTypes = paymentTypes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params for the root, but the root is attached only by
    // the addView call below.
    View root = inflater.inflate(R.layout.checkout_payment_dialog, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the throw, with id still set to the view that
    // was not found.
    missingId: {
      id = R.id.apply;
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.layoutUnauthorized;
      ViewStub layoutUnauthorized = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnauthorized == null) {
        break missingId;
      }

      id = R.id.paymentTypes;
      RecyclerView paymentTypes = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypes == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CheckoutPaymentDialogBinding((LinearLayout) rootView, apply, layoutUnauthorized,
          paymentTypes);
    }
    // The exception names the first absent view in lookup order, apply then layoutUnauthorized
    // then paymentTypes, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
