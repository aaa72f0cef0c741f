/*
 * Wraps the user_data_input_screen_layout layout: a close image, three text input fields for name,
 * surname and email, a conditions text and a save button, all under a LinearLayout root. inflate
 * builds the views and calls bind, which looks up the six children in order and fails on the first
 * absent one. A binding therefore exists only with every field set.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import ua.raldara.delivery.R;

public final class UserDataInputScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * If the layout declared another view class under one of these ids, the unchecked result of
   * findChildViewById would fail with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText surname;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextView conditionsText;

  @NonNull
  public final MaterialButton saveBtn;

  private UserDataInputScreenLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull TextInputEditText name, @NonNull TextInputEditText surname, @NonNull TextInputEditText email, @NonNull TextView conditionsText, @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.name = name;
    this.surname = surname;
    this.email = email;
    this.conditionsText = conditionsText;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDataInputScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDataInputScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the manual addView that follows needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_data_input_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDataInputScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break sends control past the return to the throw below, with id still naming the view just
    // looked up. The order is closeBtn, name, surname, email, conditionsText, saveBtn.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.surname;
      TextInputEditText surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.conditionsText;
      TextView conditionsText = ViewBindings.findChildViewById(rootView, id);
      if (conditionsText == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Only reached once all six lookups succeed; the root cast needs a LinearLayout.
      return new UserDataInputScreenLayoutBinding((LinearLayout) rootView, closeBtn, name, surname, email, conditionsText, saveBtn);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
