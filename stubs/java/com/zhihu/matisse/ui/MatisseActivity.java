// Stand-in for zhihu Matisse: the picker screen. Lists the device's media of the asked MIME types
// from MediaStore in a grid, lets the user tick up to the maximum and returns their content URIs.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.ArrayList;

public class MatisseActivity extends Activity {
    public static final String EXTRA_MIME_TYPES = "matisse.mime_types";
    public static final String EXTRA_COUNTABLE = "matisse.countable";
    public static final String EXTRA_MAX = "matisse.max";
    public static final String EXTRA_GRID_SIZE = "matisse.grid_size";
    public static final String EXTRA_ORIENTATION = "matisse.orientation";
    public static final String EXTRA_THEME = "matisse.theme";
    public static final String EXTRA_THUMBNAIL_SCALE = "matisse.thumbnail_scale";
    public static final String EXTRA_ENGINE = "matisse.engine";
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private final ArrayList<Uri> media = new ArrayList<>();
    private final ArrayList<Uri> selected = new ArrayList<>();
    private ImageEngine engine;
    private boolean countable;
    private int max;
    private int thumbSize;
    private TextView confirm;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent in = getIntent();
        int theme = in.getIntExtra(EXTRA_THEME, 0);
        // With no theme extra the activity keeps its manifest theme, whereas Matisse falls back to
        // its own Zhihu style.
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(in.getIntExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        countable = in.getBooleanExtra(EXTRA_COUNTABLE, false);
        max = in.getIntExtra(EXTRA_MAX, 1);
        float density = getResources().getDisplayMetrics().density;
        int gridSize = in.getIntExtra(EXTRA_GRID_SIZE, (int) (120 * density));
        thumbSize = (int) (gridSize * in.getFloatExtra(EXTRA_THUMBNAIL_SCALE, 0.5f));
        String engineName = in.getStringExtra(EXTRA_ENGINE);
        if (engineName != null) {
            try {
                // The picker builds its own engine from the class name by reflection, unlike
                // Matisse, which uses the very instance handed to imageEngine.
                engine = (ImageEngine) Class.forName(engineName).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("image engine " + engineName, e);
            }
        }
        if (savedInstanceState != null) {
            ArrayList<Uri> kept = savedInstanceState.getParcelableArrayList(EXTRA_RESULT_SELECTION);
            if (kept != null) selected.addAll(kept);
        }
        loadMedia(in.getStringArrayExtra(EXTRA_MIME_TYPES));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * density);
        confirm = new TextView(this);
        confirm.setGravity(Gravity.END);
        confirm.setPadding(pad, pad, pad, pad);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) return;
                // Only the URI list is returned; Matisse also puts the chosen file paths under a
                // second result extra, which this stub never sets.
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selected));
                finish();
            }
        });
        root.addView(confirm);
        GridView grid = new GridView(this);
        grid.setColumnWidth(gridSize);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setHorizontalSpacing(pad / 3);
        grid.setVerticalSpacing(pad / 3);
        adapter = new MediaAdapter(gridSize);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap toggles the item's selection at once, whereas Matisse opens a preview on a
                // thumbnail tap and selects through the check mark.
                toggle(media.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateConfirm();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(EXTRA_RESULT_SELECTION, selected);
    }

    /** Newest first; images and videos get their own content URIs. */
    private void loadMedia(String[] mimeTypes) {
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (?,?)";
        String[] args = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
        if (mimeTypes != null && mimeTypes.length > 0) {
            String[] marks = new String[mimeTypes.length];
            java.util.Arrays.fill(marks, "?");
            selection += " AND " + MediaStore.MediaColumns.MIME_TYPE + " IN (" + TextUtils.join(",", marks) + ")";
            String[] all = new String[2 + mimeTypes.length];
            System.arraycopy(args, 0, all, 0, 2);
            System.arraycopy(mimeTypes, 0, all, 2, mimeTypes.length);
            args = all;
        }
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MEDIA_TYPE};
        // All matching media land in one grid; Matisse adds an album chooser and an optional
        // camera capture cell, which this stub lacks.
        try (Cursor c = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                selection, args, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                Uri base = c.getInt(1) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                        ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                media.add(ContentUris.withAppendedId(base, c.getLong(0)));
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "无权读取相册", Toast.LENGTH_SHORT).show();
        }
    }

    private void toggle(Uri uri) {
        if (!selected.remove(uri)) {
            if (selected.size() >= max) {
                Toast.makeText(this, "最多只能选择" + max + "项", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(uri);
        }
        adapter.notifyDataSetChanged();
        updateConfirm();
    }

    private void updateConfirm() {
        confirm.setText("确定(" + selected.size() + "/" + max + ")");
        confirm.setEnabled(!selected.isEmpty());
    }

    private class MediaAdapter extends BaseAdapter {
        private final int size;

        MediaAdapter(int size) {
            this.size = size;
        }

        @Override
        public int getCount() {
            return media.size();
        }

        @Override
        public Object getItem(int position) {
            return media.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(MatisseActivity.this);
                ImageView iv = new ImageView(MatisseActivity.this);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                TextView mark = new TextView(MatisseActivity.this);
                mark.setBackgroundColor(0xFF1E88E5);
                mark.setTextColor(0xFFFFFFFF);
                mark.setGravity(Gravity.CENTER);
                int d = size / 5;
                cell.addView(mark, new FrameLayout.LayoutParams(d, d, Gravity.TOP | Gravity.END));
            }
            Uri uri = media.get(position);
            ImageView iv = (ImageView) cell.getChildAt(0);
            if (engine != null) engine.loadThumbnail(MatisseActivity.this, thumbSize, iv, uri);
            else iv.setImageURI(uri);
            TextView mark = (TextView) cell.getChildAt(1);
            int index = selected.indexOf(uri);
            mark.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
            mark.setText(countable ? String.valueOf(index + 1) : "✓");
            return cell;
        }
    }
}
