/*
 * Shows the registration-checking layout. The title and content text views are looked up with
 * findViewById after setContentView, and tapping the back image closes the screen.
 */
package com.telnolin.erwang.ui.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telnolin.erwang.R;

public class CommonRegisterCheckingActivity extends AppCompatActivity {


    @BindView(R.id.checking_title1)
    TextView  titleTextView;

    @BindView(R.id.checking_content1)
    TextView  contecntTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency17_register_checking);

        // These lookups need the layout set just above; before setContentView they would find
        // nothing.
        titleTextView = (TextView) findViewById(R.id.checking_title1);
        contecntTextView = (TextView) findViewById(R.id.checking_content1);

        // The back image has no click handling of its own, so this listener is what lets it close
        // the screen.
        ImageView  backBtn  = (ImageView) findViewById(R.id.action_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
