/*
 * Search input with a clear button, inflated from layout_search_bar, that reports to one
 * SearchViewListener. Every text change toggles the clear button and calls onRefreshAutoComplete.
 * The keyboard's search action or the clear button calls onSearch and hides the soft keyboard.
 * Text set through the public setters also passes through the same watcher.
 */
package com.telnolin.erwang.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnolin.erwang.R;

public class SearchBar extends LinearLayout implements View.OnClickListener{
    private EditText mEditText;
    private ImageView mIvDelete;

    private Context mContext;
    /**
     * May be null; each callback checks it first, and getSearchText also depends on it.
     */
    private SearchViewListener mListener;

    public SearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_search_bar, this);
        initViews();
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_search_bar, this);
        initViews();
    }

    public SearchBar(Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_search_bar, this);
        initViews();
    }

    private void initViews() {
        mEditText = (EditText) findViewById(R.id.search_et_input);
        mIvDelete = (ImageView) findViewById(R.id.search_iv_delete);
        // This view handles clicks for both the clear button and the text field, but onClick
        // reacts only to the clear button's id.
        mIvDelete.setOnClickListener(this);

        // 输入内容变化时切换清空按钮并刷新自动补全
        mEditText.addTextChangedListener(new EditChangedListener());
        mEditText.setOnClickListener(this);

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action returns true, so actions other than search are consumed
                // without effect.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                    notifyStartSearching();
                return true;
            }
        });
    }

    public void setSearchViewListener(SearchViewListener listener) {
        mListener = listener;
    }

    /**
     * 通知监听者 点击了搜索
     */
    private void notifyStartSearching() {
        if (mListener != null)
            mListener.onSearch(mEditText.getText().toString());

        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding leaves the keyboard hidden if it is already hidden, such as after clearing the field.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 自动补全内容边变化
     *
     */
    private class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Runs for every change, including setText from the setters and from the clear button.
            if (!"".equals(s.toString())) {
                mIvDelete.setVisibility(View.VISIBLE);
            } else {
                mIvDelete.setVisibility(View.GONE);
            }
            if (mListener != null)
                mListener.onRefreshAutoComplete(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {


        }

    }

    /**
     * 点击清空按钮时触发的事件
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_iv_delete) {
            // Clearing fires the watcher first, which hides the button and sends an empty refresh;
            // onSearch then receives an empty string.
            mEditText.setText("");
            notifyStartSearching();
            mIvDelete.setVisibility(View.GONE);
        }
    }

    /**
     * 设置EditText显示的hint值
     *
     * @param hintTxt
     */
    public void setHintText(String hintTxt) {
        mEditText.setHint(hintTxt);
    }

    /**
     * 设置搜索框的内容
     *
     * @param _text
     */
    public void setmEditText(String _text) {
        // Setting text fires the watcher, so the listener gets onRefreshAutoComplete but not
        // onSearch.
        mEditText.setText(_text);
    }

    /**
     * 清空搜索框
     */
    public void clearmEditText() {
        // Unlike the clear button, this sends only an empty refresh, with no onSearch and no
        // keyboard hiding.
        mEditText.setText("");
    }

    /**
     * 获取搜索框的内容
     *
     */
    public String getSearchText() {
        /**
         * 若无监听，则直接返回空。
         */
        if (mListener != null) {
            return mEditText.getText().toString();
        } else {
            return "";
        }

    }

    /**
     * Callbacks split into a refresh for each text change and a search for a submit or a clear.
     */
    public interface SearchViewListener {
        /**
         * 当输入框内容改变的时候回调
         *
         * @param text
         */
        void onRefreshAutoComplete(String text);

        /**
         * 点击搜索
         *
         * @param text
         */
        void onSearch(String text);
    }
}
