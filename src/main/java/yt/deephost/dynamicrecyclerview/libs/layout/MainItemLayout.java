/*
 * Wraps one item view from an ItemLayout in a sized, padded frame, optionally nesting it inside a
 * CardView, with every setting read from the ItemLayout's Config. The constructor does all the
 * work: it sizes this frame and applies the outer padding. It then either builds a card with
 * margins, radius, elevation and background and puts the item view inside it, or adds the item
 * view directly.
 */
package yt.deephost.dynamicrecyclerview.libs.layout;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;
import yt.deephost.dynamicrecyclerview.libs.data.Config;

public final class MainItemLayout extends FrameLayout {

    /**
     * Kept so callers can reach the wrapped ItemLayout; replacing it through the setter does not
     * change the views already added in the constructor.
     */
    private ItemLayout itemLayout;

    public MainItemLayout(ItemLayout itemLayout) {
        super(itemLayout.getConfig().getContext());

        Intrinsics.checkNotNullParameter(itemLayout, "itemLayout");

        this.itemLayout = itemLayout;

        final Config config = itemLayout.getConfig();
        // Only positive widths go through getPixels; zero or negative values pass through
        // unchanged, so -1 and -2 act as the MATCH_PARENT and WRAP_CONTENT constants. For example,
        // an itemWidth of 0 stays 0.
        final int itemWidth = config.getItemWidth() > 0 ? config.getSize().getPixels(config.getItemWidth()) : config.getItemWidth();
        // Only horizontal lists use the configured width; vertical items always fill the parent's
        // width, and height always wraps the content.
        setLayoutParams(config.isHorizontal() ? new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT) :  new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Item padding belongs to this outer frame, so it sits outside the card and its margins.
        setPadding(config.getSize().getPixels(config.getItemPaddingLeft()), config.getSize().getPixels(config.getItemPaddingTop()), config.getSize().getPixels(config.getItemPaddingRight()), config.getSize().getPixels(config.getItemPaddingBottom()));
        if (config.getCardVisibility()) {
            CardView cardView = new CardView(config.getContext());
            FrameLayout.LayoutParams cardViewParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            cardViewParams.setMargins(
                    config.getSize().getPixels(config.getCardMarginLeft()),
                    config.getSize().getPixels(config.getCardMarginTop()),
                    config.getSize().getPixels(config.getCardMarginRight()),
                    config.getSize().getPixels(config.getCardMarginBottom())
            );

            // Set the CardView's layout parameters and properties
            cardView.setLayoutParams(cardViewParams);
            cardView.setRadius(config.getSize().getPixels(config.getCardRadius()));
            cardView.setCardElevation(config.getSize().getPixels(config.getCardEvolution()));
            cardView.setCardBackgroundColor(config.getCardBackground());
            // The tag lets the card be found later with findViewWithTag("card").
            cardView.setTag("card");
            // This inner padding is applied to the item view only in the card branch, so it has no
            // effect when cards are off.
            itemLayout.getView().setPadding(config.getSize().getPixels(config.getPaddingLeft()), config.getSize().getPixels(config.getPaddingTop()), config.getSize().getPixels(config.getPaddingRight()), config.getSize().getPixels(config.getPaddingBottom()));
            // The item view gets exactly one parent, either the card or this frame; Android's
            // addView throws if the view already has a parent, so the view must not be attached
            // anywhere else.
            cardView.addView(itemLayout.getView());
            addView(cardView);
        } else {
            addView(itemLayout.getView());
        }
    }

    public final ItemLayout getItemLayout() {
        return this.itemLayout;
    }

    public final void setItemLayout(ItemLayout itemLayout) {
        Intrinsics.checkNotNullParameter(itemLayout, "<set-?>");
        this.itemLayout = itemLayout;
    }
}
