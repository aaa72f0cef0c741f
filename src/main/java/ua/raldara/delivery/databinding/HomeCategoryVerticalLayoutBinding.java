/*
 * Binds the home_category_vertical_layout layout, whose root is a FrameLayout holding two
 * TextViews and an ImageView, to typed fields. Both inflate overloads end in bind, and bind can
 * also be called directly on a view inflated elsewhere. bind resolves every child before calling
 * the private constructor, so a binding that gets built never holds a null field.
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

public final class HomeCategoryVerticalLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  private HomeCategoryVerticalLayoutBinding(@NonNull FrameLayout rootView,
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
  public static HomeCategoryVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the returned
    // root is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCategoryVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attach to false lets the inflater size the root from the parent's
    // layout params while still returning the inflated root rather than the parent, so bind always
    // receives this layout's FrameLayout. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.home_category_vertical_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCategoryVerticalLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // If category resolves but description does not, id still holds R.id.description at the
      // break, so the exception names the description view.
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new HomeCategoryVerticalLayoutBinding((FrameLayout) rootView, category, description,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
