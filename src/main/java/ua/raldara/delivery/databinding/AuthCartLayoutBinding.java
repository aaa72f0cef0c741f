/*
 * Gives typed access to the auth_cart_layout layout, whose LinearLayout root must contain a
 * MaterialCardView with id loginCard. Inflating and binding both end in a single lookup; if the
 * card is absent, bind throws instead of returning a partial object.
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
import com.google.android.material.card.MaterialCardView;
import ua.raldara.delivery.R;

public final class AuthCartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView loginCard;

  private AuthCartLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView loginCard) {
    this.rootView = rootView;
    this.loginCard = loginCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Returning the inflated view rather than the
    // parent lets bind search the right tree.
    View root = inflater.inflate(R.layout.auth_cart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthCartLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the one required child; if the lookup fails, its resource name becomes the
      // exception message.
      id = R.id.loginCard;
      MaterialCardView loginCard = ViewBindings.findChildViewById(rootView, id);
      if (loginCard == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes that is the layout's root type.
      return new AuthCartLayoutBinding((LinearLayout) rootView, loginCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
