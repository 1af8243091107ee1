/*
 * Builds the preference key names for one ew-management area. Each name is the MD5Utils.getMD5
 * result of taskId, storeCode and batch concatenated, then "_" and the area number, then a fixed
 * suffix for the field.
 */
package com.telnolin.erwang.utils;

/**
 * @Description 二网管理任务缓存文件名管理属性
 */
public final class ErWangManageTaskFilesManager {

    public static final class EwManageProp {
        public String moveNum;//迁移车辆数
        public String startDate;
        public String endDate;
        public String isSwitched;
    }

    public static EwManageProp getEwManageProp(String taskId, String storeCode, String batch, int area) {
        String prefix = MD5Utils.getMD5(taskId + storeCode + batch) + "_" + area;

        EwManageProp ewManageProp = new EwManageProp();
        // For area 2 the keys end in "_2_move_num", "_2_start_date" and so on, so different areas
        // of one task never share a key.
        ewManageProp.moveNum = prefix + "_move_num";
        ewManageProp.startDate = prefix + "_start_date";
        ewManageProp.endDate = prefix + "_end_date";
        ewManageProp.isSwitched = prefix + "_is_switched";

        return ewManageProp;
    }

}
