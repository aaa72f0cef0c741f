/*
 * Wraps the enter-username dialog layout so callers reach its text field and two buttons as typed
 * fields instead of repeated view lookups. Both inflate overloads end in bind, which finds each
 * required child by id and either builds the binding or throws. Because the constructor is private
 * and only bind calls it, every instance holds all three views, none of them null.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import ua.raldara.delivery.R;

public final class EnterUsernameDialogLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts whatever view it is given to
   * LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final MaterialButton laterBtn;

  private EnterUsernameDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText name, @NonNull MaterialButton nextBtn, @NonNull MaterialButton laterBtn) {
    this.rootView = rootView;
    this.name = name;
    this.nextBtn = nextBtn;
    this.laterBtn = laterBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterUsernameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so layout_
    // attributes on the root tag are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterUsernameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout parameters; attaching is
    // always false here and done by addView below, so bind receives the layout's own root either
    // way.
    View root = inflater.inflate(R.layout.enter_username_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterUsernameDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit to the error path; only when all
    // three children are found does control reach the return.
    missingId: {
      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.laterBtn;
      MaterialButton laterBtn = ViewBindings.findChildViewById(rootView, id);
      if (laterBtn == null) {
        break missingId;
      }

      return new EnterUsernameDialogLayoutBinding((LinearLayout) rootView, name, nextBtn, laterBtn);
    }
    // id still holds the id whose lookup failed, because each step sets it before searching; if
    // nextBtn is absent the message ends with its full resource name, in the form
    // package:id/nextBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
