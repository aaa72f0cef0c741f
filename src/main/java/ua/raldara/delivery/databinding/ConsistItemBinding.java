/*
 * Gives typed access to the consist_item layout: a ConstraintLayout root with an image, a name
 * text and a subtitle text. Both inflate overloads end in bind, which finds the three children by
 * id in that order and throws a NullPointerException naming the first one absent.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class ConsistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subtitle;

  private ConsistItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull TextView name, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so root layout params defined in XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated item itself is bound; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.consist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsistItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If image is found but name is not, the break leaves id on
    // name and the message reports it.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ConsistItemBinding((ConstraintLayout) rootView, image, name, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
