/*
 * Gives typed access to the eight placeholder views of the skeleton_catalog_product_small_image
 * layout, whose root is a ShimmerFrameLayout. Either inflate overload produces the tree and passes
 * its root to bind. bind searches for item1 through item8 in that order beneath the root and
 * returns a binding only when every one is present. The first absent id stops the search and is
 * named in the thrown NullPointerException.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ua.raldara.delivery.R;

public final class SkeletonCatalogProductSmallImageBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View item1;

  @NonNull
  public final View item2;

  @NonNull
  public final View item3;

  @NonNull
  public final View item4;

  @NonNull
  public final View item5;

  @NonNull
  public final View item6;

  @NonNull
  public final View item7;

  @NonNull
  public final View item8;

  private SkeletonCatalogProductSmallImageBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View item1, @NonNull View item2, @NonNull View item3, @NonNull View item4,
      @NonNull View item5, @NonNull View item6, @NonNull View item7, @NonNull View item8) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonCatalogProductSmallImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonCatalogProductSmallImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.skeleton_catalog_product_small_image, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonCatalogProductSmallImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching. For example, if item2 and item7 are both missing,
    // the break happens at item2, so only item2 is reported.
    missingId: {
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      View item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item7;
      View item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.item8;
      View item8 = ViewBindings.findChildViewById(rootView, id);
      if (item8 == null) {
        break missingId;
      }

      // The cast to ShimmerFrameLayout runs only after all eight lookups succeed, and it throws a
      // ClassCastException for any other root type.
      return new SkeletonCatalogProductSmallImageBinding((ShimmerFrameLayout) rootView, item1, item2,
          item3, item4, item5, item6, item7, item8);
    }
    // Only a break reaches this line. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
