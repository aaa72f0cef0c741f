/*
 * Binds the cart_dialog_screen layout, whose root is a LinearLayout, to typed fields for its
 * scroll area, product and gift lists, gift block, title block and a nested skeleton binding. Both
 * inflate methods end in bind, which looks up twelve child IDs in a fixed order and builds the
 * instance only when all are found. The skeleton entry is found as a plain View and then handed to
 * SkeletonCartScreenBinding.bind. This binding therefore holds a second binding for that included
 * layout alongside its direct views.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class CartDialogScreenBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final LinearLayout giftBlock;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftQtyTV;

  @NonNull
  public final RecyclerView giftsList;

  @NonNull
  public final TextView giftsTitle;

  /**
   * Declared as a plain View, so only View methods such as visibility changes are available on it
   * without a cast.
   */
  @NonNull
  public final View homeIndicator;

  @NonNull
  public final RecyclerView products;

  /**
   * A binding, not a View: it is built from the view under R.id.skeleton, and any exception from
   * its own bind propagates out of this class's bind.
   */
  @NonNull
  public final SkeletonCartScreenBinding skeleton;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBlock;

  @NonNull
  public final ImageView toggleGifts;

  private CartDialogScreenBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView contentScroll, @NonNull LinearLayout giftBlock,
      @NonNull ImageView giftIcon, @NonNull TextView giftQtyTV, @NonNull RecyclerView giftsList,
      @NonNull TextView giftsTitle, @NonNull View homeIndicator, @NonNull RecyclerView products,
      @NonNull SkeletonCartScreenBinding skeleton, @NonNull TextView title,
      @NonNull RelativeLayout titleBlock, @NonNull ImageView toggleGifts) {
    this.rootView = rootView;
    this.contentScroll = contentScroll;
    this.giftBlock = giftBlock;
    this.giftIcon = giftIcon;
    this.giftQtyTV = giftQtyTV;
    this.giftsList = giftsList;
    this.giftsTitle = giftsTitle;
    this.homeIndicator = homeIndicator;
    this.products = products;
    this.skeleton = skeleton;
    this.title = title;
    this.titleBlock = titleBlock;
    this.toggleGifts = toggleGifts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartDialogScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartDialogScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the view by hand keeps the return value the layout
    // root rather than the parent; the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cart_dialog_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartDialogScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // On any null lookup, control leaves this block by break and reaches the throw with id set to
    // that view's ID; for instance, a missing products view gives a message naming products even
    // if later views are missing too.
    missingId: {
      id = R.id.contentScroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.giftBlock;
      LinearLayout giftBlock = ViewBindings.findChildViewById(rootView, id);
      if (giftBlock == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.giftQtyTV;
      TextView giftQtyTV = ViewBindings.findChildViewById(rootView, id);
      if (giftQtyTV == null) {
        break missingId;
      }

      id = R.id.giftsList;
      RecyclerView giftsList = ViewBindings.findChildViewById(rootView, id);
      if (giftsList == null) {
        break missingId;
      }

      id = R.id.giftsTitle;
      TextView giftsTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftsTitle == null) {
        break missingId;
      }

      id = R.id.homeIndicator;
      View homeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeIndicator == null) {
        break missingId;
      }

      id = R.id.products;
      RecyclerView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // Runs only after the skeleton view was found and before title is checked, so a failure
      // inside the nested bind surfaces ahead of any missing later view.
      SkeletonCartScreenBinding binding_skeleton = SkeletonCartScreenBinding.bind(skeleton);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBlock;
      RelativeLayout titleBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleBlock == null) {
        break missingId;
      }

      id = R.id.toggleGifts;
      ImageView toggleGifts = ViewBindings.findChildViewById(rootView, id);
      if (toggleGifts == null) {
        break missingId;
      }

      return new CartDialogScreenBinding((LinearLayout) rootView, contentScroll, giftBlock,
          giftIcon, giftQtyTV, giftsList, giftsTitle, homeIndicator, products, binding_skeleton,
          title, titleBlock, toggleGifts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
