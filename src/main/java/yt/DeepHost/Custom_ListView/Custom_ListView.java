/*
 * Draws a card-style list inside another component's view for an App Inventor extension, and
 * reports taps on it as block events. Designer and block property setters store values in public
 * fields. Create_List then reads those fields into a Config_ListView and builds a ListView_Adaptor
 * over four parallel string lists: icons, images, titles and subtitles. It puts one of a GridView,
 * a HorizontalListView or a ListView, chosen by grid_view and horizontal, into the target
 * container. AddItem, RemoveItem and Clear_List change the lists and have effect only after
 * Create_List has created them; List_Update tells the adaptor to redraw and, when Scrollable is
 * on, resizes the vertical or grid view to fit its items. Taps come back from the adaptor, or from
 * the horizontal view's own listener, and are raised as OnItemClick, OnImageClick, OnLeftIconClick
 * and OnRightIconClick.
 */
package yt.DeepHost.Custom_ListView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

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

import yt.DeepHost.Custom_ListView.Layout.Config_ListView;
import yt.deephost.customrecyclerview.libs.tools.design_size;
import yt.DeepHost.Custom_ListView.libs.ListView_Adaptor;
import yt.DeepHost.Custom_ListView.libs.HorizontalListView;
import yt.DeepHost.Custom_ListView.tools.LiveTest;

@DesignerComponent (
    version = 19,
    category = ComponentCategory.EXTENSION,
    description = "<p>Sample Dev (AndroidX) - Custom ListView Extension - <br>" +
                    "<br> Note: before using this new version extension in your project you need to completely remove previous version from your project. <br>" +
                    "<br> <a href = \"https://channel.example/c/SampleDev\" target = \"_blank\">Youtube Channel Link</a> " +
                    "</a></p>",
    iconName = "aiwebres/icon.png",
    nonVisible = true)

@SimpleObject(external = true)
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE,android.permission.READ_EXTERNAL_STORAGE") 

public final class Custom_ListView extends AndroidNonvisibleComponent implements Component{
    
    // Kept so that ListView() and GridView() can build their wrapper components on the same
    // container that was given to the constructor.
    private ComponentContainer container;
    // Context of the container. Create_List uses it to build every view, the design_size helper
    // and the adaptor, and Scrollable_Height2 uses it for its own design_size.
    private Context context;

    // Holds the same object as context, cast to Activity in the constructor; the cast throws
    // ClassCastException if the container's context is not an Activity.
    private final Activity activity;
    
    // Main Variable
    public final String TAG = "CustomListView";
    
    // Assigned only in Create_List, after all three views. A non-null adaptor is what List_Update
    // and List_Scrolling test to know that the views exist.
    public ListView_Adaptor adaptor;
    // Snapshot of the property fields, taken when Create_List runs and handed to the adaptor.
    public Config_ListView config;
    // All three views are rebuilt on each Create_List call, but only the one that matches the mode
    // chosen then gets the adaptor and is added to the layout.
    public ListView listView;
    public GridView gridView;
    HorizontalListView horizontalListView;
    
    // ArrayList
    public ArrayList<String> icons, images, titles, subtitles;
    
    // Variable - customizable property

    // Grid View    
    public boolean grid_view = false;
    // Column count given to GridView.setNumColumns in Create_List, and used by Scrollable_Height2
    // to work out the number of rows.
    public int grid_columns = 2;
    // Horizontal gap between grid cells, passed through design_size.getPixels. Scrollable_Height2
    // also adds it once to the grid height it sets.
    public int grid_space = 7;
    // Left and right margin of the grid view only; top and bottom stay 0.
    public int grid_margin = 5;
    
    // right icon url
    public String right_icon_url = "";
    
    // Circle Icon
    public boolean circle_icon  = true;
    // Border width and color for circular icons. Like the other style fields, they reach the cards
    // only through the config that Create_List builds.
    public int circle_border_width = 2;
    public int circle_border_color = Color.RED;
    
    // Color
    public int list_color = Color.TRANSPARENT;
    // Text colors of each card's title and subtitle, passed to the config.
    public int title_color = Color.BLACK;
    public int subtitle_color = Color.GRAY;
    
    // card_background fills each card through the config. background_color is set directly on all
    // three views in Create_List.
    public int card_background = Color.WHITE;
    public int background_color = Color.TRANSPARENT;
    
    // Margin
    public int card_margin_left = 10;
    // In grid mode the config gets 0 in place of the left and right margins; the top and bottom
    // margins are passed in every mode.
    public int card_margin_right = 10;
    public int card_margin_top = 5;
    public int card_margin_bottom = 7;
    
    
    // Sizes and padding
    public int image_height = 200;
    
    // Padding values handed unchanged to the config.
    public int list_padding = 5;
    public int title_padding = 5;
    public int subtitle_padding = 5;
    
    // Icon sizes for the left and right icons of each card, passed to the config.
    public int left_icon_size     = 50;
    public int right_icon_size    = 30;
    
