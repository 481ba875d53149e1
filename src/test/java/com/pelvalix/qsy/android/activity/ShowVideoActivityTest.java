/*
 * Starts the playback screen on a clip handed to it in a VoiceBean and checks that its VideoView
 * is pointed at that file and has begun playing, with MediaShadows.Retriever standing in for the
 * platform media metadata reader.
 */
package com.pelvalix.qsy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.VideoView;

import com.pelvalix.qsy.android.MediaShadows;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.TestSupport;
import com.pelvalix.qsy.android.model.bean.VoiceBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaShadows.Retriever.class})
public class ShowVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void playsTheFileOfTheVoiceBean() throws Exception {
        File video = TestSupport.video(tmp.newFile("v.mp4"), 1, 320, 240);
        // The VoiceBean carries the file's size, path, modification time, a length of 1000 ms and
        // the file name under the extra key "data", which is where the screen reads its clip from.
        ShowVideoActivity activity = Robolectric.buildActivity(ShowVideoActivity.class, new Intent().putExtra("data",
                new VoiceBean(video.length(), video.getPath(), video.lastModified(), 1000, video.getName()))).setup().get();
        ShadowVideoView view = shadowOf((VideoView) activity.findViewById(R.id.videoView));
        // The shadow records the URI the screen set; it must be the file Uri of the generated clip
        // itself, not a copy.
        assertEquals(Uri.fromFile(video).toString(), view.getVideoURIString());
        // START means the screen called start() during setup(), so playback begins without any
        // tap.
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
    }
}
