/*
 * Deletes one file off the main thread. doInBackground passes only the first path to
 * IOs.deleteCacheFile, ignores any further paths, and does nothing when there is no path or it is
 * empty.
 */
package com.telnolin.erwang.utils;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class DelMediaFileAsyncTaskUtil extends AsyncTask<String, Integer, String> {
    @Override
    protected String doInBackground(String... paths) {
        if (paths.length > 0 && !TextUtils.isEmpty(paths[0])) {
            Log.d("delete_file", paths[0]);
            IOs.deleteCacheFile(new File(paths[0]));
        }
        return null;
    }
}
