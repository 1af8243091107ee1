/*
 * Shows a record of violations with four period filter buttons. onCreate binds the views through
 * ButterKnife and builds three fixed IllegalItem entries. A QuickAdapter shows them, and its
 * convert copies time, detail and tag into each row. The filter buttons share one onClick, which
 * clears every button's selected state and then selects only the one tapped; the list contents are
 * never changed by the filters.
 */
package com.telnolin.erwang.ui.erwang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.model.IllegalItem;
import com.telnolin.erwang.ui.basic.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ErWang41IllegalRecordActivity extends BaseActivity {

    /**
     * The null check in onCreate keeps an existing adapter rather than building a new one.
     */
    protected QuickAdapter<IllegalItem> adapter;

    @BindView(R.id.btn_all)
    Button allBtn;
    @BindView(R.id.btn_last_week)
    Button lastWeekBtn;
    @BindView(R.id.btn_this_month)
    Button thisMonthBtn;
    @BindView(R.id.btn_this_week)
    Button thisWeekBtn;
    @BindView(R.id.illegal_listview)
    ListView listView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang41_illegal_record);
        // Must follow setContentView, because binding looks the views up in the inflated layout
        // and throws when a required one is absent.
        ButterKnife.bind(this);

        // The entries are fixed in code, and the first and third carry the same values, so the
        // list always shows three rows.
        List<IllegalItem> illegalItems = new ArrayList<>();
        IllegalItem item = new IllegalItem();
        item.time = "2017-08-30 07:35";
        item.detail = "\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5";
        item.tag = "审批移动";
        illegalItems.add(item);

        item = new IllegalItem();
        item.time = "2017-09-01 09:35";
        item.detail = "\u5f55\u5165\u7cfb\u7edf\u5f55\u5165\u7cfb\u7edf\u5f55\u5165\u7cfb\u7edf\u5f55\u5165\u7cfb\u7edf\u5f55\u5165\u7cfb\u7edf\u5f55\u5165\u7cfb\u7edf\u5f55\u5165\u7cfb\u7edf\u5f55\u5165\u7cfb\u7edf\u5f55\u5165\u7cfb\u7edf\u5f55\u5165\u7cfb\u7edf\u5f55\u5165\u7cfb\u7edf\u5f55\u5165\u7cfb\u7edf\u5f55\u5165\u7cfb\u7edf\u5f55\u5165\u7cfb\u7edf\u5f55\u5165\u7cfb\u7edf\u5f55\u5165\u7cfb\u7edf";
        item.tag = "录入系统";
        illegalItems.add(item);

        item = new IllegalItem();
        item.time = "2017-08-30 07:35";
        item.detail = "\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5";
        item.tag = "审批移动";
        illegalItems.add(item);

        if (adapter == null) {
            // convert runs for each row and copies the item's time, detail and tag into the row
            // layout's text views.
            adapter = new QuickAdapter<IllegalItem>(this,
                    R.layout.item_erwang41_illegal_record, illegalItems) {
                @Override
                protected void convert(BaseAdapterHelper helper, IllegalItem item) {
                    helper.setText(R.id.item_date_time, item.time);
                    helper.setText(R.id.item_detail, item.detail);
                    helper.setText(R.id.item_tag, item.tag);
                }
            };
        }

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "违规记录");
        return config;
    }

    @OnClick({R.id.btn_all, R.id.btn_last_week, R.id.btn_this_month, R.id.btn_this_week})
    public void onClick(View view) {
        // Clearing first makes the selection exclusive. After tapping last week, only lastWeekBtn
        // is selected, even if btn_all was selected before.
        clearSelected();
        // All four cases do the same thing: they select the tapped view itself.
        switch (view.getId()) {
            case R.id.btn_all:
                view.setSelected(true);
                break;
            case R.id.btn_last_week:
                view.setSelected(true);
                break;
            case R.id.btn_this_month:
                view.setSelected(true);
                break;
            case R.id.btn_this_week:
                view.setSelected(true);
                break;
        }
    }

    /**
     * Resets all four filter buttons. The fields must already be bound, so this is valid only
     * after ButterKnife.bind.
     */
    private void clearSelected() {
        allBtn.setSelected(false);
        thisWeekBtn.setSelected(false);
        thisMonthBtn.setSelected(false);
        lastWeekBtn.setSelected(false);
    }
}
