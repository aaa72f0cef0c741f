/*
 * Binds the home_fragment layout, a ConstraintLayout root, to typed references for its eight named
 * children. One of them, banners, is held as a nested HomeScreenBannersBinding rather than as a
 * plain view, so its pager and indicator are reached through that binding's fields. Both inflate
 * overloads end in bind, which resolves children in a fixed order and builds the binding only when
 * every one is present. A missing child aborts with a NullPointerException naming its resource.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;
import ua.raldara.delivery.presentation.ui.main.home.views.AddressHomeWarningView;
import ua.raldara.delivery.presentation.ui.main.home.views.CurrentLocationView;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressHomeWarningView addressWarning;

  /**
   * Nested binding for the banner block; its getRoot() is the view found under R.id.banners in
   * this layout.
   */
  @NonNull
  public final HomeScreenBannersBinding banners;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final CurrentLocationView location;

  @NonNull
  public final FrameLayout notifications;

  @NonNull
  public final ImageView notificationsIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressHomeWarningView addressWarning, @NonNull HomeScreenBannersBinding banners,
      @NonNull RecyclerView categories, @NonNull CurrentLocationView location,
      @NonNull FrameLayout notifications, @NonNull ImageView notificationsIcon,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView title) {
    this.rootView = rootView;
    this.addressWarning = addressWarning;
    this.banners = banners;
    this.categories = categories;
    this.location = location;
    this.notifications = notifications;
    this.notificationsIcon = notificationsIcon;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; attach is forced
    // to false so the inflated ConstraintLayout, not the parent, is returned and passed to bind.
    // Callers passing attachToParent as true must also pass a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.addressWarning;
      AddressHomeWarningView addressWarning = ViewBindings.findChildViewById(rootView, id);
      if (addressWarning == null) {
        break missingId;
      }

      id = R.id.banners;
      // Found as a plain View because its children get their types from the nested bind below.
      View banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }
      // Binding the banner block here, before the remaining lookups, means a banner layout that
      // lacks one of its own children throws from HomeScreenBannersBinding.bind with that child's
      // name, even if a later home_fragment child such as title is also absent.
      HomeScreenBannersBinding bannersBinding = HomeScreenBannersBinding.bind(banners);

      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.location;
      CurrentLocationView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.notifications;
      FrameLayout notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.notificationsIcon;
      ImageView notificationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsIcon == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails this cast with a
      // ClassCastException.
      return new HomeFragmentBinding((ConstraintLayout) rootView, addressWarning, bannersBinding,
          categories, location, notifications, notificationsIcon, swipeRefresh, title);
    }
    // Reached only through a break, with id holding the lookup that came back null; for example,
    // if every child down to swipeRefresh resolves but title does not, the message names the title
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
