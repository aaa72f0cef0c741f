/*
 * Binds the checkout_unauthorized_banner layout, a LinearLayout root holding a required
 * MaterialButton with id login and a TextView with id message; inflate builds the tree and bind
 * finds both children, throwing a NullPointerException with the resource name when either is
 * absent.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;

public final class CheckoutUnauthorizedBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final TextView message;

  private CheckoutUnauthorizedBannerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton login, @NonNull TextView message) {
    this.rootView = rootView;
    this.login = login;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutUnauthorizedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutUnauthorizedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root for bind; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.checkout_unauthorized_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutUnauthorizedBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // login is checked before message, so when both are missing the error names login.
    missingId: {
      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root has another type.
      return new CheckoutUnauthorizedBannerBinding((LinearLayout) rootView, login, message);
    }
    // getResourceName gives package:type/entry, so a missing message view is reported with a name
    // ending in id/message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
