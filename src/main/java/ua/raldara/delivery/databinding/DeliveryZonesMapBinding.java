/*
 * Exposes the delivery_zones_map layout: an osmdroid MapView plus four TextViews (zoneName, price,
 * description and schedule), all under a LinearLayout root. bind looks the five views up in a
 * fixed order and stops at the first one that is absent. The private constructor is reached only
 * when all five were found, so each public field is non-null. inflate wraps the layout inflation
 * and hands the root to bind.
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
import org.osmdroid.views.MapView;
import ua.raldara.delivery.R;

public final class DeliveryZonesMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView zoneName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView schedule;

  private DeliveryZonesMapBinding(@NonNull LinearLayout rootView, @NonNull MapView mapView, @NonNull TextView zoneName, @NonNull TextView price, @NonNull TextView description, @NonNull TextView schedule) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.zoneName = zoneName;
    this.price = price;
    this.description = description;
    this.schedule = schedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryZonesMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryZonesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView rather than through inflate, so the value handed to
    // bind is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.delivery_zones_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryZonesMapBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.zoneName;
      TextView zoneName = ViewBindings.findChildViewById(rootView, id);
      if (zoneName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      return new DeliveryZonesMapBinding((LinearLayout) rootView, mapView, zoneName, price, description, schedule);
    }
    // For example, if mapView and price are both absent, the break happens at mapView and only its
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
