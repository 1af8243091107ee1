/*
 * Shows the registration-finished layout and does nothing else; its type parameter T is only
 * passed on to AsyncTaskActivity.
 */
package com.telnolin.erwang.ui.common;

import android.os.Bundle;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.AsyncTaskActivity;

public class CommonRegisterFinishedActivity<T> extends AsyncTaskActivity<T> {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_erwang15_register_finished);
	}

}
