/*
 * Holds typed references to the views of the checkout address dialog layout, so callers can read
 * and fill the street, house, entrance, apartment and intercom fields without repeated lookups. An
 * instance comes from one of the inflate methods, which inflate R.layout.checkout_address_dialog
 * and pass the result to bind, or from calling bind directly on a view that is already inflated.
 * bind resolves each child by id and stops at the first one that is absent; otherwise it builds
 * the binding, whose public final fields then stay fixed for its lifetime. The layout's root is
 * exposed through getRoot as a NestedScrollView.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.raldara.delivery.R;

public final class CheckoutAddressDialogBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and returned by getRoot. bind casts it to
   * NestedScrollView, so a root of any other type fails with ClassCastException before
   * construction.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton apply;

  /**
   * Each input row comes as a triple: the TextInputEditText that holds the text, the
   * TextInputLayout that wraps it (where Material text fields show hints and errors), and a
   * separate TextView title. The same pattern repeats for entrance, house, intercom and street.
   */
  @NonNull
  public final TextInputEditText apt;

  @NonNull
  public final TextInputLayout aptLayout;

  @NonNull
  public final TextView aptTitle;

  @NonNull
  public final TextInputEditText entrance;

  @NonNull
  public final TextInputLayout entranceLayout;

  @NonNull
  public final TextView entranceTitle;

  @NonNull
  public final TextInputEditText house;

  @NonNull
  public final TextInputLayout houseLayout;

  @NonNull
  public final TextView houseTitle;

  @NonNull
  public final TextInputEditText intercom;

  @NonNull
  public final TextInputLayout intercomLayout;

  @NonNull
  public final TextView intercomTitle;

  /**
   * Two independent MaterialCheckBox views whose checked state callers read. Nothing in this class
   * links noIntercom to the intercom field.
   */
  @NonNull
  public final MaterialCheckBox noIntercom;

  @NonNull
  public final MaterialCheckBox saveToAddressBook;

  @NonNull
  public final TextInputEditText street;

  @NonNull
  public final TextInputLayout streetLayout;

  @NonNull
  public final TextView streetTitle;

  @NonNull
  public final TextView title;

  /**
   * ConstraintLayout guidelines, which position other views and draw nothing themselves. They are
   * held here like any other view with an id.
   */
  @NonNull
  public final Guideline verticalEnd;

  @NonNull
  public final Guideline verticalStart;

  /**
   * Private, so an instance can only come from bind, which has already null-checked every view
   * argument.
   */
  private CheckoutAddressDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton apply, @NonNull TextInputEditText apt,
      @NonNull TextInputLayout aptLayout, @NonNull TextView aptTitle,
      @NonNull TextInputEditText entrance, @NonNull TextInputLayout entranceLayout,
      @NonNull TextView entranceTitle, @NonNull TextInputEditText house,
      @NonNull TextInputLayout houseLayout, @NonNull TextView houseTitle,
      @NonNull TextInputEditText intercom, @NonNull TextInputLayout intercomLayout,
      @NonNull TextView intercomTitle, @NonNull MaterialCheckBox noIntercom,
      @NonNull MaterialCheckBox saveToAddressBook, @NonNull TextInputEditText street,
      @NonNull TextInputLayout streetLayout, @NonNull TextView streetTitle,
      @NonNull TextView title, @NonNull Guideline verticalEnd, @NonNull Guideline verticalStart) {
    this.rootView = rootView;
    this.apply = apply;
    this.apt = apt;
    this.aptLayout = aptLayout;
    this.aptTitle = aptTitle;
    this.entrance = entrance;
    this.entranceLayout = entranceLayout;
    this.entranceTitle = entranceTitle;
    this.house = house;
    this.houseLayout = houseLayout;
    this.houseTitle = houseTitle;
    this.intercom = intercom;
    this.intercomLayout = intercomLayout;
    this.intercomTitle = intercomTitle;
    this.noIntercom = noIntercom;
    this.saveToAddressBook = saveToAddressBook;
    this.street = street;
    this.streetLayout = streetLayout;
    this.streetTitle = streetTitle;
    this.title = title;
    this.verticalEnd = verticalEnd;
    this.verticalStart = verticalStart;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root gets no layout parameters derived
   * from a container.
   */
  @NonNull
  public static CheckoutAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. A non-null parent then only supplies layout
    // parameters, and addView below does the attaching. This keeps the inflated view, not the
    // parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.checkout_address_dialog, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutAddressDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit. A failed lookup breaks out past the return and lands
    // at the exception code, and the binding is returned only if every lookup succeeds. Lookups
    // run in a fixed order, so when several views are missing, only the first in that order is
    // reported.
    missingId: {
      id = R.id.apply;
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.apt;
      TextInputEditText apt = ViewBindings.findChildViewById(rootView, id);
      if (apt == null) {
        break missingId;
      }

      // For example, if apply and apt are found but aptLayout is not, id still holds
      // R.id.aptLayout at the break, and the exception names that id.
      id = R.id.aptLayout;
      TextInputLayout aptLayout = ViewBindings.findChildViewById(rootView, id);
      if (aptLayout == null) {
        break missingId;
      }

      id = R.id.aptTitle;
      TextView aptTitle = ViewBindings.findChildViewById(rootView, id);
      if (aptTitle == null) {
        break missingId;
      }

      id = R.id.entrance;
      TextInputEditText entrance = ViewBindings.findChildViewById(rootView, id);
      if (entrance == null) {
        break missingId;
      }

      id = R.id.entranceLayout;
      TextInputLayout entranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (entranceLayout == null) {
        break missingId;
      }

      id = R.id.entranceTitle;
      TextView entranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (entranceTitle == null) {
        break missingId;
      }

      id = R.id.house;
      TextInputEditText house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.houseLayout;
      TextInputLayout houseLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseLayout == null) {
        break missingId;
      }

      id = R.id.houseTitle;
      TextView houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
        break missingId;
      }

      id = R.id.intercom;
      TextInputEditText intercom = ViewBindings.findChildViewById(rootView, id);
      if (intercom == null) {
        break missingId;
      }

      id = R.id.intercomLayout;
      TextInputLayout intercomLayout = ViewBindings.findChildViewById(rootView, id);
      if (intercomLayout == null) {
        break missingId;
      }

      id = R.id.intercomTitle;
      TextView intercomTitle = ViewBindings.findChildViewById(rootView, id);
      if (intercomTitle == null) {
        break missingId;
      }

      id = R.id.noIntercom;
      MaterialCheckBox noIntercom = ViewBindings.findChildViewById(rootView, id);
      if (noIntercom == null) {
        break missingId;
      }

      id = R.id.saveToAddressBook;
      MaterialCheckBox saveToAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (saveToAddressBook == null) {
        break missingId;
      }

      id = R.id.street;
      TextInputEditText street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.streetLayout;
      TextInputLayout streetLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetLayout == null) {
        break missingId;
      }

      id = R.id.streetTitle;
      TextView streetTitle = ViewBindings.findChildViewById(rootView, id);
      if (streetTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Reached only when all twenty-one lookups returned non-null. The root cast is unchecked
      // until here, so a wrong root type fails as ClassCastException rather than with the
      // missing-view message.
      return new CheckoutAddressDialogBinding((NestedScrollView) rootView, apply, apt, aptLayout,
          aptTitle, entrance, entranceLayout, entranceTitle, house, houseLayout, houseTitle, intercom,
          intercomLayout, intercomTitle, noIntercom, saveToAddressBook, street, streetLayout,
          streetTitle, title, verticalEnd, verticalStart);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view fails at bind time instead of later
    // on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
