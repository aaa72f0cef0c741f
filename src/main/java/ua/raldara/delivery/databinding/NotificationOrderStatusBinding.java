/*
 * Binds the notification_order_status layout, whose root is a LinearLayout, to typed references
 * for its title view and five status text views. Both inflate methods end in bind, and a view
 * inflated elsewhere can be passed to bind directly. bind finds every child before the constructor
 * runs, so a finished instance holds only non-null views. If any of the six ids is absent, bind
 * throws a NullPointerException naming that id and returns no binding.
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

public final class NotificationOrderStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView statusCooking;

  @NonNull
  public final TextView statusCourier;

  @NonNull
  public final TextView statusDone;

  @NonNull
  public final TextView statusPacking;

  @NonNull
  public final TextView statusProcessing;

  private NotificationOrderStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderTitle, @NonNull TextView statusCooking,
      @NonNull TextView statusCourier, @NonNull TextView statusDone,
      @NonNull TextView statusPacking, @NonNull TextView statusProcessing) {
    this.rootView = rootView;
    this.orderTitle = orderTitle;
    this.statusCooking = statusCooking;
    this.statusCourier = statusCourier;
    this.statusDone = statusDone;
    this.statusPacking = statusPacking;
    this.statusProcessing = statusProcessing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters; the
   * view is added by hand afterwards when requested, which requires parent to be non-null in that
   * case.
   */
  @NonNull
  public static NotificationOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationOrderStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Leaving this block with break skips the return while id still holds the id being looked up;
    // for example, if status_courier is absent, the first two lookups succeed and the message
    // names status_courier.
    missingId: {
      id = R.id.order_title;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.status_cooking;
      TextView statusCooking = ViewBindings.findChildViewById(rootView, id);
      if (statusCooking == null) {
        break missingId;
      }

      id = R.id.status_courier;
      TextView statusCourier = ViewBindings.findChildViewById(rootView, id);
      if (statusCourier == null) {
        break missingId;
      }

      id = R.id.status_done;
      TextView statusDone = ViewBindings.findChildViewById(rootView, id);
      if (statusDone == null) {
        break missingId;
      }

      id = R.id.status_packing;
      TextView statusPacking = ViewBindings.findChildViewById(rootView, id);
      if (statusPacking == null) {
        break missingId;
      }

      id = R.id.status_processing;
      TextView statusProcessing = ViewBindings.findChildViewById(rootView, id);
      if (statusProcessing == null) {
        break missingId;
      }

      return new NotificationOrderStatusBinding((LinearLayout) rootView, orderTitle, statusCooking,
          statusCourier, statusDone, statusPacking, statusProcessing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
