/*
 * Binds the pledge-vehicle screen's summary views, filter and search bar onto the activity's
 * fields, on top of whatever the parent list binding already sets. On unbind it clears those same
 * fields, so the class must stay in step with the fields the activity declares.
 */
package com.telnolin.erwang.ui.agency;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.ListActivity_ViewBinding;
import com.telnolin.erwang.widget.SearchBar;
import com.telnolin.erwang.widget.filterView.FilterView;

public class Agency10PledgeVehicleActivity_ViewBinding<T extends Agency10PledgeVehicleActivity> extends ListActivity_ViewBinding<T> {
    public Agency10PledgeVehicleActivity_ViewBinding(T target, Finder finder, Object source) {
        // The parent binding runs first, so the shared list views are bound before this screen's
        // own views are looked up.
        super(target, finder, source);

        // Each required lookup fails if the id is missing from the layout or the view is not of
        // the given class; the quoted field name appears in that error.
        target.llCarNum = finder.findRequiredViewAsType(source, R.id.ll_car_num, "field 'llCarNum'", LinearLayout.class);
        target.tvInMainStoreNum = finder.findRequiredViewAsType(source, R.id.tv_in_main_store_num, "field 'tvInMainStoreNum'", TextView.class);
        target.tvInErWangNum = finder.findRequiredViewAsType(source, R.id.tv_in_er_wang_num, "field 'tvInErWangNum'", TextView.class);
        target.tvInMovingNum = finder.findRequiredViewAsType(source, R.id.tv_in_moving_num, "field 'tvInMovingNum'", TextView.class);
        target.filterView = finder.findRequiredViewAsType(source, R.id.fv_filter, "field 'filterView'", FilterView.class);
        target.mSearchBar = finder.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'mSearchBar'", SearchBar.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind, so clearing the fields below does
        // not depend on this.target afterwards.
        Agency10PledgeVehicleActivity target = (Agency10PledgeVehicleActivity) this.target;

        super.unbind();

        target.llCarNum = null;
        target.tvInMainStoreNum = null;
        target.tvInErWangNum = null;
        target.tvInMovingNum = null;
        target.filterView = null;
        target.mSearchBar = null;
    }
}
