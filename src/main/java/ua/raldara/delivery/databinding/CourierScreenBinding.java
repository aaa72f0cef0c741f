/*
 * Gives typed access to the courier_screen layout: a ConstraintLayout root with an address text,
 * back and find-me image buttons, and an osmdroid MapView. Inflating leads to bind, which looks up
 * the four children by id in that order and throws on the first missing one. The MapView is only
 * located here; this class makes no map settings or lifecycle calls.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.osmdroid.views.MapView;

import ua.raldara.delivery.R;

public final class CourierScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageButton findMe;

  @NonNull
  public final MapView mapView;

  private CourierScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address, @NonNull ImageButton backBtn, @NonNull ImageButton findMe, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.address = address;
    this.backBtn = backBtn;
    this.findMe = findMe;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourierScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the screen with no parent, leaving it detached and without its XML root layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourierScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the screen root rather than the parent; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.courier_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourierScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.findMe;
      ImageButton findMe = ViewBindings.findChildViewById(rootView, id);
      if (findMe == null) {
        break missingId;
      }

      // Reached only when the three earlier lookups succeeded, so a missing map is reported only
      // if address, backBtn and findMe all exist.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new CourierScreenBinding((ConstraintLayout) rootView, address, backBtn, findMe, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
