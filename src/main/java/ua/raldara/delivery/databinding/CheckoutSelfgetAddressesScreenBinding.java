/*
 * Wraps the checkout_selfget_addresses_screen layout, holding its list, search field, progress
 * bar, empty-result text and confirm button as typed fields. The inflate methods build the view
 * tree and pass its root to bind. bind looks up each of the seven views below that root in turn
 * and constructs the binding only once all are found; a missing one ends the call with a
 * NullPointerException naming that id.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class CheckoutSelfgetAddressesScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addresses;

  @NonNull
  public final RelativeLayout citySearch;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextView emptySearch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final TextInputLayout searchLayout;

  private CheckoutSelfgetAddressesScreenBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addresses, @NonNull RelativeLayout citySearch,
      @NonNull MaterialButton confirm, @NonNull TextView emptySearch,
      @NonNull ProgressBar progress, @NonNull TextInputEditText search,
      @NonNull TextInputLayout searchLayout) {
    this.rootView = rootView;
    this.addresses = addresses;
    this.citySearch = citySearch;
    this.confirm = confirm;
    this.emptySearch = emptySearch;
    this.progress = progress;
    this.search = search;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSelfgetAddressesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with addView; the
   * inflater itself is told not to attach so that it returns the layout root for bind.
   */
  @NonNull
  public static CheckoutSelfgetAddressesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_selfget_addresses_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only beneath rootView, in the order the fields are declared, and reports the first
   * gap: if both progress and search were absent, the message names progress, because it is
   * checked first.
   */
  @NonNull
  public static CheckoutSelfgetAddressesScreenBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addresses;
      RecyclerView addresses = ViewBindings.findChildViewById(rootView, id);
      if (addresses == null) {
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

      id = R.id.emptySearch;
      TextView emptySearch = ViewBindings.findChildViewById(rootView, id);
      if (emptySearch == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // Reached only after all seven lookups succeed; the cast means a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new CheckoutSelfgetAddressesScreenBinding((LinearLayout) rootView, addresses,
          citySearch, confirm, emptySearch, progress, search, searchLayout);
    }
    // getResourceName yields a name of the form package:id/entry, so a missing search box would be
    // reported with a name ending in id/searchLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
