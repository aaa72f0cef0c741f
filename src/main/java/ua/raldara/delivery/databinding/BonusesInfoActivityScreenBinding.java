/*
 * Wraps the bonuses_info_activity_screen tree, a FrameLayout root holding a single
 * FragmentContainerView where fragments can be placed. Inflation always goes through bind. bind
 * finds the container by id and returns the holder. If the container is absent, bind throws a
 * NullPointerException naming the id.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

/**
 * This class wraps the R.layout.bonuses_info_activity_screen layout file, allowing to access all child
 * views, even the ones with identifiers, and instantiate it either from an
 * inflater for an existing view hierarchy or inflate a new view hierarchy.
 */
@SuppressWarnings("unused")
public final class BonusesInfoActivityScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; the cast is done once, in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only looked-up child; a holder exists only when it was found under fragmentContainer.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private BonusesInfoActivityScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusesInfoActivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so no parent supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusesInfoActivityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the FrameLayout itself; a true attachToParent then
    // adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.bonuses_info_activity_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusesInfoActivityScreenBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: breaking out leaves id set to the id that was not found, so the code after
    // the block can report it.
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Reached only after the container was found; a root that is not a FrameLayout fails here
      // with ClassCastException.
      return new BonusesInfoActivityScreenBinding((FrameLayout) rootView, fragmentContainer);
    }
    // getResourceName gives the qualified name ending in id/fragmentContainer for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
