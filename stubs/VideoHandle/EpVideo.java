// Stand-in for the VideoHandle (EpEditor) input clip, which can't be had here: a video path and the texts to draw on it.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String path;
    final List<EpText> texts = new ArrayList<>();

    public EpVideo(String path) {
        this.path = path;
    }

    public void addText(EpText text) {
        texts.add(text);
    }
}
