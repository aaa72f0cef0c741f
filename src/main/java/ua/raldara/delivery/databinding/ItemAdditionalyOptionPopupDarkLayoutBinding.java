/*
 * Wraps the item_additionaly_option_popup_dark_layout layout, whose root is itself a TextView, so
 * rootView and tvOptionName reference the same object. bind does no child lookup: it rejects null
 * and casts the given view.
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

public final class ItemAdditionalyOptionPopupDarkLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvOptionName;

  private ItemAdditionalyOptionPopupDarkLayoutBinding(@NonNull TextView rootView,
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
  public static ItemAdditionalyOptionPopupDarkLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalyOptionPopupDarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is separate so the TextView root, not the
    // parent, reaches bind, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_additionaly_option_popup_dark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalyOptionPopupDarkLayoutBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is rootView, before any
    // cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Succeeds only when the root is a TextView or a subclass, otherwise ClassCastException; the
    // same reference then fills both constructor arguments.
    TextView tvOptionName = (TextView) rootView;

    return new ItemAdditionalyOptionPopupDarkLayoutBinding((TextView) rootView, tvOptionName);
  }
}
