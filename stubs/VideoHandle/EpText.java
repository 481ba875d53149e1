// Stand-in for the VideoHandle (EpEditor) text overlay, which can't be had here: drawn by ffmpeg's drawtext from start to end second.
package VideoHandle;

public class EpText {
    public enum Color { White, Red, Yellow, Blue, Cyan, Green, Orange, Black }

    public static class Position {
        final int x, y;

        public Position(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    final int start, end, size;
    final Color color;
    final String font, text;
    final Position position;

    public EpText(int start, int end, int size, Color color, String font, String text, Position position) {
        this.start = start;
        this.end = end;
        this.size = size;
        this.color = color;
        this.font = font;
        this.text = text;
        this.position = position;
    }
}
