/*
 * Inflates or adopts the banner_layout tree and exposes its single ShapeableImageView next to the
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks the image up by id and
 * builds the holder only when it is found. If the image is absent, bind throws a
 * NullPointerException that names the missing id.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ua.raldara.delivery.R;

/**
 * This class wraps the R.layout.banner_layout layout file, allowing to access all child
 * views, even the ones with identifiers, and instantiate it either from an
 * inflater for an existing view hierarchy or inflate a new view hierarchy.
 */
@SuppressWarnings("unused")
public final class BannerLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return that type instead of a plain View; the cast
   * happens once, in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView banner;

  private BannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attaching, so the new root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false, so inflate returns the new root and not the parent, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that was not found,
    // so the lines after the block can name it.
    missingId: {
      id = R.id.banner;
      ShapeableImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new BannerLayoutBinding((ConstraintLayout) rootView, banner);
    }
    // getResourceName turns the integer id into its package-qualified name ending in id/banner,
    // which becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
