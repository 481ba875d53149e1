/*
 * Lists mp3 files found anywhere under external storage. startScan clears voiceList, shows a
 * progress dialog and runs MediaScanTask on the shared executor. The task walks the directory tree
 * on that background thread and adds a VoiceBean for each file whose name ends in ".mp3". It then
 * returns to the UI thread to hand the list to scanView and close the dialog.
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
import com.pelvalix.qsy.android.view.Mp3RycView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频文件资源管理器
 */
public class AudioExplorerActivity extends BaseActivity {


    @Bind(R.id.scan_view)
    Mp3RycView scanView;
    /**
     * Filled only by MediaScanTask and cleared at the start of every scan, so a rescan does not
     * repeat entries.
     */
    private List<VoiceBean> voiceList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_audio_explorer);
        ButterKnife.bind(this);
        startScan();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }


    public void startScan() {
        voiceList.clear();
        showProgress("扫描音乐文件中...");
        ExecutorManager.getInstance().execute(new MediaScanTask());
    }

  class  MediaScanTask implements Runnable{
      @Override
      public void run() {
          // Starts at the external storage root, and the whole tree below it is visited before the
          // UI update is posted.
          scanDirectory(Environment.getExternalStorageDirectory().getAbsolutePath());
          AudioExplorerActivity.this.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                  scanView.setRecycleList(voiceList);
                  dismissDialog();
              }
          });
      }
      private void scanDirectory(String path) {
          File rootFile = new File(path);
          // The filter walks the tree and collects mp3 files itself; the returned array is not needed
          rootFile.listFiles(new FilenameFilter() {
              @Override
              public boolean accept(File file, String name) {
                  // listFiles passes the parent directory and the child name separately, so they
                  // are joined here to get the child's path.
                  File cFile = new File(file, name);
                  String filePath = cFile.getAbsolutePath();
                  if (cFile.isDirectory()) {
                      // Recurses depth-first into each subdirectory; returning false keeps
                      // directories out of the array, which is discarded anyway.
                      scanDirectory(filePath);
                      return false;
                  }
                  long size = cFile.length();
                  // The match is case-sensitive: "song.mp3" is added, "song.MP3" is not.
                  if (name.endsWith(".mp3")){
                      // Length, absolute path, last-modified time and name come from the file; the
                      // fourth argument is always 0L here.
                      VoiceBean voiceBean = new VoiceBean(size, filePath, cFile.lastModified(), 0L, name);
                      voiceList.add(voiceBean);
                  }
                  return false;
              }
          });
      }
  }

}
