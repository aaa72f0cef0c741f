/*
 * Binds the related-product card layout: a MaterialCardView root that holds a title, an image, an
 * option tab strip, two label lists and four included sub-layouts. inflate creates the tree from
 * the layout resource without attaching it, adds it to the parent if asked, then calls bind. bind
 * resolves each child by id in a fixed order. For the add-to-cart, extra option, price and weight
 * blocks, it finds the included root view and wraps it in that block's own binding class. Callers
 * reach the inner views of those blocks through the nested bindings; the object itself only holds
 * references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import ua.raldara.delivery.R;

public final class RelatedProductLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this field. Its type is MaterialCardView because bind casts the given root to
   * that class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TabLayout configurableOptions;

  @NonNull
  public final ImageView imageProduct;

  /**
   * Nested binding for the included add-to-cart block, built from the child found under
   * R.id.layoutAddToCard.
   */
  @NonNull
  public final CustomAddToCardButtonBinding layoutAddToCard;

  @NonNull
  public final AdditionalyOptionDarkProductLayoutBinding layoutAdditionalyOption;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ProductPricesDarkLayoutBinding priceLayout;

  @NonNull
  public final RecyclerView rvImageLabels;

  @NonNull
  public final RecyclerView rvTextLabels;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LayoutDarkWeightForProductBinding weightParameters;

  private RelatedProductLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull TabLayout configurableOptions, @NonNull ImageView imageProduct,
      @NonNull CustomAddToCardButtonBinding layoutAddToCard,
      @NonNull AdditionalyOptionDarkProductLayoutBinding layoutAdditionalyOption,
      @NonNull LinearLayout optionsLayout, @NonNull ProductPricesDarkLayoutBinding priceLayout,
      @NonNull RecyclerView rvImageLabels, @NonNull RecyclerView rvTextLabels,
      @NonNull TextView tvTitle, @NonNull LayoutDarkWeightForProductBinding weightParameters) {
    this.rootView = rootView;
    this.configurableOptions = configurableOptions;
    this.imageProduct = imageProduct;
    this.layoutAddToCard = layoutAddToCard;
    this.layoutAdditionalyOption = layoutAdditionalyOption;
    this.optionsLayout = optionsLayout;
    this.priceLayout = priceLayout;
    this.rvImageLabels = rvImageLabels;
    this.rvTextLabels = rvTextLabels;
    this.tvTitle = tvTitle;
    this.weightParameters = weightParameters;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the card layout params from the parent. It
    // returns the card itself, which bind then casts to MaterialCardView.
    View root = inflater.inflate(R.layout.related_product_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedProductLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error path with its id.
    int id;
    // Lookups run top to bottom and stop at the first null, so the exception reports only the
    // earliest missing id. For example, if tvTitle and weightParameters are both absent, the
    // message names tvTitle.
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

      id = R.id.layoutAddToCard;
      // Found as a plain View because only the included block's root is needed here.
      // CustomAddToCardButtonBinding.bind on the next line resolves the views inside it.
      View layoutAddToCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddToCard == null) {
        break missingId;
      }
      // The wrap happens right after the null check, so no nested binding is made for a missing
      // child. Any exception from the nested bind propagates before the later lookups run.
      CustomAddToCardButtonBinding binding_layoutAddToCard = CustomAddToCardButtonBinding.bind(layoutAddToCard);

      id = R.id.layoutAdditionalyOption;
      View layoutAdditionalyOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditionalyOption == null) {
        break missingId;
      }
      AdditionalyOptionDarkProductLayoutBinding binding_layoutAdditionalyOption = AdditionalyOptionDarkProductLayoutBinding.bind(layoutAdditionalyOption);

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      View priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }
      ProductPricesDarkLayoutBinding binding_priceLayout = ProductPricesDarkLayoutBinding.bind(priceLayout);

      id = R.id.rvImageLabels;
      RecyclerView rvImageLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvImageLabels == null) {
        break missingId;
      }

      id = R.id.rvTextLabels;
      RecyclerView rvTextLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvTextLabels == null) {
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
      // This is the last nested wrap. After it, every required child has been found, and the
      // constructor receives the bindings instead of the raw included views.
      LayoutDarkWeightForProductBinding binding_weightParameters = LayoutDarkWeightForProductBinding.bind(weightParameters);

      return new RelatedProductLayoutBinding((MaterialCardView) rootView, configurableOptions,
          imageProduct, binding_layoutAddToCard, binding_layoutAdditionalyOption, optionsLayout,
          binding_priceLayout, rvImageLabels, rvTextLabels, tvTitle, binding_weightParameters);
    }
    // Reached only through a break. getResourceName converts the failed id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
