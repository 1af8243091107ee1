/*
 * Clears cached per-task form and photo data by removing preference keys built as a fixed prefix
 * followed directly by the task id or store code. Most methods call TaskPhotoPrefs.removeKey once
 * per key. delteSpCacheData and the express-channel flags go through Prefs instead.
 * deleteAssociateCache takes its key names from AssociateTaskFilesManager.getPhotoProp and also
 * deletes a path on disk. The methods share no state and can be called in any order, but each key
 * string must match, character for character and including case, the key used where the value was
 * written.
 */
package com.telnolin.erwang.utils;

/**
 * @Description 根据taskId 删除缓存数据
 */
public class DelSpUtil {

    /**
     * 删除分销中商户管理-冠名商访单任务审核通过之后加盟商签订协议达成的时候的缓存数据
     *
     * @param isRemoveAll 是否删除所有数据
     * @param taskId      任务id
     */

    public static void deleteCarExhibitionCacheData(boolean isRemoveAll, String taskId) {
        // With isRemoveAll false, only the two agreement image caches (path and value) are
        // removed, so the exhibition form fields survive. With true, those two keys and the other
        // twelve are removed.
        if (isRemoveAll) {
            // Keys have no separator: a taskId of "88" gives "DIST_CAR_EXHIBITION_HZEW_OBJ88", and
            // a null taskId becomes the text "null" through string concatenation.
            TaskPhotoPrefs.removeKey("DIST_CAR_EXHIBITION_HZEW_OBJ" + taskId);
            TaskPhotoPrefs.removeKey("DIST_CAR_EXHIBITION_HZBANK_OBJ" + taskId);
            TaskPhotoPrefs.removeKey("DIST_CAR_EXHIBITION_HZBRAND_OBJ" + taskId);
            TaskPhotoPrefs.removeKey("DIST_CAR_EXHIBITION_PARTICIPANTS" + taskId);
            TaskPhotoPrefs.removeKey("DIST_CAR_EXHIBITION_BANK_NAME" + taskId);
            TaskPhotoPrefs.removeKey("DIST_CAR_EXHIBITION_BRAND_NAME" + taskId);
            TaskPhotoPrefs.removeKey("DIST_CAR_EXHIBITION_EW_NAME" + taskId);
            TaskPhotoPrefs.removeKey("DIST_CAR_EXHIBITION_START_DATE" + taskId);
            TaskPhotoPrefs.removeKey("DIST_CAR_EXHIBITION_END_DATE" + taskId);
            TaskPhotoPrefs.removeKey("DIST_CAR_EXHIBITION_NAME" + taskId);
            TaskPhotoPrefs.removeKey("DIST_CAR_EXHIBITION_ADDRESS" + taskId);
            TaskPhotoPrefs.removeKey("dist_car_exhibition_agreement_image_path_cache" + taskId);
            TaskPhotoPrefs.removeKey("dist_car_exhibition_agreement_image_value_cache" + taskId);
            // The string form of the agreement image values is removed only in the remove-all
            // branch.
            TaskPhotoPrefs.removeKey("DIST_CAR_EXHIBITION_AGREEMENT_IMAGE_VALUE_STRING_CACHE" + taskId);
        } else {
            TaskPhotoPrefs.removeKey("dist_car_exhibition_agreement_image_path_cache" + taskId);
            TaskPhotoPrefs.removeKey("dist_car_exhibition_agreement_image_value_cache" + taskId);
        }
    }

    /**
     * 删除分销-冠名商管理-审核通过之后协议达成状态-上传签署协议的图片的缓存数据
     *
     * @param taskId 任务id
     */
    public static void deleteCarExhibitionAgreementSubmitCache(String taskId) {
        // These keys hold the signed-agreement images staged for submission. They are a separate
        // pair from the _cache keys cleared by deleteCarExhibitionCacheData.
        TaskPhotoPrefs.removeKey("DIST_CAR_EXHIBITION_IMAGE_VALUE_CACHE_SUBMIT" + taskId);
        TaskPhotoPrefs.removeKey("DIST_CAR_EXHIBITION_IMAGE_PATH_CACHE_SUBMIT" + taskId);
    }

