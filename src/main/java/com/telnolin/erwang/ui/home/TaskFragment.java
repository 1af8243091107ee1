/*
 * Fragment that inflates home_more_fragment without attaching it to the container, so the parent
 * can add it. It declares a TextView field for Butter Knife, and its onViewCreated does nothing.
 */
package com.telnolin.erwang.ui.home;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.telnolin.erwang.R;

public class TaskFragment extends Fragment {


    @BindView(R.id.textView)
    TextView textView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.home_more_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

}
