/*
 * Binds seven views of an ErWang34AddPackageActivity: the constructor looks each one up by id in
 * source and stores it in the matching field of target, and unbind later sets all of those fields
 * back to null. The fields are usable only after construction, and unbind can succeed only once.
 */
package com.telnolin.erwang.ui.erwang;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.LabelInputView;

public class ErWang34AddPackageActivity_ViewBinding<T extends ErWang34AddPackageActivity> implements Unbinder {
  protected T target;

  public ErWang34AddPackageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here with the
    // quoted field name instead of leaving a null field.
    target.bankAddress = finder.findRequiredViewAsType(source, R.id.et_address, "field 'bankAddress'", EditText.class);
    target.packageidEditText = finder.findRequiredViewAsType(source, R.id.et_package_id, "field 'packageidEditText'", EditText.class);
    target.bankAddressTitle = finder.findRequiredViewAsType(source, R.id.et_address_title, "field 'bankAddressTitle'", TextView.class);
    target.mTvAddress = finder.findRequiredViewAsType(source, R.id.mTvAddress, "field 'mTvAddress'", LabelInputView.class);
    target.mTvCompany = finder.findRequiredViewAsType(source, R.id.mTvCompany, "field 'mTvCompany'", LabelInputView.class);
    target.mTvTelPhone = finder.findRequiredViewAsType(source, R.id.mTvTelPhone, "field 'mTvTelPhone'", LabelInputView.class);
    target.mTvAddressee = finder.findRequiredViewAsType(source, R.id.mTvAddressee, "field 'mTvAddressee'", LabelInputView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The second call to unbind lands here, because the first one nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.bankAddress = null;
    target.packageidEditText = null;
    target.bankAddressTitle = null;
    target.mTvAddress = null;
    target.mTvCompany = null;
    target.mTvTelPhone = null;
    target.mTvAddressee = null;

    // Cleared last, after the fields, so that any later unbind throws instead of running again.
    this.target = null;
  }
}
