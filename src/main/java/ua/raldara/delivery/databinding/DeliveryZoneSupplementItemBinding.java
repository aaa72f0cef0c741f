/*
 * Holds the delivery_zone_supplement_item layout's LinearLayout root and its three TextViews,
 * first, second and third. Callers reach it through inflate, which inflates the layout and
 * delegates to bind, or they call bind on a view they already have. bind resolves the children one
 * by one and constructs the binding only after all three are found.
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

public final class DeliveryZoneSupplementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView third;

  private DeliveryZoneSupplementItemBinding(@NonNull LinearLayout rootView, @NonNull TextView first, @NonNull TextView second, @NonNull TextView third) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryZoneSupplementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryZoneSupplementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is added to parent by hand after inflating it unattached, so bind receives the
    // item's own root rather than the parent.
    View root = inflater.inflate(R.layout.delivery_zone_supplement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryZoneSupplementItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first;
      // findChildViewById searches the views below rootView, so an ID set on the root itself would
      // not match.
      TextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      TextView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      return new DeliveryZoneSupplementItemBinding((LinearLayout) rootView, first, second, third);
    }
    // getResourceName turns the failing numeric ID back into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
