/*
 * Holds the callback_activity_screen tree: a FrameLayout root whose only bound child is a
 * FragmentContainerView. Both inflate paths end in bind. bind looks the container up by id and
 * returns the holder. If the container is missing, bind throws a NullPointerException carrying the
 * missing id's resource name.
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
 * This class wraps the R.layout.callback_activity_screen layout file, allowing to access all child
 * views, even the ones with identifiers, and instantiate it either from an
 * inflater for an existing view hierarchy or inflate a new view hierarchy.
 */
@SuppressWarnings("unused")
public final class CallbackActivityScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required child; if no view carries the fragmentContainer id, bind throws and no holder is
   * created.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Private, so a holder exists only after bind has found the container and cast the root.
   */
  private CallbackActivityScreenBinding(@NonNull FrameLayout rootView,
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
  public static CallbackActivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallbackActivityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the root itself; when attachToParent is true the next
    // step adds it and parent must not be null.
    View root = inflater.inflate(R.layout.callback_activity_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallbackActivityScreenBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the single failed lookup breaks out with id still set, so the lines after it
    // can name the missing view.
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the container was found; any other root type fails
      // here with ClassCastException.
      return new CallbackActivityScreenBinding((FrameLayout) rootView, fragmentContainer);
    }
    // getResourceName yields the qualified name ending in id/fragmentContainer, used in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
