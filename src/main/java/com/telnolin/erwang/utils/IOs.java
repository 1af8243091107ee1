/*
 * Static file helpers: saving and reading bitmaps, text and bytes; copying from a file, a stream
 * or a URL; building an okhttp multipart part for upload; and creating or deleting paths. Most
 * failures are logged and returned as false, null, an empty string or an empty array. Empty path
 * or value arguments to saveBitmapToFile, saveToFile and readStringFromFile throw
 * ArgumentNullException instead. Streams opened here are closed in finally through safeClose.
 */
package com.telnolin.erwang.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Strings;
import com.google.common.io.Files;
import com.orhanobut.logger.Logger;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.io.IOUtils;

public class IOs {

    public static boolean saveBitmapToFile(String file, Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
        if (TextUtils.isEmpty(file))
            throw new ArgumentNullException("filePath is empty.");
        FileOutputStream fileOutputStream = null;
        try {
            File bitmapFile = new File(file);
            // The parent folder is created first because FileOutputStream cannot open a file
            // inside a missing directory.
            ensureDir(bitmapFile.getParent());
            if (!bitmapFile.exists())
                bitmapFile.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            // Quality 60 applies to lossy formats such as JPEG; PNG output ignores it.
            bitmap.compress(compressFormat, 60, fileOutputStream);
            return true;
        } catch (IOException e) {
            Log.e("IOs", e.getMessage());
            return false;
        } finally {
            safeClose(fileOutputStream);
        }
    }

    /**
     * 从文件读取Bitmap
     */
    public static Bitmap getBitmapFromFile(String file) {
        try {
            // decodeFile returns null for a missing or undecodable file, so callers get null both
            // in that case and after an exception.
            return BitmapFactory.decodeFile(file);
        } catch (Exception ex) {
            Logger.e(ex, "getBitmapFromFile:" + file + " failed.");
        }
        return null;
    }

    public static boolean saveToFile(String file, String value) {
        if (Strings.isNullOrEmpty(file) || Strings.isNullOrEmpty(value))
            throw new ArgumentNullException("filePath or value is empty.");
        FileOutputStream fileOutputStream = null;
        try {
            // The stream opens without append, so any existing content is replaced.
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(value.getBytes(Charset.forName("UTF-8")));
            return true;
        } catch (IOException e) {
            Logger.e(e, "write file:" + file + " failed.");
            return false;
        } finally {
            safeClose(fileOutputStream);
        }
    }

    public static String readStringFromFile(String file) {
        if (Strings.isNullOrEmpty(file))
            throw new ArgumentNullException("filePath is empty.");
        // Returns "" for a zero-length file as well as for a read failure, so the result cannot
        // tell the two apart.
        String string = "";
        try {
            byte[] bytes = Files.toByteArray(new File(file));
            if (bytes != null && bytes.length > 0)
                string = new String(bytes, "UTF-8");
        } catch (IOException e) {
            Logger.e(e, "write file:" + file + " failed.");
        }
        return string;
    }

