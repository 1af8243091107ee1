/*
 * Butter Knife binding that stores the gv_photo GridView in the activity's gvContractPic field and
 * clears it on unbind. Calling unbind twice throws.
 */
package com.telnolin.erwang.ui.bank;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class BankTripleAgreePhotoActivity_ViewBinding<T extends BankTripleAgreePhotoActivity> implements Unbinder {
  protected T target;

  public BankTripleAgreePhotoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // This throws if the layout lacks gv_photo, so the activity's layout must include that grid.
    target.gvContractPic = finder.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvContractPic'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvContractPic = null;

    this.target = null;
  }
}
