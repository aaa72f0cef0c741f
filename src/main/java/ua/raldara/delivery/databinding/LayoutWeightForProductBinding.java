/*
 * Binds R.layout.layout_weight_for_product, whose root is a TextView that is also exposed as
 * tvWeightNumber, so getRoot and that field refer to one view. bind performs no id lookups. It
 * fails only on a null root or one that is not a TextView.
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

public final class LayoutWeightForProductBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvWeightNumber;

  private LayoutWeightForProductBinding(@NonNull TextView rootView,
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
  public static LayoutWeightForProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeightForProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The view is added by addView
    // afterwards, and bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_weight_for_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeightForProductBinding bind(@NonNull View rootView) {
    // The annotation alone does not reject null at run time, so the check is done by hand before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvWeightNumber = (TextView) rootView;

    return new LayoutWeightForProductBinding((TextView) rootView, tvWeightNumber);
  }
}
