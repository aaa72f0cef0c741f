/*
 * Wraps the item_filling_layout layout, a single TextView exposed both as rootView and as filter.
 * bind checks the view for null, casts it and stores the same reference twice, with no search by
 * id.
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

public final class ItemFillingLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView filter;

  private ItemFillingLayoutBinding(@NonNull TextView rootView, @NonNull TextView filter) {
    this.rootView = rootView;
    this.filter = filter;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFillingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated TextView detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFillingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching separately keeps the TextView as the value
    // bind receives, and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_filling_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFillingLayoutBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with message rootView for a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a TextView; filter and rootView then hold the same
    // view.
    TextView filter = (TextView) rootView;

    return new ItemFillingLayoutBinding((TextView) rootView, filter);
  }
}
