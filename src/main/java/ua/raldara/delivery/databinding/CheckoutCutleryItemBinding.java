/*
 * Binds one cutlery row: a name TextView, and a counter include exposed as a nested
 * CounterBinding. bind looks up counter, wraps it at once via CounterBinding.bind, then looks up
 * name. The row binding is built around the LinearLayout root only when both are present.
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

import ua.raldara.delivery.R;

public final class CheckoutCutleryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CounterBinding counter;

  @NonNull
  public final TextView name;

  private CheckoutCutleryItemBinding(@NonNull LinearLayout rootView,
      @NonNull CounterBinding counter, @NonNull TextView name) {
    this.rootView = rootView;
    this.counter = counter;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutCutleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutCutleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_cutlery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutCutleryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.counter;
      // The include is found as a plain View, so its absence is reported by id before any nested
      // binding is attempted.
      View counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }
      // Wrapped before name is checked, so when name is missing, the counter binding just built is
      // discarded along with the throw.
      CounterBinding binding_counter = CounterBinding.bind(counter);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Stores the nested binding in the counter field, not the raw included view.
      return new CheckoutCutleryItemBinding((LinearLayout) rootView, binding_counter, name);
    }
    // id is R.id.counter or R.id.name, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
