/*
 * Groups int codes in a nested holder whose name ties them to finishing activities over an event
 * bus; the file holds only these constants and no behaviour.
 */
package com.telnolin.erwang.ui.event;

/**
 * Description :  Flux Event to send
 */
public class E {

    /**
     * Nothing here checks for clashes, so every code needs its own value for a receiver comparing
     * values to tell them apart.
     */
    public static final class EventBusFinishActivityCode {
        public static final int EW_CONFIRM_CONNECT = -0xCE;
        public static final int EW_DIST_TAKE_PHOTO_VEDIO  = -0xCD;

        public static final int EW_CAR_TAKE_PHOTO = -0x100;

        public static final int EW_CAR_RETURN_TAKE_PHOTO = -0xF0;

        public static final int DB_DIST_CONFIRM_MONEY  = 0x02;

        public static final int DIST_CAR_TAKE_PHOTO = -0xDF;

        public static final int DIST_CAR_RETURN_TAKE_PHOTO = -0xEF;

        public static final int EW_SUBMIT_EXPRESS_NUM = -0xBF;

        public static final int EW_RELATION_ERROR_CORRENT = -0xBE;

        public static final int DISt_EW_MANAGE_CLICK_LIST = -0xDE;

        public static final int DIST_EW_MANAGE_SEARCH_EW = -0xCF;


    }

}
