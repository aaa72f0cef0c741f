/*
 * Binds the added_to_cart_popup layout, a FrameLayout root holding a BlurView and two TextViews.
 * inflate builds the tree, and bind checks the three children in order and returns the binding
 * only if each one exists.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import eightbitlab.com.blurview.BlurView;

import ua.raldara.delivery.R;

public final class AddedToCartPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView text;

  private AddedToCartPopupBinding(@NonNull FrameLayout rootView, @NonNull BlurView blurView, @NonNull TextView counter, @NonNull TextView text) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.counter = counter;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddedToCartPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddedToCartPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether the root is added to parent after inflation. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.added_to_cart_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddedToCartPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return with id left at the child that was not found.
    // Example: if counter and text are both absent, the exception names counter, because text is
    // never searched.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new AddedToCartPopupBinding((FrameLayout) rootView, blurView, counter, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
