/*
 * RecyclerView adapter that renders each ItemModule row by splitting its ids, types and values
 * strings on the configured separator and applying each resulting triple to the matching child
 * view. onCreateViewHolder builds an ItemLayout wrapped in a MainItemLayout and captures that
 * layout's DynamicComponents, which onBindViewHolder later uses for any property type it does not
 * handle itself. Images go through an ImageLoader built from the Config, colours through
 * updateColor, and click, long-click, create, attach and detach events are forwarded to the
 * ItemListener when one is set. updateData swaps the whole list and redraws every row.
 */
package yt.deephost.dynamicrecyclerview.libs.adopter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.util.TextViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import yt.deephost.dynamicrecyclerview.libs.data.Config;
import yt.deephost.dynamicrecyclerview.libs.dynimic.DynamicComponents;
import yt.deephost.dynamicrecyclerview.libs.holder.CustomViewHolder;
import yt.deephost.dynamicrecyclerview.libs.holder.ItemModule;
import yt.deephost.dynamicrecyclerview.libs.layout.ItemLayout;
import yt.deephost.dynamicrecyclerview.libs.layout.MainItemLayout;
import yt.deephost.dynamicrecyclerview.libs.listener.ItemListener;
import de.hdodenhof.circleimageview.CircleImageView;
import yt.deephost.dynamicrecyclerview.libs.tools.ImageLoader;

public final class CustomAdapter extends RecyclerView.Adapter<CustomViewHolder> {
    /**
     * Row models indexed by adapter position; getItemCount reports its size and updateData
     * replaces it wholesale.
     */
    private ArrayList<ItemModule> data;
    private Config config;
    /**
     * Not set by the constructor: it stays null until the first onCreateViewHolder or a setDynamic
     * call, and each new holder overwrites it.
     */
    private DynamicComponents dynamicComponents;
    /**
     * Built from the config in the constructor; setImageLoader can replace it with null, after
     * which the Image and CircleImage cases fail their checkNotNull.
     */
    private ImageLoader imageLoader;

    public final Config getConfig() {
        return this.config;
    }

    /**
     * Replacing the config does not rebuild the ImageLoader, which keeps the Config it was
     * constructed with.
     */
    public final void setConfig(Config config) {
        Intrinsics.checkNotNullParameter(config, "<set-?>");
        this.config = config;
    }

    public final ArrayList<ItemModule> getData() {
        return this.data;
    }

