/*
 * Displays the registration-finished layout and nothing more; the type parameter T is passed
 * straight through to AsyncTaskActivity.
 */
package com.telnolin.erwang.ui.erwang;

import android.os.Bundle;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.AsyncTaskActivity;

public class ErWang15RegisterFinishedActivity<T> extends AsyncTaskActivity<T> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang15_register_finished);
    }

}
