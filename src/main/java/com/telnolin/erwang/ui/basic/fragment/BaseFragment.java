/*
 * Base fragment that fixes the setup order. onAttach stores the host, onCreate calls initData,
 * onCreateView inflates initLayoutRes and binds the Butter Knife views to that root, and
 * onViewCreated calls initView. Because of this order, initData runs before any view exists, while
 * initView can already use the bound fields.
 */
package com.telnolin.erwang.ui.basic.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnolin.erwang.ui.basic.BaseActivity;

public abstract class BaseFragment extends Fragment {

    protected BaseActivity mActivity;
    protected View mRootView;
    protected Unbinder mUnBinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(initLayoutRes(), container,false);
        mUnBinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings are released only when the fragment itself is destroyed, not when its view is.
        mUnBinder.unbind();
    }

    protected abstract void initData();

    @LayoutRes
    protected abstract int initLayoutRes();

    protected abstract void initView();

}
