/*
 * Wires Agency36MyProfileFragment's profile form to its inflated layout: the constructor looks up
 * each view by resource id through Butter Knife's Finder, stores it in the target's fields, and
 * attaches click handlers that forward to target methods, and unbind() reverses all of it. The
 * four view fields keep the views that got listeners so unbind can detach them later. The
 * constructor must run before unbind, and unbind may run only once, since a second call finds
 * target null and throws. Every lookup is required, so a layout missing any of these ids fails at
 * bind time rather than later with a null field.
 */
package com.telnolin.erwang.ui.agency.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.LabelInputView;

/**
 * T is bounded by the fragment type, so any subclass instance can be bound; target stays set from
 * construction until unbind nulls it, and that null is how unbind detects a second call.
 */
public class Agency36MyProfileFragment_ViewBinding<T extends Agency36MyProfileFragment> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the confirm button, the license image, the video image and the right
   * camera image, each assigned in the constructor right after its lookup, so unbind can remove
   * their listeners.
   */
  private View view2131297263;

  private View view2131296729;

  private View view2131296711;

  private View view2131296730;

  public Agency36MyProfileFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Temporary reused for each view that needs listeners; it is reassigned before each such
    // block.
    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class; the quoted
    // string only names the field in the error thrown when the id is missing or the type does not
    // match.
    target.corporationName = finder.findRequiredViewAsType(source, R.id.associate_corporation, "field 'corporationName'", LabelInputView.class);
    target.personName = finder.findRequiredViewAsType(source, R.id.associate_contactor_name, "field 'personName'", LabelInputView.class);
    target.personPhone = finder.findRequiredViewAsType(source, R.id.associate_contactor_phone, "field 'personPhone'", LabelInputView.class);
    target.personAddress = finder.findRequiredViewAsType(source, R.id.associate_legal_person_address, "field 'personAddress'", LabelInputView.class);
    // companyAdress and groupName are plain EditText, and createDate and playgroundNature plain
    // TextView, unlike the LabelInputView rows; the widget type in the layout must match the class
    // given here or the cast fails.
    target.companyAdress = finder.findRequiredViewAsType(source, R.id.associate_area, "field 'companyAdress'", EditText.class);
    target.clientType = finder.findRequiredViewAsType(source, R.id.associate_client_type, "field 'clientType'", LabelInputView.class);
    target.ownGroupId = finder.findRequiredViewAsType(source, R.id.associate_own_group_id, "field 'ownGroupId'", LabelInputView.class);
    target.areaDetail = finder.findRequiredViewAsType(source, R.id.associate_area_detail, "field 'areaDetail'", LabelInputView.class);
    target.carFactory = finder.findRequiredViewAsType(source, R.id.associate_car_factory, "field 'carFactory'", LabelInputView.class);
    target.dealPerson = finder.findRequiredViewAsType(source, R.id.associate_deal_person, "field 'dealPerson'", LabelInputView.class);
    target.mainBand = finder.findRequiredViewAsType(source, R.id.associate_main_band, "field 'mainBand'", LabelInputView.class);
    target.pinganBank = finder.findRequiredViewAsType(source, R.id.pingan_bank, "field 'pinganBank'", LabelInputView.class);
    target.cmbBank = finder.findRequiredViewAsType(source, R.id.cmb_bank, "field 'cmbBank'", LabelInputView.class);
    target.realMoney = finder.findRequiredViewAsType(source, R.id.associate_real_money, "field 'realMoney'", LabelInputView.class);
    target.groupName = finder.findRequiredViewAsType(source, R.id.associate_group_name, "field 'groupName'", EditText.class);
    target.exhibitionArea = finder.findRequiredViewAsType(source, R.id.associate_exhibition_area, "field 'exhibitionArea'", LabelInputView.class);
    target.carAmount = finder.findRequiredViewAsType(source, R.id.associate_car_amount, "field 'carAmount'", LabelInputView.class);
    target.registerMoney = finder.findRequiredViewAsType(source, R.id.associate_register_money, "field 'registerMoney'", LabelInputView.class);
    target.createDate = finder.findRequiredViewAsType(source, R.id.associate_create_date, "field 'createDate'", TextView.class);
    // Found as a plain View first because it needs both a field and a listener; the description
    // lists both, so a missing id reports everything that depends on it.
    view = finder.findRequiredView(source, R.id.iv_camera_shot_rt, "field 'rightImage' and method 'onStoreFrontDoorImageViewClicked'");
    target.rightImage = finder.castView(view, R.id.iv_camera_shot_rt, "field 'rightImage'", ImageView.class);
    view2131296730 = view;
    // DebouncingOnClickListener ignores any further debounced click, on this or another bound
    // view, until its posted reset runs, so rapid taps call onStoreFrontDoorImageViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreFrontDoorImageViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_vedio_shot, "field 'vedioShot', method 'onStoreFrontDoorVideoImageViewClicked', and method 'onStoreFrontDoorVideoImageViewLongClicked'");
    target.vedioShot = finder.castView(view, R.id.img_vedio_shot, "field 'vedioShot'", ImageView.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreFrontDoorVideoImageViewClicked(p0);
      }
    });
    // The long-click listener is not debounced and returns the fragment method's result, so true
    // consumes the long press and false leaves it unconsumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onStoreFrontDoorVideoImageViewLongClicked(p0);
      }
    });
    target.unicode = finder.findRequiredViewAsType(source, R.id.associate_unicode, "field 'unicode'", LabelInputView.class);
    target.fundedName = finder.findRequiredViewAsType(source, R.id.associate_funded_name, "field 'fundedName'", LabelInputView.class);
    target.fundedPhone = finder.findRequiredViewAsType(source, R.id.associate_funded_phone, "field 'fundedPhone'", LabelInputView.class);
    target.gm = finder.findRequiredViewAsType(source, R.id.associate_gm, "field 'gm'", LabelInputView.class);
    target.playgroundNature = finder.findRequiredViewAsType(source, R.id.associate_playground_nature, "field 'playgroundNature'", TextView.class);
    // Only a listener is bound here; the fragment keeps no field for this image.
    view = finder.findRequiredView(source, R.id.iv_camera_shot_lf, "method 'onStoreLicenseImageViewClicked'");
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreLicenseImageViewClicked(p0);
      }
    });
    // The confirm button forwards to saveProfile, debounced like the other clicks, so two quick
    // taps trigger one save.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'saveProfile'");
    view2131297263 = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // instance itself may live on.
    target.corporationName = null;
    target.personName = null;
    target.personPhone = null;
    target.personAddress = null;
    target.companyAdress = null;
    target.clientType = null;
    target.ownGroupId = null;
    target.areaDetail = null;
    target.carFactory = null;
    target.dealPerson = null;
    target.mainBand = null;
    target.pinganBank = null;
    target.cmbBank = null;
    target.realMoney = null;
    target.groupName = null;
    target.exhibitionArea = null;
    target.carAmount = null;
    target.registerMoney = null;
    target.createDate = null;
    target.rightImage = null;
    target.vedioShot = null;
    target.unicode = null;
    target.fundedName = null;
    target.fundedPhone = null;
    target.gm = null;
    target.playgroundNature = null;

    // Each anonymous listener holds the target, so leaving them set would keep the fragment
    // reachable from the views; the video view needs both its click and long-click listeners
    // cleared.
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296711.setOnClickListener(null);
    view2131296711.setOnLongClickListener(null);
    view2131296711 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;

    // Clearing target last is what makes the check at the top of unbind fire on a second call.
    this.target = null;
  }
}
