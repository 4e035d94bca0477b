package yt.deephost.dynamicrecyclerview.libs;

/** The closed range first..last, written as Kotlin writes it. */
public class ClosedIntRange extends IntStepRange {
    public ClosedIntRange(int first, int last) {
        super(first, last);
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
