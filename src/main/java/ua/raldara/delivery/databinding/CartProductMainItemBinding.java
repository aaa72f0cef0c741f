/*
 * Maps the cart_product_main_item layout onto typed fields, so callers can reach its views without
 * their own lookups. inflate builds the view tree from the layout and passes its root to bind; a
 * caller can also call bind directly on a tree it already has. bind resolves each expected child
 * by id and wraps the included sub-layouts in their own binding objects. It then returns a fully
 * populated instance, or throws if any id is absent.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once a
 * binding exists.
 */
public final class CartProductMainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout additionContainer;

  @NonNull
  public final View additionSpace;

  @NonNull
  public final TextView additionTitle;

  @NonNull
  public final ImageView additionToggle;

  /**
   * Holds a nested binding for an included price sub-layout rather than the raw view; that
   * layout's own children are reached through this object.
   */
  @NonNull
  public final PriceLayoutBinding additionsSum;

  @NonNull
  public final CounterBinding configurableProductCounter;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final CartProductItemBinding mainProduct;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final RecyclerView rvAdditions;

  private CartProductMainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout additionContainer, @NonNull View additionSpace,
      @NonNull TextView additionTitle, @NonNull ImageView additionToggle,
      @NonNull PriceLayoutBinding additionsSum,
      @NonNull CounterBinding configurableProductCounter,
      @NonNull ConstraintLayout mainContainer, @NonNull CartProductItemBinding mainProduct,
      @NonNull TextView price, @NonNull ConstraintLayout priceContainer,
      @NonNull RecyclerView rvAdditions) {
    this.rootView = rootView;
    this.additionContainer = additionContainer;
    this.additionSpace = additionSpace;
    this.additionTitle = additionTitle;
    this.additionToggle = additionToggle;
    this.additionsSum = additionsSum;
    this.configurableProductCounter = configurableProductCounter;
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
  public static CartProductMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartProductMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always false here and is done below by hand when requested.
    View root = inflater.inflate(R.layout.cart_product_main_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartProductMainItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so leaving this block leaves id naming the
    // view that was not found. The lookups run top to bottom and stop at the first miss. For
    // example, if both additionTitle and price are absent, the error names additionTitle.
    missingId: {
      id = R.id.additionContainer;
      RelativeLayout additionContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionContainer == null) {
        break missingId;
      }

      id = R.id.additionSpace;
      View additionSpace = ViewBindings.findChildViewById(rootView, id);
      if (additionSpace == null) {
        break missingId;
      }

      id = R.id.additionTitle;
      TextView additionTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionTitle == null) {
        break missingId;
      }

      id = R.id.additionToggle;
      ImageView additionToggle = ViewBindings.findChildViewById(rootView, id);
      if (additionToggle == null) {
        break missingId;
      }

      id = R.id.additionsSum;
      View additionsSum = ViewBindings.findChildViewById(rootView, id);
      if (additionsSum == null) {
        break missingId;
      }
      // Hands the found view to the nested binding's bind, so an id missing inside the included
      // layout fails there, before the remaining lookups here run.
      PriceLayoutBinding binding_additionsSum = PriceLayoutBinding.bind(additionsSum);

      id = R.id.configurableProductCounter;
      View configurableProductCounter = ViewBindings.findChildViewById(rootView, id);
      if (configurableProductCounter == null) {
        break missingId;
      }
      CounterBinding binding_configurableProductCounter = CounterBinding.bind(configurableProductCounter);

      // The cast throws ClassCastException if the root is not a ConstraintLayout, so bind must
      // receive the layout's own top view.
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

      // Reached only after every lookup above has succeeded.
      return new CartProductMainItemBinding((ConstraintLayout) rootView, additionContainer,
          additionSpace, additionTitle, additionToggle, binding_additionsSum,
          binding_configurableProductCounter, mainContainer, binding_mainProduct, price,
          priceContainer, rvAdditions);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
