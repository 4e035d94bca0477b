package yt.deephost.dynamicrecyclerview.libs;

import android.view.View;

/** The background target for pictures from files. */
public class BackgroundFileTarget extends AppImageTarget {
    /**
     * Adds no behaviour; it gives file loads a type of their own.
     */
    public BackgroundFileTarget(View view) {
        super(view);
    }
}
