/*
 * Backs an App Inventor non-visible component that sets up and drives a list built from a design
 * template. Almost all setters just store their value in the config held by listManager, so the
 * list's look and data live in that one shared object. Initialize checks that an aia design file
 * or a JSON template is set, stores the host component and calls listManager.initialize(). Items
 * come from JSON through JsonModule, the on* methods raise block events through EventDispatcher,
 * and Margin, ChangeFont and StrikeText change views inside a card, found by tag.
 */
package yt.deephost.dynamicrecyclerview;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.IOException;
import java.util.ArrayList;

import yt.deephost.dynamicrecyclerview.libs.adopter.ListManager;
import yt.deephost.dynamicrecyclerview.libs.data.LiveTest;
import yt.deephost.dynamicrecyclerview.libs.data.Type;
import yt.deephost.dynamicrecyclerview.libs.dynimic.JsonHelper;
import yt.deephost.dynamicrecyclerview.libs.dynimic.Template;
import yt.deephost.dynamicrecyclerview.libs.ItemEventListener;
import yt.deephost.dynamicrecyclerview.libs.RecyclerViewComponent;
import yt.deephost.dynamicrecyclerview.libs.holder.ItemModule;
import yt.deephost.dynamicrecyclerview.libs.holder.JsonModule;
import yt.deephost.dynamicrecyclerview.libs.licence.Registered;
import yt.deephost.dynamicrecyclerview.libs.tools.design_size;

public class DynamicRecyclerView extends AndroidNonvisibleComponent {
    /**
     * Owns the shared config and the adapter, and every method here reaches list state through it.
     */
    public ListManager listManager;
    private ComponentContainer container;
    /**
     * The same object as this, passed to LiveTest and ItemEventListener in the constructor.
     */
    public DynamicRecyclerView self = this;
    private design_size designSize;
    /**
     * True when the form is a ReplForm, the live companion preview, and passed on to LiveTest and
     * Registered.
     */
    private boolean replForm = false;

    public DynamicRecyclerView(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        if (container.$form() instanceof ReplForm) {
            replForm = true;
        }
        // listManager must exist before the next two lines, since they attach helpers to its
        // config.
        listManager = new ListManager(container);
        listManager.getConfig().setLiveTest(new LiveTest(container, self, replForm));
        listManager.getConfig().setItemListener(new ItemEventListener(self));
        // Built once from the context so Margin can turn dp values into pixels.
        designSize = new design_size(container.$context());
    }

//////////////////////////////////////////////////////////////////////////////////////
    //METHODS - Methods
    //////////////////////////////////////////////////////////////////////////////////

    public String AddItem(YailList keys, YailList values, YailList types) throws IOException {
        // Note the order: types is passed before values. The item JSON is only returned, and this
        // method does not append it to the list.
        JsonModule jsonModule = new JsonModule(listManager.getConfig());
        return jsonModule.module(keys, types, values);
    }

    public void AddList(String json) {
        JsonModule jsonModule = new JsonModule(listManager.getConfig());
        // Parses the JSON into an item and appends it to the config's item list; no adapter
        // notification is made here.
        listManager.getConfig().getListItems().add(jsonModule.module(json));
    }

    public void BackgroundColor(int color) {
        listManager.getConfig().setBackgroundColor(color);
    }

    public void CardBackground(int color) {
        listManager.getConfig().setCardBackground(color);
    }

    public void CardEvolution(int number) {
        listManager.getConfig().setCardEvolution(number);
    }

    public void CardMarginBottom(int number) {
        listManager.getConfig().setCardMarginBottom(number);
    }

    public void CardMarginLeft(int number) {
        listManager.getConfig().setCardMarginLeft(number);
    }

    public void CardMarginRight(int number) {
        listManager.getConfig().setCardMarginRight(number);
    }

    public void CardMarginTop(int number) {
        listManager.getConfig().setCardMarginTop(number);
    }

    public void CardRadius(int number) {
        listManager.getConfig().setCardRadius(number);
    }

    public void CardVisibility(boolean s) {
        listManager.getConfig().setCardVisibility(s);
    }

    public void ChangeFont(AndroidViewComponent cardView, String itemTag, String fontType) {
        // Searches the card's whole view tree for the tag, and an unknown tag leaves everything
        // unchanged.
        View component = cardView.getView().findViewWithTag(itemTag);
        if (component != null) {
            if (component instanceof TextView) {
                TextView textView = (TextView) component;
                // The typeface is looked up by fontType through the adapter's dynamic helper.
                textView.setTypeface(this.listManager.adopter().getDynamic().appTypeface(fontType));
            } else if (component instanceof Button) {
                Button button = (Button) component;
                button.setTypeface(this.listManager.adopter().getDynamic().appTypeface(fontType));
            }
        }
    }

