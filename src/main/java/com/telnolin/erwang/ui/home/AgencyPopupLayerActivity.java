/*
 * Shows the agency's popup of quick actions and carries out the one that needs a server lookup.
 * getButtons() supplies the button row that the base activity adds to its layout. onClick() first
 * lets the base handle its own buttons, then starts the matching screen and closes the popup. The
 * new-partner button instead asks for a company name, queries the server with it and, on a zero
 * result code, hands the response to the partner detail screen.
 */
package com.telnolin.erwang.ui.home;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.SerializableHashMap;
import com.telnolin.erwang.network.Response.Response335_getEwDetail;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.Agency13AddCarActivity;
import com.telnolin.erwang.ui.agency.Agency48ErwangInfoActivity;
import com.telnolin.erwang.ui.agency.Agency67NewMoveCarActivity;
import com.telnolin.erwang.ui.agency.Agency75CreateSpotActivity;
import com.telnolin.erwang.ui.agency.Agency87CreateCarExhibitionActivity;
import com.telnolin.erwang.ui.common.CustomizeInputDialog;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgencyPopupLayerActivity extends PopupLayerBaseActivity {

    /**
     * Called by the base setupButtons() during onCreate; of the buttons in this layout, only the
     * new-partner and move-car buttons stay visible and get this activity as their listener.
     */
    protected View getButtons() {
        View container = View.inflate(this, R.layout.view_poplayer_agency_btn, null);

        container.findViewById(R.id.poplayer_agency_add_pledge).setVisibility(View.GONE);
        container.findViewById(R.id.poplayer_agency_add_own).setVisibility(View.GONE);
        container.findViewById(R.id.poplayer_agency_new_check).setVisibility(View.GONE);
        container.findViewById(R.id.poplayer_agency_exhibition).setVisibility(View.GONE);


        container.findViewById(R.id.poplayer_agency_new_associate).setOnClickListener(this);
        container.findViewById(R.id.poplayer_agency_new_move).setOnClickListener(this);
        return container;
    }

    @Override
    public void onClick(View v) {
        // Runs the base switch first so the close and car-exchange buttons keep working in this
        // subclass.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.poplayer_agency_add_pledge:
                startActivity(new Intent(this, Agency13AddCarActivity.class));
                finish();
                break;

            case R.id.poplayer_agency_add_own:
                startActivity(new Intent(this, Agency13AddCarActivity.class).putExtra("index", 1));
                finish();
                break;

            case R.id.poplayer_agency_new_check:
                startActivity(new Intent(this, Agency75CreateSpotActivity.class));
                finish();
                break;

            // Unlike the other branches this one does not call finish(), so the popup stays open
            // behind the name dialog and the lookup that follows.
            case R.id.poplayer_agency_new_associate:
                onNewAssociateClick();
                break;

            case R.id.poplayer_agency_exhibition:
                startActivity(new Intent(this, Agency87CreateCarExhibitionActivity.class));
                finish();
                break;
            case R.id.poplayer_agency_new_move:
                startActivity(new Intent(this, Agency67NewMoveCarActivity.class));
                finish();
                break;
        }
    }

    /**
     * The entered text is passed on as typed, even when empty, and the dialog is dismissed right
     * after the request starts; the request's own progress dialog then takes over.
     */
    void onNewAssociateClick() {
        CustomizeInputDialog.Builder builder = new CustomizeInputDialog.Builder(this);
        builder.setTitle("新增合作二网");
        builder.setHint("请准确输入公司全名（和营业执照一致）");
        builder.setPositiveButton("查询二网",
                new CustomizeInputDialog.CustomizeInputDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, EditText editText, int which) {
                        String erwangName = editText.getText().toString();
                        searchErwangName(erwangName);
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    void searchErwangName(String erwangName) {
        // The progress dialog is cancelled in both callbacks, so it closes whether the request
        // returns or fails.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "提示", "正在查询中...");
        Callback<Response335_getEwDetail> callback = new Callback<Response335_getEwDetail>() {
            @Override
            public void onResponse(Call<Response335_getEwDetail> call, Response<Response335_getEwDetail> response) {
                progressDialog.cancel();
                Response335_getEwDetail result = response.body();
                Logger.d("log" + " result:" + new Gson().toJson(result));
                // A body with result code 0 is the only case that opens the detail screen. A body
                // with any other code shows its own message, and a missing body, as Retrofit gives
                // for a non-2xx reply, shows a generic error.
                if (result != null && result.getResult() == 0) {
                    // The response is wrapped in a SerializableHashMap under the key erwang_result
                    // so it can travel as the erwanginfo extra; the receiving screen has to read
                    // those same keys.
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("erwang_result", result);
                    SerializableHashMap erwangInfo = new SerializableHashMap();
                    erwangInfo.setMap(data);

                    Intent intent = new Intent(AgencyPopupLayerActivity.this, Agency48ErwangInfoActivity.class);
                    intent.putExtra("erwanginfo", erwangInfo);
                    intent.putExtra("isHideBindBank", true);
                    startActivity(intent);
                } else {
                    ToastUtils.show(AgencyPopupLayerActivity.this, result != null ? result.getMsg() : "查询出错");
                }
            }

            @Override
            public void onFailure(Call<Response335_getEwDetail> call, Throwable t) {
                progressDialog.cancel();
                ToastUtils.show(AgencyPopupLayerActivity.this, "查询出错");
            }
        };

        RetrofitService.getEwDetail(erwangName, callback);
    }
}
