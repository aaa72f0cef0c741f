/*
 * Gives typed access to the delete_cart_dialog layout: a LinearLayout root with cancel and confirm
 * MaterialButtons and a title text. bind resolves cancel, confirm and title by id in that order
 * and throws naming the first one absent. Both inflate overloads pass through it.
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
import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;

public final class DeleteCartDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextView title;

  private DeleteCartDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancel, @NonNull MaterialButton confirm, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteCartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the XML root layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteCartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the dialog root rather than the parent. When
    // attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.delete_cart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteCartDialogBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the lookup that failed. With cancel and confirm present but title
    // missing, the message names title.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DeleteCartDialogBinding((LinearLayout) rootView, cancel, confirm, title);
    }
    // getResourceName gives the id's package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
