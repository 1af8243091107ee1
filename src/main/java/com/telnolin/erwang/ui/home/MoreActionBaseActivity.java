/*
 * Builds a more-actions screen with a header for the signed-in account, a grid of action buttons,
 * and a shop panel holding a QR code and a share button. onCreate() writes the account line from
 * stored preferences and calls initGridActions(). That method turns getActionText() and
 * getActionImagesId() into adapter rows, installs getClickListener() and requests the shop info;
 * subclasses change the grid by overriding those three methods. When the shop request returns
 * data, its file id is downloaded as a bitmap on a worker thread and its tips are shown, and the
 * stored shop object is what the share button passes on.
 */
package com.telnolin.erwang.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.AutoShopInfoObj;
import com.telnolin.erwang.network.Response.Response45_getAutoShopInfo;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.Agency36ProfileActivity;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.TranslateStatus;
import com.telnolin.erwang.ui.erwang.ErWang39ProfileActivity;
import com.telnolin.erwang.ui.erwang.ErWang40CooperateInfoActivity;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.orhanobut.logger.Logger;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreActionBaseActivity extends BaseActivity {

    @BindView(R.id.more_action_grid)
    GridView actionGrid;
    @BindView(R.id.tv_accountInfo)
    TextView tvAccountInfo;
    @BindView(R.id.textView3)
    TextView tvAutoShopTip;
    @BindView(R.id.more_auto_shop_info)
    LinearLayout lyAutoShopInfo;
    @BindView(R.id.more_qrCodeImg)
    ImageView ivqrCodeImg;
    @BindView(R.id.btn_go_share)
    Button btnGoShare;

    /**
     * Null until getAutoShopInfo() receives data with result code 0; onClick() passes it on as it
     * is.
     */
    private AutoShopInfoObj shopInfo;    /*分享对象*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_more_action);

        // A missing depart type reads as -1 and missing names as empty strings, so the header
        // still fills in; for name A, type text B and depart D it reads "A | B" above "D".
        int departType = AccountPrefs.getInt("account_depart_type", -1);
        String departTypeStr = TranslateStatus.accountDepartType(departType);
        String departStr = AccountPrefs.getString("account_depart_name", "");
        String accountName = AccountPrefs.getString("account_name", "");
        tvAccountInfo.setText(accountName + " | " + departTypeStr + "\n" + departStr);

        initGridActions();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig cytActionBarConfig = new CytActionBarConfig();
        cytActionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "更多操作");
        return cytActionBarConfig;
    }

    /**
     * 初始化网格按钮
     */
    protected void initGridActions() {
        //使用数组形式操作
        List<Map<String, Object>> data_list = getData();

        //新建适配器
        String[] from = {"image", "text"};
        // The from keys must match the keys getData() puts in each row map; SimpleAdapter uses
        // them to place the drawable id in the image view and the text in the text view.
        int[] to = {R.id.more_action_iv, R.id.more_action_tv};
        SimpleAdapter sim_adapter = new SimpleAdapter(this, data_list,
                R.layout.item_more_action, from, to);
        //配置适配器
        actionGrid.setAdapter(sim_adapter);
        actionGrid.setOnItemClickListener(getClickListener());
        // Runs after the adapter is set, so the grid appears while the shop request is still in
        // flight.
        getAutoShopInfo();
    }


    protected AdapterView.OnItemClickListener getClickListener() {
        AdapterView.OnItemClickListener gridOnItemClickListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Position 0 picks the profile screen from the stored DepartmentType: 2 opens the
                // ErWang profile, and any other value, including a missing one read as
                // Integer.MIN_VALUE, opens the agency profile. Position 2 has no case, so tapping
                // it does nothing here.
                switch (position) {
                    case 0:// 我的信息
                        int type = TaskPhotoPrefs.getInt("DepartmentType", Integer.MIN_VALUE);
                        if (type == 2) {
                            startActivity(new Intent(MoreActionBaseActivity.this, ErWang39ProfileActivity.class));
                        } else {
                            startActivity(new Intent(MoreActionBaseActivity.this, Agency36ProfileActivity.class));
                        }
                        break;
                    case 1: // 合作信息
                        startActivity(new Intent(MoreActionBaseActivity.this, ErWang40CooperateInfoActivity.class));
                        break;
                }
            }
        };
        return gridOnItemClickListener;
    }

    protected String[] getActionText() {
        return new String[]{"我的信息", "合作信息", "违规记录"};
    }

    protected int[] getActionImagesId() {
        return new int[]{R.drawable.img_action_mine, R.drawable.img_action_cooperation, R.drawable.img_action_illegal};
    }

    /**
     * Pairs entry i of both arrays into one row map. The row count is the image array's length, so
     * extra texts are dropped and a shorter text array throws ArrayIndexOutOfBoundsException.
     */
    protected List<Map<String, Object>> getData() {
        List<Map<String, Object>> list = new ArrayList<>();

        int[] imageId = getActionImagesId();
        String[] textData = getActionText();
        for (int i = 0; i < imageId.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", imageId[i]);
            map.put("text", textData[i]);
            list.add(map);
        }
        return list;
    }


    private void getAutoShopInfo() {
        Callback<Response45_getAutoShopInfo> callback = new Callback<Response45_getAutoShopInfo>() {
            @Override
            public void onResponse(Call<Response45_getAutoShopInfo> call, Response<Response45_getAutoShopInfo> response) {
                // A non-2xx reply is ignored: nothing is logged and the shop panel keeps whatever
                // visibility the layout gives it.
                if (response.isSuccessful()) {
                    Logger.d("log result:" + response.body());
                    if (null == response.body()) {
                        return;
                    }
                    if (0 == response.body().getResult()) {
                        shopInfo = response.body().getData();
                        if (null != shopInfo) {
                            loadImg(shopInfo.getFileId());   /*加载二维码图片*/
                            tvAutoShopTip.setText(shopInfo.getTips());   /*➕详情文案*/
                            lyAutoShopInfo.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    // Reached when the result code is not 0 or the data is null; the panel is
                    // hidden and the server message logged.
                    lyAutoShopInfo.setVisibility(View.GONE);
                    Logger.i(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<Response45_getAutoShopInfo> call, Throwable t) {
                Logger.e(t, "LinkAction_autoShopInfo 接口获取失败");
            }
        };
        RetrofitService.getAutoShopInfo(callback);
    }


    @OnClick(R.id.btn_go_share)
    public void onClick(View view) {
        // The extra is written even when shopInfo is still null, so the share screen may receive
        // no shop.
        Intent intent = new Intent();
        intent.setClass(this, ShareAutoShopActivity.class);
        intent.putExtra("shopInfo", shopInfo);
        startActivity(intent);
    }


    /**
     * 加载二维码图片
     */
    private void loadImg(String fileId) {
        // The image is fetched on a worker thread. The same single thread waits for it after the
        // download, so the main thread is not blocked, and the result is shown on the main thread.
        ExecutorService executor = Executors.newFixedThreadPool(1);
        final Future<Bitmap> future = executor.submit(new getImage(fileId));
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Download errors, such as a malformed URL or a failed stream, arrive here
                    // wrapped in an ExecutionException and hide the QR view. A stream that cannot
                    // be decoded gives a null bitmap instead, which just clears the image.
                    final Bitmap qrCodeBitmap = future.get();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivqrCodeImg.setImageBitmap(qrCodeBitmap);
                        }
                    });
                } catch (Exception e) {
                    Logger.e("获取失败", e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivqrCodeImg.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });

    }


    /**
     * Downloads the given address and decodes it into a Bitmap; the address is the shop's file id,
     * which therefore has to be a full URL.
     */
    private class getImage implements Callable<Bitmap> {

        String url;

        getImage(String url) {
            this.url = url;
        }

        @Override
        public Bitmap call() throws Exception {

            Logger.d(url);
            URL url1 = new URL(url);
            Bitmap bmp = BitmapFactory.decodeStream(url1.openStream());
            return bmp;
        }
    }


    private Dialog dia;

}
