/*
 * Binds the detail activity's five text views, photo and option bar from its layout, and sends
 * clicks on the photo and the confirm button to the activity's onClick. The two clickable views
 * are kept so that unbind can detach their listeners as well as null the fields.
 */
package com.telnolin.erwang.ui.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

// Generated code from Butter Knife. Do not modify!
public class BankStatementDetailActivity_ViewBinding<T extends BankStatementDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View ivStatementPhotoView;

  private View btnConfirmView;

  public BankStatementDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvAgencyName = finder.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'tvAgencyName'", TextView.class);
    target.tvErWangName = finder.findRequiredViewAsType(source, R.id.tv_er_wang_name, "field 'tvErWangName'", TextView.class);
    target.tvBrandName = finder.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvExpressId = finder.findRequiredViewAsType(source, R.id.tv_express_id, "field 'tvExpressId'", TextView.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Found as a plain View first so that the same instance serves both as the field, after the
    // cast, and as the click target.
    view = finder.findRequiredView(source, R.id.iv_statement_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = finder.castView(view, R.id.iv_statement_photo, "field 'ivPhoto'", ImageView.class);
    ivStatementPhotoView = view;
    // Butter Knife's debouncing listener ignores repeat taps in quick succession. The activity's
    // fillData later replaces it with its own listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOption = finder.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    // The confirm button has a click binding only and no field, so only the local reference keeps
    // it for unbind.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAgencyName = null;
    target.tvErWangName = null;
    target.tvBrandName = null;
    target.tvExpressId = null;
    target.tvRemark = null;
    target.ivPhoto = null;
    target.llOption = null;

    // Removing the listeners drops their references to the target along with the fields.
    ivStatementPhotoView.setOnClickListener(null);
    ivStatementPhotoView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
