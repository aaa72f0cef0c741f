/*
 * Binds the cart product placeholder layout: a ShimmerFrameLayout root and six placeholder child
 * views. inflate builds the layout and passes the new root to bind, which can also wrap an already
 * inflated view of this layout. bind resolves the six IDs in field order and throws at the first
 * miss, naming that ID, so a returned binding has all six fields set.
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

public final class SkeletonCartProductItemBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The fields mirror exactly the six IDs looked up in bind, each typed as plain View; a layout
   * child with any other ID is not exposed here.
   */
  @NonNull
  public final View productCounterItem1;

  @NonNull
  public final View productCounterItem2;

  @NonNull
  public final View productCounterItem3;

  @NonNull
  public final View productCounterItem4;

  @NonNull
  public final View productCounterItem6;

  @NonNull
  public final View productCounterItem7;

  private SkeletonCartProductItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View productCounterItem1, @NonNull View productCounterItem2,
      @NonNull View productCounterItem3, @NonNull View productCounterItem4,
      @NonNull View productCounterItem6, @NonNull View productCounterItem7) {
    this.rootView = rootView;
    this.productCounterItem1 = productCounterItem1;
    this.productCounterItem2 = productCounterItem2;
    this.productCounterItem3 = productCounterItem3;
    this.productCounterItem4 = productCounterItem4;
    this.productCounterItem6 = productCounterItem6;
    this.productCounterItem7 = productCounterItem7;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonCartProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonCartProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent after inflation makes root the inflated shimmer layout, since inflating
    // with attach true would return parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_cart_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonCartProductItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup must succeed before the next runs; if productCounterItem3 and
    // productCounterItem7 are both absent, only productCounterItem3 is reported and the rest are
    // not searched.
    missingId: {
      id = R.id.productCounterItem1;
      View productCounterItem1 = ViewBindings.findChildViewById(rootView, id);
      if (productCounterItem1 == null) {
        break missingId;
      }

      id = R.id.productCounterItem2;
      View productCounterItem2 = ViewBindings.findChildViewById(rootView, id);
      if (productCounterItem2 == null) {
        break missingId;
      }

      id = R.id.productCounterItem3;
      View productCounterItem3 = ViewBindings.findChildViewById(rootView, id);
      if (productCounterItem3 == null) {
        break missingId;
      }

      id = R.id.productCounterItem4;
      View productCounterItem4 = ViewBindings.findChildViewById(rootView, id);
      if (productCounterItem4 == null) {
        break missingId;
      }

      id = R.id.productCounterItem6;
      View productCounterItem6 = ViewBindings.findChildViewById(rootView, id);
      if (productCounterItem6 == null) {
        break missingId;
      }

      id = R.id.productCounterItem7;
      View productCounterItem7 = ViewBindings.findChildViewById(rootView, id);
      if (productCounterItem7 == null) {
        break missingId;
      }

      // The ShimmerFrameLayout cast is applied last, so a root of the wrong type raises
      // ClassCastException only after every child was found.
      return new SkeletonCartProductItemBinding((ShimmerFrameLayout) rootView,
          productCounterItem1, productCounterItem2, productCounterItem3, productCounterItem4,
          productCounterItem6, productCounterItem7);
    }
    // getResourceName converts the int ID held in id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
