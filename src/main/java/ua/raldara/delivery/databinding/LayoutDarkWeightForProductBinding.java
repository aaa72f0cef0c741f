/*
 * Binds R.layout.layout_dark_weight_for_product, whose root view is itself the only bound
 * TextView. There are no child lookups and no missing-id path. inflate builds the view and bind
 * wraps it, so getRoot and tvWeightNumber return the same object.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.raldara.delivery.R;

public final class LayoutDarkWeightForProductBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvWeightNumber;

  private LayoutDarkWeightForProductBinding(@NonNull TextView rootView,
      @NonNull TextView tvWeightNumber) {
    this.rootView = rootView;
    this.tvWeightNumber = tvWeightNumber;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDarkWeightForProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDarkWeightForProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dark_weight_for_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDarkWeightForProductBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time. This explicit test turns a null argument
    // into an immediate exception carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView tvWeightNumber = (TextView) rootView;

    return new LayoutDarkWeightForProductBinding((TextView) rootView, tvWeightNumber);
  }
}
