/*
 * Shows an announcement screen as a list. onCreate sets the layout, finds the list view, then
 * builds ten sample notices and attaches an adapter to the list. Each row comes from a
 * NoticeMessageHolder that inflates the row layout once and then writes a notice's title,
 * formatted date and content into it. getActionBarConfig supplies the default action bar style
 * with the screen's title.
 */
package com.telnolin.erwang.ui.erwang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.model.NoticeMessage;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.listview.BaseViewHolder;
import com.telnolin.erwang.ui.basic.listview.CYTBaseAdapter;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;

/**
 * 公告
 */

public class ErWang35AnnouncementActivity extends BaseActivity {

    /**
     * Filled only by initData, so after onCreate it holds exactly ten notices.
     */
    private ArrayList<NoticeMessage> mModelList = new ArrayList<>();
    private static String TAG = "ErWang35AnnouncementActivity";
    private ListView mReviewListView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_erwang25_message);
        // Must run before initData, which sets the adapter on mReviewListView and would hit a null
        // reference otherwise.
        initView();
        initData();
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
    }

    private void initData() {
        for (int i = 0; i < 10; i++) {
            NoticeMessage noticeMessage = new NoticeMessage();
            noticeMessage.noticeId = "daldkjfaksdfda";
            // Each notice is 200 seconds older than the one before it, newest first: for i = 3 the
            // date is 600,000 ms, or ten minutes, before now.
            noticeMessage.date = System.currentTimeMillis() - (i * 200 * 1000);
            noticeMessage.noticeTitle = "新加入经销商" + i;
            // The current time is appended, so no two runs produce the same content text.
            noticeMessage.noticeContent = "消息内容消息内容消息内容" + String.valueOf(System.currentTimeMillis());
            mModelList.add(noticeMessage);
        }

        NoticeMessageAdapter noticeMessageAdapter = new NoticeMessageAdapter(mModelList);
        mReviewListView.setAdapter(noticeMessageAdapter);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "公告");
        return actionBarConfig;
    }

    private class NoticeMessageAdapter extends CYTBaseAdapter<NoticeMessage> {
        public NoticeMessageAdapter(ArrayList<NoticeMessage> dataList) {
            super(dataList);
        }

        @Override
        public BaseViewHolder<NoticeMessage> getHolder() {
            // Logged only when the adapter asks for a fresh holder, which shows how often rows are
            // being created.
            Log.d(TAG, "create new viewholder!");
            return new NoticeMessageHolder();
        }
    }

    private class NoticeMessageHolder extends BaseViewHolder<NoticeMessage> {

        private TextView tvTitle;
        private TextView tvDate;
        private TextView tvContent;

        @Override
        public View initView() {
            // Inflated with no parent, so the row is built without attaching it to the list.
            View itemView = LayoutInflater.from(ErWang35AnnouncementActivity.this).inflate(R.layout.item_erwang2526_message, null);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_car_id);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            return itemView;
        }

        @Override
        public void refreshView(NoticeMessage data) {
            // A null notice leaves the row's three text views as they were.
            if (data != null) {
                tvTitle.setText(data.noticeTitle);
                // The date in milliseconds is passed to Utils.getStandardDate, which returns the
                // text shown in the row.
                tvDate.setText(Utils.getStandardDate(data.date));
                tvContent.setText(data.noticeContent);
            }
        }
    }

}
