/*
 * Maps the numeric code strings stored for dealers, second-tier outlets and tasks to their Chinese
 * display text, and holds fixed photo-slot and department ids. The private code constants only
 * serve as keys of the public maps, which are built once when the class loads. Callers look up a
 * stored code in the matching map: for example, "1" in CooperationNature gives "个人经营".
 */
package com.telnolin.erwang.constants;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * 专门为二网Android系统设置的一些公共常量
 *
 */
public class ConstantUtils {
    //合作性质 -1未设置，0有限公司，1个人经营
    private static final String COOPERATION_NATURE_DEFAULT = "-1";

    private static final String COOPERATION_NATURE_COMPANY = "0";
    public static final String COOPERATION_NATURE_COMPANY_VAL= "有限公司";

    private static final String COOPERATION_NATURE_PERSON = "1";
    public static final String COOPERATION_NATURE_PERSON_VAL= "个人经营";

    //经销商性质-1未设置，0为自营，1为非自营
    private static final String BUSINESS_NATURE_DEFAULT = "-1";

    private static final String BUSINESS_NATURE_OWN = "0";
    public static final String BUSINESS_NATURE_OWN_VAL = "自营";

    private static final String BUSINESS_NATURE_NO_OWN = "1";
    public static final String BUSINESS_NATURE_NO_OWN_VAL = "非自营";

    //土地性质-1未设置，0为自有，1为租赁
    private static final String LAND_NATURE_DEFAULT = "-1";

    private static final String LAND_NATURE_OWN = "0";
    public static final String LAND_NATURE_OWN_VAL = "自有";

    private static final String LAND_NATURE_NO_OWN = "1";
    public static final String LAND_NATURE_NO_OWN_VAL = "租赁";

    //分销商类型-1未设置，0为有限责任公司，1为股份责任公司
    private static final String DISTRIBUTOR_TYPE_DEFAULT = "-1";

    private static final String DISTRIBUTOR_TYPE_OWN = "0";
    public static final String DISTRIBUTOR_TYPE_OWN_VAL = "有限责任公司";

    private static final String DISTRIBUTOR_TYPE_NO_OWN = "1";
    public static final String DISTRIBUTOR_TYPE_NO_OWN_VAL = "股份责任公司";

    //经销商种类 -1未设置（按4S），0为2S，1为4S
    public static final String CLIENT_TYPE_4S_VAL = "4S";

    public static final String CLIENT_TYPE_2S_VAL = "2S";

    //结算方式 -1未设置（按店），0为按店，1为按台
    public static final String DEPOSIT_GATHER_STORE = "按店";
    /**
     * The deposit-gathering code and text constants are interleaved rather than grouped like the
     * others. Only the two text values are public.
     */
    private static final String DEPOSIT_GATHER_NATURE_DEFAULT = "-1";

    private static final String DEPOSIT_GATHER_NATURE_OWN = "0";


    public static final String DEPOSIT_GATHER_NUMBER = "按台";
    private static final String DEPOSIT_GATHER_NATURE_NO_OWN = "1";

    //选择任务的方式 -1为默认，0 为经销商到二网， 1为 二网到二网，2为二网到经销商
    private static final String CHOOSE_TASK_TYPE_DW_DEFAULT = "-1";

    private static final String CHOOSE_TASK_TYPE_DW = "0";
    public static final String CHOOSE_TASK_TYPE_DW_TXT = "经销商到二网";

    private static final String CHOOSE_TASK_TYPE_EW = "1";
    public static final String CHOOSE_TASK_TYPE_EW_TXT = "二网到二网";

    private static final String CHOOSE_TASK_TYPE_WD = "2";
    public static final String CHOOSE_TASK_TYPE_WD_TXT = "二网到经销商";

    //二网中照片id和uploadId
    public static final int ASSOCIATE_PHOTO_CARDF = 1;

    public static final int ASSOCIATE_PHOTO_CARDB = 2;

    /**
     * FACE_CARD is 4 and FACE_VIDEO is 3, so declaration order is not numeric order. Refer to
     * photo slots by constant, never by position.
     */
    public static final int ASSOCIATE_PHOTO_FACE_CARD = 4;

