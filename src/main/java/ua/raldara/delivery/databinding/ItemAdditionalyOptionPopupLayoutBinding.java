/*
 * Wraps the item_additionaly_option_popup_layout layout, a single TextView that serves as both
 * root and tvOptionName. bind searches no children; it checks the view for null, casts it once per
 * field and builds the binding.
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

public final class ItemAdditionalyOptionPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvOptionName;

  private ItemAdditionalyOptionPopupLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalyOptionPopupLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the TextView detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalyOptionPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the TextView itself for bind; the parent
    // is used only for layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_additionaly_option_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalyOptionPopupLayoutBinding bind(@NonNull View rootView) {
    // Null input throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here; both fields end up pointing
    // at this one view.
    TextView tvOptionName = (TextView) rootView;

    return new ItemAdditionalyOptionPopupLayoutBinding((TextView) rootView, tvOptionName);
  }
}
