/*
 * Binds the product_with_content_small_layout layout, whose root is a ConstraintLayout, to typed
 * fields. The image card, the product image and the title are held as widgets. The label,
 * add-to-card, price and weight sub-layouts are each wrapped in their own binding class. inflate
 * creates the tree and passes it to bind, which finds all seven required IDs in order before it
 * constructs anything. The first missing ID ends the call with a NullPointerException naming it.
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

import com.google.android.material.card.MaterialCardView;

import ua.raldara.delivery.R;

public final class ProductWithContentSmallLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind casts the incoming root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A MaterialCardView child found by ID inside the root, separate from the root itself.
   */
  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final LabelLayoutBinding labelsContainer;

  @NonNull
  public final CustomAddToCardButtonBinding layoutAddToCard;

  @NonNull
  public final ProductPricesLayoutBinding priceLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LayoutWeightForProductBinding weightParameters;

  private ProductWithContentSmallLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView imageContainer, @NonNull ImageView imageProduct,
      @NonNull LabelLayoutBinding labelsContainer, @NonNull CustomAddToCardButtonBinding layoutAddToCard,
      @NonNull ProductPricesLayoutBinding priceLayout, @NonNull TextView tvTitle,
      @NonNull LayoutWeightForProductBinding weightParameters) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.imageProduct = imageProduct;
    this.labelsContainer = labelsContainer;
    this.layoutAddToCard = layoutAddToCard;
    this.priceLayout = priceLayout;
    this.tvTitle = tvTitle;
    this.weightParameters = weightParameters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductWithContentSmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root ends up with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductWithContentSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned root equal to
    // the layout's own root; a true parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.product_with_content_small_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductWithContentSmallLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that finds nothing breaks out of this block with id holding the failed ID, so
    // only the earliest missing view in this order is reported.
    missingId: {
      id = R.id.imageContainer;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      // Uses the camelCase ID labelsContainer, so the layout must declare it under that exact
      // name.
      id = R.id.labelsContainer;
      View labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }
      // Wraps the found container immediately, so this nested bind runs before the later IDs are
      // checked.
      LabelLayoutBinding binding_labelsContainer = LabelLayoutBinding.bind(labelsContainer);

      id = R.id.layoutAddToCard;
      View layoutAddToCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddToCard == null) {
        break missingId;
      }
      CustomAddToCardButtonBinding binding_layoutAddToCard = CustomAddToCardButtonBinding.bind(layoutAddToCard);

      id = R.id.priceLayout;
      View priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }
      ProductPricesLayoutBinding binding_priceLayout = ProductPricesLayoutBinding.bind(priceLayout);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.weightParameters;
      View weightParameters = ViewBindings.findChildViewById(rootView, id);
      if (weightParameters == null) {
        break missingId;
      }
      LayoutWeightForProductBinding binding_weightParameters = LayoutWeightForProductBinding.bind(weightParameters);

      // Casts the root to ConstraintLayout. A root of any other type throws ClassCastException
      // once all IDs have resolved.
      return new ProductWithContentSmallLayoutBinding((ConstraintLayout) rootView, imageContainer,
          imageProduct, binding_labelsContainer, binding_layoutAddToCard, binding_priceLayout,
          tvTitle, binding_weightParameters);
    }
    // Builds the message from the resource name of whichever ID failed last, for example
    // id/weightParameters if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
