/*
 * Supplies the agency version of the more-actions screen. The base activity builds its grid from
 * getActionText() and getActionImagesId() and routes taps through getClickListener(). This
 * subclass replaces all three, so the grid shows three entries whose taps open the profile,
 * cooperating-bank and report screens.
 */
package com.telnolin.erwang.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.agency.Agency36ProfileActivity;
import com.telnolin.erwang.ui.agency.Agency40CooperateInfo2Activity;
import com.telnolin.erwang.ui.agency.Agency57ReportManagerActivity;
import com.telnolin.erwang.ui.agency.Agency61RedeemCarActivity;

public class AgencyMoreActionActivity extends MoreActionBaseActivity {

    @Override
    protected AdapterView.OnItemClickListener getClickListener() {
        // Replaces the base listener entirely, so the base choice of profile screen by department
        // type does not apply here; position 0 always opens the agency profile.
        AdapterView.OnItemClickListener gridOnItemClickListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Positions follow getActionText(); with three entries only positions 0, 1 and 2
                // can arrive, so position 2 (报告管理) shares the case 4 branch and cases 3, 4 and
                // 7 are never matched.
                switch (position) {
                    case 0:// 我的信息
                        startActivity(new Intent(AgencyMoreActionActivity.this, Agency36ProfileActivity.class));
                        break;
                    case 1: // 合作银行
                        startActivity(new Intent(AgencyMoreActionActivity.this, Agency40CooperateInfo2Activity.class));
                        break;
                    case 3:  // 兑车
                        startActivity(new Intent(AgencyMoreActionActivity.this, Agency61RedeemCarActivity.class));
                        break;
                    case 7: // 兑车
                        startActivity(new Intent(AgencyMoreActionActivity.this, Agency61RedeemCarActivity.class));
                        break;

                    case 2:
                    case 4:// 报告管理
                        startActivity(new Intent(AgencyMoreActionActivity.this, Agency57ReportManagerActivity.class));
                        break;
                }
            }
        };
        return gridOnItemClickListener;
    }

    @Override
    protected String[] getActionText() {
        // Its order must match getActionImagesId() index by index, because the base getData()
        // pairs entry i of each array; this array must be at least as long as the image array.
        return new String[]{"我的信息", "合作银行", "报告管理"};
    }

    @Override
    protected int[] getActionImagesId() {
        return new int[]{R.drawable.img_action_mine, R.drawable.img_action_cooperation, R.drawable.img_action_report};
    }
}
