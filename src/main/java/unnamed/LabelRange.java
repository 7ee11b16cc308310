/*
 * Immutable text span with a start and an end position and an int flag.
 */
package unnamed;

public final class LabelRange {
    public final String text;
    public final int start;
    public final int end;
    public final int flag;

    public LabelRange(String text, int start, int end, int flag) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.flag = flag;
    }

    public LabelRange(int start, int end, String text) {
        this.text = text;
        this.start = start;
        this.end = end;
        // The three-argument constructor takes the positions before the text and sets flag to -1.
        flag = -1;
    }
}
