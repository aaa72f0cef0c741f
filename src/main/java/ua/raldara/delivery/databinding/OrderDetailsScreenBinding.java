/*
 * Binds the order details screen, whose LinearLayout root holds a toolbar, status views, an items
 * RecyclerView, an action button and two nested sections. bind looks up the thirteen children in
 * alphabetical id order. For the address and summary sections it immediately calls
 * OrderAddressLayoutBinding.bind and OrderSummaryLayoutBinding.bind on the found view, so one call
 * checks the whole view tree. A missing view at either level ends binding with a
 * NullPointerException naming that view's id. The resulting object keeps only references and holds
 * no other state.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;

public final class OrderDetailsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Nested binding for the address section; its thirteen TextViews are reached as address.city,
   * address.phone and so on.
   */
  @NonNull
  public final OrderAddressLayoutBinding address;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final LinearLayout inProgressContainer;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final LinearLayout scrollInnerContainer;

  @NonNull
  public final TextView status;

  /**
   * Typed as a plain View because bind fetches it without a more specific class, so only View
   * members are available through it.
   */
  @NonNull
  public final View statusColor;

  @NonNull
  public final LinearLayout statusDetailsLayout;

  @NonNull
  public final TextView statusLabel;

  /**
   * Nested binding for the summary section, whose three price rows are themselves
   * PriceLayoutBinding instances.
   */
  @NonNull
  public final OrderSummaryLayoutBinding summary;

  @NonNull
  public final ImageView toggleDetails;

  @NonNull
  public final MaterialToolbar toolbar;

  private OrderDetailsScreenBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull OrderAddressLayoutBinding address,
      @NonNull ConstraintLayout detailsLayout, @NonNull LinearLayout inProgressContainer,
      @NonNull RecyclerView itemsList, @NonNull LinearLayout scrollInnerContainer,
      @NonNull TextView status, @NonNull View statusColor,
      @NonNull LinearLayout statusDetailsLayout, @NonNull TextView statusLabel,
      @NonNull OrderSummaryLayoutBinding summary, @NonNull ImageView toggleDetails,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.address = address;
    this.detailsLayout = detailsLayout;
    this.inProgressContainer = inProgressContainer;
    this.itemsList = itemsList;
    this.scrollInnerContainer = scrollInnerContainer;
    this.status = status;
    this.statusColor = statusColor;
    this.statusDetailsLayout = statusDetailsLayout;
    this.statusLabel = statusLabel;
    this.summary = summary;
    this.toggleDetails = toggleDetails;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the screen root, which bind needs. Attaching
    // happens afterwards when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.order_details_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsScreenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Found as a plain View, then bound as OrderAddressLayoutBinding. A missing child inside it
      // throws from that nested bind with the inner view's id, so the outer break is never taken
      // and the lookups below are skipped.
      id = R.id.address;
      View address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }
      OrderAddressLayoutBinding binding_address = OrderAddressLayoutBinding.bind(address);

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.inProgressContainer;
      LinearLayout inProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (inProgressContainer == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.scrollInnerContainer;
      LinearLayout scrollInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollInnerContainer == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusColor;
      View statusColor = ViewBindings.findChildViewById(rootView, id);
      if (statusColor == null) {
        break missingId;
      }

      id = R.id.statusDetailsLayout;
      LinearLayout statusDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusDetailsLayout == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // Same pattern as address: the summary view is bound by OrderSummaryLayoutBinding.bind,
      // which in turn binds three price layouts. A fault deep in the summary is therefore reported
      // before toggleDetails or toolbar are checked.
      id = R.id.summary;
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      OrderSummaryLayoutBinding binding_summary = OrderSummaryLayoutBinding.bind(summary);

      id = R.id.toggleDetails;
      ImageView toggleDetails = ViewBindings.findChildViewById(rootView, id);
      if (toggleDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups and both nested binds succeeded; the LinearLayout
      // cast fails with ClassCastException for any other root type.
      return new OrderDetailsScreenBinding((LinearLayout) rootView, actionButton, binding_address,
          detailsLayout, inProgressContainer, itemsList, scrollInnerContainer, status, statusColor,
          statusDetailsLayout, statusLabel, binding_summary, toggleDetails, toolbar);
    }
    // Example: if statusLabel is absent, id was last set to R.id.statusLabel, so the message ends
    // with that entry's full resource name, in the form package:id/statusLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