    // Text sizes of title and subtitle, passed to the config.
    public int title_size = 16;
    public int subtitle_size = 14;
    
    // Line limits for title and subtitle text, passed to the config.
    public int title_maxline = 1;
    public int subtitle_maxline = 2;
    
    // Replaced through liveTest.appTypeface when Title_Font or Subtitle_Font is set, and
    // Typeface.DEFAULT until then.
    public Typeface title_font = Typeface.DEFAULT;
    public Typeface subtitle_font = Typeface.DEFAULT;
    
    // Stored as Typeface style ints: 0 normal, 1 bold, 2 italic, 3 bold italic. These are the same
    // values that Title_Style and Subtitle_Style write.
    public int title_style = Typeface.BOLD;
    public int subtitle_style = Typeface.NORMAL;
    
    // Card shape values passed to the config in every mode.
    public int card_radius = 10;
    public int card_elevation = 5;
    public int card_padding = 0;
    
    // Asset names set from the designer; empty by default and passed to the config as they are.
    public String loading = "";
    public String offline = "";
    
    // Passed to the config ahead of the colors.
    public boolean list_top = false;
    // List_Gravity keeps exactly one of these three flags true; the default is left.
    public boolean list_left = true;
    public boolean list_center = false;
    public boolean list_right = false;

    // Visibility
    public boolean image_visible = true;
    // Visibility flags for the parts of each card, passed to the config.
    public boolean list_visible = true;
    
    public boolean left_icon_visible = true;
    public boolean right_icon_visible = true;
    
    public boolean title_visible = true;
    public boolean subtitle_visible = true;
    
    // Scrollable
    public boolean Scrollable = false;
    
    // isReple
    public boolean isReple = false;
    
    // Horizontal List
    public boolean horizontal = false;
    
    // Card Size
    public int card_size = 200;
    
    // Html Text
    public boolean html_text = false;
    
    // Built in the constructor with the isReple flag. It resolves fonts for the two font setters
    // and is the first argument of every config.
    public LiveTest liveTest;
    
    // Contructor - start code
	public Custom_ListView(ComponentContainer container) {

		super(container.$form());

		this.container = container;
                
        this.context = container.$context();
        
		this.activity = (Activity) container.$context();
        
        // Inside the live-testing companion the form is a ReplForm. The flag is fixed here, before
        // LiveTest is built on the next line with it.
        if (container.$form() instanceof ReplForm) isReple = true;
        
        liveTest = new LiveTest(container, this, isReple);
		
	} // Contructor - end code ------------------------------------------------------------

    // Property - start code
        
    // Property (horizontal)    
	@DesignerProperty (
        defaultValue = "False",
        editorType = "boolean")     
	@SimpleProperty
	public void Horizontal(final boolean value){  
		horizontal = value;
        // Horizontal and grid mode exclude each other: turning one on clears the other, while
        // turning one off leaves the other as it is. Create_List still tests grid_view first.
        if(value) grid_view = false;
	} // property end code // -------------------------------------------------------------
    
    // Property (html text)    
	@DesignerProperty (
        defaultValue = "False",
        editorType = "boolean")     
	@SimpleProperty
	public void HtmlText(final boolean value){  
		html_text = value;
	} // property end code // -------------------------------------------------------------
    
    // Property (card size)    
	@DesignerProperty (
        defaultValue = "200",
        editorType = "integer")     
	@SimpleProperty
	public void Card_Size(final int value){  
		card_size = value;
	} // property end code // -------------------------------------------------------------
    
    // Property (scrollable)    
	@DesignerProperty (
        defaultValue = "False",
        editorType = "boolean")     
	@SimpleProperty
	public void Scrollable(final boolean value){  
        // Read only by List_Update. With it on, the vertical and grid views are resized to fit all
        // their items after each update, and the horizontal view is never resized.
        Scrollable = value;
	} // property end code // -------------------------------------------------------------
    
    // Property (grid view)    
	@DesignerProperty (
        defaultValue = "False",
        editorType = "boolean")     
	@SimpleProperty
	public void GridView(final boolean value){  
        grid_view = value;
        // Same exclusion as in Horizontal, from the other side.
        if(value) horizontal = false;
	} // property end code // -------------------------------------------------------------

    // Property (grid columns)    
    @DesignerProperty (
        defaultValue = "2",
        editorType = "integer")     
    @SimpleProperty
    public void Grid_Columns(final int value){  
        // Read when Create_List runs and again in Scrollable_Height2. At 0, the row division there
        // throws ArithmeticException once the grid holds any item.
        grid_columns = value;
    } // property end code // -------------------------------------------------------------

    // Property (grid space)    
    @DesignerProperty (
        defaultValue = "7",
        editorType = "integer")     
    @SimpleProperty
    public void Grid_Space(final int value){  
        grid_space = value;
    } // property end code // -------------------------------------------------------------

