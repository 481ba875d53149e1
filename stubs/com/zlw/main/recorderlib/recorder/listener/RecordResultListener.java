// Stand-in for zlw recorderlib's result listener, which can't be had here: gets the finished recording's file.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
