/*
 * Binds the dialog_registration_successful layout: a LinearLayout root containing the ImageView
 * closeBtn, the MaterialButton personalCabinetStrokeBtn and the Space buttonSpacer. bind checks
 * the three views in that order and builds the binding only when all exist, so each field is
 * non-null. Each inflate overload inflates the layout and passes the root to bind, optionally
 * adding it to a parent.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ua.raldara.delivery.R;

public final class DialogRegistrationSuccessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final MaterialButton personalCabinetStrokeBtn;

  /**
   * The Space is also required: bind throws if it is missing, just as it does for the other two
   * views.
   */
  @NonNull
  public final Space buttonSpacer;

  private DialogRegistrationSuccessfulBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull MaterialButton personalCabinetStrokeBtn, @NonNull Space buttonSpacer) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.personalCabinetStrokeBtn = personalCabinetStrokeBtn;
    this.buttonSpacer = buttonSpacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegistrationSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegistrationSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards keeps the value given to bind equal to the
    // dialog's root view.
    View root = inflater.inflate(R.layout.dialog_registration_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegistrationSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.personalCabinetStrokeBtn;
      MaterialButton personalCabinetStrokeBtn = ViewBindings.findChildViewById(rootView, id);
      if (personalCabinetStrokeBtn == null) {
        break missingId;
      }

      id = R.id.buttonSpacer;
      Space buttonSpacer = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpacer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogRegistrationSuccessfulBinding((LinearLayout) rootView, closeBtn, personalCabinetStrokeBtn, buttonSpacer);
    }
    // Reached after a break, where id is the first of the three IDs that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
