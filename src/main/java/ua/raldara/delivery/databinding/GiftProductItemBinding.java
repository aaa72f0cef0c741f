/*
 * Binds a gift product list item whose ConstraintLayout root holds text views, images and two
 * included sub-layouts. bind looks up attributes, counter, deleteProduct, image, name and
 * priceLayout in that order. The counter and priceLayout views are not stored directly; each is
 * passed to its own binding class, CounterBinding and PriceLayoutBinding, and those nested
 * bindings become the fields. Any missing child throws a NullPointerException naming it before a
 * binding is built.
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

public final class GiftProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attributes;

  /**
   * Holds a nested CounterBinding rather than a view, so its own children are reached through this
   * field, for example counter.getRoot() for the included view.
   */
  @NonNull
  public final CounterBinding counter;

  @NonNull
  public final ImageView deleteProduct;

  /**
   * ShapeableImageView from the Material library, not a plain ImageView; bind casts to this type
   * on assignment.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView name;

  /**
   * Nested PriceLayoutBinding built from the view found under priceLayout; price views are reached
   * through it, not directly from this class.
   */
  @NonNull
  public final PriceLayoutBinding priceLayout;

  private GiftProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView attributes, @NonNull CounterBinding counter, @NonNull ImageView deleteProduct, @NonNull ShapeableImageView image, @NonNull TextView name, @NonNull PriceLayoutBinding priceLayout) {
    this.rootView = rootView;
    this.attributes = attributes;
    this.counter = counter;
    this.deleteProduct = deleteProduct;
    this.image = image;
    this.name = name;
    this.priceLayout = priceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loads gift_product_item; attaching is left to the addView below so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.gift_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attributes;
      TextView attributes = ViewBindings.findChildViewById(rootView, id);
      if (attributes == null) {
        break missingId;
      }

      id = R.id.counter;
      // Typed as a plain View because only its id is checked here; its type and contents are left
      // to CounterBinding.bind on the next line.
      View counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }
      // Runs before deleteProduct is looked up, so any failure inside CounterBinding.bind happens
      // ahead of the remaining lookups in this method.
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
      // Last step before construction; the included price layout's root is handed to
      // PriceLayoutBinding, whose result replaces the raw view.
      PriceLayoutBinding binding_priceLayout = PriceLayoutBinding.bind(priceLayout);

      return new GiftProductItemBinding((ConstraintLayout) rootView, attributes, binding_counter, deleteProduct, image, name, binding_priceLayout);
    }
    // Reports only lookups done in this method; with counter absent the message ends in
    // package:id/counter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
