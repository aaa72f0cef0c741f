/*
 * Binds the main activity layout: a FragmentContainerView and a BottomNavigationView under a
 * LinearLayout root. inflate loads main_activity and bind looks up fragmentContainer and then
 * bottomNavigation by id. Both are required; if either is absent bind throws a
 * NullPointerException naming the first missing one, so a returned binding always holds both
 * views.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import ua.raldara.delivery.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container view for fragments; this binding only exposes it and performs no fragment work
   * itself.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Material bottom navigation bar; menu setup and item selection handling happen outside this
   * class.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  private MainActivityBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView fragmentContainer, @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a null parent, as in the single-argument overload, the root is
    // neither attached nor given parent-derived layout parameters.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    // Two required lookups share one error exit; fragmentContainer is checked first, so it is the
    // one reported if both are missing.
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      return new MainActivityBinding((LinearLayout) rootView, fragmentContainer, bottomNavigation);
    }
    // id is the failed lookup; a layout without bottomNavigation gives a message ending in
    // package:id/bottomNavigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
