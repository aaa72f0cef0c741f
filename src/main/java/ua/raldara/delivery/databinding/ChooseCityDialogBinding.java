/*
 * Gives typed access to the choose_city_dialog layout. Its LinearLayout root holds a search field,
 * a geolocation text view, two RecyclerViews for popular and full city lists, an empty-list hint
 * and a confirm button. Inflating leads to bind, which looks up all six children by id in
 * declaration order and throws if any is missing. The two lists are only located here; this class
 * neither fills them nor toggles the hint.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import ua.raldara.delivery.R;

public final class ChooseCityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final TextView detectByGeoLocation;

  @NonNull
  public final RecyclerView popularCitiesList;

  @NonNull
  public final TextView emptyListHint;

  @NonNull
  public final RecyclerView citiesList;

  @NonNull
  public final MaterialButton confirm;

  private ChooseCityDialogBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText search, @NonNull TextView detectByGeoLocation, @NonNull RecyclerView popularCitiesList, @NonNull TextView emptyListHint, @NonNull RecyclerView citiesList, @NonNull MaterialButton confirm) {
    this.rootView = rootView;
    this.search = search;
    this.detectByGeoLocation = detectByGeoLocation;
    this.popularCitiesList = popularCitiesList;
    this.emptyListHint = emptyListHint;
    this.citiesList = citiesList;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned because attachToRoot is false. Attaching below requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.choose_city_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCityDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the failed view. With six checks in
    // sequence, the reported id is the first absent one in this order; for example, a missing
    // search hides any later misses.
    missingId: {
      id = R.id.search;
      TextInputEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.detectByGeoLocation;
      TextView detectByGeoLocation = ViewBindings.findChildViewById(rootView, id);
      if (detectByGeoLocation == null) {
        break missingId;
      }

      id = R.id.popularCitiesList;
      RecyclerView popularCitiesList = ViewBindings.findChildViewById(rootView, id);
      if (popularCitiesList == null) {
        break missingId;
      }

      id = R.id.emptyListHint;
      TextView emptyListHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyListHint == null) {
        break missingId;
      }

      id = R.id.citiesList;
      RecyclerView citiesList = ViewBindings.findChildViewById(rootView, id);
      if (citiesList == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException.
      return new ChooseCityDialogBinding((LinearLayout) rootView, search, detectByGeoLocation, popularCitiesList, emptyListHint, citiesList, confirm);
    }
    // Converts the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
