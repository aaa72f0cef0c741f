/*
 * Binds the manual address change dialog: two Material buttons, change and clear, under a
 * LinearLayout root. inflate creates the view tree and bind looks up change and then clear by id.
 * Only when both exist is a binding built; otherwise bind throws a NullPointerException naming the
 * first missing id.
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
import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;

public final class ManualAddressChangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are MaterialButton fields; click handling is attached by the caller, not by this
   * class.
   */
  @NonNull
  public final MaterialButton change;

  @NonNull
  public final MaterialButton clear;

  private ManualAddressChangeDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton change, @NonNull MaterialButton clear) {
    this.rootView = rootView;
    this.change = change;
    this.clear = clear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualAddressChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualAddressChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loads manual_address_change_dialog without attaching it; addView below attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.manual_address_change_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualAddressChangeDialogBinding bind(@NonNull View rootView) {
    int id;
    // If change is absent the search stops there, so clear is never looked up and is not named in
    // the error.
    missingId: {
      id = R.id.change;
      MaterialButton change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.clear;
      MaterialButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      return new ManualAddressChangeDialogBinding((LinearLayout) rootView, change, clear);
    }
    // Resource name of the failed id, for example package:id/clear, makes the exception identify
    // the missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
