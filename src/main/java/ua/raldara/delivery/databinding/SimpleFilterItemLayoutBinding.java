/*
 * Binds the filter item layout, whose root view is a single TextView that is also exposed as name.
 * inflate creates it and bind wraps it with no ID lookup.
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

public final class SimpleFilterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the root itself rather than to a child view.
   */
  @NonNull
  public final TextView name;

  private SimpleFilterItemLayoutBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent after inflation keeps root as the inflated TextView; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.simple_filter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleFilterItemLayoutBinding bind(@NonNull View rootView) {
    // Guards null explicitly because the casts below would let null through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type raises ClassCastException here.
    TextView name = (TextView) rootView;

    return new SimpleFilterItemLayoutBinding((TextView) rootView, name);
  }
}
