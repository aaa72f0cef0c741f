/*
 * Wraps the settings screen layout so its ConstraintLayout root, three text views and toolbar are
 * reached through typed final fields instead of repeated lookups. Callers either call inflate,
 * which builds the layout and hands the new root to bind, or call bind directly on a view already
 * inflated from the same layout. bind finds each child by ID and throws on the first one that is
 * absent, so a returned binding has every field set.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.delivery.R;

public final class SettingsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView mailing;

  @NonNull
  public final TextView promocode;

  @NonNull
  public final MaterialToolbar toolbar;

  private SettingsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView language,
      @NonNull TextView mailing, @NonNull TextView promocode, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.language = language;
    this.mailing = mailing;
    this.promocode = promocode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the inflated view itself,
    // because inflating with attach true returns the parent instead; parent still supplies layout
    // params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.settings_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss, so a layout lacking both mailing and
    // toolbar reports only mailing.
    missingId: {
      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.mailing;
      TextView mailing = ViewBindings.findChildViewById(rootView, id);
      if (mailing == null) {
        break missingId;
      }

      id = R.id.promocode;
      TextView promocode = ViewBindings.findChildViewById(rootView, id);
      if (promocode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens after every child is found, so a root of another type raises
      // ClassCastException rather than the missing-view error.
      return new SettingsScreenBinding((ConstraintLayout) rootView, language, mailing, promocode,
          toolbar);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry for the
    // message, for example one ending in id/promocode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
