/*
 * Binds R.layout.location_manual_pick_dialog, rooted at a plain ScrollView, to fourteen views.
 * They are three TextInputEditText inputs, three TextInputLayouts, a LinearLayout, a
 * MaterialButton, three TextViews, a MaterialToolbar and two Guidelines. inflate produces the tree
 * and calls bind. bind checks every id in a fixed order and returns a binding only if all fourteen
 * are found; otherwise it throws a NullPointerException that names the first missing id. Compared
 * with the NestedScrollView dialog binding, it has a toolbar and no backIcon or warning field.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.raldara.delivery.R;

public final class LocationManualPickDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout addressBlockLl;

  @NonNull
  public final MaterialButton apply;

  /**
   * User text is read from this edit text. Material error and hint display is set on a
   * TextInputLayout such as courierCommentLayout, not on the edit text itself.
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

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Guidelines draw nothing and only position constrained views. They are bound because they carry
   * ids, and their absence makes bind throw.
   */
  @NonNull
  public final Guideline verticalEnd;

  @NonNull
  public final Guideline verticalStart;

  /**
   * Private, so a binding is created only through bind after each of the fourteen views has been
   * found non-null.
   */
  private LocationManualPickDialogBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addressBlockLl, @NonNull MaterialButton apply,
      @NonNull TextInputEditText courierComment, @NonNull TextInputLayout courierCommentLayout,
      @NonNull TextView courierCommentTitle, @NonNull TextView manualAddressTitle,
      @NonNull TextInputEditText manualHouse, @NonNull TextInputLayout manualHouseLayout,
      @NonNull TextInputEditText manualStreet, @NonNull TextInputLayout manualStreetLayout,
      @NonNull TextView title, @NonNull MaterialToolbar toolbar, @NonNull Guideline verticalEnd,
      @NonNull Guideline verticalStart) {
    this.rootView = rootView;
    this.addressBlockLl = addressBlockLl;
    this.apply = apply;
    this.courierComment = courierComment;
    this.courierCommentLayout = courierCommentLayout;
    this.courierCommentTitle = courierCommentTitle;
    this.manualAddressTitle = manualAddressTitle;
    this.manualHouse = manualHouse;
    this.manualHouseLayout = manualHouseLayout;
    this.manualStreet = manualStreet;
    this.manualStreetLayout = manualStreetLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.verticalEnd = verticalEnd;
    this.verticalStart = verticalStart;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationManualPickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not converted to layout params. Use
    // the three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationManualPickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself; attaching, when requested, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.location_manual_pick_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationManualPickDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if addressBlockLl and apply are found but courierComment is not, the break
    // leaves id at R.id.courierComment and the next eleven lookups never run.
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

      id = R.id.toolbar;
      // toolbar is required like every other view. A layout without this id makes bind throw with
      // the toolbar id's name.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verticalEnd;
      Guideline verticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (verticalEnd == null) {
        break missingId;
      }

      id = R.id.verticalStart;
      Guideline verticalStart = ViewBindings.findChildViewById(rootView, id);
      if (verticalStart == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ScrollView, including a NestedScrollView, which is not a ScrollView
      // subclass.
      return new LocationManualPickDialogBinding((ScrollView) rootView, addressBlockLl, apply,
          courierComment, courierCommentLayout, courierCommentTitle, manualAddressTitle, manualHouse,
          manualHouseLayout, manualStreet, manualStreetLayout, title, toolbar, verticalEnd,
          verticalStart);
    }
    // Converts the failing integer id to its package:type/entry resource name for the message. It
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