    // Property (grid margin)    
    @DesignerProperty (
        defaultValue = "5",
        editorType = "integer")     
    @SimpleProperty
    public void Grid_Margin(final int value){  
        grid_margin = value;
    } // property end code // -------------------------------------------------------------
    
    // Property (right icon url)    
	@DesignerProperty (
        defaultValue = "",
        editorType = "string")      
	@SimpleProperty
	public void Right_Icon_URL(final String value){  
		right_icon_url = value;
	} // property end code // -------------------------------------------------------------

    // Property (circle icon)    
	@DesignerProperty (
        defaultValue = "True",
        editorType = "boolean")      
	@SimpleProperty
	public void Circle_Icon(final boolean value){  
		circle_icon = value;
	} // property end code // -------------------------------------------------------------

    // Property (circle border width)    
	@DesignerProperty (
        defaultValue = "2",
        editorType = "integer")      
	@SimpleProperty
	public void Circle_Border_Width(final int value){  
		circle_border_width = value;
	} // property end code // -------------------------------------------------------------

    // Property (circle border color)    
	@DesignerProperty (
        defaultValue = "&HFFFF0000",
        editorType = "color")      
	@SimpleProperty
	public void Circle_Border_Color(final int value){  
		circle_border_color = value;
	} // property end code // -------------------------------------------------------------

    // Property (list color)    
	@DesignerProperty (
        defaultValue = "&H00FFFFFF",
        editorType = "color")      
	@SimpleProperty
	public void List_Color(final int value){  
		list_color = value;
	} // property end code // -------------------------------------------------------------

    // Property (title color)    
	@DesignerProperty (
        defaultValue = "&HFF000000",
        editorType = "color")      
	@SimpleProperty
	public void Title_Color(final int value){  
		title_color = value;
	} // property end code // -------------------------------------------------------------

    // Property (subtitle color)    
	@DesignerProperty (
        defaultValue = "&HFF888888",
        editorType = "color")      
	@SimpleProperty
	public void Subtitle_Color(final int value){  
		subtitle_color = value;
	} // property end code // -------------------------------------------------------------

    // Property (background color)    
	@DesignerProperty (
        defaultValue = "&H00FFFFFF",
        editorType = "color")      
	@SimpleProperty
	public void Background_Color(final int value){  
		background_color = value;
	} // property end code // -------------------------------------------------------------

    // Property (card background)    
	@DesignerProperty (
        defaultValue = "&HFFFFFFFF",
        editorType = "color")      
	@SimpleProperty
	public void Card_Background(final int value){  
		card_background = value;
	} // property end code // -------------------------------------------------------------

    // Property (card margin left)    
	@DesignerProperty (
        defaultValue = "10",
        editorType = "integer")      
	@SimpleProperty
	public void Card_Margin_Left(final int value){  
		card_margin_left = value;
	} // property end code // -------------------------------------------------------------

    // Property (card margin right)    
	@DesignerProperty (
        defaultValue = "10",
        editorType = "integer")      
	@SimpleProperty
	public void Card_Margin_Right(final int value){  
		card_margin_right = value;
	} // property end code // -------------------------------------------------------------

    // Property (card margin top)    
	@DesignerProperty (
        defaultValue = "5",
        editorType = "integer")      
	@SimpleProperty
	public void Card_Margin_Top(final int value){  
		card_margin_top = value;
	} // property end code // -------------------------------------------------------------

    // Property (card margin bottom)    
	@DesignerProperty (
        defaultValue = "7",
        editorType = "integer")      
	@SimpleProperty
	public void Card_Margin_Bottom(final int value){  
		card_margin_bottom = value;
	} // property end code // -------------------------------------------------------------

    // Property (image height)    
	@DesignerProperty (
        defaultValue = "200",
        editorType = "integer")      
	@SimpleProperty
	public void Image_Height(final int value){  
		image_height = value;
	} // property end code // -------------------------------------------------------------

    // Property (list padding)    
	@DesignerProperty (
        defaultValue = "5",
        editorType = "integer")      
	@SimpleProperty
	public void List_Padding(final int value){  
		list_padding = value;
	} // property end code // -------------------------------------------------------------

    // Property (title padding)    
	@DesignerProperty (
        defaultValue = "5",
        editorType = "integer")      
	@SimpleProperty
	public void Title_Padding(final int value){  
		title_padding = value;
	} // property end code // -------------------------------------------------------------

    // Property (subtitle padding)    
	@DesignerProperty (
        defaultValue = "5",
        editorType = "integer")      
	@SimpleProperty
	public void Subtitle_Padding(final int value){  
		subtitle_padding = value;
	} // property end code // -------------------------------------------------------------

    // Property (left icon size)    
	@DesignerProperty (
        defaultValue = "50",
        editorType = "integer")      
	@SimpleProperty
	public void Left_Icon_Size(final int value){  
		left_icon_size = value;
	} // property end code // -------------------------------------------------------------
    
