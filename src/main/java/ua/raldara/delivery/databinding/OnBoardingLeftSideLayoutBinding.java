/*
 * Binds the on_boarding_left_side_layout layout, a RelativeLayout with three text views and two
 * image views. It exposes the same authorizationBtn, skipBtn, welcomeInfo and welcomeLogo fields
 * as OnBoardingCenterHorizontalLayoutBinding. Where that class holds welcomeTitle this one holds
 * welcomeLogo2, and its root is a RelativeLayout rather than a ConstraintLayout. Either inflate
 * overload leads into bind, which checks every child before building the instance.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.delivery.R;

public final class OnBoardingLeftSideLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as RelativeLayout; bind casts the given view to that type, so a different
   * root fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorizationBtn;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final TextView welcomeInfo;

  @NonNull
  public final ImageView welcomeLogo;

  /**
   * Second ImageView child and the last one looked up; a layout that has welcomeLogo but lacks
   * welcomeLogo2 still fails in bind.
   */
  @NonNull
  public final ImageView welcomeLogo2;

  private OnBoardingLeftSideLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authorizationBtn, @NonNull TextView skipBtn,
      @NonNull TextView welcomeInfo, @NonNull ImageView welcomeLogo,
      @NonNull ImageView welcomeLogo2) {
    this.rootView = rootView;
    this.authorizationBtn = authorizationBtn;
    this.skipBtn = skipBtn;
    this.welcomeInfo = welcomeInfo;
    this.welcomeLogo = welcomeLogo;
    this.welcomeLogo2 = welcomeLogo2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingLeftSideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingLeftSideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.on_boarding_left_side_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingLeftSideLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // When a child is missing, control leaves the block with id still set to that child's id; for
    // instance, a missing welcomeInfo ends the search after authorizationBtn and skipBtn were
    // found, and its resource name goes into the message.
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

      id = R.id.welcomeLogo2;
      ImageView welcomeLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLogo2 == null) {
        break missingId;
      }

      return new OnBoardingLeftSideLayoutBinding((RelativeLayout) rootView, authorizationBtn,
          skipBtn, welcomeInfo, welcomeLogo, welcomeLogo2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
