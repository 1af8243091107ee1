/*
 * Fills nine view fields of an Agency91TaskInfoFragment from source on construction and sets the
 * same nine to null on unbind. After unbind the fragment must not touch those fields. Each field
 * is matched to one layout id.
 */
package com.telnolin.erwang.ui.agency.fragment;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.LabelInputView;

public class Agency91TaskInfoFragment_ViewBinding<T extends Agency91TaskInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and typed, so a missing id or a view of another class fails at that
   * line, before the later fields are set.
   */
  public Agency91TaskInfoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The six LabelInputView fields take the ids from tv_dist_name through tv_exhibition_address;
    // the last three are a LinearLayout, a TextView and a GridView.
    target.lipDistName = finder.findRequiredViewAsType(source, R.id.tv_dist_name, "field 'lipDistName'", LabelInputView.class);
    target.lipBankName = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'lipBankName'", LabelInputView.class);
    target.lipStartDate = finder.findRequiredViewAsType(source, R.id.tv_start_date, "field 'lipStartDate'", LabelInputView.class);
    target.lipEndDate = finder.findRequiredViewAsType(source, R.id.tv_end_date, "field 'lipEndDate'", LabelInputView.class);
    target.lipExhibitioName = finder.findRequiredViewAsType(source, R.id.tv_exhibition_name, "field 'lipExhibitioName'", LabelInputView.class);
    target.lipExhibitioAdress = finder.findRequiredViewAsType(source, R.id.tv_exhibition_address, "field 'lipExhibitioAdress'", LabelInputView.class);
    target.exhibuitionNoPassLL = finder.findRequiredViewAsType(source, R.id.exhibition_no_pass_ll, "field 'exhibuitionNoPassLL'", LinearLayout.class);
    target.tvReasonDetail = finder.findRequiredViewAsType(source, R.id.reason_detail, "field 'tvReasonDetail'", TextView.class);
    target.gwCarExhibitionAgreement = finder.findRequiredViewAsType(source, R.id.gw_car_exhibition_agreement, "field 'gwCarExhibitionAgreement'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lipDistName = null;
    target.lipBankName = null;
    target.lipStartDate = null;
    target.lipEndDate = null;
    target.lipExhibitioName = null;
    target.lipExhibitioAdress = null;
    target.exhibuitionNoPassLL = null;
    target.tvReasonDetail = null;
    target.gwCarExhibitionAgreement = null;

    // Clearing the reference means this binding no longer holds the fragment.
    this.target = null;
  }
}
