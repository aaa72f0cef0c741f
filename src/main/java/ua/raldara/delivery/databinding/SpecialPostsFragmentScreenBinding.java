/*
 * Gives typed access to the special_posts_fragment_screen layout: a ConstraintLayout root holding
 * the blogs RecyclerView and a MaterialToolbar. inflate creates the tree and passes its root to
 * bind, which finds both children by ID and stores them in final fields. bind can also be called
 * on a root inflated elsewhere. A missing child stops binding with a NullPointerException that
 * names its resource.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.delivery.R;

public final class SpecialPostsFragmentScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView blogs;

  @NonNull
  public final MaterialToolbar toolbar;

  private SpecialPostsFragmentScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView blogs, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.blogs = blogs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialPostsFragmentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialPostsFragmentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. The parent, when given,
    // only supplies layout params until it is added below.
    View root = inflater.inflate(R.layout.special_posts_fragment_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialPostsFragmentScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run blogs first, then toolbar, and id keeps the ID being searched, so the error
    // reports the first one not found.
    missingId: {
      id = R.id.blogs;
      RecyclerView blogs = ViewBindings.findChildViewById(rootView, id);
      if (blogs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SpecialPostsFragmentScreenBinding((ConstraintLayout) rootView, blogs, toolbar);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
