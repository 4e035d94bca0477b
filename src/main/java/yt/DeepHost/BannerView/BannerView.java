/*
 * Exposes a swiping banner as an App Inventor non-visible extension component. Designer and block
 * properties write their values into one shared Config object. Each Create_* block then builds a
 * new Banner from that Config, fills it with image URLs, plain texts, or text/icon/description
 * records, and puts it inside a given arrangement in place of that arrangement's children.
 * Settings such as delay, loop and the indicator values are read from Config during the Create_*
 * call, so they need to be set before it. Clicks and page changes on the Banner are forwarded to
 * block events with one-based positions. The constructor also schedules a check, about one second
 * later, for whether the Registered class is present.
 */
package yt.DeepHost.BannerView;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.deephost.licence.main.Registered;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ReplForm;

import java.util.ArrayList;
import java.util.List;

import yt.DeepHost.BannerView.libs.RegisteredAlert;
import yt.DeepHost.BannerView.libs.banner.Banner;
import yt.DeepHost.BannerView.libs.banner.Transformer;
import yt.DeepHost.BannerView.libs.banner.listener.OnBannerClickListener;
import yt.DeepHost.BannerView.libs.data.Config;
import yt.DeepHost.BannerView.libs.model.CustomData;
import yt.DeepHost.BannerView.libs.viewHolder.ImageViewHolder;
import yt.DeepHost.BannerView.libs.viewHolder.TextViewHolder;
import yt.DeepHost.BannerView.libs.viewHolder.TitleViewHolder;

@DesignerComponent(version = 5,
        category = ComponentCategory.EXTENSION,
        description =
                "<p>BannerView Extension <br><br> " +
                        "Required : Registered Component for this Extension : " +
                        "<a href = \"https://downloads.example/registered-component\" target = \"_blank\">Download Link</a><br><br> " +

                        " <a href = \"https://videos.example/channel\" target = \"_blank\">Youtube Channel Link</a> </a></p>" ,

        iconName = "aiwebres/icon.png", nonVisible = true)

@SimpleObject(external = true)
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE")

public final class BannerView extends AndroidNonvisibleComponent implements Component {

    /**
     * Set once in the constructor to true when the form is a ReplForm, which is the live-testing
     * companion form. It is passed to LiveTest and to Registered.
     */
    public boolean replMode = false;

    /**
     * Both activity and alertActivity hold the same container.$context() value. activity goes to
     * Config and Registered; alertActivity goes to Registered and RegisteredAlert.
     */
    public final Activity activity;
    public final Activity alertActivity;
    public final LiveTest liveTest;
    /**
     * A single Config is shared by every property setter, by every view holder and by each Banner
     * this component creates. It outlives the banners, so settings carry over from one Create_*
     * call to the next.
     */
    public final Config config;
    /**
     * Replaced on each Create_* call that builds a banner, so only the most recent banner is held
     * here.
     */
    public Banner banner;
    /**
     * Looked up by name at runtime in isRegistered, so the class's presence can be tested without
     * an error when it is absent.
     */
    public final String registeredClassName = "app.deephost.licence.main.Registered";

    public final String componentName = "banner-view";
    /**
     * Stays empty until RegisteredEmail runs. It is read by the delayed task the constructor
     * posts, not during construction.
     */
    public String emailId = "";

