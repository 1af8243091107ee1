/*
 * Shows a paged list of vehicles for the task passed in the intent, and opens an upload screen for
 * a vehicle when its row is tapped. onResume calls refresh, which resets the page and both lists
 * and then calls loadAgencyData. loadMore advances currentPage and calls the same loader, so each
 * page is appended to mModelList and listItemList in the same order. onItemClick relies on that
 * order to map a row position back to its object, fetch its detail, build a TakePhotoTypeDto and
 * start a text, video or picture screen. A null body or data, an empty page, or a transport
 * failure of the list request closes the screen.
 */
package com.telnolin.erwang.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.log.SLog;
import com.telnolin.erwang.model.AgencySpottestVO;
import com.telnolin.erwang.model.SelfSpottestObj;
import com.telnolin.erwang.model.SelfSpottestPhoto;
import com.telnolin.erwang.model.SelfSpottestText;
import com.telnolin.erwang.model.SpotCheckPhotoObj;
import com.telnolin.erwang.model.TakePhotoTypeDto;
import com.telnolin.erwang.network.Result.JsonResponse;
import com.telnolin.erwang.network.Result.Result04_getSelfCarList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.ListActivity;
import com.telnolin.erwang.utils.ActivityCollector;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description ：任务列表页Activity
 */
public class AgencyTask5VehicleTasksActivity extends ListActivity {
    /**
     * Used as the prefix of the SLog entry written when a row's detail request fails.
     */
    public final String TAG = AgencyTask5VehicleTasksActivity.class.getSimpleName();

    /**
     * getView stores this holder as the row's tag and fillView reads it back, so fillView expects
     * a row built by getView.
     */
    private static final class ViewHolder {
        TextView vin;
        TextView deadLine;
    }

    /**
     * Wraps one SpotCheckPhotoObj as a list row; the same object is kept at the same index in
     * mModelList.
     */
    protected static class DataItem implements ListItem {
        private SpotCheckPhotoObj item;

        public DataItem(SpotCheckPhotoObj obj){
            this.item = obj;
        }

        @Override
        public long id() {
            // Every row reports id 0; clicks are resolved by position, not by id.
            return 0;
        }

        @Override
        public View getView(final LayoutInflater inflater) {
            View rowView = inflater.inflate(R.layout.item_task5_vehicle, null);
            ViewHolder holder = new ViewHolder();
            holder.vin = (TextView) rowView.findViewById(R.id.tv_vin);
            holder.deadLine = (TextView) rowView.findViewById(R.id.tv_deadline);

            // Expects each item to have a car, whose chassis number follows the label.
            holder.vin.setText(String.format("车架号：%s", item.getCar().getChassis()));
            if (!Strings.isNullOrEmpty(item.getDeadline())) {
                holder.deadLine.setText(String.format("截止日期：%s", item.getDeadline()));
            } else {
                // The deadline line is hidden when the deadline is null or empty.
                holder.deadLine.setVisibility(View.GONE);
            }

            rowView.setTag(holder);
            return rowView;
        }

        @Override
        public View fillView(final View rowView) {
            ViewHolder holder = (ViewHolder) rowView.getTag();

            holder.vin.setText(String.format("车架号：%s", item.getCar().getChassis()));
            if (!Strings.isNullOrEmpty(item.getDeadline())) {
                // Visibility is set back to VISIBLE because a reused row may have been hidden by
                // an earlier item that had no deadline.
                holder.deadLine.setVisibility(View.VISIBLE);
                holder.deadLine.setText(String.format("截止日期：%s", item.getDeadline()));
            } else {
                holder.deadLine.setVisibility(View.GONE);
            }

            return rowView;
        }


    }

    /**
     * Replaced in onCreate by the serialized extra; its getId() scopes the list request, so the
     * intent must carry the "SelfSpottestObj" extra.
     */
    SelfSpottestObj task = new SelfSpottestObj();
    /**
     * Raw objects for the rows, appended in step with listItemList so a row position indexes both.
     */
    List<SpotCheckPhotoObj> mModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        task = (AgencySpottestVO) getIntent().getSerializableExtra("SelfSpottestObj");

