/*
 * Connects the views of the product_screen layout to typed fields, so callers can read them
 * without doing their own lookups. Either inflate method inflates the layout and hands its root to
 * bind, and bind can also be called on a root that is already inflated. bind looks up every
 * required id under that root in a fixed order, wraps five included sub-layouts in their own
 * binding classes, and builds the holder through the private constructor. If any id is absent, the
 * lookup stops at the first one and an exception names it, so a partly filled binding is never
 * returned.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import eightbitlab.com.blurview.BlurView;

import ua.raldara.delivery.R;
import ua.raldara.delivery.presentation.ui.product.AddToCartPopupView;
import ua.raldara.delivery.tools.DrawableIndicator;

/**
 * Each public field is final and set once by the constructor, so a binding stays tied to the one
 * view tree passed to bind; every inflate or bind call creates a new instance rather than updating
 * an old one.
 */
public final class ProductScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addToCart;

  @NonNull
  public final AddToCartPopupView addToCartPopup;

  /**
   * Holds a binding for an included layout rather than a view; it is built by passing the view
   * found under R.id.additionsLayout to ProductAdditionsBinding.bind, and the included views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final ProductAdditionsBinding additionsLayout;

  @NonNull
  public final BlurView backArrow;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final CardView cardHint;

  @NonNull
  public final TabLayout configurableOptions;

  @NonNull
  public final RecyclerView consist;

  /**
   * A ConstraintLayout Barrier, a layout helper that positions other views, bound here so code can
   * read or adjust it; bind still requires it, like any visible view.
   */
  @NonNull
  public final Barrier consistAdditionsBottom;

  @NonNull
  public final ConstraintLayout consistContainer;

  @NonNull
  public final View consistDivider;

  @NonNull
  public final TextView consistListButton;

  @NonNull
  public final TabLayout consistTabs;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final DrawableIndicator galleryIndicator;

  @NonNull
  public final ViewPager2 imageProduct;

  /**
   * Same pattern as additionsLayout: a nested binding created from the view found under
   * R.id.labelsContainer. The same holds for layoutAdditionalyOption, priceLayout and skeleton.
   */
  @NonNull
  public final ProductLabelLayoutBinding labelsContainer;

  @NonNull
  public final AdditionalyOptionProductLayoutBinding layoutAdditionalyOption;

  @NonNull
  public final RelativeLayout moreDescriptionContainer;

  @NonNull
  public final TextView moreDescriptionHint;

  @NonNull
  public final TextView moreDescriptionHtml;

  @NonNull
  public final LinearLayout optionContainer;

  /**
   * Shares its type with addToCartPopup but is looked up under its own id, so the two fields refer
   * to separate view instances.
   */
  @NonNull
  public final AddToCartPopupView outOfStock;

  @NonNull
  public final CardView outOfStockCard;

  @NonNull
  public final ProductDetailsPricesLayoutBinding priceLayout;

  @NonNull
  public final TextView productHint;

  @NonNull
  public final ViewPager2 relatedProducts;

  @NonNull
  public final DrawableIndicator relatedProductsIndicator;

  @NonNull
  public final TextView relatedTitle;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView simpleConsist;

  @NonNull
  public final TextView singleTabText;

  @NonNull
  public final ProductScreenSkeletonBinding skeleton;

  @NonNull
  public final TextView tvProductAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeightNumber;

  /**
   * verticalEnd and verticalStart are ConstraintLayout Guideline helpers; bind requires them like
   * any other view, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline verticalEnd;

  @NonNull
  public final Guideline verticalStart;

  @NonNull
  public final ImageView warning;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores each
   * argument in its matching field and does no checks of its own.
   */
  private ProductScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView addToCart,
      @NonNull AddToCartPopupView addToCartPopup, @NonNull ProductAdditionsBinding additionsLayout,
      @NonNull BlurView backArrow, @NonNull LinearLayout bottomBar, @NonNull CardView cardHint,
      @NonNull TabLayout configurableOptions, @NonNull RecyclerView consist,
      @NonNull Barrier consistAdditionsBottom, @NonNull ConstraintLayout consistContainer,
      @NonNull View consistDivider, @NonNull TextView consistListButton,
      @NonNull TabLayout consistTabs, @NonNull TextView description, @NonNull View divider,
      @NonNull DrawableIndicator galleryIndicator, @NonNull ViewPager2 imageProduct,
      @NonNull ProductLabelLayoutBinding labelsContainer,
      @NonNull AdditionalyOptionProductLayoutBinding layoutAdditionalyOption,
      @NonNull RelativeLayout moreDescriptionContainer, @NonNull TextView moreDescriptionHint,
      @NonNull TextView moreDescriptionHtml, @NonNull LinearLayout optionContainer,
      @NonNull AddToCartPopupView outOfStock, @NonNull CardView outOfStockCard,
      @NonNull ProductDetailsPricesLayoutBinding priceLayout, @NonNull TextView productHint,
      @NonNull ViewPager2 relatedProducts,
      @NonNull DrawableIndicator relatedProductsIndicator, @NonNull TextView relatedTitle,
      @NonNull NestedScrollView scroll, @NonNull TextView simpleConsist,
      @NonNull TextView singleTabText, @NonNull ProductScreenSkeletonBinding skeleton,
      @NonNull TextView tvProductAmount, @NonNull TextView tvTitle, @NonNull TextView tvWeightNumber,
      @NonNull Guideline verticalEnd, @NonNull Guideline verticalStart, @NonNull ImageView warning) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.addToCartPopup = addToCartPopup;
    this.additionsLayout = additionsLayout;
    this.backArrow = backArrow;
    this.bottomBar = bottomBar;
    this.cardHint = cardHint;
    this.configurableOptions = configurableOptions;
    this.consist = consist;
    this.consistAdditionsBottom = consistAdditionsBottom;
    this.consistContainer = consistContainer;
    this.consistDivider = consistDivider;
    this.consistListButton = consistListButton;
    this.consistTabs = consistTabs;
    this.description = description;
    this.divider = divider;
    this.galleryIndicator = galleryIndicator;
    this.imageProduct = imageProduct;
    this.labelsContainer = labelsContainer;
    this.layoutAdditionalyOption = layoutAdditionalyOption;
    this.moreDescriptionContainer = moreDescriptionContainer;
    this.moreDescriptionHint = moreDescriptionHint;
    this.moreDescriptionHtml = moreDescriptionHtml;
    this.optionContainer = optionContainer;
    this.outOfStock = outOfStock;
    this.outOfStockCard = outOfStockCard;
    this.priceLayout = priceLayout;
    this.productHint = productHint;
    this.relatedProducts = relatedProducts;
    this.relatedProductsIndicator = relatedProductsIndicator;
    this.relatedTitle = relatedTitle;
    this.scroll = scroll;
    this.simpleConsist = simpleConsist;
    this.singleTabText = singleTabText;
    this.skeleton = skeleton;
    this.tvProductAmount = tvProductAmount;
    this.tvTitle = tvTitle;
    this.tvWeightNumber = tvWeightNumber;
    this.verticalEnd = verticalEnd;
    this.verticalStart = verticalStart;
    this.warning = warning;
  }

  /**
   * Returns the same root that was passed to bind, typed as RelativeLayout rather than View, so
   * callers can use RelativeLayout members without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a root that has no parent yet: with a null parent the inflated root gets
   * no layout params from one, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ProductScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to build layout params for the root even though
   * the root is not attached during inflation; attachToParent then decides whether the root is
   * added to parent. With attachToParent true, parent must be non-null, since parent.addView is
   * called on it.
   */
  @NonNull
  public static ProductScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root; with true, LayoutInflater
    // would return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.product_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from product_screen. Each id is resolved with
   * ViewBindings.findChildViewById, which searches the views below rootView, and the result is
   * cast to the declared variable type. A view of a different class under a matching id therefore
   * fails with a ClassCastException instead of reaching the null check.
   */
  @NonNull
  public static ProductScreenBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Labeled block: any failed lookup breaks out to the code after the block and skips the
    // return, so control reaches the throw only when a view is missing. Lookups run in the order
    // written here, so when several ids are absent, the first in that order is reported; for
    // example, with both tvTitle and warning missing, the message names tvTitle.
    missingId: {
      // Each step assigns id before calling the lookup; moving an assignment after its null check
      // would make the error message name the previous view instead.
      id = R.id.addToCart;
      TextView addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.addToCartPopup;
      AddToCartPopupView addToCartPopup = ViewBindings.findChildViewById(rootView, id);
      if (addToCartPopup == null) {
        break missingId;
      }

      id = R.id.additionsLayout;
      // Included layouts are found as a plain View because only the nested binding's bind needs
      // them; a null here is reported under the include's own id before that nested bind is
      // called.
      View additionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionsLayout == null) {
        break missingId;
      }
      ProductAdditionsBinding binding_additionsLayout = ProductAdditionsBinding.bind(additionsLayout);

      id = R.id.backArrow;
      BlurView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cardHint;
      CardView cardHint = ViewBindings.findChildViewById(rootView, id);
      if (cardHint == null) {
        break missingId;
      }

      id = R.id.configurableOptions;
      TabLayout configurableOptions = ViewBindings.findChildViewById(rootView, id);
      if (configurableOptions == null) {
        break missingId;
      }

      id = R.id.consist;
      RecyclerView consist = ViewBindings.findChildViewById(rootView, id);
      if (consist == null) {
        break missingId;
      }

      id = R.id.consistAdditionsBottom;
      Barrier consistAdditionsBottom = ViewBindings.findChildViewById(rootView, id);
      if (consistAdditionsBottom == null) {
        break missingId;
      }

      id = R.id.consistContainer;
      ConstraintLayout consistContainer = ViewBindings.findChildViewById(rootView, id);
      if (consistContainer == null) {
        break missingId;
      }

      id = R.id.consistDivider;
      View consistDivider = ViewBindings.findChildViewById(rootView, id);
      if (consistDivider == null) {
        break missingId;
      }

      id = R.id.consistListButton;
      TextView consistListButton = ViewBindings.findChildViewById(rootView, id);
      if (consistListButton == null) {
        break missingId;
      }

      id = R.id.consistTabs;
      TabLayout consistTabs = ViewBindings.findChildViewById(rootView, id);
      if (consistTabs == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.galleryIndicator;
      DrawableIndicator galleryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (galleryIndicator == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ViewPager2 imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.labelsContainer;
      View labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }
      ProductLabelLayoutBinding binding_labelsContainer = ProductLabelLayoutBinding.bind(labelsContainer);

      id = R.id.layoutAdditionalyOption;
      View layoutAdditionalyOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditionalyOption == null) {
        break missingId;
      }
      AdditionalyOptionProductLayoutBinding binding_layoutAdditionalyOption = AdditionalyOptionProductLayoutBinding.bind(layoutAdditionalyOption);

      id = R.id.moreDescriptionContainer;
      RelativeLayout moreDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.moreDescriptionHint;
      TextView moreDescriptionHint = ViewBindings.findChildViewById(rootView, id);
      if (moreDescriptionHint == null) {
        break missingId;
      }

      id = R.id.moreDescriptionHtml;
      TextView moreDescriptionHtml = ViewBindings.findChildViewById(rootView, id);
      if (moreDescriptionHtml == null) {
        break missingId;
      }

      id = R.id.optionContainer;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.outOfStock;
      AddToCartPopupView outOfStock = ViewBindings.findChildViewById(rootView, id);
      if (outOfStock == null) {
        break missingId;
      }

      id = R.id.outOfStockCard;
      CardView outOfStockCard = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockCard == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      View priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }
      ProductDetailsPricesLayoutBinding binding_priceLayout = ProductDetailsPricesLayoutBinding.bind(priceLayout);

      id = R.id.productHint;
      TextView productHint = ViewBindings.findChildViewById(rootView, id);
      if (productHint == null) {
        break missingId;
      }

      id = R.id.relatedProducts;
      ViewPager2 relatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (relatedProducts == null) {
        break missingId;
      }

      id = R.id.relatedProductsIndicator;
      DrawableIndicator relatedProductsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductsIndicator == null) {
        break missingId;
      }

      id = R.id.relatedTitle;
      TextView relatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedTitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.simpleConsist;
      TextView simpleConsist = ViewBindings.findChildViewById(rootView, id);
      if (simpleConsist == null) {
        break missingId;
      }

      id = R.id.singleTabText;
      TextView singleTabText = ViewBindings.findChildViewById(rootView, id);
      if (singleTabText == null) {
        break missingId;
      }

      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      ProductScreenSkeletonBinding binding_skeleton = ProductScreenSkeletonBinding.bind(skeleton);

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

      id = R.id.tvWeightNumber;
      TextView tvWeightNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightNumber == null) {
        break missingId;
      }

      id = R.id.verticalEnd;
      Guideline verticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (verticalEnd == null) {
        break missingId;
      }

      id = R.id.verticalStart;
      Guideline verticalStart = ViewBindings.findChildViewById(rootView, id);
      if (verticalStart == null) {
        break missingId;
      }

      id = R.id.warning;
      ImageView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast requires rootView itself to be a
      // RelativeLayout; the root is not one of the looked-up views, so its type is not checked
      // before this point.
      return new ProductScreenBinding((RelativeLayout) rootView, addToCart, addToCartPopup,
          binding_additionsLayout, backArrow, bottomBar, cardHint, configurableOptions, consist,
          consistAdditionsBottom, consistContainer, consistDivider, consistListButton, consistTabs,
          description, divider, galleryIndicator, imageProduct, binding_labelsContainer,
          binding_layoutAdditionalyOption, moreDescriptionContainer, moreDescriptionHint,
          moreDescriptionHtml, optionContainer, outOfStock, outOfStockCard, binding_priceLayout,
          productHint, relatedProducts, relatedProductsIndicator, relatedTitle, scroll,
          simpleConsist, singleTabText, binding_skeleton, tvProductAmount, tvTitle, tvWeightNumber,
          verticalEnd, verticalStart, warning);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows a readable id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time rather than later, when a field
    // is used; only the first missing id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
