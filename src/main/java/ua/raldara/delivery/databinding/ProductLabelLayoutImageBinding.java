/*
 * Gives typed access to a layout whose root view is itself an ImageView. Both inflate overloads
 * build the view from the layout resource and pass it to bind, which casts that root and stores it
 * twice: once as the root and once as the label field.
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

public final class ProductLabelLayoutImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView label;

  private ProductLabelLayoutImageBinding(@NonNull ImageView rootView, @NonNull ImageView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLabelLayoutImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLabelLayoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards means root is the inflated ImageView
    // itself, while a non-null parent still supplies layout parameters. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.product_label_layout_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLabelLayoutImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    ImageView label = (ImageView) rootView;

    return new ProductLabelLayoutImageBinding((ImageView) rootView, label);
  }
}
