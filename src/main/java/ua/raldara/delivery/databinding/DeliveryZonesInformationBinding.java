/*
 * Gives typed access to the delivery_zones_information layout: a LinearLayout root and the
 * RecyclerView deliveryInfo inside it. inflate produces the tree, and bind checks that
 * deliveryInfo exists before building the binding, so the field can be used without null checks.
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

public final class DeliveryZonesInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deliveryInfo;

  private DeliveryZonesInformationBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView deliveryInfo) {
    this.rootView = rootView;
    this.deliveryInfo = deliveryInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryZonesInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to produce layout params
    // until the view is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryZonesInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_zones_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryZonesInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deliveryInfo;
      // A null result means there is no RecyclerView with this ID below the root; the break skips
      // straight to the exception.
      RecyclerView deliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new DeliveryZonesInformationBinding((LinearLayout) rootView, deliveryInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
