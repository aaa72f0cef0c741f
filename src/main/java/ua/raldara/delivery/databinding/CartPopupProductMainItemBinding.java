/*
 * Binds the cart_popup_product_main_item layout: its ConstraintLayout root plus an included
 * product item reached through a nested CartPopupProductItemBinding. bind finds the included view,
 * binds it, and only then builds this object, so a returned instance always has both.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class CartPopupProductMainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private root, exposed publicly under its own field name.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final CartPopupProductItemBinding mainProduct;

  private CartPopupProductMainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainContainer, @NonNull CartPopupProductItemBinding mainProduct) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.mainProduct = mainProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartPopupProductMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartPopupProductMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_popup_product_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartPopupProductMainItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // mainContainer is the root view itself, taken by cast, so it needs no lookup, leaves id
      // unset and can never be reported missing.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.mainProduct;
      View mainProduct = ViewBindings.findChildViewById(rootView, id);
      if (mainProduct == null) {
        break missingId;
      }
      // Delegates to the nested item's bind, which checks image and name under mainProduct; a
      // failure there throws from that bind, naming the nested ID.
      CartPopupProductItemBinding binding_mainProduct = CartPopupProductItemBinding.bind(mainProduct);

      return new CartPopupProductMainItemBinding((ConstraintLayout) rootView, mainContainer,
          binding_mainProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
