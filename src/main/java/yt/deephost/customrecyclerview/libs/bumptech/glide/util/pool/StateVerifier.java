package yt.deephost.customrecyclerview.libs.bumptech.glide.util.pool;

import yt.deephost.customrecyclerview.libs.DefaultStateVerifier;
import yt.deephost.customrecyclerview.libs.RecycleListener;

/**
 * A class for checking or asserting the state of potentially recycled objects.
 */
public abstract class StateVerifier {
    /**
     * Always false here, so newInstance never picks a different verifier.
     */
    private static final boolean DEBUG = false;

    private StateVerifier() {}

    // Lets subclasses outside this package reach the private constructor.
    public StateVerifier(RecycleListener listener) {
        this();
    }

    /**
     * Every instance comes from DefaultStateVerifier; callers depend only on the abstract methods.
     */
    public static StateVerifier newInstance() {
        return new DefaultStateVerifier();
    }

    public abstract void throwIfRecycled();

    /**
     * Takes the recycled flag that throwIfRecycled is expected to check.
     */
    public abstract void a(boolean recycled);
}
