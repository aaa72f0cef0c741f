/*
 * Binds the cutlery section layout: a RecyclerView, its label, and an included skeleton layout
 * exposed as its own CheckoutSkeletonCutleryBinding. bind finds the three children by id, then
 * builds the nested binding from the view found for skeleton. Callers therefore reach that
 * included layout through the skeleton field, not as a bare view. If any of the three ids is
 * absent, a NullPointerException names it.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class CheckoutCutleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cutlery;

  @NonNull
  public final TextView cutleryLabel;

  /**
   * A nested binding rather than a View; its root view is available through its getRoot, as for
   * any ViewBinding.
   */
  @NonNull
  public final CheckoutSkeletonCutleryBinding skeleton;

  private CheckoutCutleryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cutlery,
      @NonNull TextView cutleryLabel, @NonNull CheckoutSkeletonCutleryBinding skeleton) {
    this.rootView = rootView;
    this.cutlery = cutlery;
    this.cutleryLabel = cutleryLabel;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutCutleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutCutleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_cutlery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutCutleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cutlery;
      RecyclerView cutlery = ViewBindings.findChildViewById(rootView, id);
      if (cutlery == null) {
        break missingId;
      }

      id = R.id.cutleryLabel;
      TextView cutleryLabel = ViewBindings.findChildViewById(rootView, id);
      if (cutleryLabel == null) {
        break missingId;
      }

      // skeleton is first found as a plain View and wrapped only after the null check. This way,
      // an include missing from the layout is reported with its own id like any other view.
      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // Passes the include's root view to the nested class's bind, which resolves the views inside
      // that included layout.
      CheckoutSkeletonCutleryBinding binding_skeleton = CheckoutSkeletonCutleryBinding.bind(skeleton);

      // The nested binding, not the raw skeleton view, is stored in the field.
      return new CheckoutCutleryBinding((LinearLayout) rootView, cutlery, cutleryLabel,
          binding_skeleton);
    }
    // Same failure path as the other lookups: id names whichever of cutlery, cutleryLabel or
    // skeleton was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
