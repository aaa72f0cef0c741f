/*
 * Binds one recommended_product_item layout, rooted in a LinearLayout, to a ShapeableImageView,
 * three TextViews and an included counter layout wrapped in CounterBinding. inflate builds the
 * tree and passes its root to bind. bind checks the five ids in a fixed order and throws naming
 * the first one that is missing.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ua.raldara.delivery.R;

public final class RecommendedProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding: bind finds the included layout's root under R.id.counter and passes it to
   * CounterBinding.bind, so the counter's inner views are reached through this field.
   */
  @NonNull
  public final CounterBinding counter;

  @NonNull
  public final ShapeableImageView productImageIv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productPriceTv;

  @NonNull
  public final TextView productWeightTv;

  private RecommendedProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull CounterBinding counter, @NonNull ShapeableImageView productImageIv,
      @NonNull TextView productNameTv, @NonNull TextView productPriceTv,
      @NonNull TextView productWeightTv) {
    this.rootView = rootView;
    this.counter = counter;
    this.productImageIv = productImageIv;
    this.productNameTv = productNameTv;
    this.productPriceTv = productPriceTv;
    this.productWeightTv = productWeightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach, so it returns this layout's root rather than parent; a non-null
    // parent only supplies layout params unless attachToParent is true, in which case addView
    // attaches the row and parent must not be null.
    View root = inflater.inflate(R.layout.recommended_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedProductItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Lookups run counter, image, name, price, weight; the first null breaks out with id still set
    // to that view's id.
    missingId: {
      id = R.id.counter;
      View counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }
      // Built right after its root is found and before the remaining lookups, so any exception
      // from CounterBinding.bind is raised before the image and text views are checked.
      CounterBinding binding_counter = CounterBinding.bind(counter);

      id = R.id.productImageIv;
      ShapeableImageView productImageIv = ViewBindings.findChildViewById(rootView, id);
      if (productImageIv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productPriceTv;
      TextView productPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTv == null) {
        break missingId;
      }

      id = R.id.productWeightTv;
      TextView productWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (productWeightTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new RecommendedProductItemBinding((LinearLayout) rootView, binding_counter,
          productImageIv, productNameTv, productPriceTv, productWeightTv);
    }
    // For example, if only productWeightTv is absent, the four earlier lookups pass and the
    // message ends with the resource name of R.id.productWeightTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
