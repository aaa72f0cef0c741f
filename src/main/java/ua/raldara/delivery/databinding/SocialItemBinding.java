/*
 * Binds the social_item layout, whose root is itself the only bound view, an ImageView. inflate
 * creates the view and passes it to bind, which needs no id lookups and simply exposes the root as
 * item.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.raldara.delivery.R;

public final class SocialItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView item;

  private SocialItemBinding(@NonNull ImageView rootView, @NonNull ImageView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.social_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialItemBinding bind(@NonNull View rootView) {
    // Because there is no lookup to fail, this explicit null check is the only validation bind
    // performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // item and rootView refer to the same object, so changes made through either one affect the
    // single ImageView.
    ImageView item = (ImageView) rootView;

    // If the supplied root is not an ImageView, the casts throw a ClassCastException.
    return new SocialItemBinding((ImageView) rootView, item);
  }
}
