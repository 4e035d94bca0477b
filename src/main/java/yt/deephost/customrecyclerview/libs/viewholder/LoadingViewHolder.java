/*
 * Wraps a loading row and keeps its ProgressBar, found once at construction by the tag
 * "progressBar", so getProgressBar returns null if no view carries that tag.
 */
package yt.deephost.customrecyclerview.libs.viewholder;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import yt.deephost.customrecyclerview.libs.data.Config;

public class LoadingViewHolder extends RecyclerView.ViewHolder {
    private ProgressBar progressBar;
    public LoadingViewHolder(View view, Config cfg) {
        super(view);
        progressBar = view.findViewWithTag("progressBar");
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
