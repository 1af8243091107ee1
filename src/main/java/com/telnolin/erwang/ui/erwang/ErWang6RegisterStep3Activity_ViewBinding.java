/*
 * Assigns the step-3 activity's six view fields from source, throwing if any ID is missing or has
 * the wrong type. No click listeners are wired here; the activity sets its own on the next button.
 * unbind nulls every field.
 */
package com.telnolin.erwang.ui.erwang;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang6RegisterStep3Activity_ViewBinding<T extends ErWang6RegisterStep3Activity>
		implements Unbinder {
	/**
	 * Cleared by unbind so a second call fails fast.
	 */
	protected T target;

	public ErWang6RegisterStep3Activity_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		target.companyContactEditText = finder.findRequiredViewAsType(source, R.id.contact, "field 'companyContactEditText'", EditText.class);
		target.companyContactPhoneNumberEditText = finder.findRequiredViewAsType(source, R.id.contact_phonenumber, "field 'companyContactPhoneNumberEditText'", EditText.class);
		target.investorEditText = finder.findRequiredViewAsType(source, R.id.investor, "field 'investorEditText'", EditText.class);
		target.investorPersonalIDEditText = finder.findRequiredViewAsType(source, R.id.investor_personal_id, "field 'investorPersonalIDEditText'", EditText.class);
		target.investorPhoneNumberEditText = finder.findRequiredViewAsType(source, R.id.investor_phone_number, "field 'investorPhoneNumberEditText'", EditText.class);
		target.nextStepButton = finder.findRequiredViewAsType(source, R.id.action_next_step, "field 'nextStepButton'", Button.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Guards against unbinding twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.companyContactEditText = null;
		target.companyContactPhoneNumberEditText = null;
		target.investorEditText = null;
		target.investorPersonalIDEditText = null;
		target.investorPhoneNumberEditText = null;
		target.nextStepButton = null;

		this.target = null;
	}
}
