/*
 * Binds the cutlery dialog layout, which holds an apply button and a RecyclerView under a
 * LinearLayout root. inflate inflates R.layout.checkout_cutlery_dialog and passes it to bind. bind
 * checks apply first and cutlery second, so if both are absent, only apply is named in the
 * exception.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;

public final class CheckoutCutleryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton apply;

  /**
   * No adapter or layout manager is set in this class; callers configure the list.
   */
  @NonNull
  public final RecyclerView cutlery;

  private CheckoutCutleryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton apply, @NonNull RecyclerView cutlery) {
    this.rootView = rootView;
    this.apply = apply;
    this.cutlery = cutlery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutCutleryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutCutleryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps the inflated view as the root given to bind, while a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.checkout_cutlery_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutCutleryDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below; success returns from inside it.
    missingId: {
      id = R.id.apply;
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.cutlery;
      RecyclerView cutlery = ViewBindings.findChildViewById(rootView, id);
      if (cutlery == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CheckoutCutleryDialogBinding((LinearLayout) rootView, apply, cutlery);
    }
    // id holds R.id.apply or R.id.cutlery, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
