/*
 * Turns integer status codes into Chinese display labels. Every method falls back to an empty
 * string for codes it does not list, so the result can be shown without a null check.
 */
package com.telnolin.erwang.utils;

public class BankUtils {
    /**
     * 异常的原因
     *
     * @param reason :
     *               0:超时未拍照
     *               1:移回主店
     *               2:移动到其他二网
     *               3:车辆已售
     *               4:其他
     *               5:定位异常
     * @return String
     */
    public static String getExceptionReason(int reason) {
        switch (reason) {
            case 0:
                return "超时未拍照";
            case 1:
                return "移回主店";
            case 2:
                return "移动到其他二网";
            case 3:
                return "车辆已售";
            case 4:
                return "其他";
            case 5:
                return "定位异常";
        }
        return "";
    }

    /**
     * Only 1 produces a label, the spot-check-in-progress status. 0 and any other code give an
     * empty string.
     */
    public static String getIsCheck(int ischeck) {
        switch (ischeck) {
            case 0:
                return "";
            case 1:
                return "状态：抽查中";
        }
        return "";
    }

    /**
     * Covers states 0 to 6. State 6 means the arrival confirmation failed, which is separate from
     * 4, where the review itself failed.
     */
    public static String getMoveCheckStateDesc(int state) {
        switch (state) {
            case 0:
                return "编辑";
            case 1:
                return "待审核";
            case 2:
                return "到店确认";
            case 3:
                return "审核通过";
            case 4:
                return "审核不通过";
            case 5:
                return "撤回移动";
            case 6:
                return "到店确认不通过";
        }
        return "";
    }

    /**
     * Move types start at 1, so 0 maps to the empty string.
     */
    public static String getMoveTypeDesc(int movetype) {
        switch (movetype) {
            case 1:
                return "移动二网";
            case 2:
                return "移入主店";
            case 3:
                return "二次移动";
        }
        return "";
    }

    /**
     * Spot-check sources are coded 0 to 7. Codes 5 and 6 are both move checks, told apart by the
     * direction of the move.
     */
    public static String getSpotTestDesc(int spottest) {
        switch (spottest) {
            case 0:
                return "自动抽查";
            case 1:
                return "银行抽查";
            case 2:
                return "平台抽查";
            case 3:
                return "经销商抽查";
            case 4:
                return "车展抽查";
            case 5:
                return "移动抽查(移动到二网)";
            case 6:
                return "移动抽查(移回主店)";
            case 7:
                return "异常移回";
        }
        return "";
    }
}
