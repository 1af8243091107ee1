/*
 * Appends one line of log text to a file in a log folder under the app's external Downloads
 * directory, named from Utils.millisecondToStandardDate2 of the current time. run takes a
 * class-wide lock so tasks on different pool threads write one after another. Inside the lock,
 * deleteFile first trims the folder, then the current file is opened, appended to and closed.
 */
package com.telnolin.erwang.log;

import android.os.Environment;

import com.telnolin.erwang.CytApplication;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;

public class LogSaveTask implements Runnable {
    /**
     * Folder size at which deleteFile removes one file before a write.
     */
    private static final int MAX_SIZE = 3;
    private String content;
    private File file;
    private RandomAccessFile randomAccessFile;
    /**
     * Used by FileComparator to read dates from file names; each task has its own instance.
     */
    private SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static String FILE_SUFFIX = ".log";

    public LogSaveTask(String content) {
        this.content = content;
    }

    @Override
    public void run() {
        synchronized (LogSaveTask.class) {
            saveToFile();
        }
    }

    /**
     * run() holds the class lock around this call, so separate tasks on the cached pool do not
     * write concurrently.
     */
    private synchronized void saveToFile() {
        try {
            deleteFile();

            String filePath = CytApplication.getInstance().getExternalFilesDir(Environment
                    .DIRECTORY_DOWNLOADS) + "/log";
            IOs.ensureDir(filePath + "/");
            filePath = filePath + "/" + Utils.millisecondToStandardDate2(System.currentTimeMillis()) + FILE_SUFFIX;
            file = new File(filePath);

            randomAccessFile = new RandomAccessFile(file, "rw");
            // Seeking to the current length puts the new line after existing lines, and mode rw
            // creates the file when it is absent.
            randomAccessFile.seek(file.length());
            randomAccessFile.write(content.getBytes("utf-8"));
            // Each entry ends with CR LF, written after the UTF-8 bytes of the content.
            randomAccessFile.write("\r\n".getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                randomAccessFile.close();
            } catch (Exception e) {
            }
        }
    }

    private void deleteFile() {
        String filePath = CytApplication.getInstance().getExternalFilesDir(Environment
                .DIRECTORY_DOWNLOADS) + "/log";
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                // Example: with three files present, they are sorted oldest first and files[0] is
                // deleted, leaving two before this write adds or extends one. Only one file is
                // removed per call.
                if (files.length >= MAX_SIZE) {
                    Arrays.sort(files, new FileComparator());
                    files[0].delete();
                }
            }
        }
    }

    /**
     * Returns the text before the last dot, starting after the first dot when that dot comes
     * earlier, e.g. ".2020-01-02.log" and "2020-01-02.log" give "2020-01-02"; any failure yields "".
     */
    private String getFileNameWithoutExtension(String fileName) {
        try {
            int end = fileName.lastIndexOf(".");
            int start = fileName.indexOf(".") < end ? fileName.indexOf(".") + 1 : 0;
            return fileName.substring(start, end);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Orders files by the date parsed with yyyy-MM-dd from the name part: -1 when lhs is strictly
     * earlier, otherwise 1, and 0 if either name fails to parse.
     */
    class FileComparator implements Comparator<File> {

        @Override
        public int compare(File lhs, File rhs) {
            String lhsFileName = getFileNameWithoutExtension(lhs.getName());
            String rhsFileName = getFileNameWithoutExtension(rhs.getName());
            try {
                if (dataFormat.parse(lhsFileName).before(dataFormat.parse(rhsFileName)))
                    return -1;
                else
                    return 1;
            } catch (ParseException e) {
                return 0;
            }
        }
    }
}
