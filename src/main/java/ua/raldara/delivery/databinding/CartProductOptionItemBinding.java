/*
 * Binds the cart_product_option_item layout. inflate builds the tree from that layout and forwards
 * its root to bind. bind finds the six named children by id, wraps the counter and price
 * sub-layouts in their own binding objects, and returns an instance whose fields are all set. If
 * any id is absent, bind throws instead of returning a partial binding.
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

public final class CartProductOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attributes;

  @NonNull
  public final CounterBinding counter;

  @NonNull
  public final ImageView deleteProduct;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final PriceLayoutBinding price;

  private CartProductOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attributes, @NonNull CounterBinding counter,
      @NonNull ImageView deleteProduct, @NonNull ShapeableImageView image, @NonNull TextView name,
      @NonNull PriceLayoutBinding price) {
    this.rootView = rootView;
    this.attributes = attributes;
    this.counter = counter;
    this.deleteProduct = deleteProduct;
    this.image = image;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartProductOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartProductOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.cart_product_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartProductOptionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it names the missing view. Lookups
    // run in field order, and the first miss ends the search.
    missingId: {
      id = R.id.attributes;
      TextView attributes = ViewBindings.findChildViewById(rootView, id);
      if (attributes == null) {
        break missingId;
      }

      id = R.id.counter;
      View counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }
      // counter is found as a plain View and passed to CounterBinding.bind, so the field exposes
      // the included layout's children rather than the container view.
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

      id = R.id.price;
      View price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      PriceLayoutBinding binding_price = PriceLayoutBinding.bind(price);

      // The root is cast to ConstraintLayout only here, so a root of another type fails with
      // ClassCastException after all lookups have passed.
      return new CartProductOptionItemBinding((ConstraintLayout) rootView, attributes,
          binding_counter, deleteProduct, image, name, binding_price);
    }
    // Converts the failing id to its resource name, so the message names the view rather than
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
