/*
 * Lists the items sent back to the current account for retaking, and opens the matching capture
 * screen when one is tapped. Each resume or pull-to-refresh clears both lists and calls getData.
 * getData requests the retake car list for the stored account and, on success, chains to
 * getSelfSpotRetakeTask. That second request appends its own items, closes the loading dialog and
 * pushes listItemList into the adapter. mModelList and listItemList are filled in the same order,
 * so a tapped row's position indexes its model directly, and RetakeItem renders each row by its
 * list type and spot-test type name.
 */
package com.telnolin.erwang.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.log.SLog;
import com.telnolin.erwang.model.SelfSpottestDetailObj;
import com.telnolin.erwang.model.SelfSpottestPhoto;
import com.telnolin.erwang.model.SelfSpottestText;
import com.telnolin.erwang.model.SpotCheckPhotoObj;
import com.telnolin.erwang.model.TakePhotoTypeDto;
import com.telnolin.erwang.network.Response.CommSpotCarDetailObj;
import com.telnolin.erwang.network.Response.EwRetakeCarListObj;
import com.telnolin.erwang.network.Response.Response15_EwRetakeCarList;
import com.telnolin.erwang.network.Response.Response316_CommSpotCarDetail;
import com.telnolin.erwang.network.Result.JsonResponse;
import com.telnolin.erwang.network.Result.Result02_getSelfSpottest;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.ListActivity;
import com.telnolin.erwang.ui.guide.GuideRetaskActivity;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.GsonUtil;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Task17RetakeActivity extends ListActivity {
    public static final String TAG = "Task17RetakeActivity";
    /**
     * Read once in onCreate; when it is empty, getData sends no request.
     */
    private String accountId;
    /**
     * Models backing the rows, kept index-aligned with listItemList, which feeds the adapter.
     * onItemClick reads from here by adapter position, so both lists must be cleared and appended
     * together.
     */
    private ArrayList<SpotCheckPhotoObj> mModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to an empty string when nothing is stored, which getData treats as having no
        // account.
        accountId = AccountPrefs.getString("account_name", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are cleared before reloading because the two requests only append to them;
        // without this, every resume would duplicate each row.
        mModelList.clear();
        listItemList.clear();
        getData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, "退回重拍");
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                onBackPressed();
            }
        });
        // The right-hand text opens the guide screen for this list.
        config.setRightText("新手指引");
        config.setRightListener(new CytActionBarRightListener() {
            @Override
            public void onClick() {
                gotoActivity(GuideRetaskActivity.class);
            }
        });
        return config;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position maps straight into mModelList because rows were added to it and to
        // listItemList in the same order.
        SpotCheckPhotoObj item = mModelList.get(position);
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        // An empty list type selects the retake car detail endpoint, keyed by spottest id, whose
        // sorted detail list is handed to gotoSpecificActivity.
        if ("".equals(item.getListItemType())) {
            RetrofitService.getEwRetakeCarDetail(item.getSpottestId(), new Callback<Response316_CommSpotCarDetail>() {
                @Override
                public void onResponse(Call<Response316_CommSpotCarDetail> call, Response<Response316_CommSpotCarDetail> response) {
                    Utils.dissLoadingDialog();
                    if (response.isSuccessful()) {
                        Response316_CommSpotCarDetail body = response.body();
                        if (body != null) {
                            // This endpoint signals success with a result of 0; any other result
                            // shows the server's message instead.
                            if (body.getResult() == 0) {
                                List<CommSpotCarDetailObj> list = body.getList();
                                // An empty detail list stops here with a toast, since
                                // gotoSpecificActivity reads the first entry.
                                if (list.size() < 1) {
                                    ToastUtils.show(activityThis, "退回重拍内容为空");
                                } else {
                                    gotoSpecificActivity(list, item);
                                }
                            } else {
                                ToastUtils.show(Task17RetakeActivity.this, body.getMsg());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Response316_CommSpotCarDetail> call, Throwable t) {
                    String msg = "获取任务失败:" + t.getLocalizedMessage();
                    ToastUtils.show(activityThis, msg);
                    Utils.dissLoadingDialog();
                }
            });
        } else if ("1".equals(item.getListItemType()) || "2".equals(item.getListItemType()) || "3".equals(item.getListItemType())) {
            RetrofitService.photoTaskRetakeDetail(item.getId(), new Callback<JsonResponse>() {
                @Override
                public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                    Utils.dissLoadingDialog();
                    if (response.isSuccessful()) {
                        Logger.d("log result:" + response.body());
                        if (response.body() == null) {
                            return;
                        }
                        // Here success is code 200, unlike the result of 0 used by the other
                        // detail endpoint.
                        if (response.body().getCode() == 200) {
                            Object data = response.body().getData();
                            // A null or empty-string payload is dropped without a message; the
                            // dialog has already been closed above.
                            if (data == null || "".equals(data)) {
                                return;
                            }
                            try {
                                Intent intent = new Intent();
                                Gson gson = new Gson();
                                // The payload arrives as a generic object, so it is serialised
                                // back to JSON and reparsed with org.json to read its arrays by
                                // key. optJSONArray returns null for a missing key, which skips
                                // that block below.
                                String json = gson.toJson(data);
                                JSONObject jsObject = new JSONObject(json);
                                Logger.d(jsObject);
                                JSONArray img = jsObject.optJSONArray("100000");
                                JSONArray video = jsObject.optJSONArray("200000");
                                JSONArray text = jsObject.optJSONArray("300000");
                                TakePhotoTypeDto dto = new TakePhotoTypeDto();
                                // The three blocks run in text, video, image order and each calls
                                // setClass, so the last array present picks the target. For
                                // example, with both text and image arrays present, the
                                // multi-photo screen opens, and the dto carries both lists.
                                if (text != null) {
                                    List<SelfSpottestText> textList = new ArrayList<>();
                                    for (int i = 0; i < text.length(); i++) {
                                        SelfSpottestText model = new SelfSpottestText().convertFromJsonObj(text.optJSONObject(i));
                                        textList.add(model);
                                    }
                                    dto.setTextList(textList);
                                    intent.setClass(Task17RetakeActivity.this, Task13UploadTextActivity.class);
                                }
                                if (video != null) {
                                    List<SelfSpottestPhoto> videoList = new ArrayList<>();
                                    for (int i = 0; i < video.length(); i++) {
                                        SelfSpottestPhoto model = new SelfSpottestPhoto().convertFromJsonObj(video.optJSONObject(i));
                                        videoList.add(model);
                                    }
                                    dto.setVideoList(videoList);
                                    intent.setClass(Task17RetakeActivity.this, Task12UploadVideoActivity.class);
                                }
                                if (img != null) {
                                    List<SelfSpottestPhoto> photos = new ArrayList<>();
                                    for (int i = 0; i < img.length(); i++) {
                                        SelfSpottestPhoto model = new SelfSpottestPhoto().convertFromJsonObj(img.optJSONObject(i));
                                        photos.add(model);
                                    }
                                    dto.setImgList(photos);
                                    intent.setClass(Task17RetakeActivity.this, Task11UploadMultiplePhotosActivity.class);
                                }
                                if (intent.getComponent() == null) {
                                    ToastUtils.show(activityThis, "退回重拍内容为空");
                                    return;
                                }
                                // The dto and the tapped item travel as Intent extras, so both
                                // types must be storable in an Intent.
                                intent.putExtra("takePhotoTypeDto", dto);
                                intent.putExtra("SpotCheckPhotoObj", item);
                                startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.show(Task17RetakeActivity.this, response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonResponse> call, final Throwable t) {
                    SLog.log(SLog.CAR_PHOTOGRAPH,TAG + "->onItemClick()->onFailure(),Throwable：" + t.getLocalizedMessage());
                    Utils.dissLoadingDialog();
                    Logger.e(t, "获取任务失败.");
                    ToastUtils.show(activityThis, "获取任务失败.");
                }
            });
        }
    }

    @Override
    public void refresh() {
        // Same reset as onResume, so a pull-to-refresh rebuilds the list from scratch.
        mModelList.clear();
        listItemList.clear();
        getData();
    }

    public void getData() {
        // The dialog opened here is closed by getSelfSpotRetakeTask on the success path, or below
        // on the other paths.
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        if (!Strings.isNullOrEmpty(accountId)) {
            // Asks for page 1 with 10000 items per page, so the whole list arrives in one call.
            // ImmutableMap.of rejects null values, which the emptiness check above rules out for
            // accountId.
            RetrofitService.getEwRetakeCarList(ImmutableMap.of("ew_id", accountId, "current_page", 1, "listnum", 10000), new Callback<Response15_EwRetakeCarList>() {
                @Override
                public void onResponse(Call<Response15_EwRetakeCarList> call, Response<Response15_EwRetakeCarList> response) {
                    if (response.isSuccessful()) {
                        Response15_EwRetakeCarList body = response.body();
                        if (body != null) {
                            List<EwRetakeCarListObj> list = body.getList();
                            SpotCheckPhotoObj item = new SpotCheckPhotoObj();
                            if (list != null && !list.isEmpty()) {
                                for (EwRetakeCarListObj ewRetakeCarListObj : list) {
                                    // Each element goes through copyFormEwRetakeCarListObj, and
                                    // the object it returns is what both lists receive.
                                    item = item.copyFormEwRetakeCarListObj(ewRetakeCarListObj);
                                    mModelList.add(item);
                                    listItemList.add(new RetakeItem(item));
                                }
                            }
                        }
                        // The second request runs even when this body is null or empty, so
                        // spot-test retakes still appear; it also performs the adapter update for
                        // both sets of rows.
                        getSelfSpotRetakeTask();
                    } else {
                        Utils.dissLoadingDialog();
                        String msg = "请求失败:" + response.message();
                        ToastUtils.show(activityThis, msg);
                    }
                    // Ends the refresh indicator; the chained request ends it again when it
                    // answers.
                    pullToRefreshLayout.finishRefresh();
                }

                @Override
                public void onFailure(Call<Response15_EwRetakeCarList> call, Throwable t) {
                    Utils.dissLoadingDialog();
                    ToastUtils.show(activityThis, "请求出错了.");
                    pullToRefreshLayout.finishRefresh();
                }
            });
        } else {
            Utils.dissLoadingDialog();
            pullToRefreshLayout.finishRefresh();
        }
    }

    /**
     * 加载退回重拍的抽查任务并刷新列表
     */
    private void getSelfSpotRetakeTask() {
        RetrofitService.photoTaskRetakeList(new Callback<Result02_getSelfSpottest>() {
            @Override
            public void onResponse(Call<Result02_getSelfSpottest> call, Response<Result02_getSelfSpottest> response) {
                // Closes the dialog opened by getData, since this is the last step of the chain.
                Utils.dissLoadingDialog();
                pullToRefreshLayout.finishRefresh();
                if (response.isSuccessful()) {
                    Logger.d("log result:" + response.body());
                    // Even without a body, the rows already gathered by getData are pushed to the
                    // adapter.
                    if (response.body() == null) {
                        listItemAdapter.replaceAll(listItemList);
                        listItemAdapter.notifyDataSetChanged();
                        return;
                    }
                    if (response.body().getCode() == 200) {
                        if (response.body().getData() == null||response.body().getData().isEmpty()) {
                            listItemAdapter.replaceAll(listItemList);
                            listItemAdapter.notifyDataSetChanged();
                            return;
                        }
                        SpotCheckPhotoObj item = new SpotCheckPhotoObj();
                        for (SelfSpottestDetailObj selfSpottestDetailObj : response.body().getData()) {
                            // Each entry is converted with the argument "1", and the returned
                            // object is appended to both lists in step, so positions stay aligned.
                            item = item.copyFromSelfSpottestDetailObj(selfSpottestDetailObj, "1");
                            mModelList.add(item);
                            listItemList.add(new RetakeItem(item));
                            // The adapter is replaced on every pass, so after the loop it holds
                            // the rows from both requests.
                            listItemAdapter.replaceAll(listItemList);
                            listItemAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.show(activityThis, response.body().getMessage());
                        listItemAdapter.replaceAll(listItemList);
                        listItemAdapter.notifyDataSetChanged();
                    }
                } else {
                    String msg = "请求失败:" + response.message();
                    ToastUtils.show(activityThis, msg);
                }
            }

            @Override
            public void onFailure(Call<Result02_getSelfSpottest> call, final Throwable t) {
                SLog.log(SLog.CAR_PHOTOGRAPH,TAG + "->getSelfSpotRetakeTask()->onFailure(),Throwable：" + t.getLocalizedMessage());
                Utils.dissLoadingDialog();
                Logger.e(t, "抽查任务请求出错了.");
                ToastUtils.show(activityThis, "抽查任务请求出错了.");
                pullToRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 跳转到具体退回重拍项
     */
    private void gotoSpecificActivity(List<CommSpotCarDetailObj> data, SpotCheckPhotoObj item) {
        // 排序
        Collections.sort(data, new Comparator<CommSpotCarDetailObj>() {
            @Override
            public int compare(CommSpotCarDetailObj o1, CommSpotCarDetailObj o2) {
                // Sorts ascending by code; a negative result puts o1 first. For codes 4, 1 and 2,
                // the order becomes 1, 2, 4.
                return o1.getCode() - o2.getCode();
            }
        });

        // The smallest code picks the first screen; the caller has already made sure the list is
        // non-empty.
        int code = data.get(0).getCode();

        // The five-entry ImmutableMap is copied into a mutable HashMap so the two extra entries
        // below can be added. ImmutableMap.of throws on null values, so the item's id, chassis,
        // car id and spottest id must all be set.
        Map<String, Object> intentInfoMap = Maps.newHashMap(ImmutableMap.of(
                "ErWangSpottestTaskId", item.getId(),
                "TaskCarChassis", item.getChassis(),
                "TaskCarId", item.getCarId(),
                "SpottestDetailId", item.getSpottestId(),
                "TaskListJsonString", GsonUtil.toJsonString(data)));

        // Index 0 matches the first entry of the sorted list, whose code chooses the screen below.
        intentInfoMap.put("TaskCurrentCodeIndex", 0);
        intentInfoMap.put("TaskFldTrim", item.getFld_trim());

        // Code 0 opens ErWangTask4RetakeTodayCheckVinActivity, code 1 the video retake, codes 2 or
        // 3 the single-photo retake, and anything else, including negative codes, the multi-photo
        // retake. For sorted codes 1, 2, 4, the video screen opens first.
        if (code == 0) {
            gotoActivity(ErWangTask4RetakeTodayCheckVinActivity.class, intentInfoMap);
        } else if (code == 1) {
            gotoActivity(ErwangTask10RetakeUploadVideoActivity.class, intentInfoMap);
        } else if (code == 2 || code == 3) {
            gotoActivity(ErwangTask8RetakeUploadSinglePhotoActivity.class, intentInfoMap);
        } else {
            gotoActivity(ErwangTask7RetakeUploadPhotosActivity.class, intentInfoMap);
        }
    }

    /**
     * Caches a row's views after one findViewById pass in getView; the holder is stored as the row
     * view's tag so fillView can rebind without looking the views up again.
     */
    private static final class ViewHolder {
        TextView taskNo;
        TextView returnTime;
        // 提交时间
        TextView submitTime;
        // 提交时间布局
        LinearLayout submitTimeLayout;
        TextView model;
        // 抽查类型
        TextView checkingType;
        LinearLayout returnTimeLayout;
        LinearLayout deadLineLayout;
        // 截止日期
        TextView deadLine;
        // 经销商
        TextView dealerName;
        // 经销商布局
        LinearLayout dealerLayout;
    }

    /**
     * Adapts one SpotCheckPhotoObj to ListItem. getView builds a fresh row, and fillView rebinds
     * an existing one using the same field choices.
     */
    private static class RetakeItem implements ListItem {
        private SpotCheckPhotoObj item;

        public RetakeItem(SpotCheckPhotoObj item) {
            this.item = item;
        }

        @Override
        public long id() {
            return 0;
        }

        @Override
        public View getView(LayoutInflater inflater) {
            // Inflated without a parent, so the layout params of the layout's root are not
            // applied.
            View view = inflater.inflate(R.layout.item_task17_retake, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.taskNo = view.findViewById(R.id.tv_task_no);
            viewHolder.checkingType = view.findViewById(R.id.tv_checking_type);
            viewHolder.model = view.findViewById(R.id.tv_model);
            viewHolder.returnTime = view.findViewById(R.id.tv_return_time);
            viewHolder.submitTime = view.findViewById(R.id.tv_submit_time);
            viewHolder.deadLine = view.findViewById(R.id.tv_deadline_time);
            viewHolder.returnTimeLayout = view.findViewById(R.id.ly_return_time);
            viewHolder.submitTimeLayout = view.findViewById(R.id.ly_submit_time);
            viewHolder.deadLineLayout = view.findViewById(R.id.ly_deadline_time);
            viewHolder.dealerLayout = view.findViewById(R.id.ly_dealer_name);
            viewHolder.dealerName = view.findViewById(R.id.tv_dealer_name);
            // An empty list type shows the return time and chassis. The three named spot-test
            // types instead show submit time and deadline and read through getCar() and
            // getSpottest(), so those must be non-null for such items. Any other name leaves the
            // layout's default visibility.
            if ("".equals(item.getListItemType())) {
                viewHolder.returnTimeLayout.setVisibility(View.VISIBLE);
                viewHolder.submitTimeLayout.setVisibility(View.GONE);
                viewHolder.deadLineLayout.setVisibility(View.GONE);
                viewHolder.taskNo.setText("抽查类型：" + item.getSpottesttypeName());
                viewHolder.model.setText(item.getChassis());
                viewHolder.checkingType.setText("");
                viewHolder.returnTime.setText(item.getReturnTime());
            } else if ("自有车抽查".equals(item.getSpottesttypeName())) {
                viewHolder.returnTimeLayout.setVisibility(View.GONE);
                viewHolder.submitTimeLayout.setVisibility(View.VISIBLE);
                viewHolder.deadLineLayout.setVisibility(View.VISIBLE);
                viewHolder.checkingType.setVisibility(View.GONE);
                viewHolder.dealerLayout.setVisibility(View.GONE);
                viewHolder.taskNo.setText("任务类型：抽查任务（4S店）");
                viewHolder.model.setText(item.getCar().getChassis());
                viewHolder.submitTime.setText(item.getSpottest().getBookTime());
                viewHolder.deadLine.setText(item.getDeadline());
            } else if ("移动到店确认抽查".equals(item.getSpottesttypeName())) {
                viewHolder.returnTimeLayout.setVisibility(View.GONE);
                viewHolder.submitTimeLayout.setVisibility(View.VISIBLE);
                viewHolder.deadLineLayout.setVisibility(View.VISIBLE);
                viewHolder.checkingType.setVisibility(View.GONE);
                viewHolder.dealerLayout.setVisibility(View.GONE);
                viewHolder.taskNo.setText("任务类型：移动任务（4S店）");
                viewHolder.model.setText(item.getCar().getChassis());
                viewHolder.submitTime.setText(item.getSpottest().getBookTime());
                viewHolder.deadLine.setText(item.getDeadline());
            } else if ("盘证抽查".equals(item.getSpottesttypeName())) {
                viewHolder.returnTimeLayout.setVisibility(View.GONE);
                viewHolder.submitTimeLayout.setVisibility(View.VISIBLE);
                viewHolder.deadLineLayout.setVisibility(View.VISIBLE);
                viewHolder.checkingType.setVisibility(View.GONE);
                viewHolder.dealerLayout.setVisibility(View.VISIBLE);
                // Only this spot-test type reveals the dealer row.
                viewHolder.dealerName.setText(item.getEwName());
                viewHolder.taskNo.setText("任务类型：盘证抽查（4S店）");
                viewHolder.model.setText(item.getCar().getChassis());
                viewHolder.submitTime.setText(item.getSpottest().getBookTime());
                viewHolder.deadLine.setText(item.getDeadline());
            }

            // For every non-empty list type, the deadline row's visibility is finally decided by
            // whether a deadline exists. This overrides the VISIBLE set above and hides the row
            // for a null or empty deadline.
            if (!"".equals(item.getListItemType())) {
                if (Strings.isNullOrEmpty(item.getDeadline())) {
                    viewHolder.deadLineLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.deadLineLayout.setVisibility(View.VISIBLE);
                }
            }
            // fillView depends on this tag holding the ViewHolder.
            view.setTag(viewHolder);
            return view;
        }

        @Override
        public View fillView(View view) {
            // The view must have been built by getView, since the holder is read back from its
            // tag.
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            if ("".equals(item.getListItemType())) {
                viewHolder.returnTimeLayout.setVisibility(View.VISIBLE);
                viewHolder.submitTimeLayout.setVisibility(View.GONE);
                viewHolder.deadLineLayout.setVisibility(View.GONE);
                viewHolder.dealerLayout.setVisibility(View.GONE);
                viewHolder.taskNo.setText("抽查类型：" + item.getSpottesttypeName());
                viewHolder.model.setText(item.getChassis());
                viewHolder.checkingType.setText("");
                viewHolder.returnTime.setText(item.getReturnTime());
            } else if ("自有车抽查".equals(item.getSpottesttypeName())) {
                viewHolder.returnTimeLayout.setVisibility(View.GONE);
                viewHolder.submitTimeLayout.setVisibility(View.VISIBLE);
                viewHolder.deadLineLayout.setVisibility(View.VISIBLE);
                viewHolder.checkingType.setVisibility(View.GONE);
                viewHolder.dealerLayout.setVisibility(View.GONE);
                viewHolder.taskNo.setText("任务类型：抽查任务（4S店）");
                viewHolder.model.setText(item.getCar().getChassis());
                viewHolder.submitTime.setText(item.getSpottest().getBookTime());
                viewHolder.deadLine.setText(item.getDeadline());
            } else if ("移动到店确认抽查".equals(item.getSpottesttypeName())) {
                viewHolder.returnTimeLayout.setVisibility(View.GONE);
                viewHolder.submitTimeLayout.setVisibility(View.VISIBLE);
                viewHolder.deadLineLayout.setVisibility(View.VISIBLE);
                viewHolder.checkingType.setVisibility(View.GONE);
                viewHolder.dealerLayout.setVisibility(View.GONE);
                viewHolder.taskNo.setText("任务类型：移动任务（4S店）");
                viewHolder.model.setText(item.getCar().getChassis());
                viewHolder.submitTime.setText(item.getSpottest().getBookTime());
                viewHolder.deadLine.setText(item.getDeadline());
            } else if ("盘证抽查".equals(item.getSpottesttypeName())) {
                viewHolder.returnTimeLayout.setVisibility(View.GONE);
                viewHolder.submitTimeLayout.setVisibility(View.VISIBLE);
                viewHolder.deadLineLayout.setVisibility(View.VISIBLE);
                viewHolder.checkingType.setVisibility(View.GONE);
                viewHolder.dealerLayout.setVisibility(View.VISIBLE);
                viewHolder.dealerName.setText(item.getEwName());
                viewHolder.taskNo.setText("任务类型：盘证抽查（4S店）");
                viewHolder.model.setText(item.getCar().getChassis());
                viewHolder.submitTime.setText(item.getSpottest().getBookTime());
                viewHolder.deadLine.setText(item.getDeadline());
            }

            // Same deadline rule as in getView, so a rebound row matches a freshly built one.
            if (!"".equals(item.getListItemType())) {
                if (Strings.isNullOrEmpty(item.getDeadline())) {
                    viewHolder.deadLineLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.deadLineLayout.setVisibility(View.VISIBLE);
                }
            }

            return view;
        }
    }
}