        // Paging starts at page 1 with 15 rows per page.
        currentPage = 1;
        pageSize = 15;

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every return to this screen, for example after an upload screen closes, reloads the list
        // from page one.
        refresh();

    }

    @Override
    public void refresh() {
        currentPage = 1;

        // Both lists are cleared so page one replaces the rows instead of appending to them.
        // isLastPage is reset so loadMore can request pages again.
        mModelList.clear();
        listItemList.clear();
        isLastPage = false;

        loadAgencyData();
    }

    @Override
    public void loadMore() {
        // isLastPage comes from the last successful page, so this stops requests once the server
        // has reported the end.
        if (isLastPage) {
            ToastUtils.show(this, "已经加载到最后一页");
            pullToRefreshLayout.finishLoadMore();
            return;
        }

        // The page is advanced before the request. A non-200 code or an unsuccessful HTTP status
        // rolls it back; other failures close this screen.
        currentPage += 1;
        loadAgencyData();
    }



    @Override
    protected BaseActivity.CytActionBarConfig getActionBarConfig() {
        BaseActivity.CytActionBarConfig config = new BaseActivity.CytActionBarConfig();
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "任务车辆");
        return config;
    }

    /**
     * 加载任务数据
     */
    private void loadAgencyData() {
        // Every path through both callbacks dismisses this dialog.
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);

        //查询参数
        Map<String, Object> paramMap = ImmutableMap.of("pageNum", currentPage, "pageSize", pageSize);


        // With currentPage 3, the request carries pageNum 3 and pageSize 15, together with the
        // task id.
        RetrofitService.panZhengTaskphotoTaskList(paramMap, task.getId(), new retrofit2.Callback<Result04_getSelfCarList>() {
            @Override
            public void onResponse(Call<Result04_getSelfCarList> call, Response<Result04_getSelfCarList> response) {
                Utils.dissLoadingDialog();

                if (response.isSuccessful()) {
                    Logger.d("log result:" + String.valueOf(response.body()));

                    // A missing body is routed through onFailure, which shows the error and closes
                    // the screen.
                    if (response.body() == null) {
                        onFailure(call, new Throwable());
                        return;
                    }

                    if (response.body().getCode() == 200) {  // 判定请求是否成功


                        // Missing data is treated like a failed request and closes the screen.
                        if (response.body().getData() == null) {
                            onFailure(call, new Throwable());
                            return;
                        }

                        List<SpotCheckPhotoObj> list = response.body().getData().getList();

                        // An empty page closes the screen on refresh and on loadMore alike. For
                        // example, if page 2 comes back empty while isLastPage was false, the rows
                        // are cleared and the activity finishes.
                        if (list == null || list.isEmpty()) {
                            ToastUtils.show(AgencyTask5VehicleTasksActivity.this, "该任务没有更多的数据，返回上一页");
                            listItemAdapter.replaceAll(new ArrayList<>());
                            listItemAdapter.notifyDataSetChanged();
                            pullToRefreshLayout.finishLoadMore();
                            pullToRefreshLayout.finishRefresh();

                            // The activity is removed from ActivityCollector before finish so the
                            // collector no longer holds it.
                            ActivityCollector.removeActivityByName(AgencyTask5VehicleTasksActivity.class);
                            finish();
                            return;
                        }

                        // New rows are appended. The adapter then receives the whole list built so
                        // far, not just this page.
                        for (SpotCheckPhotoObj obj : list) {
                            mModelList.add(obj);
                            listItemList.add(new AgencyTask5VehicleTasksActivity.DataItem(obj));
                        }
                        listItemAdapter.replaceAll(listItemList);

                        listItemAdapter.notifyDataSetChanged();

                        // 添加是否有更多的内容参数
                        isLastPage = response.body().getData().isLastPage();



                    } else {
                        // The page is rolled back so the next loadMore asks for the same page
                        // again. After a failed refresh, the page drops from 1 to 0, and the next
                        // loadMore requests page 1.
                        currentPage -= 1;
                        ToastUtils.show(AgencyTask5VehicleTasksActivity.this, response.body().getMessage());
                        // The rows already loaded are bound again, so the list keeps its earlier
                        // pages.
                        listItemAdapter.replaceAll(listItemList);
                        listItemAdapter.notifyDataSetChanged();
                    }
                } else {
                    currentPage -= 1;
                    listItemAdapter.replaceAll(listItemList);
                    listItemAdapter.notifyDataSetChanged();
                }

                // Both indicators are stopped because this loader serves both pull-to-refresh and
                // load-more.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<Result04_getSelfCarList> call, Throwable e) {
                Utils.dissLoadingDialog();
                Logger.e(e, "获取任务失败:" + e.getLocalizedMessage());
                ToastUtils.show(AgencyTask5VehicleTasksActivity.this, "获取任务失败，返回上一页");

                listItemAdapter.replaceAll(listItemList);
                listItemAdapter.notifyDataSetChanged();

                pullToRefreshLayout.finishLoadMore();
                pullToRefreshLayout.finishRefresh();
                // Waits two seconds on the thread that delivers the callback, so the toast is seen
                // before the screen closes. The finally block closes the screen even if the sleep
                // throws.
                try {
                    Thread.sleep(2000);
                } catch (Exception e1) {

                } finally {
                    ActivityCollector.removeActivityByName(AgencyTask5VehicleTasksActivity.class);
                    finish();
                }
            }

        });
    }

    // 列表点击事件
    @Override
    public void onItemClick(AdapterView parent, View view, int postion, long id) {
       // The position indexes mModelList directly, because it holds objects in row order.
       final SpotCheckPhotoObj item = mModelList.get(postion);

        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);

        //查询参数
        RetrofitService.photoTaskDetail(item.getId(),new retrofit2.Callback<JsonResponse>() {
            @Override
            public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                Utils.dissLoadingDialog();

                if (response.isSuccessful()) {
                    Logger.d("log result:" + String.valueOf(response.body()));

                    // With no body, the dialog is dismissed and nothing else happens.
                    if (response.body() == null) {
                        return;
                    }

                    if (response.body().getCode() == 200) {  // 判定请求是否成功

                        final Object data = response.body().getData();

                        // With no data, or data equal to an empty string, no screen is opened.
                        if (data == null || "".equals(data)) {
                            return;
                        }else {

                            try {
                                Intent intent = new Intent();
                                //将data转为JSONObject
                                Gson gson = new Gson();
                                // The data was deserialized as a plain Object. It is written back
                                // to JSON text and parsed as a JSONObject so its arrays can be
                                // read by key.
                                String json = gson.toJson(data);
                                final JSONObject jsonObject = new JSONObject(json);
                                Logger.d(jsonObject);

                                //获取对象的属性
                                JSONArray result_pic = jsonObject.optJSONArray("100000");
                                // When more than one of the "100000", "200000" and "300000" arrays
                                // is present, the last setClass wins. Pictures override video, and
                                // video overrides text. If none is present, nothing opens.
                                JSONArray result_video = jsonObject.optJSONArray("200000");
                                JSONArray result_text = jsonObject.optJSONArray("300000");

                                // 创建对象，用于存储后台返回的数据
                                TakePhotoTypeDto takePhotoTypeDto = new TakePhotoTypeDto();


                                // 设置文本数据
                                if (result_text != null){

                                    // Each element is read with optJSONObject, which yields null
                                    // for an entry that is not an object. That null is passed to
                                    // convertFromJsonObj unchanged.
                                    List<SelfSpottestText> result_textList = new ArrayList<>();


                                    for (int i = 0; i < result_text.length(); i++) {
                                        SelfSpottestText obj = new SelfSpottestText();
                                        result_textList.add(obj.convertFromJsonObj(result_text.optJSONObject(i)));
                                    }

                                    // The DTO can carry all three lists at once. Only the target
                                    // screen is overridden by the later branches.
                                    takePhotoTypeDto.setTextList(result_textList);
                                    intent.setClass(AgencyTask5VehicleTasksActivity.this,Task13UploadTextActivity.class);
                                }

                                // 设置视频数据
                                if (result_video != null) {

                                    List<SelfSpottestPhoto> result_videoList = new ArrayList<>();

                                    for (int i = 0; i < result_video.length(); i++) {
                                        SelfSpottestPhoto photo = new SelfSpottestPhoto();
                                        result_videoList.add(photo.convertFromJsonObj(result_video.optJSONObject(i)));
                                    }


                                    takePhotoTypeDto.setVideoList(result_videoList);
                                    intent.setClass(AgencyTask5VehicleTasksActivity.this,Task12UploadVideoActivity.class);
                                }

                                // 设置图片数据
                                if (result_pic != null) {

                                    List<SelfSpottestPhoto> mSelfSpottestPhotos  = new ArrayList<>();

                                    for (int i = 0 ;i < result_pic.length();i++){
                                        SelfSpottestPhoto photo = new SelfSpottestPhoto();
                                        mSelfSpottestPhotos.add(photo.convertFromJsonObj(result_pic.optJSONObject(i)));
                                    }

                                    // For example, a detail with both "100000" and "300000" arrays
                                    // fills the text and image lists and opens the multiple-photo
                                    // screen.
                                    takePhotoTypeDto.setImgList(mSelfSpottestPhotos);
                                    intent.setClass(AgencyTask5VehicleTasksActivity.this,Task11UploadMultiplePhotosActivity.class);
                                }

                                // 原原本本的传递过去
                                intent.putExtra("takePhotoTypeDto",takePhotoTypeDto);
                                // The tapped item travels with the DTO, so the upload screen knows
                                // which vehicle it serves.
                                intent.putExtra("SpotCheckPhotoObj",item);
                                // The component stays null when none of the three arrays was
                                // present, so nothing is started.
                                if (intent.getComponent() != null) {
                                    startActivity(intent);
                                }




                            } catch (JSONException e) {
                                // This is reached when the JSON text is not an object, for example
                                // when data was a list or a string. The dialog is already
                                // dismissed and no screen opens.
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // A non-200 code shows the server's message, and the list stays open.
                        ToastUtils.show(AgencyTask5VehicleTasksActivity.this, response.body().getMessage());
                        return;
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonResponse> call, Throwable e) {
                // Unlike the list request, a failure here only logs to SLog and Logger and shows a
                // toast; the screen stays open so another row can be tapped.
                SLog.log(SLog.CAR_PHOTOGRAPH,TAG+"->onItemClick()->onFailure(),Throwable："+e.getLocalizedMessage());

                Utils.dissLoadingDialog();
                Logger.e(e, "抽查任务请求出错了.");
                ToastUtils.show(activityThis, "抽查任务请求出错了.");

            }
        });



    }

}
