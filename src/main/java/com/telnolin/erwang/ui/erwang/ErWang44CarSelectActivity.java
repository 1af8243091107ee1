/*
 * A single-choice car picker for one distributor. Its list is filled from getCarList, which is
 * called with status 1 and the distributor_id received in the Intent. Each car is wrapped in a
 * CarSelectItem. Clicking a row toggles that row's flag, clears every other flag and redraws the
 * list. The confirm button returns the first checked car to the caller as the "CarInfo2Obj" extra
 * with RESULT_OK.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CarInfo2Obj;
import com.telnolin.erwang.network.Response.Response44_getCarList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.ListActivity;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ErWang44CarSelectActivity<T> extends ListActivity<T> {

    private static String TAG = "ErWang44CarSelectActivity";

    /**
     * The server's car list. Its positions line up with listItemList, because getData builds one
     * CarSelectItem per car in the same order.
     */
    private List<CarInfo2Obj> carInfo2Objs;

    /**
     * Read from the Intent before getData runs and sent unchanged as the request filter. If the
     * extra is absent, a null value goes into the request map.
     */
    private String distributor_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initView();
        getData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "选择车辆");
        return actionBarConfig;
    }

    /**
     * Wired to the confirm button in the bind code. Nothing happens until the list has loaded with
     * at least one car.
     */
    @OnClick(R.id.btn_confirm)
    public void onClick(View view){

        if (carInfo2Objs == null || carInfo2Objs.size() == 0){
            return;
        }

        CarInfo2Obj carInfo2Obj = null;

        // 取第一个被勾选的条目对应的车辆
        for (ListItem listItem : listItemList) {
            CarSelectItem item = (CarSelectItem) listItem;
            if (item.isCheck()){
                // Maps the row back to its car by its position. For example, if the third row is
                // checked, index 2 picks carInfo2Objs.get(2).
                int index = listItemList.indexOf(listItem);
                // Protects against the list lengths differing. If the index is out of range,
                // carInfo2Obj stays null.
                if (index < carInfo2Objs.size()){
                    carInfo2Obj = carInfo2Objs.get(index);
                }
                break;
            }
        }

        if (carInfo2Obj == null){
            return;
        }

        // The car is passed back as a Serializable extra. ErWang44ExchangeCarActivity reads it by
        // the same key in onActivityResult.
        Intent intent = new Intent();
        intent.putExtra("CarInfo2Obj",carInfo2Obj);
        setResult(RESULT_OK,intent);
        finish();


    }

    private void initData() {
        distributor_id = getIntent().getStringExtra("distributor_id");
    }

    private void initView() {
        // The 10dp gap is converted to pixels for the current screen density.
        listView.setDividerHeight(dipToPx(10.0F));

        // The base layout's confirm button is made visible for this picker.
        cofirmBtn.setVisibility(View.VISIBLE);
    }

    private void getData() {
        RetrofitService.getCarList(ImmutableMap.of("status", 1,
                "distributor_id",distributor_id),
                new retrofit2.Callback<Response44_getCarList>() {
                    @Override
                    public void onResponse(Call<Response44_getCarList> call, Response<Response44_getCarList> response) {
                        // Only result 0 fills the list. An empty or null car list returns early
                        // and leaves the earlier rows on screen.
                        if (response.body() != null && response.body().getResult() == 0){
                            carInfo2Objs = response.body().getList();
                            if (carInfo2Objs == null || carInfo2Objs.size() == 0){
                                return;
                            }

                            // A raw List is used so that the CarSelectItem objects can go into the
                            // ListItem-based list and adapter.
                            List mDatas = new ArrayList<>();
                            for (CarInfo2Obj carInfo2Obj : carInfo2Objs) {
                                mDatas.add(new CarSelectItem(carInfo2Obj));
                            }

                            // listItemList is filled as well as the adapter. The row click and
                            // confirm handlers read listItemList, not the adapter.
                            listItemList.clear();
                            listItemList.addAll(mDatas);
                            listItemAdapter.replaceAll(mDatas);
                            listItemAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<Response44_getCarList> call, Throwable t) {

                    }
                });

    }

    /**
     * Left empty. Selection is handled by the click listener attached to each row view in getView.
     */
    @Override
    public void onItemClick( AdapterView<?> parent,  View view, int position, long id) {
    }


    /**
     * Holds the views of one row. It is stored as the row's tag so that fillView can refill a
     * recycled view without looking the views up again.
     */
    private final class CooperateAgencyViewHolder {

        public CarSelectItem item;
        public CheckBox checkCb;
        public TextView carStateTv;
        public TextView carIdTv;
        public TextView carTypeTv;
        public TextView carPositionTv;
        public TextView bankTv;
    }

    /**
     * One row of the picker. It holds its car and its own check flag, and the flag is the only
     * selection state that is kept.
     */
    private class CarSelectItem implements ListItem {


        public CarInfo2Obj carInfo2Obj;
        public boolean isCheck = false;

        public CarSelectItem(CarInfo2Obj carInfo2Obj){

            this.carInfo2Obj = carInfo2Obj;
        }

        @Override
        public View getView(LayoutInflater inflater) {
            // Inflated with no parent, so the row view is created fresh and the holder is attached
            // as its tag.
            View convertView = inflater.inflate(R.layout.item_erwang44_select_car, null);

            CooperateAgencyViewHolder viewHolder = new CooperateAgencyViewHolder();

            viewHolder.checkCb = convertView.findViewById(R.id.checkbox_operate_data);
            viewHolder.carStateTv= convertView.findViewById(R.id.tv_car_state);
            viewHolder.carIdTv = convertView.findViewById(R.id.tv_car_id);
            viewHolder.carTypeTv = convertView.findViewById(R.id.tv_car_type);
            viewHolder.carPositionTv =convertView.findViewById(R.id.tv_move_pos);
            viewHolder.bankTv = convertView.findViewById(R.id.tv_bank_name);

            fillData(viewHolder);



            // 单选：勾选当前条目时取消其它条目的勾选
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles this row, so clicking a checked row unchecks it. All other rows are
                    // then unchecked, which keeps at most one row checked.
                    CarSelectItem current = ((CooperateAgencyViewHolder) v.getTag()).item;
                    current.isCheck = !current.isCheck;
                    for (ListItem item : listItemList){
                        if (item == current){
                            continue;
                        }

                        ((CarSelectItem) item).setCheck(false);
                    }

                    // The list is redrawn so that every checkbox shows its row's isCheck flag
                    // again.
                    listItemAdapter.replaceAll(listItemList);
                    listItemAdapter.notifyDataSetChanged();
                }
            });

            convertView.setTag(viewHolder);
            return convertView;
        }

        @Override
        public View fillView(View view) {

            CooperateAgencyViewHolder viewHolder = (CooperateAgencyViewHolder) view.getTag();
            fillData(viewHolder);
            return view;
        }

        public void fillData(ErWang44CarSelectActivity<T>.CooperateAgencyViewHolder viewHolder) {
            viewHolder.item = this;

            // An item with no car leaves the row's views as they were.
            if (carInfo2Obj == null) {
                return;
            }

            viewHolder.checkCb.setChecked(isCheck);
            // gstype 0 shows one label. Any other value shows the other label.
            viewHolder.carStateTv.setText(carInfo2Obj.getGstype() == 0 ? "质押车" : "自有车");
            viewHolder.carIdTv.setText(carInfo2Obj.getChassis());
            viewHolder.carTypeTv.setText("车型：" + carInfo2Obj.getCartype());
            viewHolder.carPositionTv.setText("车辆位置：" + carInfo2Obj.getLocation_address());
            viewHolder.bankTv.setText(carInfo2Obj.getDistributor_name());

        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Every item returns 0, so rows cannot be told apart by this id.
         */
        @Override
        public long id() {
            return 0L;
        }


    }
}