    /**
     * 删除分销-合作的加盟商-新增车购-填写数据缓存
     *
     * @param taskId 任务id
     */
    public static void deleteDistAddCarDataCache(String taskId) {
        // Removes thirteen add-car entries: the brand, model and type selections, their flags and
        // lists, the VIN, engine and key numbers, the price and the chosen ew data. Spellings such
        // as FALG and the mixed-case Dist_ prefix must be kept exactly as written.
        TaskPhotoPrefs.removeKey("DIST_ADD_CAR_MODEL_TYPE_FLAG" + taskId);
        TaskPhotoPrefs.removeKey("DIST_ADD_CAR_CAR_MODEL_FALG" + taskId);
        TaskPhotoPrefs.removeKey("DIST_ADD_CAR_BRAND_FLAG" + taskId);
        TaskPhotoPrefs.removeKey("DIST_ADD_CAR_VIN" + taskId);
        TaskPhotoPrefs.removeKey("DIST_ADD_CAR_ENGINE_NUMBER" + taskId);
        TaskPhotoPrefs.removeKey("DIST_ADD_CAR_KEYS_NUMBER" + taskId);
        TaskPhotoPrefs.removeKey("DIST_ADD_CAR_PRICE" + taskId);
        TaskPhotoPrefs.removeKey("DIST_ADD_CAR_BRAND_LIST" + taskId);
        TaskPhotoPrefs.removeKey("DIST_ADD_CAR_MODEL_LIST" + taskId);
        TaskPhotoPrefs.removeKey("DIST_ADD_CAR_MODEL_TYPE_LIST" + taskId);
        TaskPhotoPrefs.removeKey("DIST_ADD_CAR_FLAG" + taskId);
        TaskPhotoPrefs.removeKey("Dist_ADD_CAR_CHOOSE_EW_LIST" + taskId);
        TaskPhotoPrefs.removeKey("DIST_ADD_CAR_CHOOSED_EW_NAME" + taskId);
    }

    /**
     * 删除提交连锁店面的业务数据的缓存
     *
     * @param taskId 任务id
     */
    public static void deleteChainStoreDatCache(String taskId) {
        TaskPhotoPrefs.removeKey("CHAIN_STORE_GUARANTEE_PHOTO" + taskId);
        TaskPhotoPrefs.removeKey("CHAIN_STORE_GUARANTEE_PHOTO_VALUES" + taskId);
        TaskPhotoPrefs.removeKey("if_retaked" + taskId);
    }

    /**
     * 删除提交二网管理签订协议提交的缓存
     *
     * @param taskId 任务id
     */
    public static void deleteEwManageAssociateDataCache(String taskId) {
        TaskPhotoPrefs.removeKey("DIST_EW_MANAGE_CONTRACT_PHOTO_PATH" + taskId);
        TaskPhotoPrefs.removeKey("DIST_EW_MANAGE_CONTRACT_PHOTO_VALUES" + taskId);
        TaskPhotoPrefs.removeKey("DIST_EW_MANAGE_MOVE_NUM" + taskId);
        TaskPhotoPrefs.removeKey("DIST_EW_MANAGE_START_DATE" + taskId);
        TaskPhotoPrefs.removeKey("DIST_EW_MANAGE_END_DATE" + taskId);
        TaskPhotoPrefs.removeKey("DIST_EW_MANAGE_SWITCH_IS_CHECK_INDEX" + taskId);
        TaskPhotoPrefs.removeKeys("DIST_EW_MANAGE_SWITCH_IS_CHECK_FLAG" + taskId);

    }

    /**
     * @param taskId 实时生效中异常数据与删除缓存
     */
    public static void deleteEffectivePhotoCacheData(String taskId) {
        // Both effective-letter id keys are cleared together, and the first key's spelling must be
        // kept exactly as it is.
        TaskPhotoPrefs.removeKey("EffecativeLetterJsonId" + taskId);
        TaskPhotoPrefs.removeKey("EffectiveLetterIdsBack" + taskId);
    }

    /**
     * Unlike the task methods, these keys are per store and live in Prefs. The storefront door
     * photo path and the video first-frame entry, each suffixed with storeCode, are removed in one
     * removeKeys call.
     */
    public static void delteSpCacheData(String storeCode) {
        Prefs.removeKeys(
                "StoreFrontDoorPhotoPath" + storeCode,
                "StoreFrontDoorVideoFirstFrame.JPEG" + storeCode
        );
    }

