/*
 * Binds the home_category_vertical_short_layout layout, a FrameLayout root with category and
 * description TextViews and an image, to typed fields. The inflate overloads inflate the layout
 * and hand its root to bind, which looks up each child by id. A binding is built only when all
 * three children are found; otherwise bind throws a NullPointerException naming the first missing
 * resource.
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

public final class HomeCategoryVerticalShortLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  private HomeCategoryVerticalShortLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView category, @NonNull TextView description, @NonNull ImageView image) {
    this.rootView = rootView;
    this.category = category;
    this.description = description;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCategoryVerticalShortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller owns adding getRoot() to a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCategoryVerticalShortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below so that the
    // inflater returns this layout's root, not the parent, and bind gets the right view. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_category_vertical_short_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCategoryVerticalShortLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The image is looked up last, so when several children are absent the message names
      // whichever of category, description or image comes first in this order.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast, after all three
      // lookups have succeeded.
      return new HomeCategoryVerticalShortLayoutBinding((FrameLayout) rootView, category,
          description, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
