/*
 * Binds one row of the city selection layout: a RelativeLayout root holding an ImageView, mapIcon,
 * and a MaterialRadioButton. The tree is inflated unattached, optionally added to a parent, and
 * then handed to bind. bind checks mapIcon first and radioButton second, and throws with the
 * resource name of the first id that is missing.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ua.raldara.delivery.R;

public final class SelectCityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final MaterialRadioButton radioButton;

  private SelectCityItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mapIcon,
      @NonNull MaterialRadioButton radioButton) {
    this.rootView = rootView;
    this.mapIcon = mapIcon;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row root gets no LayoutParams from a container; the three-argument
    // overload supplies them when a parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_city_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both views are missing, id is still R.id.mapIcon when the block is left, so only mapIcon
    // is reported.
    missingId: {
      id = R.id.mapIcon;
      ImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.radioButton;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new SelectCityItemBinding((RelativeLayout) rootView, mapIcon, radioButton);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
