/*
 * Runnable that deletes .mp4 and .mp3 files lying directly in the app's internal files directory
 * each time run is called.
 */
package com.pelvalix.qsy.android.task;

import com.pelvalix.qsy.android.base.AppApplication;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 缓存清理
 * 清理应用内部存储目录(AppApplication.appContext.getFilesDir().getAbsolutePath())下的mp4/mp3文件
 */
public class CacheCleaner implements Runnable {

    /**
     * 遍历指定文件夹中的mp4/mp3文件, 并删除
     */
    public void deleteMediaFiles(String path) {

        File file = new File(path);
        // The filter deletes matching files as a side effect and always returns false, so the
        // returned array is empty and ignored. Only the top level of path is scanned, and the
        // suffix checks are case sensitive, so "A.MP4" stays.
        file.listFiles(new FilenameFilter() {

            @Override
            public boolean accept(File dir, String name) {

                File file = new File(dir, name);

                String path = file.getAbsolutePath();
                long size = file.length();
                if (name.endsWith(".mp4")) {
                    file.delete();
                    return false;
                }

                if (name.endsWith(".mp3")) {
                    file.delete();
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public void run() {

        deleteMediaFiles(AppApplication.appContext.getFilesDir().getAbsolutePath());
    }

}
