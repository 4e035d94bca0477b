package yt.deephost.dynamicrecyclerview.libs.layout;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class MainLayout extends LinearLayout {
    public MainLayout(Context context) {
        super(context);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the layout fills the width and sizes its
        // height to the list.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        Intrinsics.checkNotNull(context);
        RecyclerView recyclerView = new RecyclerView(context);
        // Code that needs the list looks it up by this tag, so the string must stay unchanged.
        recyclerView.setTag("recyclerView1");
        recyclerView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        addView(recyclerView);
    }
}
