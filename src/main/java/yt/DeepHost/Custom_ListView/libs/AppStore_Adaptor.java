/*
 * Builds list rows from four parallel string lists. The list widget calls getCount for the row
 * count and then getView for each position. Each row is a new AppStore_ItemView made from the
 * shared config and the four entries at that position. The title list sets both the count and
 * getItem, so the other three lists must be at least as long as it.
 */
package yt.DeepHost.Custom_ListView.libs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import yt.DeepHost.Custom_ListView.Layout.AppStore_ItemView;
import yt.DeepHost.Custom_ListView.Layout.Config_AppStore;

public class AppStore_Adaptor extends BaseAdapter {

    public Context context;
    public Config_AppStore config;
    public ArrayList<String> icon_url, title_text, subtitle_text1, subtitle_text2;

    public AppStore_Adaptor(Context context, Config_AppStore config, ArrayList<String> icon_url, ArrayList<String> title_text, ArrayList<String> subtitle_text1, ArrayList<String> subtitle_text2) {
        this.context = context;
        this.config = config;
        this.icon_url = icon_url;
        this.title_text = title_text;
        this.subtitle_text1 = subtitle_text1;
        this.subtitle_text2 = subtitle_text2;
    }

    @Override
    public Object getItem(int index) {
        return title_text.get(index);
    }

    @Override
    public int getCount() {
        return title_text.size();
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is built on every call and convertView is not used, so rows are never
        // recycled.
        AppStore_ItemView itemview = new AppStore_ItemView(context, config, icon_url.get(position), title_text.get(position), subtitle_text1.get(position), subtitle_text2.get(position));
        return itemview;

    }
}
