// Stand-in for the VideoHandle (EpEditor) listener, which can't be had here: callers override onSuccess/onFailure or b()/a(); the defaults bridge one to the other.
package VideoHandle;

public interface OnEditorListener {
    void onProgress(float progress);

    default void onSuccess() {
        b();
    }

    default void onFailure() {
        a();
    }

    default void b() {
    }

    default void a() {
    }
}
