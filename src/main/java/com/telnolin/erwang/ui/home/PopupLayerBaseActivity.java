/*
 * Runs a popup whose button row comes from getButtons(). The default row offers car exchange and
 * car request, each opening ErWang44ExchangeCarActivity with Type 0 or 1 and closing the popup.
 * Subclasses replace getButtons() and extend onClick().
 */
package com.telnolin.erwang.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.erwang.ErWang44ExchangeCarActivity;

public class PopupLayerBaseActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_layar);
        // Must follow setContentView(), because setupButtons() looks up its container in the
        // layout just set.
        setupButtons();
    }

    private Button btn_close;
    private LinearLayout container;

    /**
     * Subclasses call this first; the close case finishes the popup without starting anything.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close://关闭
                finish();
                break;
            case R.id.change_car:
                startActivity(new Intent(this, ErWang44ExchangeCarActivity.class).putExtra("Type", 0));
                finish();
                break;
            case R.id.ask_car:
                startActivity(new Intent(this, ErWang44ExchangeCarActivity.class).putExtra("Type", 1));
                finish();
                break;
        }
    }

    protected void setupButtons(){
        container = (LinearLayout) findViewById(R.id.pop_layout_btn_container);
        View buttons = getButtons();
        container.addView(buttons);
    }

    /**
     * Returns the row unattached; setupButtons() adds it to the container, and this activity
     * handles the clicks of both buttons.
     */
    protected View getButtons() {
        View container = View.inflate(this, R.layout.view_poplayer_two_btn, null);
        LinearLayout changCar = (LinearLayout) container.findViewById(R.id.change_car);
        changCar.setOnClickListener(this);

        LinearLayout askCar = (LinearLayout) container.findViewById(R.id.ask_car);
        askCar.setOnClickListener(this);
        return container;
    }
}
