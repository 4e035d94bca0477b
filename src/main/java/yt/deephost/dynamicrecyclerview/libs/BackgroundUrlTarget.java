package yt.deephost.dynamicrecyclerview.libs;

import android.view.View;

/** The background target for pictures from URLs. */
public class BackgroundUrlTarget extends AppImageTarget {
    /**
     * Adds no behaviour; it gives URL loads a type of their own.
     */
    public BackgroundUrlTarget(View view) {
        super(view);
    }
}
