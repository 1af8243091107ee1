/*
 * Third registration step, collecting contact and investor details. onCreate prefills the five
 * fields from Prefs using the same keys that nextStep saves, so earlier input reappears. nextStep
 * validates the fields in order: contact not empty, contact mobile number, investor not empty,
 * investor mobile number, investor ID card number. It stops at the first failure. On success it
 * stores the values in Prefs and opens step 4 with the same map.
 */
package com.telnolin.erwang.ui.erwang;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.AsyncTaskActivity;
import com.telnolin.erwang.utils.EditTextHelper;
import com.telnolin.erwang.utils.EditTextHelper.VerifyType;
import com.telnolin.erwang.utils.Prefs;
import com.google.common.collect.ImmutableMap;

public class ErWang6RegisterStep3Activity<T> extends AsyncTaskActivity<T> {
	
	@BindView(R.id.contact) EditText companyContactEditText;
	@BindView(R.id.contact_phonenumber) EditText companyContactPhoneNumberEditText;
	@BindView(R.id.investor) EditText investorEditText;
	@BindView(R.id.investor_phone_number) EditText investorPhoneNumberEditText;
	@BindView(R.id.investor_personal_id) EditText investorPersonalIDEditText;
	@BindView(R.id.action_next_step) Button nextStepButton;

	@Override protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_erwang6_register_step3);

		nextStepButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				nextStep();
			}
		});

		// The "" fallback means nothing has been saved yet, so fields start empty on a first
		// visit.
		companyContactEditText.setText(Prefs.getString("CompanyContactorName",""));
		companyContactPhoneNumberEditText.setText(Prefs.getString("CompanyContactorPhoneNumber",""));
		investorEditText.setText(Prefs.getString("CompanyInvestorName",""));
		investorPhoneNumberEditText.setText(Prefs.getString("CompanyInvestorPhoneNumber",""));
		investorPersonalIDEditText.setText(Prefs.getString("CompanyInvestorPersonalId", ""));
	}

	/**
	 * Returns false at the first failed check; the click listener ignores the result.
	 */
	private boolean nextStep(){
		if(EditTextHelper.verifyTextFormat(companyContactEditText, VerifyType.CommonNotNull, this) == false){
			return false;
		}
		if(EditTextHelper.verifyTextFormat(companyContactPhoneNumberEditText, VerifyType.MobilePhoneNumber, this) == false){
			return false;
		}
		if(EditTextHelper.verifyTextFormat(investorEditText, VerifyType.CommonNotNull,this) == false){
			return false;
		}
		if(EditTextHelper.verifyTextFormat(investorPhoneNumberEditText, VerifyType.MobilePhoneNumber,this) == false){
			return false;
		}
		if(EditTextHelper.verifyTextFormat(investorPersonalIDEditText, VerifyType.IDCardNumber,this) == false){
			return false;
		}

		// ImmutableMap.of rejects null values and duplicate keys; here the five keys differ and
		// getText().toString() yields a string.
		ImmutableMap<String,String> tParams = ImmutableMap.of(
				"CompanyContactorName", companyContactEditText.getText().toString(),
				"CompanyContactorPhoneNumber", companyContactPhoneNumberEditText.getText().toString(),
				"CompanyInvestorName", investorEditText.getText().toString(),
				"CompanyInvestorPhoneNumber", investorPhoneNumberEditText.getText().toString(),
				"CompanyInvestorPersonalId", investorPersonalIDEditText.getText().toString());
		// The keys written here are the ones onCreate reads back for prefilling.
		Prefs.putKeysAndValues(tParams);
		gotoActivity(ErWang7RegisterStep4Activity.class, tParams);
		
		return true;
	}
}
