/*
 * Wraps the full-screen progress layout, whose root FrameLayout is the only view it exposes. bind
 * does no child lookups: it rejects a null view and passes the same view for both the root and
 * progressLayout.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.raldara.delivery.R;

public final class FullScreenProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both constructor arguments.
   */
  @NonNull
  public final FrameLayout progressLayout;

  private FullScreenProgressLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout progressLayout) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is added by addView below only when asked, while layout
    // parameters are still built from parent.
    View root = inflater.inflate(R.layout.full_screen_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenProgressLayoutBinding bind(@NonNull View rootView) {
    // Fails at once with a NullPointerException naming rootView; a view that is not a FrameLayout
    // fails instead on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FullScreenProgressLayoutBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
