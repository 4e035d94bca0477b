/*
 * Wraps one named, app-private SharedPreferences file as a small key-value store. Getters read
 * through and return the caller's default when a key is missing. Each put or remove opens its own
 * editor and saves with apply, then returns this so calls can be chained.
 */
package yt.deephost.customrecyclerview.libs.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class TinyDB {

    private SharedPreferences preferences;
    public TinyDB(Context appContext, String name) {
        // MODE_PRIVATE limits the file to this app, and two TinyDB objects built with the same
        // name read and write the same data.
        preferences = appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Reading a key with a getter of the wrong type, such as getBoolean on a key saved by putInt,
     * throws ClassCastException instead of returning the default.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public Set getList(String key, Set defaultValue) {
        return preferences.getStringSet(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public TinyDB putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean(key, value);
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        edit.apply();
        return this;
    }

    public TinyDB putInt(String key, int value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putInt(key, value);
        edit.apply();
        return this;
    }

    public TinyDB putList(String key, Set value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putStringSet(key, value);
        edit.apply();
        return this;
    }

    public TinyDB putString(String key, String value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString(key, value);
        edit.apply();
        return this;
    }

    /**
     * Clears every key in this preferences file, not one tag.
     */
    public TinyDB removeMainTag() {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.clear();
        edit.apply();
        return this;
    }

    public TinyDB removeTag(String key) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.remove(key);
        edit.apply();
        return this;
    }
}
