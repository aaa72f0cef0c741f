/*
 * Binds R.layout.location2_manual_pick_dialog, rooted at a NestedScrollView, to fifteen typed
 * views. They are three TextInputEditText inputs, three TextInputLayouts, a LinearLayout, a
 * MaterialButton, an ImageView, five TextViews and two Guidelines. inflate creates the tree and
 * delegates to bind. bind checks all fifteen ids in a fixed order and either builds the binding or
 * throws a NullPointerException for the first id not found. The fields are final and set only by
 * the private constructor, so a binding comes only from inflate or bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.raldara.delivery.R;

public final class Location2ManualPickDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout addressBlockLl;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final ImageView backIcon;

  /**
   * Text entered by the user is read from this edit text. With Material inputs, error and hint
   * display is set on a TextInputLayout such as courierCommentLayout rather than on the edit text.
   */
  @NonNull
  public final TextInputEditText courierComment;

  @NonNull
  public final TextInputLayout courierCommentLayout;

  @NonNull
  public final TextView courierCommentTitle;

  @NonNull
  public final TextView manualAddressTitle;

  @NonNull
  public final TextInputEditText manualHouse;

  @NonNull
  public final TextInputLayout manualHouseLayout;

  @NonNull
  public final TextInputEditText manualStreet;

  @NonNull
  public final TextInputLayout manualStreetLayout;

  @NonNull
  public final TextView title;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing. It is still bound
   * because it carries an id, and bind requires it to exist.
   */
  @NonNull
  public final Guideline verticalEnd;

  @NonNull
  public final Guideline verticalStart;

  @NonNull
  public final TextView warning;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private Location2ManualPickDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout addressBlockLl, @NonNull MaterialButton apply,
      @NonNull ImageView backIcon, @NonNull TextInputEditText courierComment,
      @NonNull TextInputLayout courierCommentLayout, @NonNull TextView courierCommentTitle,
      @NonNull TextView manualAddressTitle, @NonNull TextInputEditText manualHouse,
      @NonNull TextInputLayout manualHouseLayout, @NonNull TextInputEditText manualStreet,
      @NonNull TextInputLayout manualStreetLayout, @NonNull TextView title,
      @NonNull Guideline verticalEnd, @NonNull Guideline verticalStart, @NonNull TextView warning) {
    this.rootView = rootView;
    this.addressBlockLl = addressBlockLl;
    this.apply = apply;
    this.backIcon = backIcon;
    this.courierComment = courierComment;
    this.courierCommentLayout = courierCommentLayout;
    this.courierCommentTitle = courierCommentTitle;
    this.manualAddressTitle = manualAddressTitle;
    this.manualHouse = manualHouse;
    this.manualHouseLayout = manualHouseLayout;
    this.manualStreet = manualStreet;
    this.manualStreetLayout = manualStreetLayout;
    this.title = title;
    this.verticalEnd = verticalEnd;
    this.verticalStart = verticalStart;
    this.warning = warning;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Location2ManualPickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it after
   * inflation.
   */
  @NonNull
  public static Location2ManualPickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false keeps the returned view as the layout
    // root, which bind requires. The view still gets layout params derived from parent.
    View root = inflater.inflate(R.layout.location2_manual_pick_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Location2ManualPickDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order. For example, if every view through courierCommentTitle is
    // found but manualAddressTitle is not, id equals R.id.manualAddressTitle when the break fires,
    // and the remaining eight ids are not checked.
    missingId: {
      id = R.id.addressBlockLl;
      LinearLayout addressBlockLl = ViewBindings.findChildViewById(rootView, id);
      if (addressBlockLl == null) {
        break missingId;
      }

      id = R.id.apply;
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.courierComment;
      TextInputEditText courierComment = ViewBindings.findChildViewById(rootView, id);
      if (courierComment == null) {
        break missingId;
      }

      id = R.id.courierCommentLayout;
      TextInputLayout courierCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (courierCommentLayout == null) {
        break missingId;
      }

      id = R.id.courierCommentTitle;
      TextView courierCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (courierCommentTitle == null) {
        break missingId;
      }

      id = R.id.manualAddressTitle;
      TextView manualAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (manualAddressTitle == null) {
        break missingId;
      }

      id = R.id.manualHouse;
      TextInputEditText manualHouse = ViewBindings.findChildViewById(rootView, id);
      if (manualHouse == null) {
        break missingId;
      }

      id = R.id.manualHouseLayout;
      TextInputLayout manualHouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualHouseLayout == null) {
        break missingId;
      }

      id = R.id.manualStreet;
      TextInputEditText manualStreet = ViewBindings.findChildViewById(rootView, id);
      if (manualStreet == null) {
        break missingId;
      }

      id = R.id.manualStreetLayout;
      TextInputLayout manualStreetLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualStreetLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verticalEnd;
      // A missing Guideline fails like any other view, so removing a guideline id from the layout
      // makes bind throw even though it draws nothing.
      Guideline verticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (verticalEnd == null) {
        break missingId;
      }

      id = R.id.verticalStart;
      Guideline verticalStart = ViewBindings.findChildViewById(rootView, id);
      if (verticalStart == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // This is reached only after all fifteen views were found. The cast throws
      // ClassCastException if the layout root is not a NestedScrollView.
      return new Location2ManualPickDialogBinding((NestedScrollView) rootView, addressBlockLl,
          apply, backIcon, courierComment, courierCommentLayout, courierCommentTitle,
          manualAddressTitle, manualHouse, manualHouseLayout, manualStreet, manualStreetLayout,
          title, verticalEnd, verticalStart, warning);
    }
    // Converts the failing id to its full package:type/entry resource name, so the exception text
    // identifies the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
