/*
 * Dialog that asks for one line of text, with an optional title and hint taken from its arguments.
 * Cancel closes it. Submit requires non-blank text, passes the trimmed text to the listener given
 * through setOnConfirmClickListener, then closes.
 */
package com.telnolin.erwang.ui.bank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.utils.ToastUtils;

public class SingleEditDialog extends DialogFragment {
	public static final String TAG = "SingleEditDialog";
	public static final String KEY_TITLE = TAG + "_key_title";
	public static final String KEY_HINT = TAG + "_key_hint";
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.et_content)
	EditText etContent;
	String title;
	String hint;

	OnConfirmClickListener onConfirmClickListener;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A theme of 0 lets DialogFragment pick its default theme for STYLE_NORMAL.
		setStyle(DialogFragment.STYLE_NORMAL, 0);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View resultView = inflater.inflate(R.layout.layout_single_edit_dialog, container, false);
		ButterKnife.bind(this, resultView);
		// Runs after ButterKnife.bind, since initView writes to the bound views.
		initData();
		initView();
		return resultView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The listener is cleared here and is not part of the saved state, so after recreation
		// submit only dismisses until a caller sets a listener again.
		onConfirmClickListener = null;
	}

	@OnClick({R.id.tv_cancel, R.id.tv_submit})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			dismiss();
			break;
		case R.id.tv_submit:
			// Blank or whitespace-only input shows a toast and keeps the dialog open.
			if(TextUtils.isEmpty(etContent.getText().toString().trim())){
				ToastUtils.show(getActivity(),"请输入原因");
				return;
			}
			if (onConfirmClickListener!=null){
				onConfirmClickListener.onConfirm(etContent.getText().toString().trim());
			}
			dismiss();
			break;
		}
	}


	private void initData() {
		Bundle args = getArguments();
		if (args != null) {
			title = args.getString(KEY_TITLE);
			hint = args.getString(KEY_HINT);
		}
	}

	private void initView() {
		// Empty or missing arguments keep the title and hint from the layout.
		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		}

		if (!TextUtils.isEmpty(hint)) {
			etContent.setHint(hint);
		}
	}

	public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
		this.onConfirmClickListener = onConfirmClickListener;
	}

	public interface OnConfirmClickListener {
		void onConfirm(String content);
	}
}
