/*
 * Builds the list container: a full-width, content-height LinearLayout holding a single
 * RecyclerView tagged "recyclerView1" so other code can find it by that tag.
 */
package yt.deephost.dynamicrecyclerview.libs.layout;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class MainLayout extends LinearLayout {
    public MainLayout(Context context) {
        super(context);
        // The layout fills the width and sizes its height to the list.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Intrinsics.checkNotNull(context);
        // No adapter or layout manager is set here, and a RecyclerView shows no items until both
        // are set.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setTag("recyclerView1");
        recyclerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        addView(recyclerView);
    }
}
