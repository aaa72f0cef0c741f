/*
 * Gives typed access to the skeleton_cart_screen layout, whose root is a ShimmerFrameLayout. The
 * binding holds four divider views, two plain placeholder views and nine nested item bindings, so
 * callers can reach each part without further lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind resolves every required id under that root, wraps the product
 * and gift placeholders in their own binding classes, and only then creates the instance. If an id
 * cannot be found, bind stops at the first missing one and throws a NullPointerException naming
 * that resource, so no partly filled binding is returned.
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

public final class SkeletonCartScreenBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot; bind casts the supplied root to ShimmerFrameLayout
   * before storing it here.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View cartDivider1;

  @NonNull
  public final View cartDivider2;

  @NonNull
  public final View cartDivider3;

  @NonNull
  public final View cartDivider4;

  /**
   * cartItem1 is the only slot bound as a product placeholder without a counter; cartItem4 to
   * cartItem6 use the counter variant.
   */
  @NonNull
  public final SkeletonCartProductItemWithoutCounterBinding cartItem1;

  /**
   * Despite its number, cartItem10 is a gift placeholder like cartItem7 to cartItem9, and bind
   * looks it up second, right after cartItem1.
   */
  @NonNull
  public final SkeletonCartGiftItemBinding cartItem10;

  /**
   * cartItem2 and cartItem3 stay bare views, because bind wraps no nested binding around them.
   */
  @NonNull
  public final View cartItem2;

  @NonNull
  public final View cartItem3;

  @NonNull
  public final SkeletonCartProductItemBinding cartItem4;

  @NonNull
  public final SkeletonCartProductItemBinding cartItem5;

  @NonNull
  public final SkeletonCartProductItemBinding cartItem6;

  @NonNull
  public final SkeletonCartGiftItemBinding cartItem7;

  @NonNull
  public final SkeletonCartGiftItemBinding cartItem8;

  @NonNull
  public final SkeletonCartGiftItemBinding cartItem9;

  /**
   * The constructor is private, so an instance can only come from bind, after every argument has
   * been found.
   */
  private SkeletonCartScreenBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View cartDivider1, @NonNull View cartDivider2, @NonNull View cartDivider3,
      @NonNull View cartDivider4, @NonNull SkeletonCartProductItemWithoutCounterBinding cartItem1,
      @NonNull SkeletonCartGiftItemBinding cartItem10, @NonNull View cartItem2,
      @NonNull View cartItem3, @NonNull SkeletonCartProductItemBinding cartItem4,
      @NonNull SkeletonCartProductItemBinding cartItem5,
      @NonNull SkeletonCartProductItemBinding cartItem6,
      @NonNull SkeletonCartGiftItemBinding cartItem7,
      @NonNull SkeletonCartGiftItemBinding cartItem8,
      @NonNull SkeletonCartGiftItemBinding cartItem9) {
    this.rootView = rootView;
    this.cartDivider1 = cartDivider1;
    this.cartDivider2 = cartDivider2;
    this.cartDivider3 = cartDivider3;
    this.cartDivider4 = cartDivider4;
    this.cartItem1 = cartItem1;
    this.cartItem10 = cartItem10;
    this.cartItem2 = cartItem2;
    this.cartItem3 = cartItem3;
    this.cartItem4 = cartItem4;
    this.cartItem5 = cartItem5;
    this.cartItem6 = cartItem6;
    this.cartItem7 = cartItem7;
    this.cartItem8 = cartItem8;
    this.cartItem9 = cartItem9;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no parent layout params and stays detached.
   */
  @NonNull
  public static SkeletonCartScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonCartScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root itself. A given
    // parent only supplies layout params, and attaching happens by hand below, which keeps bind
    // working on the layout root rather than on the parent.
    View root = inflater.inflate(R.layout.skeleton_cart_screen, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonCartScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. When a null result breaks out of this block, id
    // therefore still holds the view that was missing.
    missingId: {
      id = R.id.cartDivider1;
      View cartDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (cartDivider1 == null) {
        break missingId;
      }

      id = R.id.cartDivider2;
      View cartDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (cartDivider2 == null) {
        break missingId;
      }

      id = R.id.cartDivider3;
      View cartDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (cartDivider3 == null) {
        break missingId;
      }

      id = R.id.cartDivider4;
      View cartDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (cartDivider4 == null) {
        break missingId;
      }

      id = R.id.cartItem1;
      View cartItem1 = ViewBindings.findChildViewById(rootView, id);
      if (cartItem1 == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method directly; in that case the
      // message at the end of this method is never built.
      SkeletonCartProductItemWithoutCounterBinding binding_cartItem1 = SkeletonCartProductItemWithoutCounterBinding.bind(cartItem1);

      // Lookups run in this fixed order. If both cartItem10 and cartItem2 are missing, the
      // exception names cartItem10, because it is checked first.
      id = R.id.cartItem10;
      View cartItem10 = ViewBindings.findChildViewById(rootView, id);
      if (cartItem10 == null) {
        break missingId;
      }
      SkeletonCartGiftItemBinding binding_cartItem10 = SkeletonCartGiftItemBinding.bind(cartItem10);

      id = R.id.cartItem2;
      View cartItem2 = ViewBindings.findChildViewById(rootView, id);
      if (cartItem2 == null) {
        break missingId;
      }

      id = R.id.cartItem3;
      View cartItem3 = ViewBindings.findChildViewById(rootView, id);
      if (cartItem3 == null) {
        break missingId;
      }

      id = R.id.cartItem4;
      View cartItem4 = ViewBindings.findChildViewById(rootView, id);
      if (cartItem4 == null) {
        break missingId;
      }
      SkeletonCartProductItemBinding binding_cartItem4 = SkeletonCartProductItemBinding.bind(cartItem4);

      id = R.id.cartItem5;
      View cartItem5 = ViewBindings.findChildViewById(rootView, id);
      if (cartItem5 == null) {
        break missingId;
      }
      SkeletonCartProductItemBinding binding_cartItem5 = SkeletonCartProductItemBinding.bind(cartItem5);

      id = R.id.cartItem6;
      View cartItem6 = ViewBindings.findChildViewById(rootView, id);
      if (cartItem6 == null) {
        break missingId;
      }
      SkeletonCartProductItemBinding binding_cartItem6 = SkeletonCartProductItemBinding.bind(cartItem6);

      id = R.id.cartItem7;
      View cartItem7 = ViewBindings.findChildViewById(rootView, id);
      if (cartItem7 == null) {
        break missingId;
      }
      SkeletonCartGiftItemBinding binding_cartItem7 = SkeletonCartGiftItemBinding.bind(cartItem7);

      id = R.id.cartItem8;
      View cartItem8 = ViewBindings.findChildViewById(rootView, id);
      if (cartItem8 == null) {
        break missingId;
      }
      SkeletonCartGiftItemBinding binding_cartItem8 = SkeletonCartGiftItemBinding.bind(cartItem8);

      id = R.id.cartItem9;
      View cartItem9 = ViewBindings.findChildViewById(rootView, id);
      if (cartItem9 == null) {
        break missingId;
      }
      SkeletonCartGiftItemBinding binding_cartItem9 = SkeletonCartGiftItemBinding.bind(cartItem9);

      // This cast runs only after all lookups succeed, and it throws a ClassCastException if the
      // root is not a ShimmerFrameLayout.
      return new SkeletonCartScreenBinding((ShimmerFrameLayout) rootView, cartDivider1,
          cartDivider2, cartDivider3, cartDivider4, binding_cartItem1, binding_cartItem10,
          cartItem2, cartItem3, binding_cartItem4, binding_cartItem5, binding_cartItem6,
          binding_cartItem7, binding_cartItem8, binding_cartItem9);
    }
    // This line is reached only through a break. getResourceName turns the int id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
