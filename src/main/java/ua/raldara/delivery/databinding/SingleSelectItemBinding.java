/*
 * Wraps a selectable row layout: a LinearLayout root holding a material radio button and a
 * separate indicator view. inflate builds the row and passes its root to bind, and bind can also
 * attach to a row inflated elsewhere. bind looks up the radio button first and the indicator
 * second, throwing with the ID's name at the first one missing.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ua.raldara.delivery.R;

public final class SingleSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton radioButton;

  /**
   * Held as plain View, so only generic view operations are available on the indicator.
   */
  @NonNull
  public final View radioIndicator;

  private SingleSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton radioButton, @NonNull View radioIndicator) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.radioIndicator = radioIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching afterwards instead of in the inflate call keeps root pointing at the LinearLayout
    // row; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.single_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSelectItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If both children are missing, the error names radioButton, as it is checked first.
    missingId: {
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

      // The LinearLayout cast comes after both lookups, so a wrongly typed root gives
      // ClassCastException rather than the missing-view message.
      return new SingleSelectItemBinding((LinearLayout) rootView, radioButton, radioIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
