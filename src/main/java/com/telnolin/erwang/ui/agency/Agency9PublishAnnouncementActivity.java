/*
 * Shows the publish-announcement layout and nothing more, because onCreate only sets the content
 * view and the screen has no logic.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telnolin.erwang.R;

public class Agency9PublishAnnouncementActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency9_publish_announcement);
    }
}