    public static byte[] readFile(String file) {
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(file));
            return IOUtils.toByteArray(bis);
        } catch (IOException e) {
            Logger.e(e, "readFile:" + file + " failed.");
        } finally {
            safeClose(bis);
        }

        // An empty array marks a read failure, including a missing file.
        return new byte[0];
    }

    public static boolean safeDeleteFile(String file) {
        try {
            File f = new File(file);
            // File.delete returns false for a missing path or a non-empty directory. Only
            // exceptions, such as one from a null path, reach the log.
            return f.delete();
        } catch (Exception ex) {
            Logger.e(ex, "Delete file:" + file + " failed.");
        }
        return false;
    }

    /**
     * 关闭流 安全关闭
     *
     * @param closeable 需要被关闭的流
     */
    public static boolean safeClose(Closeable closeable) {
        // Returns true only when a non-null stream closed without error; a null argument also
        // yields false.
        if (closeable != null) {
            try {
                closeable.close();
                return true;
            } catch (IOException e) {
                Logger.e(e, "CloseStream get exception.");
                return false;
            }
        }
        return false;
    }

    public static boolean saveFile(File from, String to) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            // Both streams are closed in finally. A result of -1 from IOUtils.copy for over 2 GB still
            // passes the >= 0 check.
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            return IOUtils.copy(in, out) >= 0;
        } catch (IOException e) {
            Logger.e(e, "saveFile from:" + from.getAbsolutePath() + " to :" + to);
            return false;
        } finally {
            safeClose(in);
            safeClose(out);
        }
    }

    /**
     * Only the output stream is closed here, so the caller still owns the input stream and must
     * close it.
     */
    public static boolean saveFile(InputStream from, String to) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(to);
            return IOUtils.copy(from, out) >= 0;
        } catch (IOException e) {
            Logger.e(e, "saveFile from InputStream to :" + to);
            return false;
        } finally {
            safeClose(out);
        }
    }

    /**
     * @功能描述：从URL下载文件并保存至本地
     */
    public static boolean saveFile(String from, String to) {
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = new URL(from).openStream();
            out = new FileOutputStream(to);
            return IOUtils.copy(in, out) >= 0;
        } catch (IOException e) {
            Logger.e(e, "saveFile from InputStream to :" + to);
            return false;
        } finally {
            safeClose(in);
            safeClose(out);
        }
    }

    /**
     * Returns null when the file does not exist or building the part fails. The part is sent under
     * the form field name "file".
     */
    public static MultipartBody.Part createMultipartBodyPartFromFile(String file) {
        try {
            File f = new File(file);
            if (f.exists()) {
                // The file's name is passed in, not a path; an unknown extension is sent as
                // application/octet-stream.
                RequestBody fileBody = RequestBody.create(getMediaTypeFormFileExtension(f.getName()), f);
                return MultipartBody.Part.createFormData("file", f.getName(), fileBody);
            }
        } catch (Exception ex) {
            Logger.e(ex, "createMultipartBodyPartFromFile failed.");
        }
        return null;
    }

    public static MediaType getMediaTypeFormFileExtension(String filePath) {
        // Only the name's extension is consulted; for example, "a.png" gives image/png.
        String contentType = URLConnection.guessContentTypeFromName(filePath);
        if (contentType == null)
            contentType = "application/octet-stream";
        return MediaType.parse(contentType);
    }

    /**
     * 确保指定的目录存在，若不存在，递归创建。
     */
    public static boolean ensureDir(String dir) {
        try {
            File file = new File(dir);
            // mkdirs also creates any missing parents and returns false if any of them cannot be
            // made. A path that already exists returns true at once.
            if (!file.exists()) {
                return file.mkdirs();
            }
            return true;
        } catch (Exception ex) {
            Logger.e(ex, "ensureDir failed.");
        }
        return false;
    }

    public static boolean fileExisted(String file) {
        try {
            File f = new File(file);
            // A directory counts as not existing here; only a regular file returns true.
            return f.exists() && f.isFile();
        } catch (Exception ex) {
            Logger.e(ex, "fileExisted");
        }
        return false;
    }

    // 1、递归删除文件 2、文件夹*  a、文件夹为空，删除 b、文件夹非空，递归删除文件夹内的文件 c、文件夹下内容都删除后，删除文件夹自身
    public static void deleteCacheFile(File file) {
        // Children are deleted before their folder because File.delete fails on a non-empty
        // directory. A null listFiles result is treated like an empty folder, and delete results
        // are not checked.
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            if (childFile == null || childFile.length == 0) {
                file.delete();
                return;
            }
            for (File f : childFile) {
                deleteCacheFile(f);
            }
            file.delete();
        }
    }

    public static void createFile(String path) {
        File file = new File(path);
        // 串中含有"."表示文件
        if (path.indexOf(".") != -1) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            file.mkdirs();
        }
    }
}
