/*
 * Holds direct references to the views of the checkout_popup_cart_product_main_item layout so
 * callers can reach them without repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind finds each required child by id, wraps the two included sub-layouts in
 * their own binding types, and builds the holder through the private constructor. Every field is
 * final and set once, so a binding stays tied to the tree it was built from, and a new tree needs
 * a new bind call.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class CheckoutPopupCartProductMainItemBinding implements ViewBinding {
  /**
   * This is the same object as mainContainer, because bind passes the root view in both positions;
   * getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout additionContainer;

  @NonNull
  public final View additionDivider;

  @NonNull
  public final View additionDivider2;

  @NonNull
  public final TextView additionTittle;

  /**
   * This is a nested binding made by CounterBinding.bind from the found view, so the counter's
   * children are reached through it and not through fields of this class.
   */
  @NonNull
  public final CounterBinding configurableProductCounter;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * This is a nested binding made by CartProductItemBinding.bind on the included product layout,
   * not the raw view found under this id.
   */
  @NonNull
  public final CartProductItemBinding mainProduct;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final RecyclerView rvAdditions;

  private CheckoutPopupCartProductMainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout additionContainer, @NonNull View additionDivider,
      @NonNull View additionDivider2, @NonNull TextView additionTittle,
      @NonNull CounterBinding configurableProductCounter, @NonNull View divider,
      @NonNull TextView errorTitle, @NonNull ConstraintLayout mainContainer,
      @NonNull CartProductItemBinding mainProduct, @NonNull TextView price,
      @NonNull ConstraintLayout priceContainer, @NonNull RecyclerView rvAdditions) {
    this.rootView = rootView;
    this.additionContainer = additionContainer;
    this.additionDivider = additionDivider;
    this.additionDivider2 = additionDivider2;
    this.additionTittle = additionTittle;
    this.configurableProductCounter = configurableProductCounter;
    this.divider = divider;
    this.errorTitle = errorTitle;
    this.mainContainer = mainContainer;
    this.mainProduct = mainProduct;
    this.price = price;
    this.priceContainer = priceContainer;
    this.rvAdditions = rvAdditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPopupCartProductMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPopupCartProductMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout's own root as the returned view; attaching
    // would return the parent instead. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.checkout_popup_cart_product_main_item, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPopupCartProductMainItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.additionContainer;
      // Lookups run in field order, so when several views are missing, only the first one in this
      // sequence is named in the exception.
      RelativeLayout additionContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionContainer == null) {
        break missingId;
      }

      id = R.id.additionDivider;
      View additionDivider = ViewBindings.findChildViewById(rootView, id);
      if (additionDivider == null) {
        break missingId;
      }

      id = R.id.additionDivider2;
      View additionDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (additionDivider2 == null) {
        break missingId;
      }

      id = R.id.additionTittle;
      TextView additionTittle = ViewBindings.findChildViewById(rootView, id);
      if (additionTittle == null) {
        break missingId;
      }

      id = R.id.configurableProductCounter;
      View configurableProductCounter = ViewBindings.findChildViewById(rootView, id);
      if (configurableProductCounter == null) {
        break missingId;
      }
      // The view is wrapped only after its null check passes, so the nested bind never receives
      // null.
      CounterBinding binding_configurableProductCounter = CounterBinding.bind(configurableProductCounter);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // There is no lookup here: the container is the root itself, so it needs no null check and
      // can never be the reported missing id. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.mainProduct;
      View mainProduct = ViewBindings.findChildViewById(rootView, id);
      if (mainProduct == null) {
        break missingId;
      }
      CartProductItemBinding binding_mainProduct = CartProductItemBinding.bind(mainProduct);

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.rvAdditions;
      RecyclerView rvAdditions = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditions == null) {
        break missingId;
      }

      return new CheckoutPopupCartProductMainItemBinding((ConstraintLayout) rootView,
          additionContainer, additionDivider, additionDivider2, additionTittle,
          binding_configurableProductCounter, divider, errorTitle, mainContainer,
          binding_mainProduct, price, priceContainer, rvAdditions);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName turns it
    // into its full resource name, for example one ending in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time rather than later, at the first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
