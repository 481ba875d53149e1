// Stand-in for the VideoHandle (EpEditor) listener, which can't be had here: onProgress 0..1, onFailure, onSuccess, on a worker thread.
package VideoHandle;

public interface OnEditorListener {
    void onProgress(float progress);

    void onSuccess();

    void onFailure();
}
