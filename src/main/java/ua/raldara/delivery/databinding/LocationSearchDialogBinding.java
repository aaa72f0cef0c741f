/*
 * Binds the location_search_dialog layout: a ConstraintLayout root holding a toolbar, a search
 * field inside a TextInputLayout, a RecyclerView of results, a progress bar, a no-address card
 * with two texts, an InfoView, a pin image and two guidelines. Either inflate overload passes the
 * inflated view to bind, which resolves twelve ids in a fixed order. Only when all twelve are
 * found is the binding built; the first gap instead raises a NullPointerException naming that id.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import ua.raldara.delivery.R;
import ua.raldara.delivery.presentation.ui.main.locationPicker.InfoView;

public final class LocationSearchDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * InfoView is a class of this app; bind requires the view under R.id.info to be of that class.
   */
  @NonNull
  public final InfoView info;

  @NonNull
  public final ImageView mapPin;

  @NonNull
  public final CardView noAddressCard;

  @NonNull
  public final TextView noAddressText;

  @NonNull
  public final TextView noAddressTitle;

  @NonNull
  public final ProgressBar progress;

  /**
   * search and searchLayout are looked up separately by their own ids, and both must exist for
   * bind to succeed.
   */
  @NonNull
  public final MaterialAutoCompleteTextView search;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final RecyclerView searchResult;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Guideline verticalEnd;

  @NonNull
  public final Guideline verticalStart;

  private LocationSearchDialogBinding(@NonNull ConstraintLayout rootView, @NonNull InfoView info,
      @NonNull ImageView mapPin, @NonNull CardView noAddressCard, @NonNull TextView noAddressText,
      @NonNull TextView noAddressTitle, @NonNull ProgressBar progress,
      @NonNull MaterialAutoCompleteTextView search, @NonNull TextInputLayout searchLayout,
      @NonNull RecyclerView searchResult, @NonNull MaterialToolbar toolbar,
      @NonNull Guideline verticalEnd, @NonNull Guideline verticalStart) {
    this.rootView = rootView;
    this.info = info;
    this.mapPin = mapPin;
    this.noAddressCard = noAddressCard;
    this.noAddressText = noAddressText;
    this.noAddressTitle = noAddressTitle;
    this.progress = progress;
    this.search = search;
    this.searchLayout = searchLayout;
    this.searchResult = searchResult;
    this.toolbar = toolbar;
    this.verticalEnd = verticalEnd;
    this.verticalStart = verticalStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_search_dialog, parent, false);
    // Needs a non-null parent; the one-argument overload never gets here because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSearchDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if only toolbar were missing, the nine checks before it pass, id is set to
      // R.id.toolbar, its lookup returns null and control jumps past the return to the throw.
      id = R.id.info;
      InfoView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.mapPin;
      ImageView mapPin = ViewBindings.findChildViewById(rootView, id);
      if (mapPin == null) {
        break missingId;
      }

      id = R.id.noAddressCard;
      CardView noAddressCard = ViewBindings.findChildViewById(rootView, id);
      if (noAddressCard == null) {
        break missingId;
      }

      id = R.id.noAddressText;
      TextView noAddressText = ViewBindings.findChildViewById(rootView, id);
      if (noAddressText == null) {
        break missingId;
      }

      id = R.id.noAddressTitle;
      TextView noAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (noAddressTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search;
      // The generic lookup is cast to MaterialAutoCompleteTextView; a view of another class under
      // this id throws ClassCastException instead of reaching the null check.
      MaterialAutoCompleteTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchResult;
      RecyclerView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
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

      // The root is cast to ConstraintLayout directly, since it is not among the looked-up
      // children.
      return new LocationSearchDialogBinding((ConstraintLayout) rootView, info, mapPin,
          noAddressCard, noAddressText, noAddressTitle, progress, search, searchLayout, searchResult,
          toolbar, verticalEnd, verticalStart);
    }
    // Resolves the failing id to its full resource name, for example
    // "ua.raldara.delivery:id/searchResult".
    String missingId = rootView.getResources().getResourceName(id);
    // Every path that leaves the labeled block by break ends in this exception, so the method
    // never returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
