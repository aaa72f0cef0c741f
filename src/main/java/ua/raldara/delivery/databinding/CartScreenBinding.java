/*
 * Gives typed access to the views the cart_screen layout needs: the toolbar, the refresh and
 * scroll containers, the product and gift lists, error and title texts, the checkout controls and
 * three included sub-layouts. inflate creates the tree and hands its root to bind. bind walks
 * twenty ids in a fixed order, turns the three included layouts into their own binding objects,
 * and builds the instance only when all of them were found. A missing id ends the walk with an
 * exception naming that id. A layout edit that drops or renames a view therefore fails at bind
 * time rather than when the field is later used.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;

/**
 * Every public field is final and set once in the private constructor, so a binding never changes
 * which views it points at; a new view tree needs a new bind.
 */
public final class CartScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cartPopupLayout;

  @NonNull
  public final MaterialButton checkout;

  @NonNull
  public final LinearLayout checkoutContainer;

  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * Nested binding for the empty-cart sub-layout; its views are reached through this object, not
   * directly from this class.
   */
  @NonNull
  public final EmptyCartLayoutBinding emptyContainer;

  @NonNull
  public final TextView errorTitle;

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
   * Nested binding for the cart price sub-layout; its type is PriceLayoutCartBinding, not the
   * PriceLayoutBinding used by the item bindings.
   */
  @NonNull
  public final PriceLayoutCartBinding inCartPriceLayout;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final TextView productsError;

  /**
   * Nested binding for the skeleton sub-layout, resolved the same way as the other two included
   * layouts.
   */
  @NonNull
  public final SkeletonCartScreenBinding skeleton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView text;

  @NonNull
  public final RelativeLayout titleBlock;

  @NonNull
  public final ImageView toggleGifts;

  @NonNull
  public final MaterialToolbar toolbar;

  private CartScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cartPopupLayout, @NonNull MaterialButton checkout,
      @NonNull LinearLayout checkoutContainer, @NonNull NestedScrollView contentScroll,
      @NonNull EmptyCartLayoutBinding emptyContainer, @NonNull TextView errorTitle,
      @NonNull LinearLayout giftBlock, @NonNull ImageView giftIcon, @NonNull TextView giftQtyTV,
      @NonNull RecyclerView giftsList, @NonNull TextView giftsTitle,
      @NonNull PriceLayoutCartBinding inCartPriceLayout, @NonNull RecyclerView products,
      @NonNull TextView productsError, @NonNull SkeletonCartScreenBinding skeleton,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView text,
      @NonNull RelativeLayout titleBlock, @NonNull ImageView toggleGifts,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cartPopupLayout = cartPopupLayout;
    this.checkout = checkout;
    this.checkoutContainer = checkoutContainer;
    this.contentScroll = contentScroll;
    this.emptyContainer = emptyContainer;
    this.errorTitle = errorTitle;
    this.giftBlock = giftBlock;
    this.giftIcon = giftIcon;
    this.giftQtyTV = giftQtyTV;
    this.giftsList = giftsList;
    this.giftsTitle = giftsTitle;
    this.inCartPriceLayout = inCartPriceLayout;
    this.products = products;
    this.productsError = productsError;
    this.skeleton = skeleton;
    this.swipeRefresh = swipeRefresh;
    this.text = text;
    this.titleBlock = titleBlock;
    this.toggleGifts = toggleGifts;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no container layout params until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for it, while
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.cart_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with null, this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of the labelled block with id still holding the id being
    // searched, and the code after the block reports it. With twenty lookups, the first missing
    // one in this order is the one reported, even if later ones are missing too.
    missingId: {
      id = R.id.cartPopupLayout;
      LinearLayout cartPopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartPopupLayout == null) {
        break missingId;
      }

      id = R.id.checkout;
      MaterialButton checkout = ViewBindings.findChildViewById(rootView, id);
      if (checkout == null) {
        break missingId;
      }

      id = R.id.checkoutContainer;
      LinearLayout checkoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutContainer == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      View emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }
      // The found container is passed to EmptyCartLayoutBinding.bind, so an id missing inside that
      // sub-layout throws from there before the remaining lookups here run.
      EmptyCartLayoutBinding binding_emptyContainer = EmptyCartLayoutBinding.bind(emptyContainer);

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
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

      id = R.id.inCartPriceLayout;
      View inCartPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (inCartPriceLayout == null) {
        break missingId;
      }
      // Same pattern for the price sub-layout: a raw View is found, then wrapped in its own
      // binding.
      PriceLayoutCartBinding binding_inCartPriceLayout = PriceLayoutCartBinding.bind(inCartPriceLayout);

      id = R.id.products;
      RecyclerView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.productsError;
      TextView productsError = ViewBindings.findChildViewById(rootView, id);
      if (productsError == null) {
        break missingId;
      }

      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      SkeletonCartScreenBinding binding_skeleton = SkeletonCartScreenBinding.bind(skeleton);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only here, after all lookups. A root of another type
      // passes every check above and then throws ClassCastException.
      return new CartScreenBinding((ConstraintLayout) rootView, cartPopupLayout, checkout,
          checkoutContainer, contentScroll, binding_emptyContainer, errorTitle, giftBlock, giftIcon,
          giftQtyTV, giftsList, giftsTitle, binding_inCartPriceLayout, products, productsError,
          binding_skeleton, swipeRefresh, text, titleBlock, toggleGifts, toolbar);
    }
    // getResourceName maps the numeric id back to its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
