// Stand-in for the VideoHandle (EpEditor) job callback, which can't be had here: a(float) progress 0..1, a() failure, b() success, on a worker thread.
package VideoHandle;

public interface c_2 {
    void a(float progress);

    void a();

    void b();
}
