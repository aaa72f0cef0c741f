/*
 * Binds a horizontal home-category tile: a text view and an image inside a FrameLayout root.
 * inflate creates the view tree and bind resolves category and then image by id. When both exist
 * it builds the binding; otherwise a NullPointerException names the first one missing.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.raldara.delivery.R;

public final class HomeCategoryHorizontalLayoutBinding implements ViewBinding {
  /**
   * Root view; bind casts the given view to FrameLayout, so binding a view of another type fails
   * at that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView category;

  /**
   * Plain ImageView; loading an image into it is left to callers.
   */
  @NonNull
  public final ImageView image;

  private HomeCategoryHorizontalLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView category, @NonNull ImageView image) {
    this.rootView = rootView;
    this.category = category;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCategoryHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCategoryHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root; attachToParent
    // only controls the addView call that follows.
    View root = inflater.inflate(R.layout.home_category_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCategoryHorizontalLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups; if both are absent the error names category, because it is searched first.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new HomeCategoryHorizontalLayoutBinding((FrameLayout) rootView, category, image);
    }
    // Turns the failed id into a readable resource name, for example package:id/image when only
    // the image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
