/*
 * Holds typed references to the views of the product_screen_skeleton layout: a FrameLayout root
 * plus 25 children looked up by ID, every one exposed as a plain View. An instance comes either
 * from inflate, which builds the layout with a LayoutInflater and then hands the new root to bind,
 * or from bind called directly on a tree that is already inflated. bind resolves every required ID
 * before it calls the constructor, so a returned binding has no null fields. The first ID that
 * cannot be found ends the call with a NullPointerException naming that ID. The fields are final,
 * so the binding keeps pointing at the same views for its whole life.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class ProductScreenSkeletonBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a FrameLayout rather than the
   * plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every child field is typed as View, not as a widget subclass, so callers get only View-level
   * operations such as visibility or layout params unless they cast.
   */
  @NonNull
  public final View additions;

  @NonNull
  public final View consist;

  @NonNull
  public final View consist1;

  @NonNull
  public final View consist2;

  @NonNull
  public final View consist3;

  @NonNull
  public final View consist4;

  @NonNull
  public final View consist5;

  @NonNull
  public final View consist6;

  @NonNull
  public final View description;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View image;

  @NonNull
  public final View imagesItem1;

  @NonNull
  public final View imagesItem2;

  @NonNull
  public final View img1;

  @NonNull
  public final View img2;

  @NonNull
  public final View img3;

  @NonNull
  public final View img4;

  @NonNull
  public final View img5;

  @NonNull
  public final View img6;

  @NonNull
  public final View message;

  @NonNull
  public final View subtitle;

  @NonNull
  public final View subtitle2;

  @NonNull
  public final View title;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found.
   */
  private ProductScreenSkeletonBinding(@NonNull FrameLayout rootView, @NonNull View additions,
      @NonNull View consist, @NonNull View consist1, @NonNull View consist2, @NonNull View consist3,
      @NonNull View consist4, @NonNull View consist5, @NonNull View consist6,
      @NonNull View description, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View image, @NonNull View imagesItem1,
      @NonNull View imagesItem2, @NonNull View img1, @NonNull View img2, @NonNull View img3,
      @NonNull View img4, @NonNull View img5, @NonNull View img6, @NonNull View message,
      @NonNull View subtitle, @NonNull View subtitle2, @NonNull View title) {
    this.rootView = rootView;
    this.additions = additions;
    this.consist = consist;
    this.consist1 = consist1;
    this.consist2 = consist2;
    this.consist3 = consist3;
    this.consist4 = consist4;
    this.consist5 = consist5;
    this.consist6 = consist6;
    this.description = description;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.image = image;
    this.imagesItem1 = imagesItem1;
    this.imagesItem2 = imagesItem2;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.message = message;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductScreenSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductScreenSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies the root's
    // layout params and the addView below does the attaching. If attachToParent is true, parent
    // must be non-null, or the addView call throws.
    View root = inflater.inflate(R.layout.product_screen_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so if bind throws, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ProductScreenSkeletonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding the ID that failed. When every lookup succeeds, control leaves through the
    // return and never reaches that code.
    missingId: {
      // IDs are checked in a fixed order and only the first absent one is reported. For example,
      // if both consist and img3 were missing, the message would name consist and say nothing of
      // img3.
      id = R.id.additions;
      View additions = ViewBindings.findChildViewById(rootView, id);
      if (additions == null) {
        break missingId;
      }

      id = R.id.consist;
      View consist = ViewBindings.findChildViewById(rootView, id);
      if (consist == null) {
        break missingId;
      }

      id = R.id.consist1;
      View consist1 = ViewBindings.findChildViewById(rootView, id);
      if (consist1 == null) {
        break missingId;
      }

      id = R.id.consist2;
      View consist2 = ViewBindings.findChildViewById(rootView, id);
      if (consist2 == null) {
        break missingId;
      }

      id = R.id.consist3;
      View consist3 = ViewBindings.findChildViewById(rootView, id);
      if (consist3 == null) {
        break missingId;
      }

      id = R.id.consist4;
      View consist4 = ViewBindings.findChildViewById(rootView, id);
      if (consist4 == null) {
        break missingId;
      }

      id = R.id.consist5;
      View consist5 = ViewBindings.findChildViewById(rootView, id);
      if (consist5 == null) {
        break missingId;
      }

      id = R.id.consist6;
      View consist6 = ViewBindings.findChildViewById(rootView, id);
      if (consist6 == null) {
        break missingId;
      }

      id = R.id.description;
      View description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imagesItem1;
      View imagesItem1 = ViewBindings.findChildViewById(rootView, id);
      if (imagesItem1 == null) {
        break missingId;
      }

      id = R.id.imagesItem2;
      View imagesItem2 = ViewBindings.findChildViewById(rootView, id);
      if (imagesItem2 == null) {
        break missingId;
      }

      id = R.id.img1;
      View img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      View img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      View img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      View img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      View img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      View img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.message;
      View message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.subtitle;
      View subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      View subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a FrameLayout. Any other root type
      // throws ClassCastException here, and only after all 25 IDs have been found.
      return new ProductScreenSkeletonBinding((FrameLayout) rootView, additions, consist, consist1,
          consist2, consist3, consist4, consist5, consist6, description, divider1, divider2,
          divider3, image, imagesItem1, imagesItem2, img1, img2, img3, img4, img5, img6, message,
          subtitle, subtitle2, title);
    }
    // Turns the numeric ID into its resource name, in the form package:id/entry (for example
    // id/title for the last check), so the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
