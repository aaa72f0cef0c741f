/*
 * Binds the region selection screen layout: a RelativeLayout root holding two RecyclerViews, a
 * search input and its TextInputLayout, two MaterialButtons, two TextViews and a nested
 * RelativeLayout. inflate builds the tree and passes it to bind, which fetches the nine child
 * views by id one after another. It either returns a fully populated binding or throws naming the
 * first absent id. The fields are final, so a binding keeps pointing at the same view objects for
 * as long as it lives.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.raldara.delivery.R;

public final class RestaurantSelectedRegionScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView citiesList;

  /**
   * Typed RelativeLayout like the root, but this is a separate child view found by its own id, not
   * the root.
   */
  @NonNull
  public final RelativeLayout citySearch;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final MaterialButton detectByGeoLocation;

  @NonNull
  public final TextView emptyListHint;

  @NonNull
  public final RecyclerView popularCitiesList;

  /**
   * search is the edit text and searchLayout is the TextInputLayout around it; each is looked up
   * on its own, so both ids must exist in the layout.
   */
  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextView title;

  private RestaurantSelectedRegionScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView citiesList, @NonNull RelativeLayout citySearch,
      @NonNull MaterialButton confirm, @NonNull MaterialButton detectByGeoLocation,
      @NonNull TextView emptyListHint, @NonNull RecyclerView popularCitiesList,
      @NonNull TextInputEditText search, @NonNull TextInputLayout searchLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.citiesList = citiesList;
    this.citySearch = citySearch;
    this.confirm = confirm;
    this.detectByGeoLocation = detectByGeoLocation;
    this.emptyListHint = emptyListHint;
    this.popularCitiesList = popularCitiesList;
    this.search = search;
    this.searchLayout = searchLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantSelectedRegionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no LayoutParams from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantSelectedRegionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind gets the RelativeLayout root, not the parent;
    // attachToParent is applied by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_selected_region_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantSelectedRegionScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The nine lookups run in declaration order; if, say, confirm and title are both missing, the
    // block is left with id equal to R.id.confirm, and only confirm appears in the message.
    missingId: {
      id = R.id.citiesList;
      RecyclerView citiesList = ViewBindings.findChildViewById(rootView, id);
      if (citiesList == null) {
        break missingId;
      }

      id = R.id.citySearch;
      RelativeLayout citySearch = ViewBindings.findChildViewById(rootView, id);
      if (citySearch == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.detectByGeoLocation;
      MaterialButton detectByGeoLocation = ViewBindings.findChildViewById(rootView, id);
      if (detectByGeoLocation == null) {
        break missingId;
      }

      id = R.id.emptyListHint;
      TextView emptyListHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyListHint == null) {
        break missingId;
      }

      id = R.id.popularCitiesList;
      RecyclerView popularCitiesList = ViewBindings.findChildViewById(rootView, id);
      if (popularCitiesList == null) {
        break missingId;
      }

      id = R.id.search;
      TextInputEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root passed in is not a RelativeLayout, even though
      // all nine children were found.
      return new RestaurantSelectedRegionScreenBinding((RelativeLayout) rootView, citiesList,
          citySearch, confirm, detectByGeoLocation, emptyListHint, popularCitiesList, search,
          searchLayout, title);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
