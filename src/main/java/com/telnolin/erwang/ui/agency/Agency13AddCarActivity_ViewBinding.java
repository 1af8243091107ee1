/*
 * Copies views from a layout source into fields of an Agency13AddCarActivity and hooks five
 * clickable rows to the activity's handlers through ButterKnife's Finder. The constructor does
 * every lookup at once, so a missing id or wrong view type fails at bind time. The clickable views
 * are also kept in private fields because unbind needs them to detach listeners. Construct once,
 * then unbind once; a second unbind throws.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.LabelInputView;

public class Agency13AddCarActivity_ViewBinding<T extends Agency13AddCarActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, which makes it the marker that bindings are already cleared.
   */
  protected T target;

  /**
   * Each of these five views is kept only so unbind can remove its click listener; ll_car_brand
   * has no target field, so this is the only handle to it.
   */
  private View llOwnAddressView;

  private View llEwNameView;

  private View llCarModelView;

  private View llCarModelTypeView;

  private View llCarBrandView;

  public Agency13AddCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method so the error shows which binding failed.
    view = finder.findRequiredView(source, R.id.ll_own_address, "field 'llOwnAddress' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout, so changing this row's type in the
    // layout breaks binding.
    target.llOwnAddress = finder.castView(view, R.id.ll_own_address, "field 'llOwnAddress'", LinearLayout.class);
    llOwnAddressView = view;
    // ButterKnife's debouncing listener swallows clicks that follow one another too quickly, so a
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOwnAddress = finder.findRequiredViewAsType(source, R.id.tv_own_address, "field 'tvOwnAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_ew_name, "field 'llEwName' and method 'chooseEwName'");
    target.llEwName = finder.castView(view, R.id.ll_ew_name, "field 'llEwName'", LinearLayout.class);
    llEwNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseEwName(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_car_model, "field 'llCarModel' and method 'carModelClick'");
    target.llCarModel = finder.castView(view, R.id.ll_car_model, "field 'llCarModel'", LinearLayout.class);
    llCarModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.carModelClick(p0);
      }
    });
    target.tvCarBrand = finder.findRequiredViewAsType(source, R.id.car_brand, "field 'tvCarBrand'", TextView.class);
    target.tvCarmodel = finder.findRequiredViewAsType(source, R.id.car_model, "field 'tvCarmodel'", TextView.class);
    target.tvEwName = finder.findRequiredViewAsType(source, R.id.tv_ew_name, "field 'tvEwName'", TextView.class);
    target.etDetailAddress = finder.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", LabelInputView.class);
    target.tvCarVin = finder.findRequiredViewAsType(source, R.id.et_car_vin, "field 'tvCarVin'", LabelInputView.class);
    target.etEngineNo = finder.findRequiredViewAsType(source, R.id.engine_no, "field 'etEngineNo'", LabelInputView.class);
    target.etKeysCount = finder.findRequiredViewAsType(source, R.id.keys_count, "field 'etKeysCount'", LabelInputView.class);
    target.etCarValue = finder.findRequiredViewAsType(source, R.id.car_value, "field 'etCarValue'", LabelInputView.class);
    target.etCarColor = finder.findRequiredViewAsType(source, R.id.car_color, "field 'etCarColor'", LabelInputView.class);
    view = finder.findRequiredView(source, R.id.ll_car_model_type, "field 'llCarModelType' and method 'chooseCarModelType'");
    target.llCarModelType = finder.castView(view, R.id.ll_car_model_type, "field 'llCarModelType'", LinearLayout.class);
    llCarModelTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // chooseCarModelType takes no argument, so unlike the other handlers the clicked view is
        // dropped here.
        target.chooseCarModelType();
      }
    });
    target.tvCarModelType = finder.findRequiredViewAsType(source, R.id.car_model_type, "field 'tvCarModelType'", TextView.class);
    // Bound as a plain View with no cast, so any view type under ew_name_include is accepted.
    target.ewNameIclude = finder.findRequiredView(source, R.id.ew_name_include, "field 'ewNameIclude'");
    // Click-only binding: the brand row gets a listener but no field on the target.
    view = finder.findRequiredView(source, R.id.ll_car_brand, "method 'chooseCarBrand'");
    llCarBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCarBrand(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind fails here instead of calling setOnClickListener on handles that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llOwnAddress = null;
    target.tvOwnAddress = null;
    target.llEwName = null;
    target.llCarModel = null;
    target.tvCarBrand = null;
    target.tvCarmodel = null;
    target.tvEwName = null;
    target.etDetailAddress = null;
    target.tvCarVin = null;
    target.etEngineNo = null;
    target.etKeysCount = null;
    target.etCarValue = null;
    target.etCarColor = null;
    target.llCarModelType = null;
    target.tvCarModelType = null;
    target.ewNameIclude = null;

    // Removing each listener breaks the reference from the view to the target captured by the
    // anonymous listener; then the private handle is dropped.
    llOwnAddressView.setOnClickListener(null);
    llOwnAddressView = null;
    llEwNameView.setOnClickListener(null);
    llEwNameView = null;
    llCarModelView.setOnClickListener(null);
    llCarModelView = null;
    llCarModelTypeView.setOnClickListener(null);
    llCarModelTypeView = null;
    llCarBrandView.setOnClickListener(null);
    llCarBrandView = null;

    this.target = null;
  }
}
