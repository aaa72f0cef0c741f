/*
 * Wraps the item_configurable_product_option layout, which consists of a single TextView acting as
 * both rootView and tvConfigurableOptionName. bind needs no lookup by id: after a null check it
 * casts the given view and stores it in both fields.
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

public final class ItemConfigurableProductOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvConfigurableOptionName;

  private ItemConfigurableProductOptionBinding(@NonNull TextView rootView,
      @NonNull TextView tvConfigurableOptionName) {
    this.rootView = rootView;
    this.tvConfigurableOptionName = tvConfigurableOptionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigurableProductOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned TextView is unattached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigurableProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false keeps the returned view as the TextView root that bind casts; the
    // parent, when given, supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_configurable_product_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigurableProductOptionBinding bind(@NonNull View rootView) {
    // Rejects a null view with a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with ClassCastException; on success the two fields share one
    // object.
    TextView tvConfigurableOptionName = (TextView) rootView;

    return new ItemConfigurableProductOptionBinding((TextView) rootView,
        tvConfigurableOptionName);
  }
}
