package com.telnolin.erwang.widget.filterView;

import java.util.ArrayList;
import java.util.List;

/**
 * The three choice lists of a FilterView. The view reads them when a list opens, so lists set
 * later (e.g. after a network reply) show from then on.
 */
public class FilterData {

    private List<FilterEntity> category = new ArrayList<>();
    private List<FilterEntity> sorts = new ArrayList<>();
    private List<FilterEntity> filters = new ArrayList<>();

    public List<FilterEntity> getCategory() {
        return category;
    }

    public void setCategory(List<FilterEntity> category) {
        this.category = category;
    }

    public List<FilterEntity> getSorts() {
        return sorts;
    }

    public void setSorts(List<FilterEntity> sorts) {
        this.sorts = sorts;
    }

    public List<FilterEntity> getFilters() {
        return filters;
    }

    public void setFilters(List<FilterEntity> filters) {
        this.filters = filters;
    }
}