    public static final int ASSOCIATE_PHOTO_FACE_VIDEO = 3;

    public static final int ASSOCIATE_PHOTO_WRITE = 5;

    public static final int ASSOCIATE_PHOTO_DELICATION = 6;

    //部门标志
    public static final int DEPARTMENT_AGENCY = 3;

    public static final int DEPARTMENT_ERWANG = 2;

    /**
     * Each map is typed Map<String,?>, so get returns Object and callers must cast or call
     * toString. An unknown code returns null. In this map and the next three, the unset code "-1"
     * yields the same text as "0" (有限公司, 自营, 自有, 有限责任公司). ImmutableMap.of rejects duplicate keys,
     * so adding a code equal to an existing one throws when the class loads.
     */
    public static Map<String,?> CooperationNature = ImmutableMap.<String,String>of(COOPERATION_NATURE_DEFAULT,COOPERATION_NATURE_COMPANY_VAL,
            COOPERATION_NATURE_COMPANY,COOPERATION_NATURE_COMPANY_VAL,COOPERATION_NATURE_PERSON,COOPERATION_NATURE_PERSON_VAL);

    public static Map<String ,?> BusinessNature =ImmutableMap.<String,String>of(BUSINESS_NATURE_DEFAULT,BUSINESS_NATURE_OWN_VAL,
        BUSINESS_NATURE_OWN,BUSINESS_NATURE_OWN_VAL,BUSINESS_NATURE_NO_OWN,BUSINESS_NATURE_NO_OWN_VAL);

    public static Map<String ,?> LandNature =ImmutableMap.<String,String>of(LAND_NATURE_DEFAULT,LAND_NATURE_OWN_VAL,
       LAND_NATURE_OWN,LAND_NATURE_OWN_VAL,LAND_NATURE_NO_OWN,LAND_NATURE_NO_OWN_VAL);

    public static Map<String ,?> DistributorType =ImmutableMap.<String,String>of(DISTRIBUTOR_TYPE_DEFAULT,DISTRIBUTOR_TYPE_OWN_VAL,
              DISTRIBUTOR_TYPE_OWN,DISTRIBUTOR_TYPE_OWN_VAL,DISTRIBUTOR_TYPE_NO_OWN,DISTRIBUTOR_TYPE_NO_OWN_VAL);

    /**
     * Reuses the business-nature codes as keys. "0" gives 2S, while both "-1" and "1" give 4S, so
     * an unset value counts as 4S.
     */
    public static Map<String ,?> ClientType =ImmutableMap.<String,String>of(BUSINESS_NATURE_DEFAULT,CLIENT_TYPE_4S_VAL,
        BUSINESS_NATURE_OWN,CLIENT_TYPE_2S_VAL,BUSINESS_NATURE_NO_OWN,CLIENT_TYPE_4S_VAL);

    /**
     * "-1" and "0" both give 按店 and "1" gives 按台, so an unset value settles by store.
     */
    public static Map<String ,?> DespoitGahertype =ImmutableMap.<String,String>of(DEPOSIT_GATHER_NATURE_DEFAULT,DEPOSIT_GATHER_STORE,
        DEPOSIT_GATHER_NATURE_OWN,DEPOSIT_GATHER_STORE,DEPOSIT_GATHER_NATURE_NO_OWN,DEPOSIT_GATHER_NUMBER);

    /**
     * Holds four pairs. The default "-1" falls back to the same text as "0", 经销商到二网.
     */
    public static Map<String,?> ChooseTaskType =ImmutableMap.<String,String>of(CHOOSE_TASK_TYPE_DW_DEFAULT,CHOOSE_TASK_TYPE_DW_TXT,
            CHOOSE_TASK_TYPE_DW, CHOOSE_TASK_TYPE_DW_TXT,CHOOSE_TASK_TYPE_EW, CHOOSE_TASK_TYPE_EW_TXT,CHOOSE_TASK_TYPE_WD, CHOOSE_TASK_TYPE_WD_TXT);
}
