/*
 * Wraps the orders screen. bind finds the list and the toolbar by id, and binds the included
 * empty-state block with OrdersEmptyStateBinding so that its own children are reached through
 * emptyState. inflate builds the tree from the layout resource and then calls bind. Instances come
 * only from bind, so all fields are set.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.delivery.R;

public final class OrdersScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; the view it wraps is emptyState.getRoot().
   */
  @NonNull
  public final OrdersEmptyStateBinding emptyState;

  @NonNull
  public final RecyclerView orders;

  @NonNull
  public final MaterialToolbar toolbar;

  private OrdersScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrdersEmptyStateBinding emptyState, @NonNull RecyclerView orders,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.orders = orders;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root when asked; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.orders_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersScreenBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // id tracks the lookup in progress, so after a break the message names the first missing
    // child, for example the orders entry when emptyState exists but the list does not.
    missingId: {
      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The nested bind runs before the orders and toolbar lookups. A child missing inside the
      // empty state therefore throws from there with its own id, even if orders is missing too.
      OrdersEmptyStateBinding binding_emptyState = OrdersEmptyStateBinding.bind(emptyState);

      id = R.id.orders;
      RecyclerView orders = ViewBindings.findChildViewById(rootView, id);
      if (orders == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new OrdersScreenBinding((ConstraintLayout) rootView, binding_emptyState, orders,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
