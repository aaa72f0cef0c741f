/*
 * Gives typed access to the views of the slide_screen_item layout, whose root is a
 * ConstraintLayout. The layout contains an image inside a card, a title and a subtitle inside a
 * text container, a bottom container and a second card. Both inflate overloads create the tree and
 * pass its root to bind. bind must find all seven views under the root before it creates the
 * binding, and it throws a NullPointerException naming the first one not found.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ua.raldara.delivery.R;

public final class SlideScreenItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  /**
   * Both toastContainer and imageContainer are MaterialCardView instances, so the field name, not
   * the type, tells them apart.
   */
  @NonNull
  public final MaterialCardView toastContainer;

  /**
   * Only bind calls this constructor, once every view has been resolved.
   */
  private SlideScreenItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull ImageView image,
      @NonNull MaterialCardView imageContainer, @NonNull TextView subtitle,
      @NonNull LinearLayout textContainer, @NonNull TextView title,
      @NonNull MaterialCardView toastContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.image = image;
    this.imageContainer = imageContainer;
    this.subtitle = subtitle;
    this.textContainer = textContainer;
    this.title = title;
    this.toastContainer = toastContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the result, and a non-null parent only supplies layout
    // params. Attaching happens by hand next, and a null parent with true throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.slide_screen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideScreenItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it identifies the view that was not
    // found. For example, a missing subtitle leaves id equal to R.id.subtitle.
    missingId: {
      id = R.id.bottomContainer;
      // The lookup is generic, so the type is checked when the result is assigned. A view with
      // this id but another class throws a ClassCastException here instead of breaking.
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toastContainer;
      MaterialCardView toastContainer = ViewBindings.findChildViewById(rootView, id);
      if (toastContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException after
      // all lookups have already succeeded.
      return new SlideScreenItemBinding((ConstraintLayout) rootView, bottomContainer, image,
          imageContainer, subtitle, textContainer, title, toastContainer);
    }
    // This line is reached only through a break. getResourceName turns the int id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
