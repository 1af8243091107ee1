/*
 * Displays a list of notice messages through a CYTBaseAdapter subclass whose holders inflate the
 * shared message row layout. initData fills mModelList and wraps it in NoticeMessageAdapter, which
 * supplies a NoticeMessageHolder through getHolder. Each holder finds its three text views in
 * initView and writes a message's title, formatted date and content into them in refreshView.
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

public class ErWang25MessageActivity extends BaseActivity {
    private static String TAG = ErWang25MessageActivity.class.getSimpleName();

    private ArrayList<NoticeMessage> mModelList = new ArrayList<>();
    private ListView mReviewListView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang25_message);
        initView();
        initData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "消息");
        return config;
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
    }

    private void initData() {

        // fills the list with generated sample messages
        for (int i = 0; i < 10; i++) {
            NoticeMessage message = new NoticeMessage();
            message.noticeId = "daldkjfaksdfda";
            // Each message is 200 seconds older than the one before it; for example, i = 3
            // subtracts 600,000 ms, which is ten minutes before now.
            message.date = System.currentTimeMillis() - 200 * 1000 * i;
            message.noticeTitle = "新加入经销商" + i;
            message.noticeContent = "消息内容消息内容消息内容" + String.valueOf(System.currentTimeMillis());
            mModelList.add(message);
        }


        NoticeMessageAdapter adapter = new NoticeMessageAdapter(mModelList);
        mReviewListView.setAdapter(adapter);

    }


    /**
     * The title goes to tv_car_id, the date to tv_date and the content to tv_content, as assigned
     * in initView.
     */
    private class NoticeMessageHolder extends BaseViewHolder<NoticeMessage> {
        private TextView tvContent;
        private TextView tvDate;
        private TextView tvTitle;

        @Override
        public View initView() {
            View view = LayoutInflater.from(ErWang25MessageActivity.this).inflate(
                    R.layout.item_erwang2526_message, null);
            tvTitle = (TextView) view.findViewById(R.id.tv_car_id);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            return view;
        }

        @Override
        public void refreshView(NoticeMessage info) {
            // A null entry is skipped, and the row's views are left untouched.
            if (info != null) {
                tvTitle.setText(info.noticeTitle);
                tvDate.setText(Utils.getStandardDate(info.date));
                tvContent.setText(info.noticeContent);
            }
        }
    }

    private class NoticeMessageAdapter extends CYTBaseAdapter<NoticeMessage> {

        public NoticeMessageAdapter(ArrayList<NoticeMessage> data) {
            super(data);
        }

        @Override
        public BaseViewHolder<NoticeMessage> getHolder() {
            // The log line marks each time the adapter asks for a new holder, which shows how
            // often row views are created.
            Log.d(TAG, "create new viewholder!");
            return new NoticeMessageHolder();
        }
    }
}
