/*
 * Binds the rate_us layout, rooted in a NestedScrollView, to its seven required children: a
 * CustomRatingBar, a TextInputEditText and a TextInputLayout, two MaterialButtons, a TextView and
 * an ImageButton. inflate builds the tree and passes its root to bind. bind resolves each child by
 * id and stops with a NullPointerException that names the first one not found.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.raldara.delivery.R;
import ua.raldara.delivery.view.CustomRatingBar;

public final class RateUsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * comment and commentLayout are looked up separately from the root, so neither is reached
   * through the other.
   */
  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final TextInputLayout commentLayout;

  /**
   * bind only checks that a view with this id exists and can be cast to CustomRatingBar; it sets
   * up nothing on it.
   */
  @NonNull
  public final CustomRatingBar rating;

  @NonNull
  public final MaterialButton remindLater;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton topIcon;

  private RateUsBinding(@NonNull NestedScrollView rootView, @NonNull TextInputEditText comment,
      @NonNull TextInputLayout commentLayout, @NonNull CustomRatingBar rating,
      @NonNull MaterialButton remindLater, @NonNull MaterialButton send, @NonNull TextView title,
      @NonNull ImageButton topIcon) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.rating = rating;
    this.remindLater = remindLater;
    this.send = send;
    this.title = title;
    this.topIcon = topIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's own root, which bind casts to
    // NestedScrollView; parent must be non-null when attachToParent is true because addView is
    // called on it.
    View root = inflater.inflate(R.layout.rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.comment;
      TextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      TextInputLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.rating;
      // Assigning to CustomRatingBar casts the found view, so a plain view with the id rating
      // would throw ClassCastException instead of the missing-view error.
      CustomRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.remindLater;
      MaterialButton remindLater = ViewBindings.findChildViewById(rootView, id);
      if (remindLater == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topIcon;
      ImageButton topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      // Every child was found; the cast now requires the root itself to be a NestedScrollView.
      return new RateUsBinding((NestedScrollView) rootView, comment, commentLayout, rating,
          remindLater, send, title, topIcon);
    }
    // topIcon is checked last, so it is reported only when the other six were all found; its
    // message would end with the resource name of R.id.topIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
