/*
 * Binds the info_popup_dialog_fragment layout, a LinearLayout root with a FrameLayout used as the
 * close control and an ImageView, to typed fields. The inflate overloads inflate the layout and
 * pass its root to bind, which looks up both children by id and builds the binding only when both
 * exist; otherwise it throws a NullPointerException naming the missing resource.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class InfoPopupDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout rather than a button, so click handling is set on the container itself.
   */
  @NonNull
  public final FrameLayout closeBtn;

  @NonNull
  public final ImageView image;

  private InfoPopupDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout closeBtn, @NonNull ImageView image) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is done afterwards so bind
    // receives the LinearLayout itself, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.info_popup_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPopupDialogFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // closeBtn is checked before image, so when both are absent the message names closeBtn.
      id = R.id.closeBtn;
      FrameLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new InfoPopupDialogFragmentBinding((LinearLayout) rootView, closeBtn, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
