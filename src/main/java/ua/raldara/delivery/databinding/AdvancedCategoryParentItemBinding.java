/*
 * Gives typed access to the advanced_category_parent_item layout. Its FrameLayout root holds a
 * simple part (container, image, title, subtitle) and an expanded part (container, title, nested
 * RecyclerView). Inflating always goes through bind, which resolves all seven children by id in a
 * fixed order and throws on the first one missing. The constructor is private, so every instance
 * carries non-null references to all seven views.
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

public final class AdvancedCategoryParentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout simpleCategoryContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout expandedContainer;

  @NonNull
  public final TextView extendedTitle;

  @NonNull
  public final RecyclerView extendedList;

  private AdvancedCategoryParentItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout simpleCategoryContainer, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView subtitle, @NonNull LinearLayout expandedContainer, @NonNull TextView extendedTitle, @NonNull RecyclerView extendedList) {
    this.rootView = rootView;
    this.simpleCategoryContainer = simpleCategoryContainer;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.expandedContainer = expandedContainer;
    this.extendedTitle = extendedTitle;
    this.extendedList = extendedList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedCategoryParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied, and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedCategoryParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root. When attachToParent is true the
    // parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.advanced_category_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedCategoryParentItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and lands on the error path, with id
    // holding the failed lookup. The checks run top to bottom, so if both image and extendedList
    // are missing, only image is reported.
    missingId: {
      id = R.id.simpleCategoryContainer;
      LinearLayout simpleCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (simpleCategoryContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.expandedContainer;
      LinearLayout expandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedContainer == null) {
        break missingId;
      }

      id = R.id.extendedTitle;
      TextView extendedTitle = ViewBindings.findChildViewById(rootView, id);
      if (extendedTitle == null) {
        break missingId;
      }

      id = R.id.extendedList;
      // Only the RecyclerView itself is found here; this class sets no adapter or layout manager
      // on it.
      RecyclerView extendedList = ViewBindings.findChildViewById(rootView, id);
      if (extendedList == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type fails with
      // ClassCastException.
      return new AdvancedCategoryParentItemBinding((FrameLayout) rootView, simpleCategoryContainer, image, title, subtitle, expandedContainer, extendedTitle, extendedList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