    // Property (right icon size)    
	@DesignerProperty (
        defaultValue = "30",
        editorType = "integer")      
	@SimpleProperty
	public void Right_Icon_Size(final int value){  
		right_icon_size = value;
	} // property end code // -------------------------------------------------------------

    // Property (title size)    
	@DesignerProperty (
        defaultValue = "16",
        editorType = "integer")      
	@SimpleProperty
	public void Title_Size(final int value){  
		title_size = value;
	} // property end code // -------------------------------------------------------------

    // Property (subtitle size)    
	@DesignerProperty (
        defaultValue = "14",
        editorType = "integer")      
	@SimpleProperty
	public void Subtitle_Size(final int value){  
		subtitle_size = value;
	} // property end code // -------------------------------------------------------------

    // Property (title maxline)    
	@DesignerProperty (
        defaultValue = "1",
        editorType = "integer")      
	@SimpleProperty
	public void Title_Maxline(final int value){  
		title_maxline = value;
	} // property end code // -------------------------------------------------------------

    // Property (subtitle maxline)    
	@DesignerProperty (
        defaultValue = "2",
        editorType = "integer")      
	@SimpleProperty
	public void Subtitle_Maxline(final int value){  
		subtitle_maxline = value;
	} // property end code // -------------------------------------------------------------

    // Property (title font)    
	@DesignerProperty (
        defaultValue = "",
        editorType = "asset")      
	@SimpleProperty
	public void Title_Font(final String value){  
		// The asset name is turned into a Typeface straight away, so the field holds the typeface
		// and not the name.
		title_font = liveTest.appTypeface(value);
	} // property end code // -------------------------------------------------------------

    // Property (subtitle font)    
	@DesignerProperty (
        defaultValue = "",
        editorType = "asset")      
	@SimpleProperty
	public void Subtitle_Font(final String value){  
		subtitle_font = liveTest.appTypeface(value);
	} // property end code // -------------------------------------------------------------

    // Property (title font style)    
	@DesignerProperty (
        defaultValue = "BOLD",
        editorType = "choices",
        editorArgs = {"BOLD ITALIC", "ITALIC", "NORMAL", "BOLD"})      
	@SimpleProperty(description = "Title Style - BOLD, BOLD ITALIC, ITALIC, NORMAL")   
	public void Title_Style(final String value){  
        // Maps the choice to a Typeface style int. Any other text falls back to BOLD (1), the
        // designer default, and a null value throws NullPointerException at equals.
        if(value.equals("BOLD")) title_style = 1;
        else if (value.equals("BOLD ITALIC")) title_style = 3;
        else if (value.equals("ITALIC")) title_style = 2;
        else if (value.equals("NORMAL")) title_style = 0;
        else title_style = 1;
	} // property end code // -------------------------------------------------------------

    // Property (subtitle font style)    
	@DesignerProperty (
        defaultValue = "NORMAL",
        editorType = "choices",
        editorArgs = {"BOLD", "BOLD ITALIC", "ITALIC", "NORMAL"})          
	@SimpleProperty(description = "Subtitle Style - BOLD, BOLD ITALIC, ITALIC, NORMAL")   
	public void Subtitle_Style(final String value){  
        // Same mapping as Title_Style, but an unknown value falls back to NORMAL (0), the subtitle
        // default.
        if(value.equals("BOLD")) subtitle_style = 1;
        else if (value.equals("BOLD ITALIC")) subtitle_style = 3;
        else if (value.equals("ITALIC")) subtitle_style = 2;
        else if (value.equals("NORMAL")) subtitle_style = 0;
        else subtitle_style = 0;
	} // property end code // -------------------------------------------------------------

    // Property (card radius)    
	@DesignerProperty (
        defaultValue = "10",
        editorType = "integer")      
	@SimpleProperty
	public void Card_Radius(final int value){  
		card_radius = value;
	} // property end code // -------------------------------------------------------------

    // Property (card elevation)    
	@DesignerProperty (
        defaultValue = "5",
        editorType = "integer")      
	@SimpleProperty
	public void Card_Elevation(final int value){  
		card_elevation = value;
	} // property end code // -------------------------------------------------------------

    // Property (card padding)    
	@DesignerProperty (
        defaultValue = "0",
        editorType = "integer")      
	@SimpleProperty
	public void Card_Padding(final int value){  
		card_padding = value;
	} // property end code // -------------------------------------------------------------

    // Property (Image Loading)    
	@DesignerProperty (
        defaultValue = "",
        editorType = "asset")      
	@SimpleProperty
	public void Loading(final String value ){  
        loading = value;
	} // property end code // -------------------------------------------------------------

    // Property (Image Offline)    
	@DesignerProperty (
        defaultValue = "",
        editorType = "asset")      
	@SimpleProperty
	public void Offline(final String value ){  
        offline = value;
	} // property end code // -------------------------------------------------------------

