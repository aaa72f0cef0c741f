/*
 * Binds the address_home_warning_layout, a LinearLayout root with a message TextView and an ok
 * MaterialButton. bind finds both children by id, message first, and throws if either is missing;
 * inflate inflates the layout and hands the root to bind.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ua.raldara.delivery.R;

public final class AddressHomeWarningLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton ok;

  private AddressHomeWarningLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView message, @NonNull MaterialButton ok) {
    this.rootView = rootView;
    this.message = message;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressHomeWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressHomeWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params even when the root is not attached. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.address_home_warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressHomeWarningLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If message is missing, the block exits before ok is searched, so the exception names
    // message. ok is named only when message is present and ok is missing.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new AddressHomeWarningLayoutBinding((LinearLayout) rootView, message, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
