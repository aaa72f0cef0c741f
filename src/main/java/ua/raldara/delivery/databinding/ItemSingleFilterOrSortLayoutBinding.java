/*
 * Binds the item_single_filter_or_sort_layout layout, a RelativeLayout root holding a
 * MaterialRadioButton and a separate indicator view, to typed fields. Both inflate overloads end
 * in bind, which resolves the two children by id and builds the binding only when both exist;
 * otherwise it throws a NullPointerException naming the first missing resource.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ua.raldara.delivery.R;

public final class ItemSingleFilterOrSortLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialRadioButton radioButton;

  /**
   * Held as a plain View, so only View-level operations are available on it without a cast.
   */
  @NonNull
  public final View radioIndicator;

  private ItemSingleFilterOrSortLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRadioButton radioButton, @NonNull View radioIndicator) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.radioIndicator = radioIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleFilterOrSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the RelativeLayout comes back detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleFilterOrSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below so that bind gets the
    // RelativeLayout root, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_single_filter_or_sort_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleFilterOrSortLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // radioButton is checked first, so if both children are missing the message names
      // radioButton, and if only radioIndicator is missing, id becomes R.id.radioIndicator before
      // the break.
      id = R.id.radioButton;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioIndicator;
      View radioIndicator = ViewBindings.findChildViewById(rootView, id);
      if (radioIndicator == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ItemSingleFilterOrSortLayoutBinding((RelativeLayout) rootView, radioButton,
          radioIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