    // Property - (list top)
	@DesignerProperty (
        defaultValue = "False",
        editorType = "boolean")     
	@SimpleProperty
	public void List_Top(final boolean value){  
		list_top = value;
	} // property end code // -------------------------------------------------------------

    // Property (list gravity)    
	@DesignerProperty (
        defaultValue = "LEFT",
        editorType = "choices",
        editorArgs = {"CENTER", "RIGHT", "LEFT"})      
	@SimpleProperty(description = "List Gravity - LEFT, CENTER, RIGHT")   
	public void List_Gravity(final String value ){  
		// Each branch sets all three flags so that exactly one stays true. An unknown value such
		// as "TOP" is treated as LEFT.
		if(value.equals("LEFT")) {
        
            list_left = true;
            list_center = false;
            list_right = false;
            
        } else if(value.equals("CENTER")) {

            list_left = false;
            list_center = true;
            list_right = false;

        } else if(value.equals("RIGHT")) {

            list_left = false;
            list_center = false;
            list_right = true;

        } else {
        
            list_left = true;
            list_center = false;
            list_right = false;
            
        }
         
	} // property end code // -------------------------------------------------------------

    // Property (image visible)    
    @DesignerProperty (
        defaultValue = "True",
        editorType = "boolean")     
    @SimpleProperty
    public void Image_Visible(final boolean value){  
        image_visible = value;
    } // property end code // -------------------------------------------------------------

    // Property (list visible)    
    @DesignerProperty (
        defaultValue = "True",
        editorType = "boolean")     
    @SimpleProperty
    public void List_Visible(final boolean value){  
        list_visible = value;
    } // property end code // -------------------------------------------------------------

    // Property (list left icon visible)    
    @DesignerProperty (
        defaultValue = "True",
        editorType = "boolean")     
    @SimpleProperty
    public void Left_Icon_Visible(final boolean value){  
        left_icon_visible = value;
    } // property end code // -------------------------------------------------------------

    // Property (list right icon visible)    
    @DesignerProperty (
        defaultValue = "True",
        editorType = "boolean")     
    @SimpleProperty
    public void Right_Icon_Visible(final boolean value){  
        right_icon_visible = value;
    } // property end code // -------------------------------------------------------------

    // Property (title visibility)    
    @DesignerProperty (
        defaultValue = "True",
        editorType = "boolean")     
    @SimpleProperty
    public void Title_Visible(final boolean value){  
        
        title_visible = value;
        
        Log.i(TAG, "Main - title visible -" + title_visible);
            
    } // property end code // -------------------------------------------------------------

    // Property (subtitle visibility)    
    @DesignerProperty (
        defaultValue = "True",
        editorType = "boolean")     
    @SimpleProperty
    public void Subtitle_Visible(final boolean value){  
        subtitle_visible = value;
    } // property end code // -------------------------------------------------------------

    // Property - end code // -------------------------------------------------------------
    
    // Function - start code----------------------------------------------------------------------------
    
    // function (add item)
    @SimpleFunction
    public void AddItem(final String icon, final String image, final String title, final String subtitle){
        
        // Adds one entry to each list so that index n names the same card in all four. Before
        // Create_List the lists are null and the call does nothing. Nothing is redrawn here, so
        // List_Update is needed to show the new card.
        if(icons != null) icons.add(icon);
        if(images != null) images.add(image);
        if(titles != null) titles.add(title);
        if(subtitles != null) subtitles.add(subtitle);
        
    } // Function end code ---------------------------------------------------------------------

    // function (remove item)
    @SimpleFunction
    public void RemoveItem(int item_index){
        
        // Indexes come in 1-based, as in blocks. 0 or a negative value is "no item" and does nothing.
        if(item_index > 0) {

            int i = item_index - 1;

            // Each list is bounds-checked on its own, and an index past the end removes nothing.
            // Example: item_index 3 removes position 2 from each list that has at least 3 entries.
            if(icons != null && i < icons.size()) icons.remove(i);
            if(images != null && i < images.size()) images.remove(i);
            if(titles != null && i < titles.size()) titles.remove(i);
            if(subtitles != null && i < subtitles.size()) subtitles.remove(i);
            
            // list update
            List_Update();
        }
        
    } // Function end code ---------------------------------------------------------------------

    // function (list update)
    @SimpleFunction
    public void List_Update(){
        
        // Without an adaptor there is nothing to refresh, which is the case before Create_List.
        if(adaptor != null) {
            adaptor.notifyDataSetChanged();

            // Resizing uses the mode flags as they are now. The horizontal case has no resize
            // branch.
            if(Scrollable) {
				
                if(grid_view) {
					
                    if(gridView != null) Scrollable_Height2(gridView);
					
                } else if (!horizontal){
					
                    if(listView != null) Scrollable_Height1(listView);
					
                }
            }
        }
        
    } // Function end code ---------------------------------------------------------------------

