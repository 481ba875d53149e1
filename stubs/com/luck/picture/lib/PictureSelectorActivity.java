// Stand-in for PictureSelector 2.x's picker screen: a grid of the device's image or video files; a tap returns that file.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PictureSelectorActivity extends Activity {
    static ImageEngine engine;
    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean video = getIntent().getIntExtra(PictureSelector.EXTRA_MIME_TYPE, 0) == PictureMimeType.ofVideo();
        // The files are read at once without asking for storage permission, unlike
        // PictureSelector's own picker, which requests it before loading media.
        findFiles(video);
        GridView grid = new GridView(this);
        grid.setNumColumns(getIntent().getIntExtra(PictureSelector.EXTRA_SPAN_COUNT, 4));
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public Object getItem(int position) {
                return files.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout cell = new LinearLayout(PictureSelectorActivity.this);
                cell.setOrientation(LinearLayout.VERTICAL);
                ImageView image = new ImageView(PictureSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, LinearLayout.LayoutParams.MATCH_PARENT, (int) (100 * getResources().getDisplayMetrics().density));
                TextView name = new TextView(PictureSelectorActivity.this);
                name.setSingleLine(true);
                name.setText(files.get(position).getName());
                cell.addView(name);
                engine.loadImage(PictureSelectorActivity.this, files.get(position).getAbsolutePath(), image);
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(files.get(position).getAbsolutePath());
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(PictureSelector.EXTRA_RESULT, paths));
                finish();
            }
        });
        setContentView(grid);
    }

    // MediaStore's files plus those under DCIM, Movies or Pictures and the app's own files, newest first.
    private void findFiles(boolean video) {
        Set<String> paths = new LinkedHashSet<>();
        Uri table = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = getContentResolver().query(table, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) paths.add(cursor.getString(0));
            cursor.close();
        }
        List<String> extensions = video ? Arrays.asList("mp4", "3gp", "mkv", "webm", "mov", "avi")
                : Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");
        // Walking these folders adds files that MediaStore has not indexed, which PictureSelector,
        // reading MediaStore alone, would not list; a path found both ways is kept once by the
        // set.
        File[] dirs = {Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                Environment.getExternalStoragePublicDirectory(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES),
                getExternalFilesDir(null), getFilesDir()};
        for (File dir : dirs) scan(dir, extensions, paths);
        for (String path : paths) if (path != null && new File(path).isFile()) files.add(new File(path));
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
    }

    private void scan(File dir, List<String> extensions, Set<String> paths) {
        File[] list = dir == null ? null : dir.listFiles();
        if (list == null) return;
        for (File file : list) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) scan(file, extensions, paths);
            else if (extensions.contains(name.substring(name.lastIndexOf('.') + 1))) paths.add(file.getAbsolutePath());
        }
    }
}
