/*
 * Static lookups that turn status codes from the app's data into Chinese display labels. Each
 * method is a plain switch or if-chain with no shared state, so the methods can be called in any
 * order. Any code a label method does not list gives an empty string. Several methods reuse the
 * same code numbers with different wording, so a code's meaning depends on which method it is
 * passed to.
 */
package com.telnolin.erwang.ui.common;

public class TranslateStatus {
    /**
     * Switching on a String compares with equals, so only exactly "0", "1" or "2" match, and " 1"
     * or "01" give an empty result. A null status throws NullPointerException before any case is
     * tried.
     */
    public static String contractType(String status) {
        String result = "";
        switch (status) {
            case "0":
                result = "无三方协议";
                break;
            case "1":
                result = "三方协议未签订";
                break;
            case "2":
                result = "三方协议已签订";
                break;
        }
        return result;
    }

    /**
     * Each test calls equalsIgnoreCase on the literal, so a null controlType matches nothing and
     * returns an empty string instead of throwing. The 1x and 3x codes give 经销商 labels and the 2x
     * codes give 二网 labels. For example, "23" passes five failed checks and yields 二网（台数和金额）,
     * while "14" yields "".
     */
    public static String getControlTypeStr(String controlType) {
        String controlTypeStr = "";
        if ("11".equalsIgnoreCase(controlType)) {
            controlTypeStr = "经销商（固定总金额）";
        } else if ("12".equalsIgnoreCase(controlType)) {
            controlTypeStr = "经销商（固定总台数）";
        } else if ("13".equalsIgnoreCase(controlType)) {
            controlTypeStr = "经销商（固定总金额和固定总台数）";
        } else if ("21".equalsIgnoreCase(controlType)) {
            controlTypeStr = "二网（金额）";
        } else if ("22".equalsIgnoreCase(controlType)) {
            controlTypeStr = "二网（台数）";
        } else if ("23".equalsIgnoreCase(controlType)) {
            controlTypeStr = "二网（台数和金额）";
        } else if ("31".equalsIgnoreCase(controlType)) {
            controlTypeStr = "经销商(库存车总金额百分比)";
        } else if ("32".equalsIgnoreCase(controlType)) {
            controlTypeStr = "经销商(未结清票面金额百分比)";
        }
        return controlTypeStr;
    }

    /**
     * Values 1 through 6 each map to one label; 0, negatives and anything above 6 give an empty
     * string.
     */
    public static String accountDepartType(int status) {
        String result = "";
        switch (status) {
            case 1:
                result = "平台";
                break;
            case 2:
                result = "二网";
                break;
            case 3:
                result = "经销商";
                break;
            case 4:
                result = "监管公司";
                break;
            case 5:
                result = "银行";
                break;
            case 6:
                result = "汽车厂商";
                break;
        }
        return result;
    }

    /**
     * Returns true for exactly the seven codes that erWangConfirmConn labels 复审通过 (0) or 待审核 (20,
     * 21, 22, 32, 33, 40). It returns false for all others, including 10 and 30, which that method
     * labels 待确认 and 审核不通过.
     */
    public static boolean adjustEwStatus(int status) {
        switch (status) {
            case 0:
            case 40:
            case 20:
            case 21:
            case 22:
            case 32:
            case 33:
                return true;
            default:
                return false;
        }
    }

    public static String erWangConfirmConn(int status) {
        String result = "";
        switch (status) {
            case 0:
                result = "复审通过";
                break;
            case 10:
                result = "待确认";
                break;
            case 30:
                result = "审核不通过";
                break;
            // These six codes share one label by falling through to a single assignment;
            // adjustEwStatus accepts the same six plus 0, so the two methods must be edited
            // together.
            case 40:
            case 20:
            case 21:
            case 22:
            case 32:
            case 33:
                result = "待审核";
                break;
        }
        return result;
    }

