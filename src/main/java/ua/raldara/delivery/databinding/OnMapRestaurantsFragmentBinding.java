/*
 * Binds the on_map_restaurants_fragment layout, a ConstraintLayout holding nine required children:
 * two FrameLayouts, a TextView, an ImageView, an osmdroid MapView, a ViewPager2, a RecyclerView, a
 * MaterialButton and a MaterialToolbar. Either inflate overload inflates without attaching, adds
 * the view to parent only when asked, and passes it to bind. bind looks up the children in field
 * order and constructs the binding only when all nine exist, so every public field of a returned
 * instance is non-null. The class only holds references; it does not configure the map, pager or
 * list.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.osmdroid.views.MapView;

import ua.raldara.delivery.R;

public final class OnMapRestaurantsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView mapRegion;

  @NonNull
  public final ImageView mapToListSwitcher;

  /**
   * osmdroid map view taken from the layout; this class only stores the reference, so the map's
   * lifecycle calls are left to the code holding the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ViewPager2 restaurantShortInfoViewPager;

  @NonNull
  public final RecyclerView restaurantsList;

  @NonNull
  public final MaterialButton resultButton;

  /**
   * A separate FrameLayout from resultButton; both ids must be present, so removing the container
   * from the layout makes bind fail even if the button remains.
   */
  @NonNull
  public final FrameLayout resultButtonContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private OnMapRestaurantsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mapContainer, @NonNull TextView mapRegion,
      @NonNull ImageView mapToListSwitcher, @NonNull MapView mapView,
      @NonNull ViewPager2 restaurantShortInfoViewPager, @NonNull RecyclerView restaurantsList,
      @NonNull MaterialButton resultButton, @NonNull FrameLayout resultButtonContainer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.mapRegion = mapRegion;
    this.mapToListSwitcher = mapToListSwitcher;
    this.mapView = mapView;
    this.restaurantShortInfoViewPager = restaurantShortInfoViewPager;
    this.restaurantsList = restaurantsList;
    this.resultButton = resultButton;
    this.resultButtonContainer = resultButtonContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnMapRestaurantsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnMapRestaurantsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true it must be
    // non-null, because the view is then added with parent.addView.
    View root = inflater.inflate(R.layout.on_map_restaurants_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnMapRestaurantsFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Nine lookups run in sequence, and the first null one decides the error: if restaurantsList
    // and toolbar are both missing, the five earlier lookups succeed, the break fires at
    // restaurantsList, and only that name is reported.
    missingId: {
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapRegion;
      TextView mapRegion = ViewBindings.findChildViewById(rootView, id);
      if (mapRegion == null) {
        break missingId;
      }

      id = R.id.mapToListSwitcher;
      ImageView mapToListSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (mapToListSwitcher == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.restaurantShortInfoViewPager;
      ViewPager2 restaurantShortInfoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (restaurantShortInfoViewPager == null) {
        break missingId;
      }

      id = R.id.restaurantsList;
      RecyclerView restaurantsList = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsList == null) {
        break missingId;
      }

      id = R.id.resultButton;
      MaterialButton resultButton = ViewBindings.findChildViewById(rootView, id);
      if (resultButton == null) {
        break missingId;
      }

      id = R.id.resultButtonContainer;
      FrameLayout resultButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultButtonContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new OnMapRestaurantsFragmentBinding((ConstraintLayout) rootView, mapContainer, mapRegion,
          mapToListSwitcher, mapView, restaurantShortInfoViewPager, restaurantsList, resultButton,
          resultButtonContainer, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
