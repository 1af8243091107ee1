/*
 * Shows the mobile-checking layout on top of ListActivity. The onItemClick and loadMore bodies are
 * empty, so taps on list items and load-more requests have no effect here.
 */
package com.telnolin.erwang.ui.task;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.ListActivity;

public class Task9MobileCheckingActivity extends ListActivity {
  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_task9_mobile_checking);
  }

  @Override public void loadMore() {

  }
}
