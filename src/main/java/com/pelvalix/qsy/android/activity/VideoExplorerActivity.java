/*
 * Lists video files on external storage and shows them in a recycler view. loadVideos clears the
 * list, shows a progress dialog and starts ScanVideosTask on a worker thread; the task walks the
 * whole storage tree and, back on the UI thread, gives the list to the view and dismisses the
 * dialog.
 */
package com.pelvalix.qsy.android.activity;

import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.base.BaseActivity;
import com.pelvalix.qsy.android.model.bean.VoiceBean;
import com.pelvalix.qsy.android.task.ExecutorManager;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.view.Mp4RycView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

public class VideoExplorerActivity extends BaseActivity {
    @Bind(R.id.sc_video)
    Mp4RycView scanView;

    private List<VoiceBean> videoList = new ArrayList<>();
    /**
     * Recurses through every subdirectory and collects matching files as a side effect of the
     * filter; the extension check is case-sensitive, so ".MP4" is not matched.
     */
    private void scanDirectory(String dir) {
        File dirF = new File(dir);
        //列出所有的文件
        dirF.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                File file = new File(dir, name);//dir是父目录，name是子文件名
                String fPath = file.getAbsolutePath();
                if (file.isDirectory()) {
                    scanDirectory(fPath);
                }else {
                    long fileSize = file.length();
                    if (name.endsWith(".mp4") || name.endsWith(".rmvb") || name.endsWith(".avi")) {
                        // VoiceBean gets size, absolute path, last-modified time, 0 and the file
                        // name.
                        VoiceBean bean = new VoiceBean(fileSize, fPath, file.lastModified(), 0, name);
                        videoList.add(bean);
                    }
                }
                // Returning false rejects every entry, so listFiles gives an empty result and only
                // videoList holds the matches.
                return false;
            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_mp4_list);
        ButterKnife.bind(this);
        loadVideos();
    }

    @OnClick(R.id.tv_cancle)
    public void onViewClicked() {finish();}

    public void loadVideos() {
        showProgress("加载中...");
        // Clearing before each scan keeps a reload from listing files twice.
        videoList.clear();
        ExecutorManager.getInstance().execute(new ScanVideosTask());
    }

    class ScanVideosTask implements Runnable {
        @Override
        public void run() {
            String extPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            scanDirectory(extPath);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The list is handed over only after the whole scan is done, so the view never
                    // sees it while it is still being filled.
                    scanView.setRecycleList(videoList);
                    dismissDialog();
                }
            });
        }
    }
}