    // function (clear list)
    @SimpleFunction
    public void Clear_List(){
        
        // Empties the lists in place. A call before Create_List reaches only List_Update, which
        // does nothing then.
        if(icons != null) icons.clear();
        if(images != null) images.clear();
        if(titles != null) titles.clear();
        if(subtitles != null) subtitles.clear();
        
        // list update/refresh
        List_Update();
        
    } // Function end code ---------------------------------------------------------------------

    // function (list scrolling)
    @SimpleFunction
    public void List_Scrolling(int item_index){
        
        // Indexes are 1-based, as in RemoveItem: item_index 5 selects position 4, and 0 does
        // nothing. Only icons is size-checked; it matches the others because AddItem, RemoveItem
        // and Clear_List change all four together.
        if(item_index != 0) {

            int i = item_index - 1;

            if(icons != null && i < icons.size()) {

                // A non-null adaptor means Create_List has run, so all three view fields are set
                // here.
                if(adaptor != null) {
                
					// Only the view that matches the mode chosen in Create_List had the adapter
					// attached, so that view is the one scrolled, even if the mode flags changed
					// since.
					if(gridView.getAdapter() != null) gridView.setSelection(i);
					else if(listView.getAdapter() == null) horizontalListView.setSelection(i);
					else listView.setSelection(i);
                    
                }

            }
        }
        
    } // Function end code ---------------------------------------------------------------------

    // function (create list)
    @SimpleFunction
    public void Create_List(final AndroidViewComponent container){
        
        // initialize
        icons = new ArrayList<String>();
        // Fresh lists are made on every call, so items added before a second Create_List are left
        // out of the new adaptor.
        images = new ArrayList<String>();
        titles = new ArrayList<String>();
        subtitles = new ArrayList<String>();
        
        // size pixels controller
        final design_size size = new design_size(context);
        
        // Main relative layout -----------------------------
        RelativeLayout.LayoutParams listParms = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.FILL_PARENT, 
            ViewGroup.LayoutParams.FILL_PARENT); 
        // Root of the list, filling the container. Exactly one of the three views is added to it
        // at the end.
        RelativeLayout main_list = new RelativeLayout(context);
        main_list.setLayoutParams(listParms);
        // -----------------------------------------------

