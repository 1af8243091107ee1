/*
 * Connects ErWang39MyProfileFragment to its layout through ButterKnife. The constructor looks up
 * each view in source through the Finder, stores it in the fragment's fields, and attaches click
 * handlers that call fragment methods. The four clickable views are also kept in this object so
 * that unbind can detach their listeners. unbind may be called once after construction. It clears
 * the fragment's fields and this binding's reference to the fragment.
 */
package com.telnolin.erwang.ui.erwang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.LabelInputView;

public class ErWang39MyProfileFragment_ViewBinding<T extends ErWang39MyProfileFragment> implements Unbinder {
  /**
   * This is null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * This field and the three below exist only so unbind can remove the listeners that the
   * constructor sets.
   */
  private View licenseClickableView;

  private View frontDoorClickableView;

  private View videoClickableView;

  private View confirmClickableView;

  /**
   * source is the object the Finder searches. Each required lookup throws if its id is absent or
   * the view has the wrong class, so a layout without one of these ids fails at bind time rather
   * than leaving a null field. The quoted text only names the field or method in that error.
   */
  public ErWang39MyProfileFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.corporationName = finder.findRequiredViewAsType(source, R.id.associate_corporation, "field 'corporationName'", LabelInputView.class);
    target.personName = finder.findRequiredViewAsType(source, R.id.associate_contactor_name, "field 'personName'", LabelInputView.class);
    target.personPhone = finder.findRequiredViewAsType(source, R.id.associate_contactor_phone, "field 'personPhone'", LabelInputView.class);
    target.personAddress = finder.findRequiredViewAsType(source, R.id.associate_legal_person_address, "field 'personAddress'", LabelInputView.class);
    target.companyName = finder.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", LabelInputView.class);
    target.business_address = finder.findRequiredViewAsType(source, R.id.business_address, "field 'business_address'", LabelInputView.class);
    // This view is bound as a plain TextView rather than a LabelInputView, so the layout view with
    // this id must be a TextView or a subclass of it.
    target.companyAdress = finder.findRequiredViewAsType(source, R.id.associate_area, "field 'companyAdress'", TextView.class);
    target.areaDetail = finder.findRequiredViewAsType(source, R.id.associate_area_detail, "field 'areaDetail'", LabelInputView.class);
    target.fundedName = finder.findRequiredViewAsType(source, R.id.associate_funded_name, "field 'fundedName'", LabelInputView.class);
    target.fundedPersonId = finder.findRequiredViewAsType(source, R.id.fund_person_id, "field 'fundedPersonId'", LabelInputView.class);
    target.fundedPhone = finder.findRequiredViewAsType(source, R.id.fund_contact_phone, "field 'fundedPhone'", LabelInputView.class);
    target.mainBand = finder.findRequiredViewAsType(source, R.id.associate_main_band, "field 'mainBand'", TextView.class);
    target.groupInfo = finder.findRequiredViewAsType(source, R.id.associate_group_info, "field 'groupInfo'", TextView.class);
    target.groupName = finder.findRequiredViewAsType(source, R.id.associate_group_name, "field 'groupName'", TextView.class);
    target.exhibitionArea = finder.findRequiredViewAsType(source, R.id.associate_exhibition_area, "field 'exhibitionArea'", LabelInputView.class);
    target.carAmount = finder.findRequiredViewAsType(source, R.id.associate_car_amount, "field 'carAmount'", LabelInputView.class);
    target.registerMoney = finder.findRequiredViewAsType(source, R.id.associate_register_money, "field 'registerMoney'", LabelInputView.class);
    target.createDate = finder.findRequiredViewAsType(source, R.id.associate_create_date, "field 'createDate'", TextView.class);
    target.businessNatue = finder.findRequiredViewAsType(source, R.id.associate_operator_nature, "field 'businessNatue'", TextView.class);
    target.landNature = finder.findRequiredViewAsType(source, R.id.associate_land_nature, "field 'landNature'", TextView.class);
    // When a view backs both a field and a listener, findRequiredView is paired with castView. The
    // untyped view receives the listener and is kept for unbinding, while castView checks that it
    // is an ImageView.
    view = finder.findRequiredView(source, R.id.iv_camera_shot_lf, "field 'licenseImageView' and method 'onStoreLicenseImageViewClicked'");
    target.licenseImageView = finder.castView(view, R.id.iv_camera_shot_lf, "field 'licenseImageView'", ImageView.class);
    licenseClickableView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so a quick double tap calls the fragment method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreLicenseImageViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_camera_shot_rt, "field 'frontDoorImageView' and method 'onStoreFrontDoorImageViewClicked'");
    target.frontDoorImageView = finder.castView(view, R.id.iv_camera_shot_rt, "field 'frontDoorImageView'", ImageView.class);
    frontDoorClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreFrontDoorImageViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_vedio_shot, "field 'videoImageView', method 'onStoreFrontDoorVideoImageViewClicked', and method 'onStoreFrontDoorVideoImageViewLongClicked'");
    target.videoImageView = finder.castView(view, R.id.img_vedio_shot, "field 'videoImageView'", ImageView.class);
    videoClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreFrontDoorVideoImageViewClicked(p0);
      }
    });
    // The fragment's return value decides the outcome. true consumes the long press, so Android
    // does not also deliver a click. false lets the click through.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onStoreFrontDoorVideoImageViewLongClicked(p0);
      }
    });
    // The confirm button has no field on the fragment. It has only the saveProfile handler, so it
    // is not cast and is kept only for unbinding.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'saveProfile'");
    confirmClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveProfile(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once. A repeat call finds target null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.corporationName = null;
    target.personName = null;
    target.personPhone = null;
    target.personAddress = null;
    target.companyName = null;
    target.business_address = null;
    target.companyAdress = null;
    target.areaDetail = null;
    target.fundedName = null;
    target.fundedPersonId = null;
    target.fundedPhone = null;
    target.mainBand = null;
    target.groupInfo = null;
    target.groupName = null;
    target.exhibitionArea = null;
    target.carAmount = null;
    target.registerMoney = null;
    target.createDate = null;
    target.businessNatue = null;
    target.landNature = null;
    target.licenseImageView = null;
    target.frontDoorImageView = null;
    target.videoImageView = null;

    // The listeners capture target, so detaching them stops these views from keeping the fragment
    // reachable. The video view needs both its click and its long-click listener removed.
    licenseClickableView.setOnClickListener(null);
    licenseClickableView = null;
    frontDoorClickableView.setOnClickListener(null);
    frontDoorClickableView = null;
    videoClickableView.setOnClickListener(null);
    videoClickableView.setOnLongClickListener(null);
    videoClickableView = null;
    confirmClickableView.setOnClickListener(null);
    confirmClickableView = null;

    // This is cleared last, so the steps above can still use target and any later call fails the
    // check at the top.
    this.target = null;
  }
}
