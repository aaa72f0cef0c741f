/*
 * Wraps the item_single_displaying_layout layout, whose root is a ViewTypeRadioButton that is
 * exposed both as rootView and as displayingItem. bind looks up no children: it checks the given
 * view for null, casts it and passes the same reference for both fields.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.raldara.delivery.R;
import ua.raldara.delivery.view.ViewTypeRadioButton;

public final class ItemSingleDisplayingLayoutBinding implements ViewBinding {
  @NonNull
  private final ViewTypeRadioButton rootView;

  @NonNull
  public final ViewTypeRadioButton displayingItem;

  private ItemSingleDisplayingLayoutBinding(@NonNull ViewTypeRadioButton rootView,
      @NonNull ViewTypeRadioButton displayingItem) {
    this.rootView = rootView;
    this.displayingItem = displayingItem;
  }

  @Override
  @NonNull
  public ViewTypeRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleDisplayingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the ViewTypeRadioButton unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleDisplayingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the ViewTypeRadioButton root for bind rather
    // than the parent; a true attachToParent adds it afterwards and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_single_displaying_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleDisplayingLayoutBinding bind(@NonNull View rootView) {
    // Null input fails here with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only a ViewTypeRadioButton root passes this cast; any other view type throws
    // ClassCastException.
    ViewTypeRadioButton displayingItem = (ViewTypeRadioButton) rootView;

    return new ItemSingleDisplayingLayoutBinding((ViewTypeRadioButton) rootView, displayingItem);
  }
}
