/*
 * Binds the cart_product_item layout: a ConstraintLayout root with a content container, a delete
 * button, an image, name, sauceFreeQty and units text, plus two nested bindings for the counter
 * and price layouts. bind looks up eight child IDs in order and wraps the counter and priceLayout
 * views in CounterBinding and ProductPricesLayoutBinding as it reaches them. It returns an
 * instance only after all lookups succeed; otherwise it throws, naming the first missing ID.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ua.raldara.delivery.R;

public final class CartProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout distinct from the private root; bind finds it by R.id.cartContent
   * under the root.
   */
  @NonNull
  public final ConstraintLayout cartContent;

  /**
   * A nested CounterBinding rather than a View, built from the view found under R.id.counter.
   */
  @NonNull
  public final CounterBinding counter;

  @NonNull
  public final ImageView deleteProduct;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProductPricesLayoutBinding priceLayout;

  @NonNull
  public final TextView sauceFreeQty;

  @NonNull
  public final TextView units;

  private CartProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cartContent, @NonNull CounterBinding counter,
      @NonNull ImageView deleteProduct, @NonNull ShapeableImageView image, @NonNull TextView name,
      @NonNull ProductPricesLayoutBinding priceLayout, @NonNull TextView sauceFreeQty,
      @NonNull TextView units) {
    this.rootView = rootView;
    this.cartContent = cartContent;
    this.counter = counter;
    this.deleteProduct = deleteProduct;
    this.image = image;
    this.name = name;
    this.priceLayout = priceLayout;
    this.sauceFreeQty = sauceFreeQty;
    this.units = units;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Control breaks out of this block on the first null lookup; with name missing, id ends as
    // R.id.name after cartContent through image were found.
    missingId: {
      id = R.id.cartContent;
      ConstraintLayout cartContent = ViewBindings.findChildViewById(rootView, id);
      if (cartContent == null) {
        break missingId;
      }

      id = R.id.counter;
      View counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }
      // The counter view is bound as soon as it is found, so a failure inside CounterBinding.bind
      // propagates before deleteProduct and later IDs are checked.
      CounterBinding binding_counter = CounterBinding.bind(counter);

      id = R.id.deleteProduct;
      ImageView deleteProduct = ViewBindings.findChildViewById(rootView, id);
      if (deleteProduct == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      View priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }
      // Same pattern for the prices: find the view, then wrap it, so
      // ProductPricesLayoutBinding.bind only ever receives a non-null view.
      ProductPricesLayoutBinding binding_priceLayout = ProductPricesLayoutBinding.bind(priceLayout);

      id = R.id.sauceFreeQty;
      TextView sauceFreeQty = ViewBindings.findChildViewById(rootView, id);
      if (sauceFreeQty == null) {
        break missingId;
      }

      id = R.id.units;
      TextView units = ViewBindings.findChildViewById(rootView, id);
      if (units == null) {
        break missingId;
      }

      return new CartProductItemBinding((ConstraintLayout) rootView, cartContent, binding_counter,
          deleteProduct, image, name, binding_priceLayout, sauceFreeQty, units);
    }
    // Resolves the failing ID to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
