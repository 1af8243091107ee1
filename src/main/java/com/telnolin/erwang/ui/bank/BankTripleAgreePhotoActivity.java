/*
 * Shows the photos of one three-party agreement in a grid. onCreate reads the agreement from the
 * intent, then asks the server for its details by id. On a zero result code the picture paths are
 * collected and, when there is at least one, handed to ImagesAdapter. Each grid tile loads its URL
 * with Picasso and opens the full photo in CommonPhotoViewActivity when tapped.
 */
package com.telnolin.erwang.ui.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.Response436_threeAgreementDetail;
import com.telnolin.erwang.network.Response.ThreeAgreementObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.utils.ImageUtil;
import com.telnolin.erwang.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankTripleAgreePhotoActivity extends BaseActivity {
	public static final String TAG = "BankTripleAgreePhotoActivity";
	/**
	 * Key under which callers put the agreement, read back as a Serializable extra.
	 */
	public static final String KEY_THREE_AGREEMENT = TAG + "_key_ew_audit";

	@BindView(R.id.gv_photo)
	GridView gvContractPic;

	private ThreeAgreementObj threeAgreementObj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_triple_agree_photo);
		initData();
		getData();
	}

	@Override
	protected CytActionBarConfig getActionBarConfig() {
		CytActionBarConfig config = new CytActionBarConfig();
		config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "三方协议照片");
		return config;
	}

	private void initData() {
		threeAgreementObj = (ThreeAgreementObj) getIntent().getSerializableExtra(KEY_THREE_AGREEMENT);
	}

	private void getData() {
		// Without the extra no request is made and the grid stays empty.
		if (threeAgreementObj == null) return;
		RetrofitService.threeAgreementDetail(threeAgreementObj.getId(), new Callback<Response436_threeAgreementDetail>() {
			@Override
			public void onResponse(Call<Response436_threeAgreementDetail> call, Response<Response436_threeAgreementDetail> response) {
				if (!response.isSuccessful()) {
					ToastUtils.show(BankTripleAgreePhotoActivity.this, R.string.error_server_interface_exception);
					return;
				}

				// Only a result of 0 fills the grid; any other result code shows nothing and no
				// message.
				if (response.body().getResult() == 0) {
					ArrayList<String> imageUrls = new ArrayList<>();
					if (response.body().getPicPath() != null) {
						for (Response436_threeAgreementDetail.PicList picList : response.body().getPicPath()) {
							imageUrls.add(picList.getPath());
						}
						// An empty path list leaves the grid without an adapter.
						if (imageUrls.size() > 0) {
							ImagesAdapter adapter = new ImagesAdapter(BankTripleAgreePhotoActivity.this, imageUrls);
							gvContractPic.setAdapter(adapter);
						}
					}
				}
			}

			@Override
			public void onFailure(Call<Response436_threeAgreementDetail> call, Throwable t) {
				ToastUtils.show(BankTripleAgreePhotoActivity.this, R.string.error_server_interface_exception);
			}
		});
	}

	/**
	 * Declared as an inner class, so it can use the activity for dp conversion and for starting
	 * the viewer.
	 */
	public class ImagesAdapter extends BaseAdapter {
		private Context context;
		private ArrayList<String> imageUrls;

		public ImagesAdapter(Context context, ArrayList<String> imageUrls) {
			this.context = context;
			this.imageUrls = imageUrls;
		}

		@Override
		public int getCount() {
			return imageUrls.size();
		}

		@Override
		public Object getItem(int position) {
			return imageUrls.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Tiles are recycled, so every value below is set again for each position.
			if (convertView == null) {
				convertView = View.inflate(this.context, R.layout.item_grid_image, null);
			}

			ImageView imageView = (ImageView) convertView.findViewById(R.id.image);

			final String url = this.imageUrls.get(position);
			// An empty URL loads nothing, so the tile is cleared instead of keeping the picture
			// from an earlier position.
			if (!TextUtils.isEmpty(url)) {
				// Each picture is scaled to a 250 dp square with center crop, converted to pixels
				// for this screen.
				Picasso.with(this.context).load(url).resize(ImageUtil.dp2px(BankTripleAgreePhotoActivity.this, 250.0F), ImageUtil.dp2px(BankTripleAgreePhotoActivity.this, 250.0F)).centerCrop().into(imageView);
			} else {
				Picasso.with(this.context).cancelRequest(imageView);
				imageView.setImageDrawable(null);
			}

			// A new listener is set on every bind so a recycled tile opens its current URL,
			// captured in url, rather than an earlier one.
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setClass(BankTripleAgreePhotoActivity.this, CommonPhotoViewActivity.class);
					// The viewer receives the URL under the key "url"; an empty URL is passed as
					// well.
					intent.putExtra("url", url);
					BankTripleAgreePhotoActivity.this.startActivity(intent);
				}
			});

			return convertView;
		}
	}
}
