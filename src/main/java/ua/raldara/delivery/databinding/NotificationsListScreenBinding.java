/*
 * Binds the notifications_list_screen layout, a ConstraintLayout holding an included empty-state
 * layout, a RecyclerView and a MaterialToolbar. bind finds each child under the root. For the
 * included layout it passes the found view to NotificationsEmptyBinding.bind and stores that
 * nested binding instead of the raw view. Both inflate overloads finish in bind, and any missing
 * id aborts with a NullPointerException naming it.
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

public final class NotificationsListScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included empty-state layout; its root view is reached through
   * emptyStateLayout.getRoot().
   */
  @NonNull
  public final NotificationsEmptyBinding emptyStateLayout;

  @NonNull
  public final RecyclerView notifications;

  @NonNull
  public final MaterialToolbar toolbar;

  private NotificationsListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull NotificationsEmptyBinding emptyStateLayout,
      @NonNull RecyclerView notifications, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.notifications = notifications;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.notifications_list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsListScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.emptyStateLayout;
      View emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }
      // The nested bind casts the found view to LinearLayout, so the included layout's root must
      // be one. This runs before the RecyclerView lookup, so a wrong type fails with
      // ClassCastException even if later ids are also missing.
      NotificationsEmptyBinding binding_emptyStateLayout = NotificationsEmptyBinding.bind(emptyStateLayout);

      id = R.id.notifications;
      RecyclerView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new NotificationsListScreenBinding((ConstraintLayout) rootView, binding_emptyStateLayout,
          notifications, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
