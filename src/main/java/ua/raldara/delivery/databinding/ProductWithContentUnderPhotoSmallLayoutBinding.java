/*
 * Gives typed access to the views of the smaller product card layout,
 * product_with_content_under_photo_small_layout, whose root must also be a MaterialCardView.
 * inflate builds the tree and hands its root to bind. bind checks six children in a fixed order,
 * wraps the four included sub-layouts in their own bindings and throws on the first child that is
 * absent.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ua.raldara.delivery.R;

public final class ProductWithContentUnderPhotoSmallLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final LabelLayoutBinding labelsContainer;

  @NonNull
  public final CustomAddToCardButtonBinding layoutAddToCard;

  /**
   * Uses the same ProductPricesLayoutBinding type as the larger card's prices field, but here it
   * is found under the id priceLayout.
   */
  @NonNull
  public final ProductPricesLayoutBinding priceLayout;

  @NonNull
  public final TextView tvTitleWhenOptionEmpty;

  @NonNull
  public final LayoutWeightForProductBinding weightParameters;

  private ProductWithContentUnderPhotoSmallLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageProduct, @NonNull LabelLayoutBinding labelsContainer,
      @NonNull CustomAddToCardButtonBinding layoutAddToCard,
      @NonNull ProductPricesLayoutBinding priceLayout,
      @NonNull TextView tvTitleWhenOptionEmpty,
      @NonNull LayoutWeightForProductBinding weightParameters) {
    this.rootView = rootView;
    this.imageProduct = imageProduct;
    this.labelsContainer = labelsContainer;
    this.layoutAddToCard = layoutAddToCard;
    this.priceLayout = priceLayout;
    this.tvTitleWhenOptionEmpty = tvTitleWhenOptionEmpty;
    this.weightParameters = weightParameters;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductWithContentUnderPhotoSmallLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params, so whoever adds
    // the view to a container later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductWithContentUnderPhotoSmallLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns this layout's root rather than parent; attaching
    // is done by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_with_content_under_photo_small_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductWithContentUnderPhotoSmallLayoutBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imageProduct;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      // The id looked up here is labels_container, while the field and the larger card use
      // labelsContainer; the layout must declare this exact id or bind throws.
      id = R.id.labels_container;
      View labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup, so any exception from
      // LabelLayoutBinding.bind is raised before the later children are checked.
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

      id = R.id.tvTitleWhenOptionEmpty;
      TextView tvTitleWhenOptionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWhenOptionEmpty == null) {
        break missingId;
      }

      id = R.id.weightParameters;
      View weightParameters = ViewBindings.findChildViewById(rootView, id);
      if (weightParameters == null) {
        break missingId;
      }
      LayoutWeightForProductBinding binding_weightParameters = LayoutWeightForProductBinding.bind(weightParameters);

      // Reached only when all six lookups returned a view; the cast then requires the root to be a
      // MaterialCardView.
      return new ProductWithContentUnderPhotoSmallLayoutBinding((MaterialCardView) rootView,
          imageProduct, binding_labelsContainer, binding_layoutAddToCard, binding_priceLayout,
          tvTitleWhenOptionEmpty, binding_weightParameters);
    }
    // id names the lookup that broke out; for example, a missing priceLayout yields a message
    // ending in the resource name of R.id.priceLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
