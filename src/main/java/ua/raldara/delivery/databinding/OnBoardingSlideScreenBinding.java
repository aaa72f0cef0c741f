/*
 * Binds the on_boarding_slide_screen layout, a ConstraintLayout with five required children: a
 * nested ConstraintLayout, a TextView, a MaterialButton, a DrawableIndicator from the app's tools
 * package and a ViewPager2. Both inflate overloads inflate without attaching, optionally add the
 * view to parent, and end in bind. bind looks each child up by id under the root and builds the
 * binding only after all five are found. Otherwise it throws a NullPointerException naming the
 * first absent id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;
import ua.raldara.delivery.tools.DrawableIndicator;

public final class OnBoardingSlideScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout exposed as its own field; it is a different view from rootView,
   * which stays private and is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout btnContainer;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final MaterialButton button;

  /**
   * Typed as DrawableIndicator, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableIndicator indicator;

  @NonNull
  public final ViewPager2 slides;

  private OnBoardingSlideScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnContainer, @NonNull TextView btnSkip,
      @NonNull MaterialButton button, @NonNull DrawableIndicator indicator,
      @NonNull ViewPager2 slides) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.btnSkip = btnSkip;
    this.button = button;
    this.indicator = indicator;
    this.slides = slides;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingSlideScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingSlideScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.on_boarding_slide_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingSlideScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // For example, if the first three children are found but indicator is missing, id holds
    // R.id.indicator when the block is left, and the thrown message ends with that resource name.
    missingId: {
      id = R.id.btnContainer;
      ConstraintLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.indicator;
      DrawableIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.slides;
      ViewPager2 slides = ViewBindings.findChildViewById(rootView, id);
      if (slides == null) {
        break missingId;
      }

      return new OnBoardingSlideScreenBinding((ConstraintLayout) rootView, btnContainer, btnSkip,
          button, indicator, slides);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
