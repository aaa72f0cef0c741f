/*
 * Binds the label_layout layout, a LinearLayout root with two RecyclerViews, one under
 * rvImageLabels and one under rvTextLabels, to typed fields. The inflate overloads inflate the
 * layout and pass its root to bind, which looks up both lists by id and builds the binding only
 * when both are found. A missing list aborts with a NullPointerException naming its resource.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class LabelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImageLabels;

  @NonNull
  public final RecyclerView rvTextLabels;

  private LabelLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvImageLabels,
      @NonNull RecyclerView rvTextLabels) {
    this.rootView = rootView;
    this.rvImageLabels = rvImageLabels;
    this.rvTextLabels = rvTextLabels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the LinearLayout is returned detached and without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns this layout's root for bind; the parent
    // only supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // rvImageLabels is checked before rvTextLabels, so a layout missing both reports
      // rvImageLabels; if only rvTextLabels is absent, id holds its resource when the break runs.
      id = R.id.rvImageLabels;
      RecyclerView rvImageLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvImageLabels == null) {
        break missingId;
      }

      id = R.id.rvTextLabels;
      RecyclerView rvTextLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvTextLabels == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException after both
      // lookups succeed.
      return new LabelLayoutBinding((LinearLayout) rootView, rvImageLabels, rvTextLabels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
