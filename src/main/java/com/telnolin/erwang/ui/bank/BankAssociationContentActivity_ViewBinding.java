/*
 * Looks up the views of BankAssociationContentActivity's layout, writes them into its fields and
 * routes clicks on the six image views to the activity's onClick. Each clickable view is found
 * with findRequiredView and then cast, and is also kept in a private field so unbind can detach
 * its listener. The three containers need no listener and are found with findRequiredViewAsType
 * alone. unbind clears the activity's fields and the listeners and can run only once, after which
 * target is null.
 */
package com.telnolin.erwang.ui.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class BankAssociationContentActivity_ViewBinding<T extends BankAssociationContentActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds the same clickable view as one target field; unbind uses them to
   * remove listeners after the target fields have already been nulled.
   */
  private View view2131296741;

  private View view2131296742;

  private View view2131296750;

  private View view2131296740;

  private View view2131296749;

  private View view2131296733;

  /**
   * A required lookup fails when the id is missing from the layout; the description string names
   * the field and method in that error.
   */
  public BankAssociationContentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_id_card_avatar_page, "field 'ivCardAvatarPage' and method 'onClick'");
    target.ivCardAvatarPage = finder.castView(view, R.id.iv_id_card_avatar_page, "field 'ivCardAvatarPage'", ImageView.class);
    view2131296741 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap opens only one viewer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_id_card_national_emblem_page, "field 'ivCardEmblemPage' and method 'onClick'");
    target.ivCardEmblemPage = finder.castView(view, R.id.iv_id_card_national_emblem_page, "field 'ivCardEmblemPage'", ImageView.class);
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Containers get no listener, so no view field is kept for them.
    target.llSigningVideo = finder.findRequiredViewAsType(source, R.id.ll_signing_statement_video, "field 'llSigningVideo'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_signing_statement_video, "field 'ivSigningVideo' and method 'onClick'");
    target.ivSigningVideo = finder.castView(view, R.id.iv_signing_statement_video, "field 'ivSigningVideo'", ImageView.class);
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHoldCard = finder.findRequiredViewAsType(source, R.id.ll_hold_card, "field 'llHoldCard'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_hold_card, "field 'ivHoldCard' and method 'onClick'");
    target.ivHoldCard = finder.castView(view, R.id.iv_hold_card, "field 'ivHoldCard'", ImageView.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSigningPhoto = finder.findRequiredViewAsType(source, R.id.ll_signing_statement_photo, "field 'llSigningPhoto'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_signing_statement_photo, "field 'ivSigningPhoto' and method 'onClick'");
    target.ivSigningPhoto = finder.castView(view, R.id.iv_signing_statement_photo, "field 'ivSigningPhoto'", ImageView.class);
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cooperation_file, "field 'ivCooperationFile' and method 'onClick'");
    target.ivCooperationFile = finder.castView(view, R.id.iv_cooperation_file, "field 'ivCooperationFile'", ImageView.class);
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of calling methods on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCardAvatarPage = null;
    target.ivCardEmblemPage = null;
    target.llSigningVideo = null;
    target.ivSigningVideo = null;
    target.llHoldCard = null;
    target.ivHoldCard = null;
    target.llSigningPhoto = null;
    target.ivSigningPhoto = null;
    target.ivCooperationFile = null;

    // Listeners come off the views saved in this object, because the activity's fields were nulled
    // above.
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;

    // Clearing target marks the bindings as released for the check at the top of unbind.
    this.target = null;
  }
}
