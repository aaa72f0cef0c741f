/*
 * Wraps the notification_item layout for a list row: a LinearLayout root, an inner contentLayout,
 * an image, an isNew view and text views for title, content and date. Inflation ends in bind,
 * which finds the six child views in order. It constructs the binding only when each is present,
 * and otherwise throws with the missing view's name.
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
import ua.raldara.delivery.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView image;

  /**
   * Typed as a plain View, so the layout may use any view class here; the binding exposes nothing
   * beyond View methods.
   */
  @NonNull
  public final View isNew;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  private NotificationItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ImageView image, @NonNull View isNew, @NonNull TextView title, @NonNull TextView content, @NonNull TextView date) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.image = image;
    this.isNew = isNew;
    this.title = title;
    this.content = content;
    this.date = date;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. When it is true the root is added to parent
    // afterwards, so parent must be non-null then.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it is the id of the first missing
    // view in the order contentLayout, image, isNew, title, content, date.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.isNew;
      View isNew = ViewBindings.findChildViewById(rootView, id);
      if (isNew == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // contentLayout is a second LinearLayout inside the root. Only the root itself is cast, and
      // a root that is not a LinearLayout throws ClassCastException.
      return new NotificationItemBinding((LinearLayout) rootView, contentLayout, image, isNew, title, content, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
