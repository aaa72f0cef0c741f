/*
 * Binds the product_with_content_on_photo_layout layout, whose root is a MaterialCardView, to
 * typed fields. Some children are used directly as TabLayout, ImageView or TextView. Others are
 * included sub-layouts, and each of those is wrapped in its own binding class by calling that
 * class's bind on the found child view. inflate builds the tree and then defers to bind, which
 * finds all nine required IDs before it constructs the binding. The first missing ID raises a
 * NullPointerException that names it.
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
import com.google.android.material.tabs.TabLayout;

import ua.raldara.delivery.R;

public final class ProductWithContentOnPhotoLayoutBinding implements ViewBinding {
  /**
   * Exposed as a MaterialCardView through getRoot, so callers can use card-specific API on the
   * root without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TabLayout configurableOptions;

  @NonNull
  public final ImageView imageProduct;

  /**
   * Nested binding fields: each one wraps the child view with that ID and gives typed access to
   * that sub-layout's own views, rather than exposing the child as a View.
   */
  @NonNull
  public final LabelLayoutBinding labelsContainer;

  @NonNull
  public final CustomAddToCardButtonBinding layoutAddToCard;

  @NonNull
  public final AdditionalyOptionDarkProductLayoutBinding layoutAdditionalyOption;

  @NonNull
  public final ProductPricesDarkLayoutBinding priceLayout;

  @NonNull
  public final TextView tvProductAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LayoutDarkWeightForProductBinding weightParameters;

  private ProductWithContentOnPhotoLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull TabLayout configurableOptions, @NonNull ImageView imageProduct,
      @NonNull LabelLayoutBinding labelsContainer, @NonNull CustomAddToCardButtonBinding layoutAddToCard,
      @NonNull AdditionalyOptionDarkProductLayoutBinding layoutAdditionalyOption,
      @NonNull ProductPricesDarkLayoutBinding priceLayout, @NonNull TextView tvProductAmount,
      @NonNull TextView tvTitle, @NonNull LayoutDarkWeightForProductBinding weightParameters) {
    this.rootView = rootView;
    this.configurableOptions = configurableOptions;
    this.imageProduct = imageProduct;
    this.labelsContainer = labelsContainer;
    this.layoutAddToCard = layoutAddToCard;
    this.layoutAdditionalyOption = layoutAdditionalyOption;
    this.priceLayout = priceLayout;
    this.tvProductAmount = tvProductAmount;
    this.tvTitle = tvTitle;
    this.weightParameters = weightParameters;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductWithContentOnPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither given parent layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductWithContentOnPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_with_content_on_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductWithContentOnPhotoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and a null result breaks out with id set to the failed ID.
    // So if imageProduct and tvTitle were both missing, only imageProduct would be reported.
    missingId: {
      id = R.id.configurableOptions;
      TabLayout configurableOptions = ViewBindings.findChildViewById(rootView, id);
      if (configurableOptions == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      // This one ID is spelled labels_container, while the field is labelsContainer. The layout
      // must declare that exact snake_case ID for the lookup to succeed.
      id = R.id.labels_container;
      View labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the remaining IDs
      // are checked, so its bind runs even if a later lookup fails.
      LabelLayoutBinding binding_labelsContainer = LabelLayoutBinding.bind(labelsContainer);

      id = R.id.layoutAddToCard;
      View layoutAddToCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddToCard == null) {
        break missingId;
      }
      CustomAddToCardButtonBinding binding_layoutAddToCard = CustomAddToCardButtonBinding.bind(layoutAddToCard);

      id = R.id.layoutAdditionalyOption;
      View layoutAdditionalyOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditionalyOption == null) {
        break missingId;
      }
      AdditionalyOptionDarkProductLayoutBinding binding_layoutAdditionalyOption = AdditionalyOptionDarkProductLayoutBinding.bind(layoutAdditionalyOption);

      id = R.id.priceLayout;
      View priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }
      ProductPricesDarkLayoutBinding binding_priceLayout = ProductPricesDarkLayoutBinding.bind(priceLayout);

      id = R.id.tvProductAmount;
      TextView tvProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAmount == null) {
        break missingId;
      }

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
      LayoutDarkWeightForProductBinding binding_weightParameters = LayoutDarkWeightForProductBinding.bind(weightParameters);

      // Requires the root to be a MaterialCardView. Another root type throws ClassCastException
      // here, after every lookup has passed.
      return new ProductWithContentOnPhotoLayoutBinding((MaterialCardView) rootView,
          configurableOptions, imageProduct, binding_labelsContainer, binding_layoutAddToCard,
          binding_layoutAdditionalyOption, binding_priceLayout, tvProductAmount, tvTitle,
          binding_weightParameters);
    }
    // Reports the failing ID by its resource name rather than its integer value, so the error can
    // be traced to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
