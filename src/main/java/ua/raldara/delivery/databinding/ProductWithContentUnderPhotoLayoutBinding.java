/*
 * Gives typed access to the views of the product_with_content_under_photo_layout card, whose root
 * must be a MaterialCardView. The inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id, wraps included sub-layouts in their own bindings and stops
 * at the first child it cannot find. After that, callers read views from the fields instead of
 * searching the tree again.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import ua.raldara.delivery.R;

public final class ProductWithContentUnderPhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TabLayout configurableOptions;

  @NonNull
  public final ImageView imageProduct;

  /**
   * Holds a nested binding rather than a raw view: bind finds the included layout's root by id and
   * passes it to LabelLayoutBinding.bind, and layoutAddToCard, layoutAdditionalyOption, prices and
   * weightParameters are built the same way.
   */
  @NonNull
  public final LabelLayoutBinding labelsContainer;

  @NonNull
  public final CustomAddToCardButtonBinding layoutAddToCard;

  @NonNull
  public final AdditionalyOptionProductLayoutBinding layoutAdditionalyOption;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final ProductPricesLayoutBinding prices;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LayoutWeightForProductBinding weightParameters;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * arguments is missing.
   */
  private ProductWithContentUnderPhotoLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull TabLayout configurableOptions, @NonNull ImageView imageProduct,
      @NonNull LabelLayoutBinding labelsContainer,
      @NonNull CustomAddToCardButtonBinding layoutAddToCard,
      @NonNull AdditionalyOptionProductLayoutBinding layoutAdditionalyOption,
      @NonNull LinearLayout optionContainer, @NonNull ProductPricesLayoutBinding prices,
      @NonNull TextView tvTitle, @NonNull LayoutWeightForProductBinding weightParameters) {
    this.rootView = rootView;
    this.configurableOptions = configurableOptions;
    this.imageProduct = imageProduct;
    this.labelsContainer = labelsContainer;
    this.layoutAddToCard = layoutAddToCard;
    this.layoutAdditionalyOption = layoutAdditionalyOption;
    this.optionContainer = optionContainer;
    this.prices = prices;
    this.tvTitle = tvTitle;
    this.weightParameters = weightParameters;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductWithContentUnderPhotoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductWithContentUnderPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns this layout's own root rather than parent,
    // which bind needs; parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.product_with_content_under_photo_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductWithContentUnderPhotoLayoutBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Each lookup below breaks out of this block on its first null and skips the lookups after it;
    // reaching the return means all nine children were found.
    missingId: {
      id = R.id.configurableOptions;
      // The view type comes from the target variable, so a view with this id but of another type
      // throws ClassCastException instead of being reported as missing.
      TabLayout configurableOptions = ViewBindings.findChildViewById(rootView, id);
      if (configurableOptions == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.labelsContainer;
      View labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }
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
      AdditionalyOptionProductLayoutBinding binding_layoutAdditionalyOption = AdditionalyOptionProductLayoutBinding.bind(layoutAdditionalyOption);

      id = R.id.optionContainer;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.prices;
      View prices = ViewBindings.findChildViewById(rootView, id);
      if (prices == null) {
        break missingId;
      }
      ProductPricesLayoutBinding binding_prices = ProductPricesLayoutBinding.bind(prices);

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

      // The cast requires the inflated root to be a MaterialCardView; any other root type throws
      // ClassCastException here even though every child was found.
      return new ProductWithContentUnderPhotoLayoutBinding((MaterialCardView) rootView,
          configurableOptions, imageProduct, binding_labelsContainer, binding_layoutAddToCard,
          binding_layoutAdditionalyOption, optionContainer, binding_prices, tvTitle,
          binding_weightParameters);
    }
    // Only reached through a break, so id still holds the first missing view; for example, if
    // tvTitle is absent, the message ends with the resource name of R.id.tvTitle, in the
    // package:id/tvTitle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
