/*
 * Shows a car-move task as a read-only form: onViewCreated reads a MoveCarListHistObj from the
 * fragment arguments, and initView copies its fields into the layout's inputs. Every input
 * initView does not hide is disabled so it cannot be edited, while the bank name and adopted
 * inputs are hidden. initView depends on the object loaded just before it, so the two calls must
 * keep that order.
 */
package com.telnolin.erwang.ui.agency.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.MoveCarListHistObj;
import com.telnolin.erwang.ui.common.TranslateStatus;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.LabelInputView;

public class Agency22TaskInfoFragment extends Fragment {

    private MoveCarListHistObj moveCarListHistObj;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
          return  inflater.inflate(R.layout.fragment_agency22_task_info,null);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // Throws if the fragment was created without an arguments Bundle; the cast expects a
        // MoveCarListHistObj stored under this key.
        moveCarListHistObj = (MoveCarListHistObj) arguments.getSerializable("moveCarListHistObj");
        initView(view);
    }

    private void initView(final View view) {
        LabelInputView tv_task_type = (LabelInputView) view.findViewById(R.id.tv_task_type);
        tv_task_type.setVisibility(View.VISIBLE);
        tv_task_type.setEnabled(false);
        // The raw move type is mapped to display text by TranslateStatus before it is set.
        tv_task_type.setText(TranslateStatus.getMoveCarTaskType(moveCarListHistObj.getMoveType()));

        EditText move_out = (EditText) view.findViewById(R.id.tv_move_out);
        move_out.setVisibility(View.VISIBLE);
        move_out.setEnabled(false);
        move_out.setText(moveCarListHistObj.getMoveOutEwName());

        // GONE removes these inputs from the layout, so they take no space.
        LabelInputView tv_bank_name = (LabelInputView) view.findViewById(R.id.tv_bank_name);
        tv_bank_name.setVisibility(View.GONE);

        LabelInputView tv_qizhong = (LabelInputView) view.findViewById(R.id.tv_adopted);
        tv_qizhong.setVisibility(View.GONE);

        LabelInputView tv_task_id = (LabelInputView) view.findViewById(R.id.tv_task_id);
        tv_task_id.setText(moveCarListHistObj.getMoveId());
        tv_task_id.setEnabled(false);

        LabelInputView tv_start_date = (LabelInputView) view.findViewById(R.id.start_date);
        tv_start_date.setEnabled(false);
        // getApply_time must not return null; its millisecond value is converted to a date string
        // by Utils.
        tv_start_date.setText(Utils.millisecondToStandardDate(moveCarListHistObj.getApply_time().getTime()));

        EditText move_in = (EditText) view.findViewById(R.id.tv_move_in);
        move_in.setEnabled(false);
        move_in.setText(moveCarListHistObj.getMoveInEwName());

        LabelInputView tv_car_count = (LabelInputView) view.findViewById(R.id.tv_car_count);
        tv_car_count.setEnabled(false);

    }
}
