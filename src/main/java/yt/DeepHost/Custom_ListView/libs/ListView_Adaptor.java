/*
 * Builds list rows from four parallel string lists: images, left icons, titles and subtitles.
 * getView makes a new ListView_ItemView from the shared config and the entries at that position.
 * Callers register up to four click listeners through the setters. For each row, getView wires the
 * row's own click callbacks to whichever listener is set at click time, adding one to the index.
 * The titles list sets the row count, so the other three lists must be at least as long as it.
 */
package yt.DeepHost.Custom_ListView.libs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import yt.DeepHost.Custom_ListView.Layout.Config_ListView;
import yt.DeepHost.Custom_ListView.Layout.ListView_ItemView;

public class ListView_Adaptor extends BaseAdapter {

    public Context context;
    public Config_ListView config;
    /**
     * Parallel lists: entry i of each list describes row i.
     */
    public ArrayList<String> images, left_icons, titles, subtitles;

    public ListView_Adaptor(Context context, Config_ListView config, ArrayList<String> images, ArrayList<String> left_icons, ArrayList<String> titles, ArrayList<String> subtitles) {
        this.context = context;
        this.config = config;
        this.images = images;
        this.left_icons = left_icons;
        this.titles = titles;
        this.subtitles = subtitles;
    }

    @Override
    public Object getItem(int index) {
        return titles.get(index);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    /**
     * The row callbacks read this field when a click happens, not when the row is built. Setting
     * or replacing it later therefore affects rows already on screen. While it is null, clicks are
     * dropped.
     */
    public OnMainItemClick onItemClick;
    public void setOnItemClick(OnMainItemClick onClick) {
        this.onItemClick = onClick;
    }

    public OnItemImageClick onImageClick;
    public void setOnImageClick(OnItemImageClick onClick) {
        this.onImageClick = onClick;
    }

    public OnItemLeftIconClick onLeftIconClick;
    public void setOnLeftIconClick(OnItemLeftIconClick onClick) {
        this.onLeftIconClick = onClick;
    }

    public OnItemRightIconClick onRightIconClick;
    public void setOnRightIconClick(OnItemRightIconClick onClick) {
        this.onRightIconClick = onClick;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is built on every call and convertView is not used, so rows are never
        // recycled or reused.
        ListView_ItemView itemview = new ListView_ItemView(context, config, position, images.get(position), left_icons.get(position), titles.get(position), subtitles.get(position));
        itemview.setOnItemClick(new ListView_ItemView.OnItemClick() {
            @Override
            public void onClick(int index) {
                if (onItemClick != null) {
                    // Adds one to the index the row reports, so a reported index of 0 reaches the
                    // listener as 1; the other three callbacks below do the same.
                    onItemClick.onClick(index + 1);
                }
            }
        });
        itemview.setOnImageClick(new ListView_ItemView.OnImageClick() {
            @Override
            public void onClick(int index) {
                if (onImageClick != null) {
                    onImageClick.onClick(index + 1);
                }
            }
        });
        itemview.setOnLeftIconClick(new ListView_ItemView.OnLeftIconClick() {
            @Override
            public void onClick(int index) {
                if (onLeftIconClick != null) {
                    onLeftIconClick.onClick(index + 1);
                }
            }
        });
        itemview.setOnRightIconClick(new ListView_ItemView.OnRightIconClick() {
            @Override
            public void onClick(int index) {
                if (onRightIconClick != null) {
                    onRightIconClick.onClick(index + 1);
                }
            }
        });
        return itemview;
    }



    /**
     * Each of the four listener interfaces receives the index after getView has added one to it.
     */
    public static interface OnMainItemClick {
        void onClick(int index);
    }
    public static interface OnItemImageClick {
        void onClick(int index);
    }
    public static interface OnItemLeftIconClick {
        void onClick(int index);
    }
    public static interface OnItemRightIconClick {
        void onClick(int index);
    }
}
