/*
 * Shows the basic facts of one show audit record in five text views: distributor, show name, start
 * time, end time and address. getInstance stores the record in the fragment's arguments. After the
 * view is created, onViewCreated reads the record back from those arguments and fills the text
 * views.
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
import com.telnolin.erwang.network.Response.ShowWaitAuditObj;

public class BankShowInfoFragment extends Fragment {
    public static final String TAG = BankAssociationListFragment.class.getSimpleName();
    /**
     * getInstance writes under this key and initData reads under it, so both always use the same
     * value.
     */
    public static final String KEY_SHOW_AUDIT = TAG + "_key_show_audit";

    @BindView(R.id.tv_show_detail_agency_name)
    TextView tvAgency;

    @BindView(R.id.tv_show_detail_show_name)
    TextView tvShowName;

    @BindView(R.id.tv_show_detail_start_date)
    TextView tvStartDate;

    @BindView(R.id.tv_show_detail_end_date)
    TextView tvEndDate;

    @BindView(R.id.tv_show_detail_address)
    TextView tvAddress;


    private ShowWaitAuditObj showWaitAuditObjs;


    /**
     * Passing the record through arguments, and not a field, means it is kept with the fragment's
     * arguments when the system recreates the fragment.
     */
    public static BankShowInfoFragment getInstance(ShowWaitAuditObj showWaitAuditObjs) {
        Bundle param = new Bundle();
        param.putSerializable(KEY_SHOW_AUDIT, showWaitAuditObjs);

        BankShowInfoFragment bankShowInfoFragment = new BankShowInfoFragment();
        bankShowInfoFragment.setArguments(param);
        return bankShowInfoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_show_info, null);
        // Binding here means the TextView fields are set before onViewCreated runs fillData.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so initData and fillData find the views already bound.
        initData();
        fillData();
    }

    private void initData() {
        // If the fragment has no arguments, the record stays null and fillData does nothing.
        if (getArguments() != null) {
            showWaitAuditObjs = (ShowWaitAuditObj) getArguments().getSerializable(KEY_SHOW_AUDIT);
        }
    }

    private void fillData() {
        // With a null record, the text views keep whatever text the layout gives them.
        if (showWaitAuditObjs == null) {
            return;
        }

        tvAgency.setText(showWaitAuditObjs.getDistributorName());
        tvShowName.setText(showWaitAuditObjs.getShowName());
        // Start and end times are shown exactly as the record returns them, with no formatting.
        tvStartDate.setText(showWaitAuditObjs.getStartTime());
        tvEndDate.setText(showWaitAuditObjs.getEndTime());
        tvAddress.setText(showWaitAuditObjs.getShowAddress());
    }
}
