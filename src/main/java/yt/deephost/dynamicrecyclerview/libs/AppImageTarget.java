package yt.deephost.dynamicrecyclerview.libs;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide target that shows the loaded picture (or the placeholder, or the error picture) as the view's background. */
public class AppImageTarget extends CustomViewTarget<View, Drawable> {
    public AppImageTarget(View view) {
        super(view);
    }

    /**
     * The transition is ignored, so the picture appears without animation.
     */
    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        view.setBackground(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.setBackground(errorDrawable);
    }

    @Override
    protected void onResourceLoading(Drawable placeholder) {
        view.setBackground(placeholder);
    }

    /**
     * The placeholder may be null, and setBackground(null) then removes the background.
     */
    @Override
    protected void onResourceCleared(Drawable placeholder) {
        view.setBackground(placeholder);
    }
}
