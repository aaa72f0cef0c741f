/*
 * Builds the holder for one blog_item card: a MaterialCardView root with a read button, an image
 * and three text views for title, schedule and description. Either inflate overload creates the
 * tree and passes it to bind. bind resolves every child by id in a fixed order and returns a
 * holder whose fields never change. If a child is absent, bind stops at the first gap and throws a
 * NullPointerException carrying that resource name, so it never returns a partly filled holder.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ua.raldara.delivery.R;

/**
 * This class wraps the R.layout.blog_item layout file, allowing to access all child
 * views, even the ones with identifiers, and instantiate it either from an
 * inflater for an existing view hierarchy or inflate a new view hierarchy.
 */
@SuppressWarnings("unused")
public final class BlogItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnRead;

  @NonNull
  public final TextView description;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView schedule;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after all five children have been found.
   */
  private BlogItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnRead,
      @NonNull TextView description, @NonNull ShapeableImageView image,
      @NonNull TextView schedule, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnRead = btnRead;
    this.description = description;
    this.image = image;
    this.schedule = schedule;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the call returns the card itself;
    // the optional addView then does the attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.blog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnRead, description, image, schedule, title; if both description and title were
    // missing, the block breaks at description and only that id is reported.
    missingId: {
      id = R.id.btnRead;
      MaterialButton btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast is reached only after all five children were found; a root that is not a
      // MaterialCardView fails here with a ClassCastException instead of the NullPointerException
      // below.
      return new BlogItemBinding((MaterialCardView) rootView, btnRead, description, image,
          schedule, title);
    }
    // Converts the failing integer id into its qualified resource name, for example one ending in
    // id/title, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
