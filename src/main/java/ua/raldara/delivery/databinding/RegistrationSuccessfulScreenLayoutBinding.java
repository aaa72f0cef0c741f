/*
 * Wraps the registration success screen layout: a LinearLayout root with a spacer view and a
 * TextView that serves as the button back to the main screen. inflate builds the tree from the
 * layout resource and hands it to bind. bind resolves both children by id in a fixed order and
 * stores them, with the root, in final fields.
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

public final class RegistrationSuccessfulScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View middleSpacer;

  @NonNull
  public final TextView toMainScreenBtn;

  private RegistrationSuccessfulScreenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View middleSpacer, @NonNull TextView toMainScreenBtn) {
    this.rootView = rootView;
    this.middleSpacer = middleSpacer;
    this.toMainScreenBtn = toMainScreenBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationSuccessfulScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationSuccessfulScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params and returns the
    // layout's root unattached.
    View root = inflater.inflate(R.layout.registration_successful_screen_layout, parent, false);
    if (attachToParent) {
      // This needs a non-null parent. The one-argument inflate passes a null parent and false, so
      // nothing is added on that path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationSuccessfulScreenLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error path with its id.
    int id;
    missingId: {
      id = R.id.middleSpacer;
      View middleSpacer = ViewBindings.findChildViewById(rootView, id);
      if (middleSpacer == null) {
        break missingId;
      }

      // This lookup runs only after middleSpacer is found. If both views are absent, the error
      // therefore names middleSpacer's id, not this one.
      id = R.id.toMainScreenBtn;
      TextView toMainScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (toMainScreenBtn == null) {
        break missingId;
      }

      return new RegistrationSuccessfulScreenLayoutBinding((LinearLayout) rootView, middleSpacer,
          toMainScreenBtn);
    }
    // id holds the last id assigned before the break, so the exception message names exactly the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