        // ------ grid view creator - start code -----------------------------
        gridView = new GridView(context);
        // background_color goes on all three views, so whichever mode is chosen later needs no
        // extra step.
        gridView.setBackgroundColor(background_color);
        final LinearLayout.LayoutParams gridParms = 
            new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.FILL_PARENT, 
            ViewGroup.LayoutParams.FILL_PARENT);
        
        // grid_margin is applied only on the left and right, and passed through getPixels like the
        // other size values.
        gridParms.setMargins(size.getPixels(grid_margin), 0, size.getPixels(grid_margin), 0);
        gridView.setLayoutParams(gridParms);
        gridView.setNumColumns(grid_columns);
        gridView.setHorizontalSpacing(size.getPixels(grid_space));
        // Gives the grid's scrollbar zero size.
        gridView.setScrollBarSize(0);
        // ------ grid view creator - end code -------------------------

        // ------ list view creator - start code -----------------------------
        listView = new ListView(context);
        listView.setBackgroundColor(background_color);
        final LinearLayout.LayoutParams listView_Parms = 
            new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.FILL_PARENT, 
            ViewGroup.LayoutParams.FILL_PARENT);
        listView.setLayoutParams(listView_Parms);
        // With the transparent divider set below, this height leaves a gap between rows rather
        // than a visible line. Scrollable_Height1 counts it once between each pair of rows.
        listView.setDividerHeight(size.getPixels(1));
        
        GradientDrawable listDivider1 = new GradientDrawable();
        // getWidth returns 0 here because the view has not been laid out yet, so the drawable
        // supplies only its transparent color.
        listDivider1.setSize(listView.getWidth(), size.getPixels(0));
        listDivider1.setShape(GradientDrawable.RECTANGLE);
        listDivider1.setColor(Color.TRANSPARENT);
        listView.setDivider(listDivider1);
        // ------ list view creator - end code -------------------------
        
        // Horizontal list view
        horizontalListView = new HorizontalListView(context, null);
        horizontalListView.setBackgroundColor(background_color);
        // Width fills the parent and height wraps the cards, unlike the vertical views, which fill
        // both ways.
        horizontalListView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        
        GradientDrawable listDivider2 = new GradientDrawable();
        listDivider2.setSize(horizontalListView.getWidth(), size.getPixels(0));
        listDivider2.setShape(GradientDrawable.RECTANGLE);
        listDivider2.setColor(Color.TRANSPARENT);
        
        // Adaptor config - grid cards get no left/right margin
        if(grid_view) {
            // The three config calls differ only in the second argument, which is true only for
            // horizontal, and in the left and right margins.
            config = new Config_ListView(
				liveTest,
                false,
                card_size,
                circle_icon, 
                circle_border_width, 
                circle_border_color, 
                card_background, 
                0, 
                0, 
                card_margin_top, 
                card_margin_bottom, 
                card_radius, 
                card_elevation, 
                card_padding, 
                loading, 
                offline, 
                list_top, 
                list_color, 
                title_color, 
                subtitle_color, 
                list_left, 
                list_center, 
                list_right, 
                image_visible, 
                list_visible, 
                left_icon_visible, 
                right_icon_visible, 
                title_visible, 
                subtitle_visible, 
                image_height, 
                list_padding, 
                title_padding, 
                subtitle_padding, 
                left_icon_size, 
                right_icon_size, 
                title_size, 
                subtitle_size, 
                title_maxline, 
                subtitle_maxline, 
                title_font, 
				subtitle_font, 
				title_style, 
				subtitle_style, 
				right_icon_url,
				html_text
            );
        } else if (horizontal){
			
            // The horizontal branch is the only one that passes true, and it keeps the full side
            // margins.
            config = new Config_ListView(
				liveTest,
                true,
                card_size,
                circle_icon, 
                circle_border_width, 
                circle_border_color, 
                card_background, 
                card_margin_left, 
                card_margin_right, 
                card_margin_top, 
                card_margin_bottom, 
                card_radius, 
                card_elevation, 
                card_padding, 
                loading, 
                offline, 
                list_top, 
                list_color, 
                title_color, 
                subtitle_color, 
                list_left, 
                list_center, 
                list_right, 
                image_visible, 
                list_visible, 
                left_icon_visible, 
                right_icon_visible, 
                title_visible, 
                subtitle_visible, 
                image_height, 
                list_padding, 
                title_padding, 
                subtitle_padding, 
                left_icon_size, 
                right_icon_size, 
                title_size, 
                subtitle_size, 
                title_maxline, 
                subtitle_maxline, 
                title_font, 
				subtitle_font, 
				title_style, 
				subtitle_style, 
				right_icon_url,
				html_text
            );
			
		} else {
            // Vertical list, used when neither grid_view nor horizontal is on.
            config = new Config_ListView(
				liveTest,
                false,
                card_size,
                circle_icon, 
                circle_border_width, 
                circle_border_color, 
                card_background, 
                card_margin_left, 
                card_margin_right, 
                card_margin_top, 
                card_margin_bottom, 
                card_radius, 
                card_elevation, 
                card_padding, 
                loading, 
                offline, 
                list_top, 
                list_color, 
                title_color, 
                subtitle_color, 
                list_left, 
                list_center, 
                list_right, 
                image_visible, 
                list_visible, 
                left_icon_visible, 
                right_icon_visible, 
                title_visible, 
                subtitle_visible, 
                image_height, 
                list_padding, 
                title_padding, 
                subtitle_padding, 
                left_icon_size, 
                right_icon_size, 
                title_size, 
                subtitle_size, 
                title_maxline, 
                subtitle_maxline, 
                title_font, 
				subtitle_font, 
				title_style, 
				subtitle_style, 
				right_icon_url,
				html_text
            );
			
		}
			
        // The adaptor is given the same four list objects that AddItem, RemoveItem and Clear_List
        // change, in the order images, icons, titles, subtitles.
        adaptor = new ListView_Adaptor(context, config, images, icons, titles, subtitles);
        
        // Each of the four adaptor callbacks passes its position through unchanged to the matching
        // event method.
        adaptor.setOnItemClick(new ListView_Adaptor.OnMainItemClick() {

                public void onClick(int pos) {

                    OnItemClick(pos);

                }
            });
        
        adaptor.setOnImageClick(new ListView_Adaptor.OnItemImageClick() {

                public void onClick(int pos) {

                    OnImageClick(pos);

                }
            });
        
        adaptor.setOnLeftIconClick(new ListView_Adaptor.OnItemLeftIconClick() {

                public void onClick(int pos) {

                    OnLeftIconClick(pos);

                }
            });
        
        adaptor.setOnRightIconClick(new ListView_Adaptor.OnItemRightIconClick() {

                public void onClick(int pos) {

                    OnRightIconClick(pos);

                }
            });
        
        // replace the container's content with the list layout
        final ViewGroup viewgroup = (ViewGroup) container.getView();
        // Clearing the container first means a repeated Create_List replaces the earlier list
        // instead of stacking a second one. A container whose view is not a ViewGroup fails at the
        // cast just above.
        viewgroup.removeAllViews();
        viewgroup.addView(main_list);

        // grid_view is tested before horizontal, in the same order as the config branches, so the
        // adaptor's config and the attached view agree on the mode.
        if(grid_view) { 
            gridView.setAdapter(adaptor);
            main_list.addView(gridView);
			
        } else if(horizontal) {
			horizontalListView.setAdapter(adaptor);
			main_list.addView(horizontalListView);
			// Adds 1 to the view's 0-based position so that the event index matches the 1-based
			// indexes RemoveItem and List_Scrolling take; the first card reports 1.
			horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

							OnItemClick(position + 1);
							
						}
					});
		} else {
            // Default vertical list; this view is the one Scrollable_Height1 resizes.
            listView.setAdapter(adaptor);
            main_list.addView(listView);
        }
		
        
        
    } // Function end code ---------------------------------------------------------------------
    
    // Function - end code // -------------------------------------------------------------------

    // Views as components - start code
    @SimpleFunction
    public AndroidViewComponent ListView() {
        
        // The wrapper reads the field each time getView is called. It returns whichever ListView
        // the latest Create_List built, or null before any Create_List.
        return new AndroidViewComponent(container) {

                public View getView() {

                    return listView;

                }
            };
            
    } // function end code

    @SimpleFunction
    public AndroidViewComponent GridView() {
        // Works like ListView(), but returns the grid field, so it sees the newest grid or null.
        return new AndroidViewComponent(container) {

                public View getView() {

                    return gridView;

                }
            };

    } // Views as components - end code

    // Event - start code
    
    // OnItemClick
    @SimpleEvent
    public void OnItemClick(final int index){
        // Raises the block event named by the string, with the index exactly as received from the
        // caller.
        EventDispatcher.dispatchEvent(this, "OnItemClick", index);
    } // end code --------------------------------------------------------------------------------
    
    // OnImageClick
    @SimpleEvent
    public void OnImageClick(final int index){
        // Raised from the adaptor's image tap callback, with the adaptor's position.
        EventDispatcher.dispatchEvent(this, "OnImageClick", index);
    } // end code --------------------------------------------------------------------------------

    // OnLeftIconClick
    @SimpleEvent
    public void OnLeftIconClick(final int index){
        // Raised from the adaptor's left icon callback.
        EventDispatcher.dispatchEvent(this, "OnLeftIconClick", index);
    } // end code --------------------------------------------------------------------------------

    // OnRightIconClick
    @SimpleEvent
    public void OnRightIconClick(final int index){
        // Raised from the adaptor's right icon callback.
        EventDispatcher.dispatchEvent(this, "OnRightIconClick", index);
    } // end code --------------------------------------------------------------------------------
    
    // Event - end code  -----------------------------------------------------------------------

    // Extra - start code
	
    // sets the list height to fit all its items
	public void Scrollable_Height1(final ListView listView) {
        
        // Reads the adaptor attached to the view; List_Update calls this with listView.
        final ListAdapter listAdapter = listView.getAdapter();
        
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Builds a fresh row view for each item, with no recycled view, and measures it with
            // no size limit, so each row reports its natural height.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(
				View.MeasureSpec.makeMeasureSpec(0, 
															  View.MeasureSpec.UNSPECIFIED), 
				View.MeasureSpec.makeMeasureSpec(0, 
															  View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();   
        }
        // Scrollable linearParams
        final ViewGroup.LayoutParams linearParams =  listView.getLayoutParams();
        // n items have n - 1 dividers between them. Example: 4 items of 100 px with 1 px dividers
        // give 400 + 3 = 403 px. With zero items there are no dividers and the height is 0.
        linearParams.height = totalHeight + 
            (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        // setLayoutParams and requestLayout make the new height take effect on the next layout
        // pass.
        listView.setLayoutParams(linearParams);
        listView.requestLayout();
        
	} // end code
    
    // sets the grid height to fit all its rows
    public void Scrollable_Height2(final GridView gridView) {
        
        final ListAdapter listAdapter = gridView.getAdapter();
        // A grid with no adaptor is left unchanged.
        if(listAdapter == null) return;
        
        int items = listAdapter.getCount();
        int rows = 0;
        
        // Only item 0 is measured and every row is taken to be that tall. An empty grid has no
        // item 0 and no rows, so its size stays 0.
        int size = 0;
        if(items > 0){
            View listItem = listAdapter.getView(0, null, gridView);
            // measure(0, 0) is the same as an UNSPECIFIED spec of size 0, so item 0 gets its
            // natural height.
            listItem.measure(0, 0);
            size = listItem.getMeasuredHeight();
        }
        
        // With no more items than grid_columns, rows stays 0 and the height is one item's height.
        // Example: 7 items in 2 columns gives 7/2 = 3, the remainder 1 adds a row, so rows is 4
        // and size becomes 4 item heights plus 4 vertical spacings.
        if(items > grid_columns){
            // items/grid_columns is integer division done before the value is stored as a float,
            // so x never has a fraction.
            float x = items/grid_columns;
            rows = (int) (items % grid_columns != 0 ? x + 1 : x);
            size *= rows;
            size += gridView.getVerticalSpacing() * rows;
        }
        
        final design_size dps = new design_size(context);
        final ViewGroup.LayoutParams linearParams =  gridView.getLayoutParams();
        // grid_space is added once on top. Example: with an item height of 300 px and 2 items in 2
        // columns, the height is 300 plus the pixel value of grid_space.
        linearParams.height = size + dps.getPixels(grid_space);
        gridView.setLayoutParams(linearParams);
    }
    
}
