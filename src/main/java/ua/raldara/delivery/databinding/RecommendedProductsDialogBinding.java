/*
 * Binds the recommended_products_dialog layout, a LinearLayout root holding a RecyclerView and a
 * MaterialButton, so callers get both without searching the tree. bind checks the list first, then
 * the button, and throws naming the first one missing.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;

public final class RecommendedProductsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is bound; bind does not look at its rows, it only requires a view
   * with this id that can be cast to RecyclerView.
   */
  @NonNull
  public final RecyclerView recommendedProductsRv;

  @NonNull
  public final MaterialButton returnToCheckoutBtn;

  private RecommendedProductsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recommendedProductsRv, @NonNull MaterialButton returnToCheckoutBtn) {
    this.rootView = rootView;
    this.recommendedProductsRv = recommendedProductsRv;
    this.returnToCheckoutBtn = returnToCheckoutBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedProductsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedProductsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; addView below attaches it only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.recommended_products_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedProductsDialogBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // With two lookups, a break leaves id at R.id.recommendedProductsRv if the list is missing, or
    // R.id.returnToCheckoutBtn if only the button is.
    missingId: {
      id = R.id.recommendedProductsRv;
      RecyclerView recommendedProductsRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendedProductsRv == null) {
        break missingId;
      }

      id = R.id.returnToCheckoutBtn;
      MaterialButton returnToCheckoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnToCheckoutBtn == null) {
        break missingId;
      }

      // The root is cast rather than looked up and must be a LinearLayout.
      return new RecommendedProductsDialogBinding((LinearLayout) rootView, recommendedProductsRv,
          returnToCheckoutBtn);
    }
    // For example, a layout lacking both views reports only the RecyclerView, since its lookup
    // runs and fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
