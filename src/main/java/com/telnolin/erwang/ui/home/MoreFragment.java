/*
 * Supplies the view of the more section by inflating its layout. Passing false leaves attaching
 * the view to the fragment system, which adds it to container itself.
 */
package com.telnolin.erwang.ui.home;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnolin.erwang.R;

/**
 * Description :  更多模块
 */

public class MoreFragment extends Fragment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_more_fragment, container, false
        );
    }

}
