/*
 * Shows the task part of a move-audit record: its id, move type, and the move-out and move-in
 * names. getInstance stores the record as a serializable fragment argument. onViewCreated reads it
 * back after ButterKnife.bind has assigned the four text views, then writes the fields into them,
 * so the read must come after binding.
 */
package com.telnolin.erwang.ui.bank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.MoveWaitAuditObj;
import com.telnolin.erwang.utils.BankUtils;

public class BankMoveInfoFragment extends Fragment {

    public static final String TAG = BankAssociationListFragment.class.getSimpleName();
    public static final String KEY_MOVE_AUDIT = TAG + "_key_move_audit";

    private MoveWaitAuditObj moveWaitAuditObj;

    @BindView(R.id.tv_move_task_id)
    TextView tvTaskId;
    @BindView(R.id.tv_move_task_type)
    TextView tvTaskType;
    @BindView(R.id.tv_move_out_location)
    TextView tvOutLocation;
    @BindView(R.id.tv_move_in_location)
    TextView tvInLocation;

    /**
     * The record travels in the argument Bundle so it survives re-creation. A null obj is stored
     * too, and fillData then leaves the views untouched.
     */
    public static BankMoveInfoFragment getInstance(MoveWaitAuditObj obj) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_MOVE_AUDIT, obj);
        BankMoveInfoFragment bankMoveInfoFragment = new BankMoveInfoFragment();
        bankMoveInfoFragment.setArguments(bundle);
        return bankMoveInfoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_move_info, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        fillData();
    }

    private void initData() {
        if (getArguments() != null) {
            moveWaitAuditObj = (MoveWaitAuditObj) getArguments().getSerializable(KEY_MOVE_AUDIT);
        }
    }

    private void fillData() {
        // With no arguments or a null record, the views keep their layout defaults.
        if (moveWaitAuditObj == null) {
            return;
        }
        tvTaskId.setText(moveWaitAuditObj.getMoveId());
        // The move type code is turned into display text by BankUtils.getMoveTypeDesc instead of
        // being shown raw.
        tvTaskType.setText(BankUtils.getMoveTypeDesc(moveWaitAuditObj.getMoveType()));
        tvOutLocation.setText(moveWaitAuditObj.getMoveOutEwName());
        tvInLocation.setText(moveWaitAuditObj.getMoveInEwName());
    }
}
