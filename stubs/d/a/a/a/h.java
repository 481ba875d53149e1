// Stand-in for the upload library's obfuscated progress listener d.a.a.a.h, which can't be had
// here: b(bytes sent, total, fraction, bytes per second).
package d.a.a.a;

public interface h {
    void b(long current, long total, float progress, float speed);
}
