/*
 * Wraps a layout whose root is a FrameLayout, exposed both as the root and as progressLayout. bind
 * therefore looks up no children; it only checks and casts the root. inflate builds the tree from
 * the layout resource and calls bind.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.raldara.delivery.R;

public final class PaginationProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressLayout;

  private PaginationProgressLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressLayout) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaginationProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaginationProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the root is added to parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.pagination_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaginationProgressLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here, naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root; a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout progressLayout = (FrameLayout) rootView;

    return new PaginationProgressLayoutBinding((FrameLayout) rootView, progressLayout);
  }
}
