// Stand-in for the VideoHandle (EpEditor) editable clip, which can't be had here: an EpVideo that takes texts.
package VideoHandle;

public class b_2 extends EpVideo {
    public b_2(String path) {
        super(path);
    }

    public void a(EpText text) {
        texts.add(text);
    }
}
