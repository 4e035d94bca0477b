package yt.deephost.customrecyclerview.libs;

import android.app.Activity;

/** What the licence dialog names: the app's activity and the extension's name. */
public final class LicenceInfo {
    /**
     * Set once in the constructor and never checked, so a null passes through.
     */
    public final Activity activity;
    public final String name;

    public LicenceInfo(Activity activity, String name) {
        this.activity = activity;
        this.name = name;
    }
}
