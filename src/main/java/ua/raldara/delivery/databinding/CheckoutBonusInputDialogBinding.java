/*
 * Binds the bonus input dialog layout: an apply button, an EditText named bonusInput and a
 * TextView named bonusesAvailable, under a LinearLayout root. Callers create it through inflate,
 * which inflates R.layout.checkout_bonus_input_dialog, or call bind on an existing view. bind
 * resolves the three views by id in that order and throws if any is absent, so the public fields
 * are never null once constructed.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;

public final class CheckoutBonusInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton apply;

  /**
   * Any parsing or range checking of this field's text happens outside this class; only the
   * reference is held here.
   */
  @NonNull
  public final EditText bonusInput;

  @NonNull
  public final TextView bonusesAvailable;

  private CheckoutBonusInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton apply, @NonNull EditText bonusInput,
      @NonNull TextView bonusesAvailable) {
    this.rootView = rootView;
    this.apply = apply;
    this.bonusInput = bonusInput;
    this.bonusesAvailable = bonusesAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutBonusInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutBonusInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here so the returned root is the inflated view; a given parent only
    // shapes its layout parameters, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.checkout_bonus_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutBonusInputDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id set to that view's id. If all three are found, the
    // method returns inside the block.
    missingId: {
      id = R.id.apply;
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.bonusInput;
      EditText bonusInput = ViewBindings.findChildViewById(rootView, id);
      if (bonusInput == null) {
        break missingId;
      }

      id = R.id.bonusesAvailable;
      TextView bonusesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (bonusesAvailable == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new CheckoutBonusInputDialogBinding((LinearLayout) rootView, apply, bonusInput,
          bonusesAvailable);
    }
    // Converts the failing id to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
