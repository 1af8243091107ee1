/*
 * Manages the on-disk folders that hold task photos and videos under external storage.
 * getPhotoProp derives, from four ids, the nested folder, the file names and the preference key
 * names for one photo step. DeleteFinishedTaskFiles reverses that layout: it keeps folders named
 * by hashes of current job ids, and for every other folder it finds the upload marker files,
 * strips their suffix back to the id string, removes the matching photo and video preference keys,
 * and then deletes the folder tree. DeleteAgencyFinishedTaskFiles does a plainer cleanup of its
 * own root using unhashed ids.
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

public final class TaskFilesManager {
    /**
     * Marker suffix matching the ending getPhotoProp gives photoCodeUploadedFileName, so cutting
     * it off a marker's name yields the id string that prefixes that photo's preference keys.
     */
    private static final String Find_Signature_Suffix = "_photoCodeUploaded.txt";
	/**
	 * Top task folder; getPhotoProp and DeleteFinishedTaskFiles put it under
	 * getAppPhotoStorePath(), while DeleteAgencyFinishedTaskFiles puts it directly under the
	 * external storage root.
	 */
	private static final String TaskFileRootFolders = "cyt_task_root";

	/**
	 * Deletes every task folder whose name is not the MD5 of one of the given job ids, plus the photo and
	 * video preference keys of photos it finds there; returns the deleted folder names.
	 */
	public static List<String> DeleteFinishedTaskFiles(List<EwSpottestListObj> jobs) {
		List<String> results = new ArrayList<>();
		try {
			File rootFolder = new File(getAppPhotoStorePath() + "/" + TaskFileRootFolders);
			// With no root folder there is nothing to scan, and the empty list is returned.
			if (!rootFolder.exists()) {
				Logger.w( "DeleteFinishedTaskFiles: file not exist: " + rootFolder.getAbsolutePath());
				return results;
			}
			// Only directories are candidates, so loose files directly in the root are never
			// deleted.
			File[] allFolders = rootFolder.listFiles(new FileFilter() {
				@Override
				public boolean accept(File pathname) {
					// 是文件夹的才需要, 文件的不需要
					return pathname.isDirectory();
				}
			});

			// Folder names are compared as MD5 hashes of the decimal id, as built in getPhotoProp(),
			// so job id 42 keeps only the folder named by the hash of "42".
			List<String> ids = new ArrayList<>();
			for (EwSpottestListObj job : jobs) {
				ids.add(MD5Utils.getMD5(Integer.toString(job.getSpottest_id())));
			}
			List<File> toDelete = new ArrayList<>();
			// listFiles returns null when the root cannot be listed, which ends the scan with an
			// empty result.
			if (allFolders != null) {
				for (File folder : allFolders) {
					// An empty jobs list leaves ids empty, so every task folder under the root is
					// deleted.
					if (!ids.contains(folder.getName())) {
						toDelete.add(folder);
					}
				}
				// Each name is recorded before its deletion is attempted, so a folder is reported
				// even if some of its files fail to delete.
				for (File folder : toDelete) {
					results.add(folder.getName());
					// Files are matched in the folder and all nested folders, so marker files in
					// the hashed subfolders are found here.
					List<File> signatureFiles = new ArrayList<>();
					findSignatureFiles(folder, signatureFiles);
					for (File file : signatureFiles) {
						String path = file.getAbsolutePath();
						String name = path.substring(path.lastIndexOf('/') + 1);
						// For a marker named 7_3_12_2_photoCodeUploaded.txt, photoName is
						// 7_3_12_2, the suffix getPhotoProp built from those ids, which gives the
						// keys 7_3_12_2_KeyName and 7_3_12_2_videoKeyName.
						String photoName = name.substring(0, name.length() - Find_Signature_Suffix.length());
						String photoPreferenceName = photoName + "_KeyName";
						// Preferences are cleared before the folder is deleted, because the marker
						// files that name the keys are gone afterwards.
						boolean deleted = TaskPhotoPrefs.removeKey(photoPreferenceName);
						Logger.d("delete preference:" + photoPreferenceName + ", returns:" + deleted);

						String videoPreferenceName = photoName + "_videoKeyName";
						deleted = TaskPhotoPrefs.removeKey(videoPreferenceName);
						Logger.d("delete preference:" + videoPreferenceName + ", returns:" + deleted);
					}
					delete(folder);
				}
			}
		} catch (IOException e) {
			Logger.e(e, "DeleteFinishedTaskFiles failed.");
		}
		return results;
	}

	public static List<String> DeleteAgencyFinishedTaskFiles(List<DistSpottestListObj> jobs) {
		List<String> results = new ArrayList<>();
		try {
			// Unlike DeleteFinishedTaskFiles, this root sits directly under external storage
			// rather than under getAppPhotoStorePath(), and folder names are compared with the
			// plain decimal spottask id rather than its hash.
			File rootFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + TaskFileRootFolders);
			if (!rootFolder.exists()) {
				Logger.w( "DeleteFinishedTaskFiles: file not exist: " + rootFolder.getAbsolutePath());
				return results;
			}
			File[] allFolders = rootFolder.listFiles(new FileFilter() {
				@Override
				public boolean accept(File pathname) {
					// 是文件夹的才需要, 文件的不需要
					return pathname.isDirectory();
				}
			});

			List<String> ids = new ArrayList<>();
			for (DistSpottestListObj job : jobs) {
				ids.add(Integer.toString(job.getSpottask_id()));
			}
			List<File> toDelete = new ArrayList<>();
			if (allFolders != null) {
				for (File folder : allFolders) {
					if (!ids.contains(folder.getName())) {
						toDelete.add(folder);
					}
				}
				// No preference keys are removed here; each folder tree is deleted outright.
				for (File folder : toDelete) {
					results.add(folder.getName());
					delete(folder);
				}
			}
		} catch (IOException e) {
			Logger.e(e, "DeleteFinishedTaskFiles failed.");
		}

		return results;

	}

	/**
	 * Base directory for photo storage; the paths from getPhotoProp and the root scanned by
	 * DeleteFinishedTaskFiles both hang off it.
	 */
	public static String getAppPhotoStorePath() {
		return Environment.getExternalStorageDirectory() + "/YCK/Photo";
	}

	/**
	 * Every path and key is built from the four ids alone, and photoID is only copied into the
	 * result. For ids 7, 3, 12 and 2 the suffix is 7_3_12_2, the photo lands at
	 * <store>/cyt_task_root/md5(7)/md5(3)/md5(7_3_12_2)/7_3_12_2.jpg, and keys such as
	 * 7_3_12_2_state follow the same pattern, so equal ids always map to the same files and keys.
	 */
	public static PhotoProp getPhotoProp(int spottest_id, int spot_task_id, int spot_task_item_id, int step_id, int photoID) {
	    String suffix = spottest_id + "_" + spot_task_id + "_" + spot_task_item_id + "_" + step_id;
	    String middle = File.separator + TaskFileRootFolders + File.separator
                + MD5Utils.getMD5(String.valueOf(spottest_id)) + File.separator
                + MD5Utils.getMD5(String.valueOf(spot_task_id)) + File.separator
                + MD5Utils.getMD5(suffix);

		// parent stops one level above middle, so taskFolder holds every step folder of one spot
		// task, while videoFolder is the single step folder.
		String parent = File.separator + TaskFileRootFolders + File.separator
				+ MD5Utils.getMD5(String.valueOf(spottest_id)) + File.separator
				+ MD5Utils.getMD5(String.valueOf(spot_task_id));

		PhotoProp prop = new PhotoProp();
        prop.path = getAppPhotoStorePath() + middle + File.separator + suffix + ".jpg";
	    prop.pathKeyName = suffix + "_KeyName";
        prop.uploadState = suffix + "_state";
        prop.uploadId = suffix + "_id";
        prop.videoPath = getAppPhotoStorePath() + middle + File.separator + suffix + ".mp4";
        prop.videoPathKeyName = suffix + "_videoKeyName";
        prop.videoFolder = getAppPhotoStorePath() + middle;
        prop.taskFolder = getAppPhotoStorePath() + parent;
	    prop.uploadRes = suffix + "_res";
        prop.photoID = photoID;

        prop.photoUploadedIdFileName = getAppPhotoStorePath() + middle + File.separator + suffix + "_photoUploadedId.txt";

		// 提交code任务完成.
		prop.photoCodeUploadedFileName = getAppPhotoStorePath() + middle + File.separator + suffix + "_photoCodeUploaded.txt";

	    return prop;
	}

	/**
	 * Walks the tree depth first, adding every regular file whose name ends with the marker
	 * suffix; a null listing from an unreadable or non-directory path adds nothing.
	 */
	private static void findSignatureFiles(File folder, List<File> out) {
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				findSignatureFiles(f, out);
			} else if (f.getName().endsWith(Find_Signature_Suffix)) {
				out.add(f);
			}
		}
	}

	/**
	 * Children are deleted before their directory because File.delete fails on a non-empty
	 * directory. A failed delete is only logged, so the walk continues and the caller is not told.
	 */
	private static void delete(File file) throws IOException {
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			for (File f : files) {
				delete(f);
			}
		}
		if (file.delete()) {
			Logger.d( "Deleted file:" + file.getAbsolutePath());
		} else {
			Logger.e( "Failed to delete file: " + file);
		}
	}

	/**
	 * Plain holder filled by getPhotoProp. The path, folder and file-name fields are absolute
	 * locations, and the KeyName, state, id and res fields are TaskPhotoPrefs key names.
	 */
	public static final class PhotoProp {
        public String path;
	    public String pathKeyName;
	    public String uploadState;
	    public String uploadId;
        public String videoPath;
        public String videoPathKeyName;
        public String videoFolder;
	    public String uploadRes;
        public int photoID;
        public String photoUploadedIdFileName;
        public String photoCodeUploadedFileName;
		public String taskFolder;

        @Override
        public String toString() {
            return "PhotoProp{" +
                    "path='" + path + '\'' +
                    ", pathKeyName='" + pathKeyName + '\'' +
                    ", uploadState='" + uploadState + '\'' +
                    ", uploadId='" + uploadId + '\'' +
                    ", videoPath='" + videoPath + '\'' +
                    ", videoPathKeyName='" + videoPathKeyName + '\'' +
                    ", videoFolder='" + videoFolder + '\'' +
                    ", uploadRes='" + uploadRes + '\'' +
                    ", photoID=" + photoID +
                    ", photoUploadedIdFileName='" + photoUploadedIdFileName + '\'' +
                    ", photoCodeUploadedFileName='" + photoCodeUploadedFileName + '\'' +
                    '}';
        }
    }

}
