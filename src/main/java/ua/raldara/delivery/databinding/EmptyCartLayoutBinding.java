/*
 * Wraps the empty_cart_layout layout, a LinearLayout root containing one MaterialButton, openMenu.
 * bind finds that button and builds the binding, or throws a NullPointerException naming its ID.
 * inflate inflates the layout and passes its root to bind.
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

public final class EmptyCartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton openMenu;

  private EmptyCartLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton openMenu) {
    this.rootView = rootView;
    this.openMenu = openMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the value passed to bind as the layout's root; addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.empty_cart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCartLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.openMenu;
      MaterialButton openMenu = ViewBindings.findChildViewById(rootView, id);
      if (openMenu == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new EmptyCartLayoutBinding((LinearLayout) rootView, openMenu);
    }
    // Only reached when openMenu was not found below rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
