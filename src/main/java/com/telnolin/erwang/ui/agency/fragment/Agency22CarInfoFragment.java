/*
 * Shows one car record's details: after the view exists, a MoveCarListHistObj is read from the
 * fragment arguments and its fields are written into the inflated layout's text views.
 * onViewCreated must load the object before initData runs, since initData dereferences it. The
 * helper methods wrap formatted strings in SpannableString objects without adding any spans.
 */
package com.telnolin.erwang.ui.agency.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.MoveCarListHistObj;
import com.telnolin.erwang.utils.DensityUtil;

public class Agency22CarInfoFragment extends Fragment {

    /**
     * 车辆信息
     */
    private MoveCarListHistObj moveCarListHistObj;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflating with a null root leaves the view unattached, and the root element's layout
        // params are not taken from container.
        return inflater.inflate(R.layout.item_agency22_carinfo, null);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // The fragment must be created with an arguments Bundle holding the record under this key;
        // without one getArguments returns null and this line throws.
        moveCarListHistObj = (MoveCarListHistObj) arguments.getSerializable("moveCarListHistObj");

        initData(view);
    }

    private void initData(final View view) {
        TextView tv_car_vin = (TextView) view.findViewById(R.id.tv_car_vin);
        tv_car_vin.setText("车架号: " + moveCarListHistObj.getChassis());

        TextView tv_car_type = (TextView) view.findViewById(R.id.tv_car_type);
        tv_car_type.setText(getCarTypeSpannable(moveCarListHistObj.getBrand()));

        TextView tv_review_count = (TextView) view.findViewById(R.id.tv_review_count);
        // The count is fixed at 1 here, so the field shows "01".
        tv_review_count.setText(getCarCountSpannable(1));

    }

    private SpannableString getCarCountSpannable(final int count) {
        // A literal zero is prefixed to the number: 1 gives "01" and 12 gives "012".
        String carCountStr = String.format("0%d", count);
        return new SpannableString(carCountStr);
    }


    private SpannableString getCarTypeSpannable(String carStyle) {
        // A null brand is formatted as the text "null" rather than throwing.
        String carTypeStr = String.format("车型车系：%s", carStyle);
        SpannableString spannableString = new SpannableString(carTypeStr);
        return spannableString;
    }

    private void initSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(255, 119, 95)));
                deleteItem.setWidth(DensityUtil.dp2px(getActivity(), 100));
                deleteItem.setTitle(getString(R.string.delete_car));
                deleteItem.setTitleSize(15);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);

            }
        };
    }
}
