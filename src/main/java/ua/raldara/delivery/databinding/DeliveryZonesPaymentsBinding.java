/*
 * Wraps the delivery_zones_payments layout, a LinearLayout root with the RecyclerView
 * paymentMethods inside. Creation always goes through bind, directly or via inflate, which
 * verifies that paymentMethods exists before calling the private constructor.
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

public final class DeliveryZonesPaymentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView paymentMethods;

  private DeliveryZonesPaymentsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView paymentMethods) {
    this.rootView = rootView;
    this.paymentMethods = paymentMethods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryZonesPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryZonesPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_zones_payments, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryZonesPaymentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paymentMethods;
      // The search covers the views below rootView, not rootView itself.
      RecyclerView paymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethods == null) {
        break missingId;
      }

      return new DeliveryZonesPaymentsBinding((LinearLayout) rootView, paymentMethods);
    }
    // The message carries the resource name, such as package:id/paymentMethods, not the bare
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
