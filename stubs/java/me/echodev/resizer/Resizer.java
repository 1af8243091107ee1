// Stand-in for echodev Resizer: decodes an image file, scales it so its longer side is at most the
// target length, and writes it with the asked format and quality into the output folder (same file name).
package me.echodev.resizer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public class Resizer {
    private final Context context;
    private int targetLength = 1080;
    private int quality = 80;
    private String outputFormat = "JPEG";
    private String outputDirPath;
    private File sourceImage;

    public Resizer(Context context) {
        this.context = context;
    }

    public Resizer setTargetLength(int targetLength) {
        this.targetLength = targetLength;
        return this;
    }

    /** 0 - 100. */
    public Resizer setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /** "JPEG", "PNG" or "WEBP". */
    public Resizer setOutputFormat(String outputFormat) {
        this.outputFormat = outputFormat;
        return this;
    }

    /** Defaults to the app's cache folder. */
    public Resizer setOutputDirPath(String outputDirPath) {
        this.outputDirPath = outputDirPath;
        return this;
    }

    public Resizer setSourceImage(File sourceImage) {
        this.sourceImage = sourceImage;
        return this;
    }

    public File getResizedFile() throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourceImage.getPath(), bounds);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        opts.inSampleSize = 1;
        while (targetLength > 0 && longer / (opts.inSampleSize * 2) >= targetLength) opts.inSampleSize *= 2;
        Bitmap src = BitmapFactory.decodeFile(sourceImage.getPath(), opts);
        if (src == null) throw new IOException("cannot decode " + sourceImage);
        Bitmap out = src;
        int w = src.getWidth(), h = src.getHeight();
        if (Math.max(w, h) > targetLength) {
            float scale = (float) targetLength / Math.max(w, h);
            out = Bitmap.createScaledBitmap(src, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        File dir = new File(outputDirPath != null ? outputDirPath : context.getCacheDir().getPath());
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        // The output file always takes the source file's name, whatever the chosen format; the
        // library's Resizer takes the name from setOutputFilename.
        File target = new File(dir, sourceImage.getName());
        try (OutputStream os = new FileOutputStream(target)) {
            out.compress(Bitmap.CompressFormat.valueOf(outputFormat.toUpperCase(Locale.US)), quality, os);
        } finally {
            if (out != src) out.recycle();
            src.recycle();
        }
        return target;
    }
}
