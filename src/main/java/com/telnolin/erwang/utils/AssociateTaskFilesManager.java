/*
 * Manages task files on external storage. Two methods prune per-task folders under cyt_task_root,
 * keeping only folders whose names match the ids of the tasks passed in. Both share the private
 * recursive delete. getPhotoProp derives, from a task's identifiers, the photo, video and
 * marker-file paths for one photo slot, together with a set of name strings, and returns them in
 * an AssoPhotoProp. Folder names are compared with the decimal text of the integer ids, so a
 * folder survives only if its name is exactly that text.
 */
package com.telnolin.erwang.utils;

import android.os.Environment;

import com.telnolin.erwang.network.Response.DistSpottestListObj;
import com.telnolin.erwang.network.Response.EwSpottestListObj;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AssociateTaskFilesManager {
    private final static String TaskFileRootFolders = "cyt_task_root";

    /**
     * Keeps each folder whose name equals a given task's spottest id and deletes every other
     * subdirectory of the root. It returns the names of the folders it tried to delete. For
     * example, with ids 7 and 9 and folders 7, 8 and x, folders 8 and x are removed and returned.
     * A missing root gives an empty list, and an empty task list deletes every subdirectory.
     */
    public static List<String> DeleteFinishedTaskFiles(List<EwSpottestListObj> finishedTasks) {
        List<String> folderNames = new ArrayList<>();
        try {
            File rootFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + TaskFileRootFolders);
            if (!rootFolder.exists()) {
                Logger.w("DeleteFinishedTaskFiles: file not exist: " + rootFolder.getAbsolutePath());
                return folderNames;
            }
            // Only directories are considered, so plain files directly in the root are left alone.
            File[] taskFolders = rootFolder.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return pathname.isDirectory();
                }
            });
            List<String> finishedIds = new ArrayList<>();
            for (EwSpottestListObj obj : finishedTasks) {
                finishedIds.add(Integer.toString(obj.getSpottest_id()));
            }
            List<File> tobeDeleted = new ArrayList<>();
            for (File folder : taskFolders) {
                if (finishedIds.contains(folder.getName())) {
                    continue;
                }
                tobeDeleted.add(folder);
            }
            for (File folder2Delete : tobeDeleted) {
                // The name is recorded before deleting, and delete logs failures instead of
                // throwing, so a folder that could not be fully removed still appears in the
                // result.
                folderNames.add(folder2Delete.getName());
                delete(folder2Delete);
            }
        } catch (IOException e) {
            Logger.e(e, "DeleteFinishedTaskFiles failed.");
        }
        return folderNames;
    }

    /**
     * Performs the same pruning as DeleteFinishedTaskFiles over the same root, but matches folder
     * names against each task's spottask_id.
     */
    public static List<String> DeleteAgencyFinishedTaskFiles(List<DistSpottestListObj> finishedTasks) {
        List<String> folderNames = new ArrayList<>();
        try {
            File rootFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + TaskFileRootFolders);
            if (!rootFolder.exists()) {
                Logger.w("DeleteFinishedTaskFiles: file not exist: " + rootFolder.getAbsolutePath());
                return folderNames;
            }
            File[] taskFolders = rootFolder.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return pathname.isDirectory();
                }
            });
            List<String> finishedIds = new ArrayList<>();
            for (DistSpottestListObj obj : finishedTasks) {
                finishedIds.add(Integer.toString(obj.getSpottask_id()));
            }
            List<File> tobeDeleted = new ArrayList<>();
            for (File folder : taskFolders) {
                if (finishedIds.contains(folder.getName())) {
                    continue;
                }
                tobeDeleted.add(folder);
            }
            for (File folder2Delete : tobeDeleted) {
                folderNames.add(folder2Delete.getName());
                delete(folder2Delete);
            }
        } catch (IOException e) {
            Logger.e(e, "DeleteFinishedTaskFiles failed.");
        }
        return folderNames;
    }

    public static String getAppPhotoStorePath() {
        return Environment.getExternalStorageDirectory() + "/YCK/Photo";
    }

    public static AssoPhotoProp getPhotoProp(String part1, String agencyUUID,
                                             String storeId, String role, int seq) {
        // photoName hashes part1, agencyUUID, storeId and role joined with nothing between them,
        // then adds "_" and seq. The folder name hashes part1, agencyUUID and role joined by "_",
        // so storeId changes only the file names. For example, inputs A, U, S, R and 3 give
        // photoName md5("AUSR")_3 inside folder md5("A_U_R").
        String md5Src = part1 + agencyUUID + storeId + role;
        String fileNameMd5Src = part1 + "_" + agencyUUID + "_" + role;
        String photoName = MD5Utils.getMD5(md5Src) + "_" + seq;
        String parentName = MD5Utils.getMD5(fileNameMd5Src);
        // parentFilePath already ends in photoName, so each photo gets its own subfolder named
        // after it, and the files inside repeat the name, as in
        // .../md5(A_U_R)/md5(AUSR)_3/md5(AUSR)_3.jpg.
        String parentFilePath = "/AssociateTaskFileRootFolders"
                + "/" + parentName + File.separator + photoName;
        // One level above parentFilePath; it is shared by every seq and storeId for the same
        // part1, agency and role.
        String taskCategoryPath = "/AssociateTaskFileRootFolders"
                + "/" + parentName;
        AssoPhotoProp prop = new AssoPhotoProp();
        // path and videoPath are relative to the photo store root. The marker-file and folder
        // fields set further down are absolute, prefixed by getAppPhotoStorePath().
        prop.path = parentFilePath + "/" + photoName + ".jpg";
        // Each of these name strings is photoName plus a fixed suffix, so they differ for every
        // photo slot.
        prop.pathKeyName = photoName + "_KeyName";
        prop.uploadState = photoName + "_state";
        prop.uploadId = photoName + "_id";
        prop.videoPath = parentFilePath + "/" + photoName + ".mp4";
        prop.videoPathKeyName = photoName + "_videoKeyName";
        // Builds the photo-store prefix by hand instead of calling getAppPhotoStorePath.
        prop.videoFolder = Environment.getExternalStorageDirectory() + "/YCK/Photo/" + parentFilePath;
        prop.uploadRes = photoName + "_res";
        prop.deposittype = photoName + "_type";
        prop.depositCount = photoName + "_count";
        prop.depositCountPer = photoName + "_count_per";
        prop.operation_type = photoName + "_operation_type";
        prop.operation_amount = photoName + "_operation_amount";
        prop.photoUploadedIdFileName = AssociateTaskFilesManager.getAppPhotoStorePath()
                + parentFilePath + "/" + photoName + "_photoUploadedId.txt";
        prop.photoCodeUploadedFileName = AssociateTaskFilesManager.getAppPhotoStorePath()
                + parentFilePath + "/" + photoName + "_photoCodeUploaded.txt";
        prop.parentFilePath = AssociateTaskFilesManager.getAppPhotoStorePath() + parentFilePath;
        prop.taskCategoryPath = AssociateTaskFilesManager.getAppPhotoStorePath() + taskCategoryPath;
        return prop;
    }

    /**
     * A mutable holder with public fields, filled in by getPhotoProp.
     */
    public final static class AssoPhotoProp {

        public String path;
        public String pathKeyName;
        public String uploadState;
        public String uploadId;
        public String videoPath;
        public String videoPathKeyName;
        public String videoFolder;
        public String uploadRes;

        public String photoUploadedIdFileName;
        public String photoCodeUploadedFileName;

        public String deposittype;
        public String depositCount;
        public String depositCountPer;

        public String parentFilePath;

        public String operation_type;
        public String operation_amount;
        public String taskCategoryPath;

        @Override
        public String toString() {
            // Stops at parentFilePath, so operation_type, operation_amount and taskCategoryPath
            // are not printed.
            return "AssoPhotoProp{" +
                    "path='" + path + '\'' +
                    ", pathKeyName='" + pathKeyName + '\'' +
                    ", uploadState='" + uploadState + '\'' +
                    ", uploadId='" + uploadId + '\'' +
                    ", videoPath='" + videoPath + '\'' +
                    ", videoPathKeyName='" + videoPathKeyName + '\'' +
                    ", videoFolder='" + videoFolder + '\'' +
                    ", uploadRes='" + uploadRes + '\'' +
                    ", photoUploadedIdFileName='" + photoUploadedIdFileName + '\'' +
                    ", photoCodeUploadedFileName='" + photoCodeUploadedFileName + '\'' +
                    ", deposittype='" + deposittype + '\'' +
                    ", depositCount='" + depositCount + '\'' +
                    ", depositCountPer='" + depositCountPer + '\'' +
                    ", parentFilePath='" + parentFilePath + '\'' +
                    '}';
        }
    }

    private static void delete(File f) throws IOException {
        // Works depth-first, so a directory's children are deleted before the directory itself,
        // because File.delete fails on a non-empty directory.
        if (f.isDirectory()) {
            for (File c : f.listFiles()) {
                delete(c);
            }
        }
        // A failure is logged rather than thrown, so the sweep goes on. A child that remains then
        // makes its parent's delete fail as well.
        if (!f.delete()) {
            Logger.e("Failed to delete file: " + f);
        }
    }
}
