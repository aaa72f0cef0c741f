/*
 * Binds the category_tab layout, whose root is a single TextView. No child lookup is needed: bind
 * casts the root and exposes it both as the root and as text.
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

public final class CategoryTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private CategoryTabBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTabBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message "rootView" on a null
    // argument, since the @NonNull annotation enforces nothing at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and rootView end up as the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView text = (TextView) rootView;

    return new CategoryTabBinding((TextView) rootView, text);
  }
}
