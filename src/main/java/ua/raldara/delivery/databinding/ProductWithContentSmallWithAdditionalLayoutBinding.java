/*
 * Binds the product_with_content_small_with_additional_layout layout, a ConstraintLayout root, to
 * typed fields. It has the same image, label, add-to-card, price, title and weight parts as the
 * small product card. On top of those it adds a TabLayout for configurable options and an included
 * additional-option sub-layout. inflate builds the view tree and passes its root to bind. bind
 * then checks nine required IDs in a fixed order, wraps each included sub-layout in its own
 * binding, and constructs the binding only once all nine have been found. A missing ID ends the
 * call with a NullPointerException naming the first one absent.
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
import com.google.android.material.tabs.TabLayout;

import ua.raldara.delivery.R;

public final class ProductWithContentSmallWithAdditionalLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, matching the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one TabLayout child, held with its concrete type so its tab API can be used without a
   * cast.
   */
  @NonNull
  public final TabLayout configurableOptions;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final LabelLayoutBinding labelsContainer;

  @NonNull
  public final CustomAddToCardButtonBinding layoutAddToCard;

  /**
   * Uses the non-dark AdditionalyOptionProductLayoutBinding, so the included layout must have the
   * views that class expects.
   */
  @NonNull
  public final AdditionalyOptionProductLayoutBinding layoutAdditionalyOption;

  @NonNull
  public final ProductPricesLayoutBinding priceLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LayoutWeightForProductBinding weightParameters;

  private ProductWithContentSmallWithAdditionalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout configurableOptions, @NonNull MaterialCardView imageContainer,
      @NonNull ImageView imageProduct, @NonNull LabelLayoutBinding labelsContainer,
      @NonNull CustomAddToCardButtonBinding layoutAddToCard,
      @NonNull AdditionalyOptionProductLayoutBinding layoutAdditionalyOption,
      @NonNull ProductPricesLayoutBinding priceLayout, @NonNull TextView tvTitle,
      @NonNull LayoutWeightForProductBinding weightParameters) {
    this.rootView = rootView;
    this.configurableOptions = configurableOptions;
    this.imageContainer = imageContainer;
    this.imageProduct = imageProduct;
    this.labelsContainer = labelsContainer;
    this.layoutAddToCard = layoutAddToCard;
    this.layoutAdditionalyOption = layoutAdditionalyOption;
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
  public static ProductWithContentSmallWithAdditionalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductWithContentSmallWithAdditionalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; the addView below does the
    // attaching and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.product_with_content_small_with_additional_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductWithContentSmallWithAdditionalLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still set to that ID. Because checks run in order,
    // configurableOptions is reported ahead of any later missing view.
    missingId: {
      // Checked first, so a layout missing the tab strip fails before any nested binding is
      // created.
      id = R.id.configurableOptions;
      TabLayout configurableOptions = ViewBindings.findChildViewById(rootView, id);
      if (configurableOptions == null) {
        break missingId;
      }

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
      // Created right after its container is found, before priceLayout, tvTitle and
      // weightParameters are checked.
      AdditionalyOptionProductLayoutBinding binding_layoutAdditionalyOption = AdditionalyOptionProductLayoutBinding.bind(layoutAdditionalyOption);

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

      // Requires the root to be a ConstraintLayout; another type throws ClassCastException only
      // after every ID has resolved.
      return new ProductWithContentSmallWithAdditionalLayoutBinding((ConstraintLayout) rootView,
          configurableOptions, imageContainer, imageProduct, binding_labelsContainer,
          binding_layoutAddToCard, binding_layoutAdditionalyOption, binding_priceLayout, tvTitle,
          binding_weightParameters);
    }
    // Maps the numeric ID to its package:id/entry name so the exception message identifies the
    // missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
