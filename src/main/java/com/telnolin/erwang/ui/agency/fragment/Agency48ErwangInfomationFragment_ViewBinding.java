/*
 * Binds the fragment's views to its fields and sends clicks on three image views to the fragment's
 * onClick, then undoes both on unbind. The constructor fetches each view by id through Finder as a
 * required lookup, and the description string names the field in any lookup error. The three
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * later. Construct once per view, then call unbind once; a second unbind throws because target is
 * already null.
 */
package com.telnolin.erwang.ui.agency.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency48ErwangInfomationFragment_ViewBinding<T extends Agency48ErwangInfomationFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the iv_camera_shot_lf view so unbind can remove the click listener set on it.
   */
  private View view2131296729;

  private View view2131296730;

  private View view2131296711;

  public Agency48ErwangInfomationFragment_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    // One local is reused for each clickable view: it is fetched raw, cast into the field, stored
    // here and given a listener.
    View view;
    target.erwangName = finder.findRequiredViewAsType(source, R.id.associate_erwang_name, "field 'erwangName'", TextView.class);
    target.personName = finder.findRequiredViewAsType(source, R.id.associate_legal_person_name, "field 'personName'", TextView.class);
    target.personContact = finder.findRequiredViewAsType(source, R.id.associate_legal_person_contact, "field 'personContact'", TextView.class);
    target.personPhone = finder.findRequiredViewAsType(source, R.id.associate_legal_person_phone, "field 'personPhone'", TextView.class);
    target.personAddress = finder.findRequiredViewAsType(source, R.id.associate_legal_person_address, "field 'personAddress'", TextView.class);
    target.companyAdress = finder.findRequiredViewAsType(source, R.id.associate_legal_company_address, "field 'companyAdress'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_camera_shot_lf, "field 'leftImage' and method 'onClick'");
    target.leftImage = finder.castView(view, R.id.iv_camera_shot_lf, "field 'leftImage'", ImageView.class);
    view2131296729 = view;
    // DebouncingOnClickListener debounces rapid repeat taps before calling doClick, which forwards
    // the tapped view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_camera_shot_rt, "field 'rightImage' and method 'onClick'");
    target.rightImage = finder.castView(view, R.id.iv_camera_shot_rt, "field 'rightImage'", ImageView.class);
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_vedio_shot, "field 'vedioShot' and method 'onClick'");
    target.vedioShot = finder.castView(view, R.id.img_vedio_shot, "field 'vedioShot'", ImageView.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // contractPhone is bound as a field only and gets no click listener.
    target.contractPhone = finder.findRequiredViewAsType(source, R.id.ll_contract_phone, "field 'contractPhone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast if unbind runs twice, because the guard relies on target being nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from holding views after its layout is gone.
    target.erwangName = null;
    target.personName = null;
    target.personContact = null;
    target.personPhone = null;
    target.personAddress = null;
    target.companyAdress = null;
    target.leftImage = null;
    target.rightImage = null;
    target.vedioShot = null;
    target.contractPhone = null;

    // Removing listeners drops the anonymous classes that capture target, so the views no longer
    // reach the fragment.
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;

    this.target = null;
  }
}