    public void CircleBorderColor(int color) {
        listManager.getConfig().setCircleBorderColor(color);
    }

    public void CircleBorderWidth(int width) {
        listManager.getConfig().setCircleBorderWidth(width);
    }

    public void DesignFile(String aiaFile) {
        listManager.getConfig().setAiaFile(aiaFile);
    }

    public void DesignScreenName(String screenName) {
        listManager.getConfig().setScreenName(screenName);
    }

    public void DividerColor(int color) {
        listManager.getConfig().setDividerColor(color);
    }

    public void DividerEnable(boolean enable) {
        listManager.getConfig().setDividerEnable(enable);
    }

    public void DividerSize(int size) {
        listManager.getConfig().setDividerSize(size);
    }

    public void EmptyList() {
        // Replaces the list with a new empty one instead of clearing it, so any earlier reference
        // to the old list keeps its items.
        listManager.getConfig().setListItems(new ArrayList<>());
    }

    public String GetItemValue(String jsonContent, String item) {
        JsonModule jsonModule = new JsonModule(listManager.getConfig());
        return jsonModule.getItemValue(jsonContent, item);
    }

    public void GridItem(int number) {
        listManager.getConfig().setGridItem(number);
    }

    public void GridView(boolean enable) {
        listManager.getConfig().setGridView(enable);
    }

    public void Horizontal(boolean enable) {
        listManager.getConfig().setHorizontal(enable);
    }

    public void HtmlText(boolean enable) {
        listManager.getConfig().setHtmlText(enable);
    }

    public void Initialize(AndroidViewComponent component) {
        // Both design sources empty means nothing is built, and only a crash-report dialog is
        // shown.
        if (listManager.getConfig().getAiaFile().isEmpty() && listManager.getConfig().getTemplate().isEmpty()) {
            listManager.getConfig().getError().showCrashReportDialog("Setup Design File or Json Template");
        } else {
            // The host component is stored in the config before listManager.initialize() is
            // called.
            listManager.getConfig().setComponent(component);
            listManager.initialize();
            // Created only on the success path, with the component name, the context and the
            // preview flag.
            new Registered("Dynamic RecyclerView", container.$context(), replForm);
        }
    }

    public void ItemHeight(int number) {
        listManager.getConfig().setItemHeight(number);
    }

    public void ItemPaddingBottom(int number) {
        listManager.getConfig().setItemPaddingBottom(number);
    }

    public void ItemPaddingLeft(int number) {
        listManager.getConfig().setItemPaddingLeft(number);
    }

    public void ItemPaddingRight(int number) {
        listManager.getConfig().setItemPaddingRight(number);
    }

    public void ItemPaddingTop(int number) {
        listManager.getConfig().setItemPaddingTop(number);
    }

    public void ItemWidth(int number) {
        listManager.getConfig().setItemWidth(number);
    }

    public String JSONTemplate() {
        JsonHelper jsonHelper = new JsonHelper(listManager.getConfig());
        // Reads the JSON layout of the screen named by DesignScreenName out of the aia file set by
        // DesignFile.
        String jsonContent = jsonHelper.getJsonFromScreen(listManager.getConfig().getAiaFile(), listManager.getConfig().getScreenName());
        return jsonContent;
    }

    public void Loading(String text) {
        listManager.getConfig().setLoading(text);
    }

    public void Margin(AndroidViewComponent component, String tag, int left, int top, int right, int bottom) {
        View viewTag = component.getView().findViewWithTag(tag);
        // Each parent params class is matched on its own; a missing tag or params of some other
        // type leaves the view unchanged. Margins are given in dp, e.g. left 8 at density 3
        // becomes 24 px.
        if (viewTag != null && viewTag.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewTag.getLayoutParams();
            params.setMargins(designSize.getPixels(left), designSize.getPixels(top), designSize.getPixels(right), designSize.getPixels(bottom));
            // Setting the params again makes the view request a new layout with the changed
            // margins.
            viewTag.setLayoutParams(params);
        } else if (viewTag != null && viewTag.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewTag.getLayoutParams();
            params.setMargins(designSize.getPixels(left), designSize.getPixels(top), designSize.getPixels(right), designSize.getPixels(bottom));
            viewTag.setLayoutParams(params);
        } else if (viewTag != null && viewTag.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewTag.getLayoutParams();
            params.setMargins(designSize.getPixels(left), designSize.getPixels(top), designSize.getPixels(right), designSize.getPixels(bottom));
            viewTag.setLayoutParams(params);
        }


    }

    public void Offline(String status) {
        listManager.getConfig().setOffline(status);
    }

    public void PaddingBottom(int number) {
        listManager.getConfig().setPaddingBottom(number);
    }

