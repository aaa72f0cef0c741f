/*
 * Binds the checkout_summary layout: inflate builds the view tree and hands its root to bind,
 * which looks up five required child views by id and stores them, with the LinearLayout root, in
 * public final fields. A missing view stops binding with a NullPointerException naming the
 * resource, so a caller gets either a complete binding or none.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class CheckoutSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView inCartLabel;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final FrameLayout productsContainer;

  @NonNull
  public final ImageView toggle;

  private CheckoutSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView inCartLabel, @NonNull RecyclerView products,
      @NonNull FrameLayout productsContainer, @NonNull ImageView toggle) {
    this.rootView = rootView;
    this.count = count;
    this.inCartLabel = inCartLabel;
    this.products = products;
    this.productsContainer = productsContainer;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which bind needs, and still
    // uses parent for layout params; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.checkout_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in field order, so the first absent id is the one reported; if count and toggle
    // are both missing, the message names count.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.inCartLabel;
      TextView inCartLabel = ViewBindings.findChildViewById(rootView, id);
      if (inCartLabel == null) {
        break missingId;
      }

      id = R.id.products;
      RecyclerView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.productsContainer;
      FrameLayout productsContainer = ViewBindings.findChildViewById(rootView, id);
      if (productsContainer == null) {
        break missingId;
      }

      id = R.id.toggle;
      ImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after every child was
      // found.
      return new CheckoutSummaryBinding((LinearLayout) rootView, count, inCartLabel, products,
          productsContainer, toggle);
    }
    // getResourceName gives the package:type/entry form, so a missing toggle yields a message
    // ending in id/toggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
