/*
 * Binds the on_boarding_center_horizontal_layout layout, a ConstraintLayout with four text views
 * and one image view. The inflate overloads inflate without attaching, optionally add the view to
 * parent, and then delegate to bind. bind is also the entry point for a view inflated elsewhere.
 * It resolves the five children in a fixed order and builds the instance only once all are
 * present, so its public fields are never null.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class OnBoardingCenterHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorizationBtn;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final TextView welcomeInfo;

  /**
   * The only child typed as ImageView; the assignment in bind casts the found view, so a view with
   * this id of another class fails there with ClassCastException.
   */
  @NonNull
  public final ImageView welcomeLogo;

  @NonNull
  public final TextView welcomeTitle;

  private OnBoardingCenterHorizontalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorizationBtn, @NonNull TextView skipBtn,
      @NonNull TextView welcomeInfo, @NonNull ImageView welcomeLogo,
      @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.authorizationBtn = authorizationBtn;
    this.skipBtn = skipBtn;
    this.welcomeInfo = welcomeInfo;
    this.welcomeLogo = welcomeLogo;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingCenterHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView;
   * the inflater itself is always told not to attach.
   */
  @NonNull
  public static OnBoardingCenterHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.on_boarding_center_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingCenterHorizontalLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // The lookup order decides which id is reported when several are missing: if both skipBtn and
    // welcomeLogo are absent, the break fires at skipBtn and only that name is thrown.
    missingId: {
      id = R.id.authorizationBtn;
      TextView authorizationBtn = ViewBindings.findChildViewById(rootView, id);
      if (authorizationBtn == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.welcomeInfo;
      TextView welcomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (welcomeInfo == null) {
        break missingId;
      }

      id = R.id.welcomeLogo;
      ImageView welcomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLogo == null) {
        break missingId;
      }

      id = R.id.welcomeTitle;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      return new OnBoardingCenterHorizontalLayoutBinding((ConstraintLayout) rootView, authorizationBtn,
          skipBtn, welcomeInfo, welcomeLogo, welcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
