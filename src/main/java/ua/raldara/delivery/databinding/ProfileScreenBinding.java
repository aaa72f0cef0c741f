/*
 * Binds the profile_screen layout, whose root must be a RelativeLayout, to seven typed child
 * views: four TextViews, a MaterialButton, a FrameLayout and a MaterialToolbar. inflate builds the
 * tree and hands its root to bind. bind looks up each child by id in a fixed order and throws on
 * the first one that is missing, so a returned binding has all seven fields set.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;

public final class ProfileScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final MaterialButton logout;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phonePrefix;

  @NonNull
  public final FrameLayout saveButtonContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes the views in the same order bind finds them, which is alphabetical by id name.
   */
  private ProfileScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView delete,
      @NonNull TextView firstName, @NonNull MaterialButton logout, @NonNull TextView phone,
      @NonNull TextView phonePrefix, @NonNull FrameLayout saveButtonContainer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.delete = delete;
    this.firstName = firstName;
    this.logout = logout;
    this.phone = phone;
    this.phonePrefix = phonePrefix;
    this.saveButtonContainer = saveButtonContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from its layout_ attributes until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, not parent; the addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileScreenBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Each step stores its id before the lookup so the error path can name exactly which view was
    // absent; if both phone and phonePrefix were missing, only phone would be reported because it
    // is checked first.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.firstName;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.logout;
      // The found view is cast to MaterialButton on assignment, so a view with the id logout but
      // of another type throws ClassCastException rather than the missing-view error.
      MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phonePrefix;
      TextView phonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefix == null) {
        break missingId;
      }

      id = R.id.saveButtonContainer;
      FrameLayout saveButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a RelativeLayout.
      return new ProfileScreenBinding((RelativeLayout) rootView, delete, firstName, logout, phone,
          phonePrefix, saveButtonContainer, toolbar);
    }
    // For example, with every view but toolbar present, id still equals R.id.toolbar here and the
    // message ends with the resource name of R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
