/*
 * Binds the cart gift placeholder layout: a ShimmerFrameLayout root with three placeholder child
 * views held as plain View. inflate builds the layout and passes its root to bind; bind looks the
 * children up by ID in a fixed order and throws, naming the ID, at the first one absent.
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

public final class SkeletonCartGiftItemBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * These placeholders are typed as View, so callers get only generic view operations on them.
   */
  @NonNull
  public final View counter3;

  @NonNull
  public final View image1;

  @NonNull
  public final View text2;

  private SkeletonCartGiftItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View counter3, @NonNull View image1, @NonNull View text2) {
    this.rootView = rootView;
    this.counter3 = counter3;
    this.image1 = image1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonCartGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonCartGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is added to parent separately so bind gets the shimmer root instead of the
    // parent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.skeleton_cart_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonCartGiftItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order is counter3, image1, text2, so a layout missing image1 and text2 reports image1.
    missingId: {
      id = R.id.counter3;
      View counter3 = ViewBindings.findChildViewById(rootView, id);
      if (counter3 == null) {
        break missingId;
      }

      id = R.id.image1;
      View image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.text2;
      View text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The shimmer cast runs after all three lookups succeed, so a root of another type fails
      // with ClassCastException.
      return new SkeletonCartGiftItemBinding((ShimmerFrameLayout) rootView, counter3, image1,
          text2);
    }
    // Builds the error from the resource name of the ID left in id at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
