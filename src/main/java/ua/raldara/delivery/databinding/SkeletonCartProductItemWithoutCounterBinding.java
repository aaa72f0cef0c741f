/*
 * Binds the cart product placeholder layout without a counter: a ShimmerFrameLayout root and five
 * placeholder child views. inflate creates the layout and hands its root to bind, which also works
 * on a view inflated elsewhere from the same layout. bind checks the five IDs in field order and
 * throws at the first missing one, so callers never see a binding with a null child.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ua.raldara.delivery.R;

public final class SkeletonCartProductItemWithoutCounterBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Each placeholder is held as plain View; the five fields match exactly the IDs that bind looks
   * up.
   */
  @NonNull
  public final View productItem1;

  @NonNull
  public final View productItem2;

  @NonNull
  public final View productItem3;

  @NonNull
  public final View productItem4;

  @NonNull
  public final View productItem6;

  private SkeletonCartProductItemWithoutCounterBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View productItem1, @NonNull View productItem2, @NonNull View productItem3,
      @NonNull View productItem4, @NonNull View productItem6) {
    this.rootView = rootView;
    this.productItem1 = productItem1;
    this.productItem2 = productItem2;
    this.productItem3 = productItem3;
    this.productItem4 = productItem4;
    this.productItem6 = productItem6;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonCartProductItemWithoutCounterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonCartProductItemWithoutCounterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Deferring the attach to addView keeps root as the shimmer layout rather than the parent; a
    // true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.skeleton_cart_product_item_without_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonCartProductItemWithoutCounterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The search stops at the first null, so a layout missing productItem2 and productItem6
    // reports productItem2 only.
    missingId: {
      id = R.id.productItem1;
      View productItem1 = ViewBindings.findChildViewById(rootView, id);
      if (productItem1 == null) {
        break missingId;
      }

      id = R.id.productItem2;
      View productItem2 = ViewBindings.findChildViewById(rootView, id);
      if (productItem2 == null) {
        break missingId;
      }

      id = R.id.productItem3;
      View productItem3 = ViewBindings.findChildViewById(rootView, id);
      if (productItem3 == null) {
        break missingId;
      }

      id = R.id.productItem4;
      View productItem4 = ViewBindings.findChildViewById(rootView, id);
      if (productItem4 == null) {
        break missingId;
      }

      id = R.id.productItem6;
      View productItem6 = ViewBindings.findChildViewById(rootView, id);
      if (productItem6 == null) {
        break missingId;
      }

      // Casting the root happens after all five lookups, so a wrongly typed root shows up as
      // ClassCastException, not a missing-view error.
      return new SkeletonCartProductItemWithoutCounterBinding((ShimmerFrameLayout) rootView,
          productItem1, productItem2, productItem3, productItem4, productItem6);
    }
    // The message names the ID that was current when the block was left, via its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