    /**
     * 删除关联二网信息录入缓存
     * @param taskId 任务id
     * @param storeCode 店面代码
     * @param batch 批次
     * @param areaIndex 关联二网索引
     */
    public static void deleteAssociateCache(
            String taskId, String storeCode,
            String batch, String areaIndex
    ) {

        // Indices 0 to 6 select the photo slots of one associated area. Slot 0 supplies the
        // deposit keys and the folder path, and slots 1 to 6 supply the per-photo path, upload
        // state and upload id keys.
        AssociateTaskFilesManager.AssoPhotoProp storePhotoProp = AssociateTaskFilesManager.getPhotoProp(taskId, storeCode, batch, areaIndex, 0);
        AssociateTaskFilesManager.AssoPhotoProp business1 = AssociateTaskFilesManager.getPhotoProp(taskId, storeCode, batch, areaIndex, 1);
        AssociateTaskFilesManager.AssoPhotoProp business2 = AssociateTaskFilesManager.getPhotoProp(taskId, storeCode, batch, areaIndex, 2);
        AssociateTaskFilesManager.AssoPhotoProp business3 = AssociateTaskFilesManager.getPhotoProp(taskId, storeCode, batch, areaIndex, 3);
        AssociateTaskFilesManager.AssoPhotoProp business4 = AssociateTaskFilesManager.getPhotoProp(taskId, storeCode, batch, areaIndex, 4);
        AssociateTaskFilesManager.AssoPhotoProp business5 = AssociateTaskFilesManager.getPhotoProp(taskId, storeCode, batch, areaIndex, 5);
        AssociateTaskFilesManager.AssoPhotoProp business6 = AssociateTaskFilesManager.getPhotoProp(taskId, storeCode, batch, areaIndex, 6);

        TaskPhotoPrefs.removeKey(storePhotoProp.depositCount);//保证金金额
        TaskPhotoPrefs.removeKey(storePhotoProp.deposittype);//支付方式
        TaskPhotoPrefs.removeKey(storePhotoProp.depositCountPer);

        TaskPhotoPrefs.removeKey(business1.pathKeyName);
        TaskPhotoPrefs.removeKey(business1.uploadState);
        TaskPhotoPrefs.removeKey(business1.uploadId);

        TaskPhotoPrefs.removeKey(business2.pathKeyName);
        TaskPhotoPrefs.removeKey(business2.uploadState);
        TaskPhotoPrefs.removeKey(business2.uploadId);

        TaskPhotoPrefs.removeKey(business3.pathKeyName);
        // Slot 3 is the only slot that also has a video path key to remove.
        TaskPhotoPrefs.removeKey(business3.videoPathKeyName);
        TaskPhotoPrefs.removeKey(business3.uploadState);
        TaskPhotoPrefs.removeKey(business3.uploadId);

        TaskPhotoPrefs.removeKey(business4.pathKeyName);
        TaskPhotoPrefs.removeKey(business4.uploadState);
        TaskPhotoPrefs.removeKey(business4.uploadId);

        TaskPhotoPrefs.removeKey(business5.pathKeyName);
        TaskPhotoPrefs.removeKey(business5.uploadState);
        TaskPhotoPrefs.removeKey(business5.uploadId);

        TaskPhotoPrefs.removeKey(business6.pathKeyName);
        TaskPhotoPrefs.removeKey(business6.uploadState);
        TaskPhotoPrefs.removeKey(business6.uploadId);

        // Deletion goes through IOs.safeDeleteFile, which calls File.delete, so the path is
        // removed only when it is a file or an empty directory.
        if (Utils.isFileExists(storePhotoProp.parentFilePath)) {
            IOs.safeDeleteFile(storePhotoProp.parentFilePath);
        }

        // getInt defaults to -1, so when IsShowExpressPage was never stored the
        // continuous-shooting flag is kept and only a stored 1 clears it. IsNotShowExpressPage
        // below is removed in every case.
        if (Prefs.getInt("IsShowExpressPage", -1) == 1) {//急速通道业务
            Prefs.removeKey("TakePhotoInContinue");//是否连拍
        }
        Prefs.removeKey("IsNotShowExpressPage");//是否不显示急速通道页面保存标志

    }
}
