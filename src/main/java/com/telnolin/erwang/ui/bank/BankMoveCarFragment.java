/*
 * Shows the vehicle fields of one move-audit record. getInstance stores the record as a
 * serializable fragment argument. After the layout is inflated and ButterKnife.bind has filled the
 * five text views, onViewCreated reads the record back and copies its fields into them. initData
 * must run before fillData, and both must run after binding, or fillData would see a null record
 * or null views.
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

public class BankMoveCarFragment extends Fragment {

    public static final String TAG = BankAssociationListFragment.class.getSimpleName();
    public static final String KEY_MOVE_AUDIT = TAG + "_key_move_audit";

    /**
     * Read from the arguments on each onViewCreated, so it is rebuilt whenever the framework
     * re-creates the fragment from its saved arguments.
     */
    private MoveWaitAuditObj moveWaitAuditObj;

    @BindView(R.id.tv_move_car_chassis)
    TextView tvChassis;
    @BindView(R.id.tv_move_car_price)
    TextView tvPrice;
    @BindView(R.id.tv_move_car_brand)
    TextView tvBrand;
    @BindView(R.id.tv_move_car_color)
    TextView tvColor;
    @BindView(R.id.tv_move_car_gs_type)
    TextView tvGsType;

    /**
     * The record goes into the argument Bundle, which the framework keeps when it re-creates the
     * fragment. A null obj is stored as well, and fillData then leaves the views untouched.
     */
    public static BankMoveCarFragment getInstance(MoveWaitAuditObj obj) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_MOVE_AUDIT, obj);
        BankMoveCarFragment bankMoveCarFragment = new BankMoveCarFragment();
        bankMoveCarFragment.setArguments(bundle);
        return bankMoveCarFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_move_car, null);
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
        // With no arguments or a null record, the views keep whatever the layout gives them.
        if (moveWaitAuditObj == null) {
            return;
        }
        tvChassis.setText(moveWaitAuditObj.getChassis());
        // A fixed unit suffix is appended to the price, so a price of 12.5 is shown as "12.5(万元)".
        tvPrice.setText(moveWaitAuditObj.getPrice() + "(万元)");
        tvBrand.setText(moveWaitAuditObj.getBrand());
        tvColor.setText(moveWaitAuditObj.getColor());
        // Only gstype 0 maps to the first label. Every other value, including unexpected ones,
        // shows the second.
        tvGsType.setText(moveWaitAuditObj.getGstype() == 0? "质押车" : "自有车");
    }
}
