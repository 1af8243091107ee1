/*
 * Assigns the step-2 activity's annotated view fields from views found in source, and routes
 * clicks on the select icon to onSelectAddressClicked. unbind reverses this by nulling every field
 * and detaching that listener. The findRequired calls throw if an ID is missing or the view has
 * the wrong type, so the layout must contain all six views.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang5RegisterStep2Activity_ViewBinding<T extends ErWang5RegisterStep2Activity>
		implements Unbinder {
	/**
	 * Cleared by unbind; a second unbind then throws instead of touching a released activity.
	 */
	protected T target;

	/**
	 * The same view as companyLocationSelectImageView, held here so unbind can still remove its
	 * listener after the target field is nulled.
	 */
	private View view2131296287;

	public ErWang5RegisterStep2Activity_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		target.legalRepresentiveEditText = finder.findRequiredViewAsType(source, R.id.legal_representive, "field 'legalRepresentiveEditText'", EditText.class);
		target.companyNameEditText = finder.findRequiredViewAsType(source, R.id.company_name, "field 'companyNameEditText'", EditText.class);
		target.companyLocationEditText = finder.findRequiredViewAsType(source, R.id.company_location, "field 'companyLocationEditText'", EditText.class);
		// Found untyped first because this view receives both a field and a click listener; the
		// message names both for the error.
		view = finder.findRequiredView(source, R.id.action_select, "field 'companyLocationSelectImageView' and method 'onSelectAddressClicked'");
		target.companyLocationSelectImageView = finder.castView(view, R.id.action_select, "field 'companyLocationSelectImageView'", ImageView.class);
		view2131296287 = view;
		// The debouncing listener ignores rapid repeated clicks before forwarding one to the
		// activity.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSelectAddressClicked(v);
			}
		});
		target.companyRegisterAddressEditText = finder.findRequiredViewAsType(source, R.id.company_register_address, "field 'companyRegisterAddressEditText'", EditText.class);
		target.companyAddressEditText = finder.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddressEditText'", EditText.class);
		target.nextStepButton = finder.findRequiredViewAsType(source, R.id.action_confirm_and_next, "field 'nextStepButton'", Button.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Guards against unbinding twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.legalRepresentiveEditText = null;
		target.companyNameEditText = null;
		target.companyLocationEditText = null;
		target.companyLocationSelectImageView = null;
		target.companyRegisterAddressEditText = null;
		target.companyAddressEditText = null;
		target.nextStepButton = null;

		// Detaching the listener drops the view's reference to the target activity.
		view2131296287.setOnClickListener(null);
		view2131296287 = null;

		this.target = null;
	}
}
