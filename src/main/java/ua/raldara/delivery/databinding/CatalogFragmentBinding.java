/*
 * Binds the catalog_fragment layout to typed fields, including two of the app's own view classes
 * and two included sub-layouts. inflate produces the tree and passes its root to bind. bind looks
 * up nine ids in order and wraps the skeleton and empty-state layouts in their own bindings. It
 * returns a populated instance, or throws naming the first missing id.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.delivery.R;
import ua.raldara.delivery.presentation.ui.product.AddToCartPopupView;
import ua.raldara.delivery.view.OnlyVerticalSwipeRefreshLayout;

public final class CatalogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own popup view class, so the view under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final AddToCartPopupView addToCartPopup;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final RelativeLayout categoriesContainer;

  @NonNull
  public final SkeletonCatalogCategoriesBinding categoriesSkeleton;

  @NonNull
  public final EmptyCatalogLayoutBinding emptyContainer;

  @NonNull
  public final RecyclerView products;

  /**
   * Held as a plain View with no narrower type.
   */
  @NonNull
  public final View snackbarAnchor;

  @NonNull
  public final OnlyVerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  private CatalogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddToCartPopupView addToCartPopup, @NonNull RecyclerView categories,
      @NonNull RelativeLayout categoriesContainer,
      @NonNull SkeletonCatalogCategoriesBinding categoriesSkeleton,
      @NonNull EmptyCatalogLayoutBinding emptyContainer, @NonNull RecyclerView products,
      @NonNull View snackbarAnchor, @NonNull OnlyVerticalSwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addToCartPopup = addToCartPopup;
    this.categories = categories;
    this.categoriesContainer = categoriesContainer;
    this.categoriesSkeleton = categoriesSkeleton;
    this.emptyContainer = emptyContainer;
    this.products = products;
    this.snackbarAnchor = snackbarAnchor;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.catalog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order below decides which id the error names when several are absent, because the
    // search stops at the first null.
    missingId: {
      id = R.id.addToCartPopup;
      // findChildViewById is generic, so this assignment casts its result. A view of another class
      // under this id throws ClassCastException instead of breaking out of the block.
      AddToCartPopupView addToCartPopup = ViewBindings.findChildViewById(rootView, id);
      if (addToCartPopup == null) {
        break missingId;
      }

      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.categoriesContainer;
      RelativeLayout categoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesContainer == null) {
        break missingId;
      }

      id = R.id.categoriesSkeleton;
      View categoriesSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSkeleton == null) {
        break missingId;
      }
      // Only the skeleton and empty-state containers are wrapped in nested bindings; the other
      // views are stored as found.
      SkeletonCatalogCategoriesBinding binding_categoriesSkeleton = SkeletonCatalogCategoriesBinding.bind(categoriesSkeleton);

      id = R.id.emptyContainer;
      View emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }
      EmptyCatalogLayoutBinding binding_emptyContainer = EmptyCatalogLayoutBinding.bind(emptyContainer);

      id = R.id.products;
      RecyclerView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.snackbarAnchor;
      View snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // The same cast applies to the app's own swipe-refresh class; a plain swipe-refresh view
      // under this id would throw ClassCastException here.
      OnlyVerticalSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all nine lookups have
      // succeeded.
      return new CatalogFragmentBinding((ConstraintLayout) rootView, addToCartPopup, categories,
          categoriesContainer, binding_categoriesSkeleton, binding_emptyContainer, products,
          snackbarAnchor, swipeRefresh, toolbar);
    }
    // Builds the message from the resource name of whichever id was being searched when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
