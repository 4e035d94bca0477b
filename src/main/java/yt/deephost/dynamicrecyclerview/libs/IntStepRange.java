package yt.deephost.dynamicrecyclerview.libs;

/** A range of ints from first to last. */
public class IntStepRange {
    public final int first;
    public final int last;

    public IntStepRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
