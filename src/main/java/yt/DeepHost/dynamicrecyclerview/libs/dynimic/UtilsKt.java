package yt.deephost.dynamicrecyclerview.libs.dynimic;

import android.view.View;

import com.google.appinventor.components.runtime.AndroidViewComponent;

import yt.deephost.dynamicrecyclerview.libs.NullCheckKt;

public final class UtilsKt {
    /**
     * findViewWithTag checks the view itself and all of its descendants. It yields null when no
     * view has the tag, and that null goes to the not-null check instead of being returned.
     */
    public static final View findViewByTag(AndroidViewComponent androidViewComponent, String tag) {
        NullCheckKt.checkNotNullParameter(androidViewComponent, "<this>");
        NullCheckKt.checkNotNullParameter(tag, "tag");
        View findViewWithTag = androidViewComponent.getView().findViewWithTag(tag);
        NullCheckKt.checkNotNullExpressionValue(findViewWithTag, "view.findViewWithTag(tag)");
        return findViewWithTag;
    }
}