    public void PaddingLeft(int number) {
        listManager.getConfig().setPaddingLeft(number);
    }

    public void PaddingRight(int number) {
        listManager.getConfig().setPaddingRight(number);
    }

    public void PaddingTop(int number) {
        listManager.getConfig().setPaddingTop(number);
    }

    public AndroidViewComponent RecyclerView() {
        // Each call builds a new RecyclerViewComponent bound to this component and its container.
        return new RecyclerViewComponent(this, container);
    }

    public void RippleColor(int color) {
        listManager.getConfig().setRippleColor(color);
    }

    public void RippleViewId(String id) {
        listManager.getConfig().setRippleViewId(id);
    }

    public void SplitType(String text) {
        listManager.getConfig().setSplitType(text);
    }

    public void StrikeText(AndroidViewComponent cardView, String itemTag) {
        View component = cardView.getView().findViewWithTag(itemTag);
        if (component != null) {
            if (component instanceof TextView) {
                TextView textView = (TextView) component;
                // OR-ing in the flag keeps existing paint flags such as underline, and a second
                // call changes nothing.
                textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else if (component instanceof Button) {
                Button button = (Button) component;
                button.setPaintFlags(button.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    public void TemplateJson(String json) {
        Template template = new Template(listManager.getConfig());
        // The stored result is the template Initialize checks as the other design source besides
        // an aia file.
        listManager.getConfig().setTemplate(template.generateJson(json));
    }

    public String TypeBackgroundColor() {
        // Each Type method returns one string from a new Type instance and keeps no state here.
        return new Type().getBackgroundColor();
    }

    public String TypeBackgroundImage() {
        return new Type().getBackgroundImage();
    }

    public String TypeCircleImage() {
        return new Type().getCircleImage();
    }

    public String TypeEnable() {
        return new Type().getEnable();
    }

    public String TypeImage() {
        return new Type().getImage();
    }

    public String TypeRadioButton() {
        return new Type().getRadioButton();
    }

    public String TypeSource() {
        return new Type().getSource();
    }

    public String TypeText() {
        return new Type().getText();
    }

    public String TypeTextColor() {
        return new Type().getTextColor();
    }

    public String TypeVisibility() {
        return new Type().getVisibility();
    }

//////////////////////////////////////////////////////////////////////////////////////
    //EVENTS - Events
    //////////////////////////////////////////////////////////////////////////////////


    public void onCreateItem(AndroidViewComponent component, String tag, int index) {
        // Each on* method raises the block event of the same name, passing its arguments in the
        // same order.
        EventDispatcher.dispatchEvent(this, "onCreateItem", component, tag, index);
    }

    public void onItemClick(AndroidViewComponent component, String tag, String value, int index) {
        EventDispatcher.dispatchEvent(this, "onItemClick", component, tag, value, index);
    }

    public void onItemLongClick(AndroidViewComponent component, String tag, String value, int index) {
        EventDispatcher.dispatchEvent(this, "onItemLongClick", component, tag, value, index);
    }

    public void onScrolled(int dx, int dy, int index) {
        EventDispatcher.dispatchEvent(this, "onScrolled", dx, dy, index);
    }

    public void onViewAttached(AndroidViewComponent attached) {
        EventDispatcher.dispatchEvent(this, "onViewAttached", attached);
    }

    public void onViewDetached(AndroidViewComponent detached) {
        EventDispatcher.dispatchEvent(this, "onViewDetached", detached);
    }

    public void pauseLottieAnimation(AndroidViewComponent component, String tag) {
        // Hands the card and tag to the adapter, which does the pausing; resume works the same
        // way.
        listManager.adopter().pauseLottieAnimation(component, tag);
    }

    public void resumeLottieAnimation(AndroidViewComponent component, String tag) {
        listManager.adopter().resumeLottieAnimation(component, tag);
    }

    public void searchItems(String query) {
        listManager.searchItem(query);
    }

    public void updateChanged() {
        // Passes 0 as the start position to listManager's range-change notification.
        listManager.notifyItemRangeChanged(0);
    }

    public void updateItem(int index, String json) {
        // Indices at or above the adapter's data size are ignored without any error.
        if (index < listManager.adopter().getData().size()) {
            JsonModule jsonModule = new JsonModule(listManager.getConfig());
            ItemModule item = jsonModule.module(json);
            // The new item is written at the same index both in listManager's list and in the
            // adapter's data, then only that row is redrawn; e.g. index 2 of 5 items rebinds row 2
            // and leaves the other four as they are.
            listManager.updateList(index, item);
            listManager.adopter().getData().set(index, item);
            listManager.adopter().notifyItemChanged(index);
        }
    }

}
