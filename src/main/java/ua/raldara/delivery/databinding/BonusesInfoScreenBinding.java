/*
 * Binds the bonuses_info_screen tree: a ConstraintLayout root with a toolbar, a login button, a
 * RecyclerView table, a CardView, a LinearLayout section and fifteen text views for balances,
 * coefficients, rules and start-bonus texts. Both inflate overloads create the tree and hand it to
 * bind. bind resolves all twenty children by id, in alphabetical order of their names, and then
 * builds the holder. The holder keeps only final references, so it never changes after bind
 * returns. Any missing child stops bind with a NullPointerException that names the first absent
 * id.
 */
package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;

/**
 * This class wraps the R.layout.bonuses_info_screen layout file, allowing to access all child
 * views, even the ones with identifiers, and instantiate it either from an
 * inflater for an existing view hierarchy or inflate a new view hierarchy.
 */
@SuppressWarnings("unused")
public final class BonusesInfoScreenBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return that type; the cast is made once, when bind
   * builds the holder.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableBonus;

  @NonNull
  public final TextView availableBonusHint;

  @NonNull
  public final TextView availablePayBonus;

  @NonNull
  public final TextView availablePayBonusHint;

  /**
   * Found by id like the other children, not taken from the root, so it is a separate view from
   * the one getRoot returns.
   */
  @NonNull
  public final LinearLayout bonusInfoLayout;

  @NonNull
  public final TextView bonusPhoneHint;

  @NonNull
  public final TextView bonusSubtitle;

  /**
   * Exposed bare: nothing here sets an adapter or layout manager, so the caller must attach both
   * before the table can show rows.
   */
  @NonNull
  public final RecyclerView bonusTable;

  @NonNull
  public final TextView bonusTitle;

  @NonNull
  public final CardView bonusesCard;

  @NonNull
  public final TextView bonusesCardTitle;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final TextView priceCoefficient;

  @NonNull
  public final TextView priceCoefficientHint;

  @NonNull
  public final TextView rules;

  @NonNull
  public final TextView rulesTitle;

  @NonNull
  public final TextView startBonusText1;

  @NonNull
  public final TextView startBonusText2;

  @NonNull
  public final TextView startBonusTitle;

  /**
   * Only located by id; bind does not install it as an action bar, so any such setup is up to the
   * caller.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Argument order must match the return statement in bind; nearly all parameters are TextView, so
   * swapping two of them would still compile but put the wrong text in the wrong field.
   */
  private BonusesInfoScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableBonus, @NonNull TextView availableBonusHint,
      @NonNull TextView availablePayBonus, @NonNull TextView availablePayBonusHint,
      @NonNull LinearLayout bonusInfoLayout, @NonNull TextView bonusPhoneHint,
      @NonNull TextView bonusSubtitle, @NonNull RecyclerView bonusTable,
      @NonNull TextView bonusTitle, @NonNull CardView bonusesCard,
      @NonNull TextView bonusesCardTitle, @NonNull MaterialButton login,
      @NonNull TextView priceCoefficient, @NonNull TextView priceCoefficientHint,
      @NonNull TextView rules, @NonNull TextView rulesTitle, @NonNull TextView startBonusText1,
      @NonNull TextView startBonusText2, @NonNull TextView startBonusTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.availableBonus = availableBonus;
    this.availableBonusHint = availableBonusHint;
    this.availablePayBonus = availablePayBonus;
    this.availablePayBonusHint = availablePayBonusHint;
    this.bonusInfoLayout = bonusInfoLayout;
    this.bonusPhoneHint = bonusPhoneHint;
    this.bonusSubtitle = bonusSubtitle;
    this.bonusTable = bonusTable;
    this.bonusTitle = bonusTitle;
    this.bonusesCard = bonusesCard;
    this.bonusesCardTitle = bonusesCardTitle;
    this.login = login;
    this.priceCoefficient = priceCoefficient;
    this.priceCoefficientHint = priceCoefficientHint;
    this.rules = rules;
    this.rulesTitle = rulesTitle;
    this.startBonusText1 = startBonusText1;
    this.startBonusText2 = startBonusText2;
    this.startBonusTitle = startBonusTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusesInfoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root then gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusesInfoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new ConstraintLayout; the addView below
    // does any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.bonuses_info_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusesInfoScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the child that failed;
    // everything after the block runs only on failure.
    missingId: {
      id = R.id.availableBonus;
      TextView availableBonus = ViewBindings.findChildViewById(rootView, id);
      if (availableBonus == null) {
        break missingId;
      }

      id = R.id.availableBonusHint;
      TextView availableBonusHint = ViewBindings.findChildViewById(rootView, id);
      if (availableBonusHint == null) {
        break missingId;
      }

      id = R.id.availablePayBonus;
      TextView availablePayBonus = ViewBindings.findChildViewById(rootView, id);
      if (availablePayBonus == null) {
        break missingId;
      }

      id = R.id.availablePayBonusHint;
      TextView availablePayBonusHint = ViewBindings.findChildViewById(rootView, id);
      if (availablePayBonusHint == null) {
        break missingId;
      }

      id = R.id.bonusInfoLayout;
      // The lookup's result is cast to LinearLayout at this assignment, so a view of another type
      // under this id raises ClassCastException here instead of reaching the null check.
      LinearLayout bonusInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusInfoLayout == null) {
        break missingId;
      }

      id = R.id.bonusPhoneHint;
      TextView bonusPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (bonusPhoneHint == null) {
        break missingId;
      }

      id = R.id.bonusSubtitle;
      TextView bonusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusSubtitle == null) {
        break missingId;
      }

      id = R.id.bonusTable;
      RecyclerView bonusTable = ViewBindings.findChildViewById(rootView, id);
      if (bonusTable == null) {
        break missingId;
      }

      id = R.id.bonusTitle;
      TextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.bonusesCard;
      CardView bonusesCard = ViewBindings.findChildViewById(rootView, id);
      if (bonusesCard == null) {
        break missingId;
      }

      id = R.id.bonusesCardTitle;
      TextView bonusesCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesCardTitle == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.priceCoefficient;
      TextView priceCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (priceCoefficient == null) {
        break missingId;
      }

      id = R.id.priceCoefficientHint;
      TextView priceCoefficientHint = ViewBindings.findChildViewById(rootView, id);
      if (priceCoefficientHint == null) {
        break missingId;
      }

      // If both rules and toolbar were absent, the chain breaks here at rules, so the message
      // names rules and never reaches toolbar.
      id = R.id.rules;
      TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.rulesTitle;
      TextView rulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (rulesTitle == null) {
        break missingId;
      }

      id = R.id.startBonusText1;
      TextView startBonusText1 = ViewBindings.findChildViewById(rootView, id);
      if (startBonusText1 == null) {
        break missingId;
      }

      id = R.id.startBonusText2;
      TextView startBonusText2 = ViewBindings.findChildViewById(rootView, id);
      if (startBonusText2 == null) {
        break missingId;
      }

      id = R.id.startBonusTitle;
      TextView startBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (startBonusTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded; a root that is not a ConstraintLayout
      // fails at this cast with ClassCastException.
      return new BonusesInfoScreenBinding((ConstraintLayout) rootView, availableBonus,
          availableBonusHint, availablePayBonus, availablePayBonusHint, bonusInfoLayout,
          bonusPhoneHint, bonusSubtitle, bonusTable, bonusTitle, bonusesCard, bonusesCardTitle,
          login, priceCoefficient, priceCoefficientHint, rules, rulesTitle, startBonusText1,
          startBonusText2, startBonusTitle, toolbar);
    }
    // Converts the failing integer id into its qualified resource name, such as one ending in
    // id/login, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
