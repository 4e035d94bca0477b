/*
 * Looks up a descendant view by tag inside an App Inventor component's view.
 */
package yt.deephost.dynamicrecyclerview.libs.dynimic;

import android.view.View;

import com.google.appinventor.components.runtime.AndroidViewComponent;

import kotlin.jvm.internal.Intrinsics;

public final class UtilsKt {
    public static final View findViewByTag(AndroidViewComponent androidViewComponent, String tag) {
        Intrinsics.checkNotNullParameter(androidViewComponent, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // The component's own view is checked as well. When no view matches, the not-null check
        // throws instead of returning null.
        View findViewWithTag = androidViewComponent.getView().findViewWithTag(tag);
        Intrinsics.checkNotNullExpressionValue(findViewWithTag, "view.findViewWithTag(tag)");
        return findViewWithTag;
    }
}
