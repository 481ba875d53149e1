// Stand-in for the lansosdk file helpers, which can't be had here: only the file deletion the app calls.
package com.lansosdk.videoeditor;

import java.io.File;

public class LanSongFileUtil {
    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
