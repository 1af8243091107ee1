/*
 * Builds FilterEntity options, each a label paired with a string code, for the filter view. Every
 * call allocates a new list, so a caller may change its copy without affecting other callers.
 */
package com.telnolin.erwang.widget.filterView;

import java.util.ArrayList;
import java.util.List;

public class ModelUtil {

    public static List<FilterEntity> getCategoryData() {
        List<FilterEntity> list=new ArrayList<>();
        list.add(new FilterEntity("在主店","0"));
        list.add(new FilterEntity("在二网","1"));
        list.add(new FilterEntity("移动中","2"));
        list.add(new FilterEntity("移回中","3"));
        // The codes jump from 3 to 5 here, so a code is not the entry's position in the list.
        list.add(new FilterEntity("车展申请中","5"));
        list.add(new FilterEntity("在车展","6"));
        list.add(new FilterEntity("待车展","7"));
        list.add(new FilterEntity("车展移回","8"));
        return list;
    }

    /**
     * Holds the first two category entries, with the same labels and codes as getCategoryData.
     */
    public static List<FilterEntity> getSelfcarCategoryData() {
        List<FilterEntity> list=new ArrayList<>();
        list.add(new FilterEntity("在主店","0"));
        list.add(new FilterEntity("在二网","1"));
        return list;
    }


    public static List<FilterEntity> getSortData() {
        List<FilterEntity> list=new ArrayList<>();
        return list;
    }

    public static List<FilterEntity> getFilterData() {
        List<FilterEntity> list=new ArrayList<>();
        return list;
    }
}