    /**
     * LiveTest and Config are built right away so the property setters, which may run straight
     * after construction, have a config to write into. The registration step is deferred to a
     * posted task.
     */
    public BannerView(ComponentContainer container) {
        super(container.$form());

        activity = container.$context();
        alertActivity = container.$context();

        if (container.$form() instanceof ReplForm) {
            replMode = true;
        }

        liveTest = new LiveTest(container, this, replMode);
        config = new Config(activity);
        // Config gets the same LiveTest instance that Text_Font and Title_Font use to load
        // typefaces.
        config.setLiveTest(liveTest);

        // new Handler() binds to the calling thread's Looper, and the task runs on that thread
        // about 1000 ms later. emailId is read only when the task runs, so a RegisteredEmail value
        // set within that second is the one handed on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Registered is only constructed in this branch, which runs when isRegistered
                // found the class by name.
                if (isRegistered()) {
                    // The email is passed through setEmailId after construction, using emailId's
                    // value at the moment the task runs.
                    Registered registered = new Registered(1, componentName, activity, alertActivity, replMode);
                    registered.setEmailId(emailId);
                }
                else {
                    // When the class is missing, only a RegisteredAlert is built. Nothing in this
                    // class stops the Create_* methods or the properties from working either way.
                    new RegisteredAlert(alertActivity);
                }
            }
        }, 1000L);

    }

    /**
     * Class.forName uses this class's loader and also initialises the class, so its static
     * initialisers run here. Both ClassNotFoundException and NoClassDefFoundError map to false;
     * any other error propagates to the caller.
     */
    public final boolean isRegistered() {
        try {
            Class.forName(registeredClassName);
            // Class Found
            return true;
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            // Class Not Found
            return false;
        }
    }

    @DesignerProperty(editorType = "asset"
            , defaultValue = "" )
    @SimpleProperty
    public void Loading_Icon(String loading_icon) {
        // Stored as the asset name only; this method makes no check that the asset exists.
        config.setLoading_icon(loading_icon);
    }

    @DesignerProperty(editorType = "asset"
            , defaultValue = "" )
    @SimpleProperty
    public void Offline_Icon(String offline_icon) {
        config.setOffline_icon(offline_icon);
    }

    @DesignerProperty(editorType = "boolean"
            , defaultValue = "True")
    @SimpleProperty
    public void Loop(boolean loop){
        config.setLoop(loop);
    }

    @DesignerProperty(editorType = "boolean"
            , defaultValue = "True" )
    @SimpleProperty
    public void AutoPlay(boolean auto_play) {
        config.setAuto_play(auto_play);
    }

    @DesignerProperty(editorType = "boolean"
            , defaultValue = "True" )
    @SimpleProperty
    public void Icon_Visible(boolean icon_visible) {
        config.setIcon_visible(icon_visible);
    }

    @DesignerProperty(editorType = "boolean"
            , defaultValue = "True" )
    @SimpleProperty
    public void Circle_Icon(boolean circle_icon) {
        config.setCircle_icon(circle_icon);
    }

    @DesignerProperty(editorType = "integer", defaultValue = "45")
    @SimpleProperty
    public void Icon_Size(int size) { config.setIcon_size(size); }

    @DesignerProperty(editorType = "color", defaultValue = "&HFFFF0000")
    @SimpleProperty
    public void Icon_Border_Color(int icon_border_color) { config.setIcon_border_color(icon_border_color);    }

    @DesignerProperty(editorType = "integer", defaultValue = "2")
    @SimpleProperty
    public void Icon_Border(int icon_border) { config.setIcon_border(icon_border); }

    @DesignerProperty(editorType = "integer", defaultValue = "0")
    @SimpleProperty
    public void Icon_Margin_Left(int icon_margin_left) { config.setIcon_margin_left(icon_margin_left);  }

    @DesignerProperty(editorType = "integer", defaultValue = "10")
    @SimpleProperty
    public void Icon_Margin_Right(int icon_margin_right) { config.setIcon_margin_right(icon_margin_right); }

    @DesignerProperty(editorType = "boolean", defaultValue = "True")
    @SimpleProperty
    public void IndicatorVisible(boolean indicator_visible) { config.setIndicator_visible(indicator_visible); }

    @DesignerProperty(editorType = "integer", defaultValue = "10")
    @SimpleProperty
    public void IndicatorSize(int indicator_size) { config.setIndicator_size(indicator_size); }

    @DesignerProperty(editorType = "integer", defaultValue = "10")
    @SimpleProperty
    public void IndicatorMargin(int indicator_margin) { config.setIndicator_margin(indicator_margin); }

    @DesignerProperty(editorType = "integer"
            , defaultValue = "2000")
    @SimpleProperty public void DelayTime(int delay_time) { config.setDelay_time(delay_time); }

    @DesignerProperty(editorType = "choices",
            defaultValue = "Center",
            editorArgs = { "Left", "Right", "Center" })
    @SimpleProperty(description = "Gravity Type - Left, Right, Center")
    public void IndicatorGravity(String indicator_gravity) {
        // The choice is mapped to a number that Create_* later passes to
        // banner.setIndicatorGravity. "Left" gives 5 and "Right" gives 7; "Center" and any other
        // string give 6. A null string makes the switch throw NullPointerException.
        switch (indicator_gravity) {
            case "Left" :
                config.setIndicator_gravity(5);
                break;
            case "Right" :
                config.setIndicator_gravity(7);
                break;
            default:
                config.setIndicator_gravity(6);
                break;
        }
    }

    @DesignerProperty(editorType = "color", defaultValue = "&HFFCCCCCC")
    @SimpleProperty
    public void IndicatorSelectedColor(int indicator_selected_color) { config.setIndicator_selected_color(indicator_selected_color); }

    @DesignerProperty(editorType = "color", defaultValue = "&HFF888888")
    @SimpleProperty
    public void IndicatorUnSelectedColor(int indicator_unselected_color) { config.setIndicator_unselected_color(indicator_unselected_color); }

    @DesignerProperty(editorType = "integer", defaultValue = "20")
    @SimpleProperty public void CardView_Radius(int card_radius) { config.setCard_radius(card_radius); }

    @DesignerProperty(editorType = "integer", defaultValue = "0")
    @SimpleProperty public void CardView_Padding(int card_padding) { config.setCard_padding(card_padding); }

    @DesignerProperty(editorType = "integer", defaultValue = "5")
    @SimpleProperty public void CardView_Elevation(int card_elevation) { config.setCard_elevation(card_elevation); }

    @DesignerProperty(editorType = "integer", defaultValue = "8")
    @SimpleProperty public void CardView_Margin(int card_margin) { config.setCard_margin(card_margin); }

    @DesignerProperty(editorType = "color", defaultValue = "&HFFFFFFFF")
    @SimpleProperty
    public void CardView_Color(int card_color) { config.setCard_color(card_color); }

    /*
    Text Properties
     */

    @DesignerProperty(editorType = "integer", defaultValue = "18")
    @SimpleProperty
    public void Text_Size(int text_size) { config.setText_size(text_size); }

    @DesignerProperty(editorType = "integer", defaultValue = "3")
    @SimpleProperty
    public void Text_Line(int text_line) { config.setText_line(text_line); }

    @DesignerProperty(editorType = "color",
            defaultValue = "&HFF888888")
    @SimpleProperty
    public void Text_Color(int text_color) {  config.setText_color(text_color); }

    @DesignerProperty(editorType = "choices",
            defaultValue = "BOLD",
            editorArgs = {"BOLD","NORMAL", "BOLD ITALIC", "ITALIC" })
    @SimpleProperty(description = "Title Style - NORMAL,BOLD, BOLD ITALIC, ITALIC")
    public void Text_Style(String text_style) {
        // The text is mapped to an android.graphics.Typeface style constant. Matching is exact and
        // case-sensitive, so "bold" or "Bold" takes the default branch.
        switch (text_style) {
            case "NORMAL":
                config.setText_style(Typeface.NORMAL);
                break;

            case "BOLD":
                config.setText_style(Typeface.BOLD);
                break;

            case  "ITALIC":
                config.setText_style(Typeface.ITALIC);
                break;

            case  "BOLD ITALIC":
                config.setText_style(Typeface.BOLD_ITALIC);
                break;

            default:
                // Any other value falls back to bold
                config.setText_style(Typeface.BOLD);
                break;
        }

    }

    @DesignerProperty(editorType = "asset" , defaultValue = "")
    @SimpleProperty
    public void Text_Font(String text_font) {
        // The asset name is turned into a Typeface by liveTest before it is stored, so config
        // holds a Typeface object rather than the name.
        Typeface font = liveTest.appTypeface(text_font);
        config.setText_font(font);
    }

    /*
    Title Properties
     */

    @DesignerProperty(editorType = "integer", defaultValue = "16")
    @SimpleProperty
    public void Title_Size(int title_size) {
        config.setTitle_size(title_size);
    }

    @DesignerProperty(editorType = "integer", defaultValue = "1")
    @SimpleProperty
    public void Title_Line(int title_line) {
        config.setTitle_line(title_line);
    }

    @DesignerProperty(editorType = "color", defaultValue = "&HFFFFFFFF")
    @SimpleProperty
    public void Title_Color(int title_color) {
        config.setTitle_color(title_color);
    }

    @DesignerProperty(editorType = "choices",
            defaultValue = "BOLD",
            editorArgs = {"BOLD","NORMAL", "BOLD ITALIC", "ITALIC" })
    @SimpleProperty(description = "Title Style - NORMAL,BOLD, BOLD ITALIC, ITALIC")
    public void Title_Style(String title_style) {
        // Uses the same mapping as Text_Style but stores the result as the title style. For
        // example, "BOLD ITALIC" becomes Typeface.BOLD_ITALIC and "Normal" falls to BOLD.
        switch (title_style) {
            case "NORMAL":
                config.setTitle_style(Typeface.NORMAL);
                break;

            case "BOLD":
                config.setTitle_style(Typeface.BOLD);
                break;

            case  "ITALIC":
                config.setTitle_style(Typeface.ITALIC);
                break;

            case  "BOLD ITALIC":
                config.setTitle_style(Typeface.BOLD_ITALIC);
                break;

            default:
                // Any other value falls back to bold
                config.setTitle_style(Typeface.BOLD);
                break;
        }
    }

    @DesignerProperty(editorType = "color",
            defaultValue = "&HFF444444")
    @SimpleProperty
    public void Title_Background(int title_background) {
        config.setTitle_background(title_background);
    }

    @DesignerProperty(editorType = "float", defaultValue = "0.7")
    @SimpleProperty
    public void Title_Background_Alpha(float title_background_alpha) {
        // The float is passed on as given; nothing here clamps it to a range such as 0 to 1.
        config.setTitle_background_alpha(title_background_alpha);
    }

    @DesignerProperty(editorType = "asset" , defaultValue = "")
    @SimpleProperty
    public void Title_Font(String title_font) {
        // Resolved through liveTest the same way as Text_Font, and stored separately as the title
        // typeface.
        Typeface title_font_tf = liveTest.appTypeface(title_font);
        config.setTitle_font(title_font_tf);
    }

    @DesignerProperty(
            editorType = "choices",
            editorArgs = {"Accordion", "BackgroundToForeground", "ForegroundToBackground", "CubeIn", "CubeOut",
                    "DepthPage", "FlipHorizontal", "FlipVertical", "RotateDown", "RotateUp",
                    "ScaleInOut","Scale", "ScaleRight", "Stack", "Tablet", "ZoomIn", "ZoomOut", "ZoomOutSlide", "Default"},
            defaultValue =  "Default" )
    @SimpleProperty(description = "Animation Type - Default, Accordion, BackgroundToForeground, ForegroundToBackground, CubeIn, CubeOut, DepthPage, FlipHorizontal, FlipVertical, RotateDown, RotateUp, ScaleInOut, Scale, ScaleRight, Stack, Tablet, ZoomIn, ZoomOut, ZoomOutSlide")
    public void Animation(String animation) {

        // The value starts at Transformer.Default, so both the "Default" choice and any unlisted
        // string, such as a misspelling, keep it. The value is a Class object, not an instance.
        Class animation_type = Transformer.Default;

        switch (animation) {
            case "Accordion":
                animation_type = Transformer.Accordion;
                break;
            case "BackgroundToForeground":
                animation_type = Transformer.BackgroundToForeground;
                break;

            case "ForegroundToBackground":
                animation_type = Transformer.ForegroundToBackground;
                break;

            case "CubeIn":
                animation_type = Transformer.CubeIn;
                break;

            case "CubeOut":
                animation_type = Transformer.CubeOut;
                break;

            case "DepthPage":
                animation_type = Transformer.DepthPage;
                break;

            case "FlipHorizontal":
                animation_type = Transformer.FlipHorizontal;
                break;

            case "FlipVertical":
                animation_type = Transformer.FlipVertical;
                break;

            case "RotateDown":
                animation_type = Transformer.RotateDown;
                break;

            case "RotateUp":
                animation_type = Transformer.RotateUp;
                break;

            case "ScaleInOut":
                animation_type = Transformer.ScaleInOut;
                break;

            case "Scale":
                animation_type = Transformer.Scale;
                break;

            case "ScaleRight":
                animation_type = Transformer.ScaleRight;
                break;

            case "Stack":
                animation_type = Transformer.Stack;
                break;

            case "Tablet":
                animation_type = Transformer.Tablet;
                break;

            case "ZoomIn":
                animation_type = Transformer.ZoomIn;
                break;

            case "ZoomOut":
                animation_type = Transformer.ZoomOut;
                break;

            case "ZoomOutSlide":
                animation_type = Transformer.ZoomOutSlide;
                break;

            default:
                // Unknown transformer
                break;
        }

        // Runs for every input, so each call overwrites the previous transformer. Create_* reads
        // it back through getTransformer.
        config.setTransformer(animation_type);
    }

     /*
    Left Icon Properties
     */

    @DesignerProperty(editorType = "boolean", defaultValue = "True")
    @SimpleProperty
    public void LeftIconVisible(boolean value) {
        config.setLeftIconVisible(value);
    }

    @DesignerProperty(editorType = "asset", defaultValue = "")
    @SimpleProperty
    public void LeftIcon(String value) {
        // Stored as the asset name; the Left and Right icon settings are kept apart in config and
        // are only read where the view holders use them.
        config.setLeftIcon(value);
    }

    @DesignerProperty(editorType = "integer", defaultValue = "40")
    @SimpleProperty
    public void LeftIconSize(int size) {
        config.setLeftIconSize(size);
    }


    /*
    Right Icon Properties
     */

    @DesignerProperty(editorType = "boolean", defaultValue = "True")
    @SimpleProperty
    public void RightIconVisible(boolean value) {
        config.setRightIconVisible(value);
    }

    @DesignerProperty(editorType = "asset", defaultValue = "")
    @SimpleProperty
    public void RightIcon(String value) {
        config.setRightIcon(value);
    }

    @DesignerProperty(editorType = "integer", defaultValue = "40")
    @SimpleProperty
    public void RightIconSize(int size) {
        config.setRightIconSize(size);
    }

    @DesignerProperty(editorType = "integer", defaultValue = "10")
    @SimpleProperty
    public void TopIconsPadding(int padding) {
        // Passed to config unchanged; no unit conversion happens in this class.
        config.setTopIconsPadding(padding);
    }

    @DesignerProperty(editorType = "string", defaultValue = "")
    @SimpleProperty(description = "Note : Make sure that you are using this same email address for making apps.")
    public void RegisteredEmail(String emailId) {
        // This value is read once, by the constructor's delayed task. Setting it after that task
        // has run does not change what Registered received.
        this.emailId = emailId;
    }


    /*
    Create Image Method
     */

    @SimpleFunction
    public void Create_Image(AndroidViewComponent componentView, List<String> imageUrl) {

        // Create a new Banner instance
        banner = new Banner(config);

        // Set layout parameters
        banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Set delay time
        banner.setDelayTime(config.getDelay_time());

        // Enable auto-play
        banner.setAutoPlay(config.isAuto_play());

        // Enable loop mode
        banner.setLoop(config.isLoop());

        // Set indicator properties
        banner.setIndicatorSize(config.getIndicator_size());
        // Gravity is the number chosen in IndicatorGravity (5, 6 or 7). The colours are packed
        // ARGB ints from the color designer editor.
        banner.setIndicatorGravity(config.getIndicator_gravity());
        banner.setIndicatorSelectedColor(config.getIndicator_selected_color());
        banner.setIndicatorUnSelectedColor(config.getIndicator_unselected_color());
        banner.setIndicatorMargin(config.getIndicator_margin());

        // Indicator visibility is the only setting applied conditionally. When the indicator is
        // visible, the banner keeps the style it had from construction.
        if (!config.isIndicator_visible()) {
            // Hide indicator by setting banner style to none
            banner.setBannerStyle(0);
        }

        // Create an ImageViewHolder with the provided configuration
        ImageViewHolder viewHolder = new ImageViewHolder(config);

        // Convert the list of image URLs to an ArrayList
        List<String> pages = new ArrayList<>(imageUrl);

        // Set the image URLs, adaptations, and start the banner
        banner.setPages(pages)
                .setOffscreenPageLimit(imageUrl.size())
                .setBannerAnimation(config.getTransformer())
                .start(banner.adapter(viewHolder, pages));

        // The banner was started with a copy of imageUrl, so changing the block list later does
        // not change the pages. Its offscreen limit equals the URL count, so with 5 URLs it is set
        // to 5. getView() must return a ViewGroup, such as an arrangement's layout, or the cast
        // throws ClassCastException.
        ViewGroup viewGroup = (ViewGroup) componentView.getView();
        // Removing every child first means a second Create_* call on the same arrangement replaces
        // the old banner instead of adding a second one beside it.
        viewGroup.removeAllViews(); // Clear existing views
        viewGroup.addView(banner);

        // Listeners are attached after start and after the view is added. Each callback discards
        // dataObjects and forwards only the zero-based index; the event methods add the 1.
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List<?> dataObjects, int index) {
                BannerView.this.onBannerClick(index);
            }

            @Override
            public void onBannerIconClick(List<?> dataObjects, int index) {
                BannerView.this.onBannerIconClick(index);
            }

            @Override
            public void onBannerLeftIconClick(List<?> dataObjects, int index) {
                BannerView.this.onBannerLeftIconClick(index);
            }

            @Override
            public void onBannerRightIconClick(List<?> dataObjects, int index) {
                BannerView.this.onBannerRightIconClick(index);
            }
        });

        // onPageScrolled drops both offset values and reports only the position. ViewPager calls
        // it repeatedly while a page moves, so the block event can fire many times per swipe.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                BannerView.this.onPageScrolled(position);
            }

            @Override
            public void onPageSelected(int position) {
                BannerView.this.onPageSelected(position);
            }

            // Scroll state changes produce no block event.
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /*
    Create Text method
     */

    @SimpleFunction
    public void Create_Text(AndroidViewComponent componentView, List<String> titleList) {

        // Create a new Banner instance
        banner = new Banner(config);

        // Set layout parameters
        banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Set delay time
        banner.setDelayTime(config.getDelay_time());

        // Enable auto-play
        banner.setAutoPlay(config.isAuto_play());

        // Enable loop mode
        banner.setLoop(config.isLoop());

        // Set indicator properties
        banner.setIndicatorSize(config.getIndicator_size());
        // The setup here matches Create_Image; only the view holder and the page data differ. A
        // change to these steps has to be made in all three Create_* methods to keep them alike.
        banner.setIndicatorGravity(config.getIndicator_gravity());
        banner.setIndicatorSelectedColor(config.getIndicator_selected_color());
        banner.setIndicatorUnSelectedColor(config.getIndicator_unselected_color());
        banner.setIndicatorMargin(config.getIndicator_margin());

        // As in Create_Image, style 0 is set only when the indicator is turned off.
        if (!config.isIndicator_visible()) {
            // Hide indicator by setting banner style to none
            banner.setBannerStyle(0);
        }

        // Create a TextViewHolder with the provided configuration
        TextViewHolder textViewHolder = new TextViewHolder(config);

        // Convert the list of texts to an ArrayList
        List<String> pages = new ArrayList<>(titleList);

        // Set the texts, adaptations, and start the banner
        banner.setPages(pages)
                .setOffscreenPageLimit(titleList.size())
                .setBannerAnimation(config.getTransformer())
                .start(banner.adapter(textViewHolder, pages));

        // Each string in titleList becomes one page through TextViewHolder. Nothing here rejects
        // an empty titleList before the arrangement's children are removed.
        ViewGroup viewGroup = (ViewGroup) componentView.getView();
        viewGroup.removeAllViews(); // Clear existing views
        viewGroup.addView(banner);

        // These callbacks go to the same event methods as in Create_Image, so the blocks cannot
        // tell which Create_* method built the banner.
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List<?> dataObjects, int index) {
                BannerView.this.onBannerClick(index);
            }

            @Override
            public void onBannerIconClick(List<?> dataObjects, int index) {
                BannerView.this.onBannerIconClick(index);
            }

            @Override
            public void onBannerLeftIconClick(List<?> dataObjects, int index) {
                BannerView.this.onBannerLeftIconClick(index);
            }

            @Override
            public void onBannerRightIconClick(List<?> dataObjects, int index) {
                BannerView.this.onBannerRightIconClick(index);
            }
        });

        // The page-change events match Create_Image: the position is made one-based later, and
        // scroll state changes are ignored.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                BannerView.this.onPageScrolled(position);
            }

            @Override
            public void onPageSelected(int position) {
                BannerView.this.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /*
    Create Image With Title method
     */

    @SimpleFunction
    public void Create_Title(AndroidViewComponent componentView, List<String> text, List<String> icon, List<String> description) {

        // The three block lists are copied first. Record i then takes the i-th text, the i-th icon
        // and the i-th description.
        List<String> textList = new ArrayList<>(text);
        List<String> descriptionList = new ArrayList<>(description);
        List<String> iconList = new ArrayList<>(icon);

        // Filled only when the text and description counts match; otherwise it stays empty and is
        // never used.
        List<CustomData> list = new ArrayList<>();

        // Nothing is created unless every text has a description
        if (textList.size() == descriptionList.size()) {
            // Example: 3 texts, 3 descriptions and 3 icons, with Icon_Visible true, give 3 records
            // that carry their icons. With only 2 icons, or with Icon_Visible false, all 3 records
            // get an empty icon string. 3 texts with 2 descriptions give no records, no new
            // banner, no change to the arrangement, and no error.
            for (int i = 0; i < textList.size(); i++) {
                // The condition does not depend on i, so either every record gets its icon or none
                // does. Icons are never applied to only some pages.
                if (config.isIcon_visible() &&
                        textList.size() == iconList.size()) {
                    CustomData customData = new CustomData(textList.get(i), iconList.get(i), descriptionList.get(i));
                    list.add(customData);
                }else {
                    // The description is still taken by index, which is within range because its
                    // count was checked to equal the text count.
                    CustomData customData = new CustomData(textList.get(i), "", descriptionList.get(i));
                    list.add(customData);
                }
            }

            // Create a new Banner instance
            banner = new Banner(config);

            // Set layout parameters
            banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            // Set delay time
            banner.setDelayTime(config.getDelay_time());

            // Enable auto-play
            banner.setAutoPlay(config.isAuto_play());

            // Enable loop mode
            banner.setLoop(config.isLoop());

            // Set indicator properties
            banner.setIndicatorSize(config.getIndicator_size());
            banner.setIndicatorGravity(config.getIndicator_gravity());
            banner.setIndicatorSelectedColor(config.getIndicator_selected_color());
            banner.setIndicatorUnSelectedColor(config.getIndicator_unselected_color());
            banner.setIndicatorMargin(config.getIndicator_margin());


            if (!config.isIndicator_visible()) {
                // Hide indicator by setting banner style to none
                banner.setBannerStyle(0);
            }

            // Create a TitleViewHolder with the provided configuration
            TitleViewHolder titleViewHolder = new TitleViewHolder(config);

            // list is copied again into pages. Both have the same size, so the offscreen limit
            // equals the page count.
            List<CustomData> pages = new ArrayList<>(list);

            // Set the items, adaptations, and start the banner
            banner.setPages(pages)
                    .setOffscreenPageLimit(list.size())
                    .setBannerAnimation(config.getTransformer())
                    .start(banner.adapter(titleViewHolder, pages));

            // Reached only when the sizes matched, so a mismatched call leaves the arrangement's
            // current children untouched. The banner field then still refers to any earlier
            // banner.
            ViewGroup viewGroup = (ViewGroup) componentView.getView();
            viewGroup.removeAllViews(); // Clear existing views
            viewGroup.addView(banner);

            // Clicks on the page body, on the icon and on the left or right icons each map to
            // their own block event.
            banner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onBannerClick(List<?> dataObjects, int index) {
                    BannerView.this.onBannerClick(index);
                }

                @Override
                public void onBannerIconClick(List<?> dataObjects, int index) {
                    BannerView.this.onBannerIconClick(index);
                }

                @Override
                public void onBannerLeftIconClick(List<?> dataObjects, int index) {
                    BannerView.this.onBannerLeftIconClick(index);
                }

                @Override
                public void onBannerRightIconClick(List<?> dataObjects, int index) {
                    BannerView.this.onBannerRightIconClick(index);
                }
            });

            // The same page-change forwarding as the other Create_* methods.
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    BannerView.this.onPageScrolled(position);
                }

                @Override
                public void onPageSelected(int position) {
                    BannerView.this.onPageSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

    }

    // Positions are reported to the blocks one-based
    @SimpleEvent
    public void onBannerClick(int bannerPosition) {
        // Example: a click on the first page arrives as index 0 and is dispatched as 1.
        EventDispatcher.dispatchEvent(this, "onBannerClick", bannerPosition + 1);
    }

    @SimpleEvent
    public void onBannerIconClick(int bannerPosition) {
        // Uses the same +1 conversion; the icon click gets its own event name, separate from a
        // click on the page body.
        EventDispatcher.dispatchEvent(this, "onBannerIconClick", bannerPosition + 1);
    }

    @SimpleEvent
    public void onBannerLeftIconClick(int bannerPosition) {
        // The left and right icon clicks use separate event names, so the blocks can tell the two
        // icons apart on the same page.
        EventDispatcher.dispatchEvent(this, "onBannerLeftIconClick", bannerPosition + 1);
    }

    @SimpleEvent
    public void onBannerRightIconClick(int bannerPosition) {
        EventDispatcher.dispatchEvent(this, "onBannerRightIconClick", bannerPosition + 1);
    }

    @SimpleEvent
    public void onPageScrolled(int bannerPosition) {
        // Uses the same +1 conversion. It is called for each scroll callback, not once per page,
        // so with a long swipe from page 0 it can report 1 many times.
        EventDispatcher.dispatchEvent(this, "onPageScrolled", bannerPosition + 1);
    }

    @SimpleEvent
    public void onPageSelected(int bannerPosition) {
        // Fires once each time a new page becomes selected, with that page's index plus one; for
        // example, moving to the third page reports 3.
        EventDispatcher.dispatchEvent(this, "onPageSelected", bannerPosition + 1);
    }
}