    public final void setData(ArrayList<ItemModule> data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final DynamicComponents getDynamic() {
        return this.dynamicComponents;
    }

    public final void setDynamic(DynamicComponents dynamicComponents){
        this.dynamicComponents = dynamicComponents;
    }

    public final ImageLoader getImageLoader() {
        return this.imageLoader;
    }

    public final void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public CustomAdapter(Config config, ArrayList<ItemModule> data) {
        super();

        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(data, "data");

        this.config = config;
        this.data = data;

        this.imageLoader = new ImageLoader(config);
    }

    /**
     * The list is taken by reference and notifyDataSetChanged rebinds every visible row; no
     * item-level diffing is done.
     */
    public final void updateData(ArrayList<ItemModule> newData) {
        Intrinsics.checkNotNullParameter(newData, "newData");

        this.data = newData;

        this.notifyDataSetChanged();

    }

    /**
     * findViewWithTag searches the whole view tree under the component for a tag equal to id; a
     * missing or non-Lottie view is ignored, and any exception goes to the config's crash dialog.
     */
    public final void pauseLottieAnimation(AndroidViewComponent component, String id) {
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(id, "id");
        try {
            View view = component.getView().findViewWithTag(id);
            if (view != null && view instanceof LottieAnimationView) {
                ((LottieAnimationView)view).pauseAnimation();
            }
        } catch (Exception e) {
            config.getError().showCrashReportDialog("Lottie Error : ",e);
        }
    }

    /**
     * Same lookup as pauseLottieAnimation, resuming the tagged animation instead of pausing it.
     */
    public final void resumeLottieAnimation(AndroidViewComponent component, String id) {
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(id, "id");
        try {
            View view = component.getView().findViewWithTag(id);
            if (view != null && view instanceof LottieAnimationView) {
                ((LottieAnimationView)view).resumeAnimation();
            }
        } catch (Exception e) {
            config.getError().showCrashReportDialog("Lottie Error : ",e);
        }
    }

    /**
     * A string starting with '#' goes to Color.parseColor; anything else is read as a decimal ARGB
     * int, e.g. '255' gives 0x000000FF, a fully transparent blue. A malformed '#' string is not
     * caught here, so Color.parseColor's IllegalArgumentException reaches the caller.
     */
    public final int updateColor(String color) {
        Intrinsics.checkNotNullParameter(color, "color");
        int retColor = 0;
        if (color.startsWith("#")) {
            retColor = Color.parseColor(color);
        } else {
            try {
                retColor = Integer.parseInt(color);
            } catch (NumberFormatException ex) {
                config.getError().showCrashReportDialog("Color Error : ",ex);
                // -1 is 0xFFFFFFFF, so an unparsable colour falls back to opaque white after the
                // crash dialog is shown.
                retColor = -1;
            }
        }
        return retColor;
    }

    /**
     * Applies each id/type/value triple of the row to the holder's views, rewires click listeners,
     * then notifies onCreateItem; every bind of a recycled holder overwrites the previous row's
     * settings for the ids it names.
     */
    @Override
    public final void onBindViewHolder(CustomViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Storing the position as the view id lets the click listeners read the row index at click
        // time instead of capturing it.
        viewHolder.itemView.setId(position);

        final ItemModule holderItems = this.data.get(position);
        Intrinsics.checkNotNullExpressionValue(holderItems, "data[position]");
        // The three strings are split with one separator and read in parallel by index, e.g. ids
        // 'a,b', types 'Text,Image', values 'Hi,x.png' with ',' give (a,Text,Hi) and
        // (b,Image,x.png). The count comes from ids, so types and values must have at least as
        // many parts; an empty ids string still yields one empty entry.
        List<String> ids = StringsKt.split(holderItems.getIds(), new String[]{viewHolder.getConfig().getSplitType()}, false, 0);
        List<String> types = StringsKt.split(holderItems.getTypes(), new String[]{viewHolder.getConfig().getSplitType()}, false, 0);
        List<String> values = StringsKt.split(holderItems.getValues(), new String[]{viewHolder.getConfig().getSplitType()}, false, 0);
        int count = ids.size();
        for (int index = 0; index < count; index++) {
            final String id = ids.get(index);
            String type = types.get(index);
            String value = values.get(index);
            View component;
            switch (type) {
                case "Visibility":
                    component = viewHolder.getItems().get(id);

                    // parseBoolean accepts only 'true' in any case; every other value hides the
                    // view with GONE, so it also takes no layout space.
                    if (Boolean.parseBoolean(value)) {
                        if (component != null) {
                            component.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (component != null) {
                            component.setVisibility(View.GONE);
                        }
                    }
                    break;
                case "Text":
                    component = viewHolder.getItems().get(id);
                    // The checks are exclusive: a Button, RadioButton or CheckBox, all TextView
                    // subclasses, takes the first branch, so HTML text stays rendered.
                    if (component instanceof TextView) {
                        if (viewHolder.getConfig().getHtmlText()) {
                            TextViewUtil.setTextHTML((TextView)component, value);
                        } else {
                            TextViewUtil.setText((TextView)component, value);
                        }
                    } else if (component instanceof Button) {
                        ((Button)component).setText(value);
                    } else if (component instanceof RadioButton) {
                        ((RadioButton)component).setText(value);
                    } else if (component instanceof CheckBox) {
                        ((CheckBox)component).setText(value);
                    }
                    break;
                case "Image":
                    component = viewHolder.getItems().get(id);

                    // Views that are not ImageViews, or ids with no view, are skipped.
                    if (component instanceof ImageView) {

                        Intrinsics.checkNotNull(this.imageLoader);
                        this.imageLoader.loadImage(value, (ImageView) component);
                    }
                    break;
                case "BackgroundColor":
                    component = viewHolder.getItems().get(id);
                    if (component != null) {
                        component.setBackgroundColor(updateColor(value));
                    }
                    break;
                // Unlike the other cases, an id with no view is not skipped: checkNotNull throws
                // for it, while a null loader skips the whole case.
                case "BackgroundImage": {
                    component = viewHolder.getItems().get(id);
                    if (this.imageLoader != null) {
                        Intrinsics.checkNotNull(component);
                        this.imageLoader.loadBackground(value, component);
                    }
                    break;
                }
                case "TextColor":
                    component = viewHolder.getItems().get(id);

                    // These checks are not exclusive: Button, RadioButton and CheckBox all extend
                    // TextView, so e.g. a RadioButton has its colour parsed and set three times.
                    if (component instanceof TextView) {
                        ((TextView) component).setTextColor(updateColor(value));
                    }

                    if (component instanceof Button) {
                        ((Button)component).setTextColor(updateColor(value));
                    }

                    if (component instanceof RadioButton) {
                        ((RadioButton)component).setTextColor(updateColor(value));
                    }

                    if (component instanceof CheckBox) {
                        ((CheckBox)component).setTextColor(updateColor(value));
                    }
                    break;
                case "CircleImage":
                    component = viewHolder.getItems().get(id);
                    // CircleImageView extends ImageView, so this case differs from Image only in
                    // skipping plain ImageViews.
                    if (component instanceof CircleImageView) {
                        Intrinsics.checkNotNull(this.imageLoader);
                        this.imageLoader.loadImage(value, (CircleImageView) component);
                    }
                    break;
                case "Enable":
                    component = viewHolder.getItems().get(id);
                    if (component != null) {
                        // Any value other than a case-insensitive 'true' disables the view.
                        component.setEnabled(Boolean.parseBoolean(value));
                    }
                    break;
                default:
                    // Any other type is applied as a property of the dynamic component
                    if (type.length() > 0 && value.length() > 0) {
                        component = viewHolder.getItems().get(id);
                        if (component != null) {
                            // Each property is sent alone as a one-key JSON object, e.g. type
                            // 'FontSize' with value '14' becomes {"FontSize":"14"}, the value
                            // staying a string.
                            JSONObject properties = new JSONObject();

                            try {
                                // The instance comes from the newest holder's layout, set in
                                // onCreateViewHolder, and is used to map views from every row back
                                // to their components.
                                Intrinsics.checkNotNull(this.dynamicComponents);
                                AndroidViewComponent androidView = this.dynamicComponents.getAndroidView(component);
                                properties.put(type, value);
                                // A view that cannot be mapped back to a component is left
                                // unchanged.
                                if (androidView != null) {
                                    this.dynamicComponents.setProperties(androidView, properties.toString());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
            }

            // Listeners are attached for every id whatever its type, replacing those from an
            // earlier bind of this recycled holder; the item listener is looked up from the
            // holder's config only when the click happens.
            component = viewHolder.getItems().get(id);
            if (component != null) {
                component.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        ItemListener listener = viewHolder.getConfig().getItemListener();
                        if (listener != null) {
                            listener.onItemClick(viewHolder.getRoot().getItemLayout(), id, holderItems, viewHolder.itemView.getId());
                        }
                    }

                });
            }

            if (component != null) {
                component.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public final boolean onLongClick(View it) {
                        ItemListener listener = viewHolder.getConfig().getItemListener();
                        if (listener != null) {
                            listener.onItemLongClick(viewHolder.getRoot().getItemLayout(), id, holderItems, viewHolder.itemView.getId());
                        }
                        // Returning true consumes the long press, so the plain click listener does
                        // not also fire on release.
                        return true;
                    }
                });
            }
        }

        // Called after all properties and listeners are applied, so the handler sees the fully
        // bound row.
        ItemListener itemListener = viewHolder.getConfig().getItemListener();
        if (itemListener != null) {
            itemListener.onCreateItem(viewHolder.getRoot().getItemLayout(), holderItems, position);
        }

    }
    @Override
    public final int getItemCount() {
        return this.data.size();
    }

    /**
     * Reports the row layout leaving the screen, using the listener from the holder's config.
     */
    @Override
    public final void onViewDetachedFromWindow(CustomViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ItemListener listener = viewHolder.getConfig().getItemListener();

        if (listener!= null) {
            listener.onViewDetached(viewHolder.getRoot().getItemLayout());
        }

    }

    /**
     * Unlike onViewDetachedFromWindow, this reads the listener from the adapter's config rather
     * than the holder's.
     */
    @Override
    public final void onViewAttachedToWindow(CustomViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ItemListener listener = config.getItemListener();
        if (listener!= null) {
            listener.onViewAttached(holder.getRoot().getItemLayout());
        }
    }

    /**
     * Every holder gets a new ItemLayout built from the adapter's current config; viewType is not
     * used.
     */
    @Override
    public final CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        ItemLayout itemLayout = new ItemLayout(this.config);
        MainItemLayout mainItemLayout = new MainItemLayout(itemLayout);
        // Each new holder replaces the adapter-wide DynamicComponents with its own layout's
        // instance, which the default binding case then uses for all rows.
        this.dynamicComponents = itemLayout.getDynamic();

        return new CustomViewHolder(mainItemLayout);
    }
}
