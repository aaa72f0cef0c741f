/*
 * Binds the R.layout.languages_screen tree, rooted at a RelativeLayout, to four typed fields: a
 * MaterialButton, a FrameLayout, a RecyclerView and a MaterialToolbar. inflate creates the tree
 * and hands it to bind. bind looks up each child in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that names it. A returned binding therefore has all
 * four views set.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;

public final class LanguagesScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final FrameLayout confirmButtonContainer;

  @NonNull
  public final RecyclerView languages;

  @NonNull
  public final MaterialToolbar toolbar;

  private LanguagesScreenBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton confirm,
      @NonNull FrameLayout confirmButtonContainer, @NonNull RecyclerView languages,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.confirmButtonContainer = confirmButtonContainer;
    this.languages = languages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into layout params. Use
    // the three-argument form when the target ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind expects. Adding
    // the view to parent happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.languages_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagesScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check jumps past the constructor call to the throw below, with id still holding the
    // id that failed. For example, if confirm and confirmButtonContainer are found but languages
    // is not, the message names the languages id and toolbar is never looked up.
    missingId: {
      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirmButtonContainer;
      FrameLayout confirmButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonContainer == null) {
        break missingId;
      }

      id = R.id.languages;
      RecyclerView languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LanguagesScreenBinding((RelativeLayout) rootView, confirm, confirmButtonContainer,
          languages, toolbar);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
