// Stand-in for zhihu Matisse: the picker's settings, handed to ui.MatisseActivity as intent extras.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public final class SelectionCreator {
    private final Activity activity;
    private final Intent intent;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        intent = new Intent(activity, MatisseActivity.class);
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType t : mimeTypes) types[i++] = t.toString();
        intent.putExtra(MatisseActivity.EXTRA_MIME_TYPES, types);
    }

    /** Numbers the chosen items in the order they were picked. */
    public SelectionCreator countable(boolean countable) {
        intent.putExtra(MatisseActivity.EXTRA_COUNTABLE, countable);
        return this;
    }

    public SelectionCreator maxSelectable(int max) {
        intent.putExtra(MatisseActivity.EXTRA_MAX, max);
        return this;
    }

    /** Column width of the grid, in px. */
    public SelectionCreator gridExpectedSize(int size) {
        intent.putExtra(MatisseActivity.EXTRA_GRID_SIZE, size);
        return this;
    }

    /** One of ActivityInfo.SCREEN_ORIENTATION_*. */
    public SelectionCreator restrictOrientation(int orientation) {
        intent.putExtra(MatisseActivity.EXTRA_ORIENTATION, orientation);
        return this;
    }

    public SelectionCreator theme(int themeId) {
        intent.putExtra(MatisseActivity.EXTRA_THEME, themeId);
        return this;
    }

    /** Thumbnail size as a fraction of the column width. */
    public SelectionCreator thumbnailScale(float scale) {
        intent.putExtra(MatisseActivity.EXTRA_THUMBNAIL_SCALE, scale);
        return this;
    }

    /** The engine class must have a public no-argument constructor; the picker makes its own instance. */
    public SelectionCreator imageEngine(ImageEngine engine) {
        intent.putExtra(MatisseActivity.EXTRA_ENGINE, engine.getClass().getName());
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
