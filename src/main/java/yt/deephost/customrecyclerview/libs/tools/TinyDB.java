package yt.deephost.customrecyclerview.libs.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Thin wrapper over one named SharedPreferences file; every write is its own editor commit,
 * applied asynchronously.
 */
public class TinyDB {

    private SharedPreferences preferences;
    public TinyDB(Context appContext, String str) {
        // MODE_PRIVATE keeps the file readable only by this app; the same name always yields the
        // same shared store.
        preferences = appContext.getSharedPreferences(str, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String str, boolean z) {
        return preferences.getBoolean(str, z);
    }

    public int getInt(String str, int i) {
        return preferences.getInt(str, i);
    }

    /**
     * Callers should not modify the returned set in place, as SharedPreferences may hand back its
     * own cached instance.
     */
    public Set getList(String str, Set set) {
        return preferences.getStringSet(str, set);
    }

    public String getString(String str, String str2) {
        return preferences.getString(str, str2);
    }

    public TinyDB putBoolean(String str, boolean z) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean(str, z);
        // apply() writes to disk in the background, so a later read in this process sees the value
        // at once but a crash may lose it.
        edit.apply();
        return this;
    }

    public TinyDB putInt(String str, int i) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putInt(str, i);
        edit.apply();
        return this;
    }

    public TinyDB putList(String str, Set set) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putStringSet(str, set);
        edit.apply();
        return this;
    }

    public TinyDB putString(String str, String str2) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString(str, str2);
        edit.apply();
        return this;
    }

    /**
     * Clears every key in this preferences file, not just one tag.
     */
    public TinyDB removeMainTag() {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.clear();
        edit.apply();
        return this;
    }

    public TinyDB removeTag(String str) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.remove(str);
        edit.apply();
        return this;
    }
}