    /**
     * -1 is a listed case and yields 无, while 0 and any other unlisted value yield an empty
     * string.
     */
    public static String getBondType(int bondType) {
        String result = "";
        switch (bondType) {
            case 1:
                result = "按店";
                break;
            case 2:
                result = "按台";
                break;
            case -1:
                result = "无";
                break;
        }
        return result;
    }

    /**
     * Each case returns directly, so there is no break to forget; 5 to 8 and every other unlisted
     * value reach the default empty string.
     */
    public static String getExhibitionTaskStateDesc(int state) {
        switch (state) {
            case 0:
                return "未提交";
            case 1:
                return "待审核";
            case 2:
                return "审核通过";
            case 3:
                return "审核不通过";
            case 4:
                return "任务完成";
            case 9:
                return "任务撤回";
            default:
                return "";
        }
    }

    public static String getMoveCarTaskType(int applyType) {
        String result = "";
        switch (applyType) {
            case 0:
                result = "二网到主店";
                break;
            case 1:
                result = "主店到二网";
                break;
            case 2:
                result = "二网到主店";
                break;
            case 3:
                result = "二网到二网";
                break;
        }
        return result;
    }

    /**
     * Uses the same code numbers as translationBondStatus, and the labels differ only for 1 and 7;
     * 8 and negative codes yield an empty string.
     */
    public static String threeContractStatus(int status) {
        String result = "";
        switch (status) {
            case 0:
                result = "正常";
                break;
            case 1:
                result = "已提交";
                break;
            case 2:
                result = "待二网审";
                break;
            case 3:
                result = "二网审核不通过";
                break;
            case 4:
                result = "待初审";
                break;
            case 5:
                result = "银行初审通过";
                break;
            case 6:
                result = "银行初审不通过";
                break;
            case 7:
                result = "银行复审不通过";
                break;
            case 9:
                result = "停用";
                break;
        }
        return result;
    }

    /**
     * Covers -1 through 7 and 9, with cases in no numeric order; each case breaks, so the order
     * has no effect, and 8 or values below -1 yield an empty string. Although it is named
     * toString, this static method takes an int and does not override Object.toString.
     */
    public static String toString(int status) {
        String result = "";
        switch (status) {
            case -1:
                result = "未关联";
                break;
            case 0:
                result = "正常";
                break;
            case 2:
                result = "待二网确认";
                break;
            case 5:
                result = "初审通过待复审";
                break;
            case 9:
                result = "关系停用";
                break;
            case 6:
                result = "初审不通过";
                break;
            case 7:
                result = "复审不通过";
                break;
            case 4:
                result = "待银行初审";
                break;
            case 1:
                result = "审核中";
                break;
            case 3:
                result = "二网确认不通过";
                break;
        }
        return result;
    }

    public static String translationBondStatus(int status) {
        String result = "";
        switch (status) {
            case 0:
                result = "正常";
                break;
            case 1:
                result = "已提交基本资料";
                break;
            case 2:
                result = "待二网审";
                break;
            case 3:
                result = "二网审核不通过";
                break;
            case 4:
                result = "待初审";
                break;
            case 5:
                result = "银行初审通过";
                break;
            case 6:
                result = "银行初审不通过";
                break;
            case 7:
                result = "银行复审不通过(退回初审) ";
                break;
            case 9:
                result = "停用";
                break;
        }
        return result;
    }

    /**
     * Codes 0 to 4 and 9 are listed; 5 to 8 yield an empty string like any other unlisted value.
     */
    public static String translationEKStatus(int status) {
        String result = "";
        switch (status) {
            case 0:
                result = "正常";
                break;
            case 1:
                result = "待上传照片";
                break;
            case 2:
                result = "待审核";
                break;
            case 3:
                result = "退回重拍";
                break;
            case 4:
                result = "审核不通过";
                break;
            case 9:
                result = "停用";
                break;
        }
        return result;
    }
}
