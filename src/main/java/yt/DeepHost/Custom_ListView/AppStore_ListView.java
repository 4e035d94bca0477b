/*
 * Builds an app-store style list inside an arrangement the blocks pass in. Property setters only
 * store values in public fields, and Create_List later copies them into a Config_AppStore, makes
 * four new string lists and an AppStore_Adaptor over them, and attaches either a GridView or a
 * HorizontalListView. AddItem, RemoveItem and Clear_List edit the four lists together. RemoveItem
 * and Clear_List then call List_Update, which tells the adaptor to redraw and, for a scrollable
 * vertical grid, resizes the grid to fit every row. Create_List must run before any item call
 * takes effect, and item numbers in removal, scrolling and click events are 1-based.
 */
package yt.DeepHost.Custom_ListView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.common.PropertyTypeConstants;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ReplForm;

import java.util.ArrayList;

import yt.DeepHost.Custom_ListView.Layout.Config_AppStore;
import yt.deephost.customrecyclerview.libs.tools.design_size;
import yt.DeepHost.Custom_ListView.libs.AppStore_Adaptor;
import yt.DeepHost.Custom_ListView.libs.HorizontalListView;
import yt.DeepHost.Custom_ListView.tools.LiveTest;

/**
 * A non-visible component: it draws nothing of its own and instead fills the arrangement given to
 * Create_List.
 */
@DesignerComponent(version = 19,
    category = ComponentCategory.EXTENSION,
	description = "<p>"
    + "Acme Lists (AndroidX) - App Store ListView Extension "
	+ "- <br>"
	+ "<br>"
	+ " Note: before using this new version extension in your project you need to completely remove previous version from your project. "
	+"<br><br>"
	+ " <a href = \"https://videos.example/c/channel\" target = \"_blank\">Youtube Channel Link</a> "
	+ "</a></p>",
    iconName = "aiwebres/icon.png",
	nonVisible = true)
@SimpleObject(external = true)
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE,android.permission.READ_EXTERNAL_STORAGE")

public final class AppStore_ListView extends AndroidNonvisibleComponent implements Component  {
	
	/**
	 * The container is kept so GridView() can build a wrapper component, and the context is used
	 * to build every view. The cast to Activity below requires the container's context to be an
	 * Activity, or construction throws ClassCastException.
	 */
	private ComponentContainer container;
	private Context context;
	private final Activity activity;
	
	/**
	 * Created once in the constructor. The font setters use it to resolve typefaces, and every
	 * Config_AppStore receives it.
	 */
	LiveTest liveTest;
	
	/**
	 * The style fields below are read only when Create_List builds its config. A value changed
	 * after Create_List shows only after the next Create_List, because the config received copies
	 * of the values and references as they were then.
	 */
	public int card_background = Component.COLOR_WHITE;
	public int card_margin_left = 5;
	public int card_margin_right = 5;
	public int card_margin_top = 5;
	public int card_margin_bottom = 5;
	public int card_radius = 5;
	public int card_elevation = 5;
	public int card_padding = 5;
	public int card_size = 100;
	public String loading = "loading.png";
	public String offline = "offline.png";
	public int title_color = Component.COLOR_BLACK;
	public int subtitle1_color = Component.COLOR_GRAY;
	public int subtitle2_color = Component.COLOR_GRAY;
	/**
	 * Gravity flags; List_Gravity always leaves exactly one of the three set to true.
	 */
	public boolean list_left = true;
	public boolean list_center = false;
	public boolean list_right = false;
	public boolean title_visible = true;
	public boolean subtitle1_visible = true;
	public boolean subtitle2_visible = true;
	public int icon_size = 60;
	public int title_padding = 5;
	public int subtitle_padding = 5;
	public int title_size = 14;
	public int subtitle_size = 12;
	public int title_maxline = 1;
	public int subtitle_maxline = 1;
	public Typeface title_font = Typeface.DEFAULT;
	public Typeface subtitle_font = Typeface.DEFAULT;
	public int title_style = Typeface.BOLD;
	public int subtitle_style = Typeface.NORMAL;
	
	/**
	 * horizontal picks which view Create_List attaches. The three grid values only shape the
	 * GridView, and Scrollable_Height also reads grid_columns.
	 */
	public boolean horizontal = false;
	public int grid_columns = 3;
	public int grid_space = 5;
	public int grid_margin = 5;
	
	/**
	 * Painted on the wrapper layout and on both list views.
	 */
	public int background_color = 0xFFCCCCCC;
	
	/**
	 * Read only by List_Update, so a vertical grid is first fitted to its rows at the first
	 * List_Update after Create_List.
	 */
	public boolean Scrollable = false;
	
	
	/**
	 * Null until Create_List. List_Update and List_Scrolling treat a null adaptor as "no list yet"
	 * and do nothing.
	 */
	AppStore_Adaptor adaptor;
	Config_AppStore config;
	
    /**
     * All four are null until Create_List, which replaces them with new empty lists each time it
     * runs, dropping earlier items. Position i in each list belongs to the same item, because
     * every add, remove and clear touches all four.
     */
    public ArrayList<String> icon_url;
	public ArrayList<String> title_text;
	public ArrayList<String> subtitle_text1;
	public ArrayList<String> subtitle_text2;
	
	/**
	 * Both views are rebuilt on every Create_List, but only one receives the adaptor.
	 * List_Scrolling tells them apart by checking whether gridView has an adapter.
	 */
	GridView gridView;
	HorizontalListView horizontalListView;
	
	/**
	 * True when the form is a ReplForm. It is only passed on to LiveTest.
	 */
	private boolean isReple = false;
	
	/**
	 * Creates a new App Store ListView component.
	 *
	 * @param container
	 *            container
	 */
	public AppStore_ListView(ComponentContainer container) {
		super(container.$form());
		
		this.container = container;
		this.context = container.$context();
		// This cast is where a non-Activity context would fail.
		activity = (Activity)container.$context();
		
		if (container.$form() instanceof ReplForm) {
			this.isReple = true;
		}
		
		// Built in the constructor so the font setters, which read it, always find it set.
		liveTest = new LiveTest(container, AppStore_ListView.this, isReple);
		
	}
	
	/**
	 * Like every property setter here, it only stores the value and does not touch a list already
	 * built.
	 */
	@SimpleProperty
    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN, defaultValue = "False")
    public void Scrollable(boolean Scrollable) {
    	this.Scrollable = Scrollable;
	}
	
	@SimpleProperty
    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN, defaultValue = "False")
    public void Horizontal(boolean horizontal) {
    	this.horizontal = horizontal;
	}
	
	/**
	 * Must be at least 1 before List_Update runs on a scrollable grid with items, since
	 * Scrollable_Height divides the item count by this value.
	 */
	@SimpleProperty
    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER, defaultValue = "3")
    public void Grid_Columns(int grid_columns) {
    	this.grid_columns = grid_columns;
	}
	
	@SimpleProperty
    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER, defaultValue = "5")
    public void Grid_Space(int grid_space) {
    	this.grid_space = grid_space;
	}
	
	@SimpleProperty
    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER, defaultValue = "5")
    public void Grid_Margin(int grid_margin) {
    	this.grid_margin = grid_margin;
	}
	
    @DesignerProperty(defaultValue = "&HFF000000", editorType = PropertyTypeConstants.PROPERTY_TYPE_COLOR)
    @SimpleProperty
    public void Title_Color(int title_color) {
        this.title_color = title_color;
    }
	
    @DesignerProperty(defaultValue = "&HFF888888", editorType = PropertyTypeConstants.PROPERTY_TYPE_COLOR)
    @SimpleProperty
    public void Subtitle1_Color(int subtitle1_color) {
        this.subtitle1_color = subtitle1_color;
    }
	
    @DesignerProperty(defaultValue = "&HFF888888", editorType = PropertyTypeConstants.PROPERTY_TYPE_COLOR)
    @SimpleProperty
    public void Subtitle2_Color(int subtitle2_color) {
        this.subtitle2_color = subtitle2_color;
    }
	
    @DesignerProperty(defaultValue = "&HFFCCCCCC", editorType = PropertyTypeConstants.PROPERTY_TYPE_COLOR)
    @SimpleProperty
    public void Background_Color(int background_color) {
        this.background_color = background_color;
    }
	
    @DesignerProperty(defaultValue = "&HFFFFFFFF", editorType = PropertyTypeConstants.PROPERTY_TYPE_COLOR)
    @SimpleProperty
    public void Card_Background(int card_background) {
        this.card_background = card_background;
    }
	
    @DesignerProperty(defaultValue = "5", editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Card_Margin_Left(int card_margin_left) {
        this.card_margin_left = card_margin_left;
    }
	
    @DesignerProperty(defaultValue = "5", editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Card_Margin_Right(int card_margin_right) {
        this.card_margin_right = card_margin_right;
    }
	
    @DesignerProperty(defaultValue = "5", editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Card_Margin_Top(int card_margin_top) {
        this.card_margin_top = card_margin_top;
    }
	
    @DesignerProperty(defaultValue = "5", editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Card_Margin_Bottom(int card_margin_bottom) {
        this.card_margin_bottom = card_margin_bottom;
    }
	
    @DesignerProperty(defaultValue = "5", editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Title_Padding(int title_padding) {
        this.title_padding = title_padding;
    }
	
    @DesignerProperty(defaultValue = "5", editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Subtitle_Padding(int subtitle_padding) {
        this.subtitle_padding = subtitle_padding;
    }
	
    @DesignerProperty(defaultValue = "14", editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Title_Size(int title_size) {
        this.title_size = title_size;
    }
	
    @DesignerProperty(defaultValue = "12", editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Subtitle_Size(int subtitle_size) {
        this.subtitle_size = subtitle_size;
    }
	
    @DesignerProperty(defaultValue = "1", editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Title_Maxline(int title_maxline) {
        this.title_maxline = title_maxline;
    }
	
    @DesignerProperty(defaultValue = "1", editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Subtitle_Maxline(int subtitle_maxline) {
        this.subtitle_maxline = subtitle_maxline;
    }
	
    /**
     * Resolved right away into a Typeface through liveTest, so the field holds a Typeface rather
     * than the asset name.
     */
    @DesignerProperty(defaultValue = "" , editorType = PropertyTypeConstants.PROPERTY_TYPE_ASSET)
    @SimpleProperty
    public void Title_Font(final String title_font) {
		this.title_font = liveTest.appTypeface(title_font);
    }
	
    @DesignerProperty(defaultValue = "" , editorType = PropertyTypeConstants.PROPERTY_TYPE_ASSET)
    @SimpleProperty
    public void Subtitle_Font(final String subtitle_font) {
		this.subtitle_font = liveTest.appTypeface(subtitle_font);
    }
	
    /**
     * The match is exact and case-sensitive, and any other string falls back to BOLD. For example,
     * "bold" lands in the final else and still gives BOLD, while "italic" also gives BOLD.
     */
    @SimpleProperty(description = "Title Style - BOLD, BOLD ITALIC, ITALIC, NORMAL")
    @DesignerProperty(
			defaultValue = "BOLD",
			editorType = "choices",
			editorArgs = {"BOLD ITALIC", "ITALIC", "NORMAL", "BOLD"})
    public void Title_Style(final String title_style) {
			if(title_style.equals("BOLD")) {
				this.title_style = Typeface.BOLD;
			} else if(title_style.equals("BOLD ITALIC")) {
				this.title_style = Typeface.BOLD_ITALIC;
			} else if(title_style.equals("ITALIC")) {
				this.title_style = Typeface.ITALIC;
			} else if(title_style.equals("NORMAL")) {
				this.title_style = Typeface.NORMAL;
			} else {
				this.title_style = Typeface.BOLD;
			}
    }
	
    /**
     * Same matching as Title_Style, but unknown strings fall back to NORMAL. For example, "italic"
     * gives NORMAL.
     */
    @SimpleProperty(description = "Subtitle Style - BOLD, BOLD ITALIC, ITALIC, NORMAL")
    @DesignerProperty(
			defaultValue = "NORMAL",
			editorType = "choices",
			editorArgs = {"BOLD", "BOLD ITALIC", "ITALIC", "NORMAL"})
    public void Subtitle_Style(final String subtitle_style) {
			if(subtitle_style.equals("BOLD")) {
				this.subtitle_style = Typeface.BOLD;
			} else if(subtitle_style.equals("BOLD ITALIC")) {
				this.subtitle_style = Typeface.BOLD_ITALIC;
			} else if(subtitle_style.equals("ITALIC")) {
				this.subtitle_style = Typeface.ITALIC;
			} else if(subtitle_style.equals("NORMAL")) {
				this.subtitle_style = Typeface.NORMAL;
			} else {
				this.subtitle_style = Typeface.NORMAL;
			}
    }
	
    @DesignerProperty(defaultValue = "5", editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Card_Radius(int card_radius) {
        this.card_radius = card_radius;
    }
	
    @DesignerProperty(defaultValue = "5", editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Card_Elevation(int card_elevation) {
        this.card_elevation = card_elevation;
    }
	
    @DesignerProperty(defaultValue = "5", editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Card_Padding(int card_padding) {
        this.card_padding = card_padding;
    }
	
    @DesignerProperty(defaultValue = "100", editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Card_Size(int card_size) {
        this.card_size = card_size;
    }
	
    @DesignerProperty(defaultValue = "60", editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER)
    @SimpleProperty
    public void Icon_Size(int icon_size) {
        this.icon_size = icon_size;
    }
	
    /**
     * Loading and Offline store asset names as given, and those names are passed unchanged into
     * the config.
     */
    @DesignerProperty(defaultValue = "" , editorType = PropertyTypeConstants.PROPERTY_TYPE_ASSET)
    @SimpleProperty
    public void Loading(String loading) {
        this.loading = loading;
    }
	
    @DesignerProperty(defaultValue = "" , editorType = PropertyTypeConstants.PROPERTY_TYPE_ASSET)
    @SimpleProperty
    public void Offline(String offline) {
        this.offline = offline;
    }
	
    /**
     * Any string other than the three choices, such as "left", selects LEFT.
     */
    @SimpleProperty(description = "List Gravity - LEFT, CENTER, RIGHT")
    @DesignerProperty(defaultValue = "LEFT", editorType = "choices", editorArgs = {"CENTER", "RIGHT", "LEFT"})
    public void List_Gravity(String List_Gravity) {
        if (List_Gravity.equals("LEFT")) {
			list_left = true;
			list_center = false;
			list_right = false;
        }else{
			if (List_Gravity.equals("CENTER")) {
			list_left = false;
			list_center = true;
			list_right = false;
			}else{
				if (List_Gravity.equals("RIGHT")) {
				list_left = false;
				list_center = false;
				list_right = true;
				}else{
				list_left = true;
				list_center = false;
				list_right = false;
				}
			}
		}
    }
	
    @SimpleProperty
    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN, defaultValue = "True")
    public void Title_Visible(boolean title_visible) {
    	this.title_visible = title_visible;
	}
	
    @SimpleProperty
    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN, defaultValue = "True")
    public void Subtitle1_Visible(boolean subtitle1_visible) {
    	this.subtitle1_visible = subtitle1_visible;
	}
	
    @SimpleProperty
    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN, defaultValue = "True")
    public void Subtitle2_Visible(boolean subtitle2_visible) {
    	this.subtitle2_visible = subtitle2_visible;
	}
	
	/**
	 * Before Create_List the lists are null, so the item is silently dropped. This does not redraw
	 * the list; call List_Update afterwards to show new items.
	 */
	@SimpleFunction
	public void AddItem(String icon_url, String title_text, String subtitle_text1, String subtitle_text2){
		if(this.icon_url != null) this.icon_url.add(icon_url);
		if(this.title_text != null) this.title_text.add(title_text);
		if(this.subtitle_text1 != null) this.subtitle_text1.add(subtitle_text1);
		if(this.subtitle_text2 != null) this.subtitle_text2.add(subtitle_text2);
	}
	
	@SimpleFunction
	public void RemoveItem(int listIndex){
		// The index is 1-based; 1 removes the first item, and 0 or a negative value removes nothing.
		int index = listIndex - 1;
		// Each list is bounds-checked on its own, so an out-of-range index leaves all four lists
		// unchanged.
		if (this.icon_url != null && index >= 0 && index < this.icon_url.size()) {
			this.icon_url.remove(index);
		}
		if (this.title_text != null && index >= 0 && index < this.title_text.size()) {
			this.title_text.remove(index);
		}
		if (this.subtitle_text1 != null && index >= 0 && index < this.subtitle_text1.size()) {
			this.subtitle_text1.remove(index);
		}
		if (this.subtitle_text2 != null && index >= 0 && index < this.subtitle_text2.size()) {
			this.subtitle_text2.remove(index);
		}
		// Redraws right away, unlike AddItem.
		List_Update();
	}
	
	@SimpleFunction
	public void List_Update(){
		// Before Create_List there is nothing to refresh, so the call does nothing.
		if (adaptor != null) {
			
			adaptor.notifyDataSetChanged();
			
			// Only a vertical grid is resized. The horizontal list keeps its WRAP_CONTENT height.
			if(Scrollable) {
				if (gridView != null && !horizontal) {
					Scrollable_Height(gridView);
				}
				
			}
			
		}
		
	}
	
	@SimpleFunction
	public void Clear_List(){
		// The lists are emptied in place rather than replaced, so they stay the same objects
		// Create_List handed to the adaptor.
		if (icon_url != null) {
			icon_url.clear();
		}
		if (title_text != null) {
			title_text.clear();
		}
		if (subtitle_text1 != null) {
			subtitle_text1.clear();
		}
		if (subtitle_text2 != null) {
			subtitle_text2.clear();
		}
		List_Update();
		
	}
	
	@SimpleFunction
	public void List_Scrolling(int listIndex){
		
		int index = listIndex - 1;
		// The target is the 1-based item number. Calls before Create_List or past the last item
		// are ignored. The view scrolled is the one Create_List gave the adaptor, even if
		// Horizontal changed since.
		if (icon_url != null && index < icon_url.size() && adaptor != null) {
			
			// Only the view Create_List chose has an adapter, so a grid with no adapter means the
			// horizontal list is showing.
			if(gridView.getAdapter() == null) {
				horizontalListView.setSelection(index);
			} else {
				gridView.setSelection(index);
			}
			
			
		}
		
	}
	
	/**
	 * Can be called again. Each call discards earlier items and views and rebuilds from the
	 * current property values.
	 */
	@SimpleFunction
	public void Create_List(final AndroidViewComponent ListView){
		
        icon_url = new ArrayList<String>();
        title_text = new ArrayList<String>();
        subtitle_text1 = new ArrayList<String>();
        subtitle_text2 = new ArrayList<String>();
		
		// Every size below passes through ui.getPixels before it is applied to a view.
		design_size ui = new design_size(context);
		
		RelativeLayout main = new RelativeLayout(context);
		main.setBackgroundColor(background_color);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);		 
		main.setLayoutParams(rlp);
		
		LinearLayout.LayoutParams lp;
		
		// The grid gets side margins only, and a scroll bar size of 0.
		gridView = new GridView(context);
		gridView.setBackgroundColor(background_color);
		lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		lp.setMargins(ui.getPixels(grid_margin),0,ui.getPixels(grid_margin),0);
		gridView.setLayoutParams(lp);
		gridView.setNumColumns(grid_columns);
		gridView.setHorizontalSpacing(ui.getPixels(grid_space));
		gridView.setScrollBarSize(0);
		
		horizontalListView = new HorizontalListView(context, null);
		horizontalListView.setBackgroundColor(background_color);
		lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		horizontalListView.setLayoutParams(lp);
		// The divider is a transparent rectangle, so the 1-unit divider width shows as an empty
		// gap between horizontal items.
		GradientDrawable div = new GradientDrawable();
		div.setSize(horizontalListView.getWidth(), ui.getPixels(0));
		div.setShape(GradientDrawable.RECTANGLE);
		div.setColor(Color.TRANSPARENT);
		horizontalListView.setDividerWidth(ui.getPixels(1));
		horizontalListView.setDivider(div);
		
		
		// Horizontal cards keep their left and right margins. The vertical branch passes 0 for
		// both, leaving side gaps to grid_space and grid_margin.
		if (horizontal) {
			config = new Config_AppStore(liveTest, true, 
				card_size, 
				card_background, 
				card_margin_left, 
				card_margin_right, 
				card_margin_top, 
				card_margin_bottom ,
				card_radius, 
				card_elevation, 
				card_padding,
				loading, 
				offline ,
				title_color, 
				subtitle1_color, 
				subtitle2_color, 
				list_left, 
				list_center, 
				list_right, 
				title_visible, 
				subtitle1_visible, 
				subtitle2_visible,
				icon_size,
				title_padding,
				subtitle_padding,
				title_size,
				subtitle_size,
				title_maxline,
				subtitle_maxline,
				title_font,
				subtitle_font,
				title_style,
				subtitle_style
				);
		} else {
			config = new Config_AppStore(liveTest, false, 
					card_size, 
					card_background, 
					0, 
					0, 
					card_margin_top, 
					card_margin_bottom ,
					card_radius, 
					card_elevation, 
					card_padding,
					loading, 
					offline ,
					title_color, 
					subtitle1_color, 
					subtitle2_color, 
					list_left, 
					list_center, 
					list_right, 
					title_visible, 
					subtitle1_visible, 
					subtitle2_visible,
					icon_size,
					title_padding,
					subtitle_padding,
					title_size,
					subtitle_size,
					title_maxline,
					subtitle_maxline,
					title_font,
					subtitle_font,
					title_style,
					subtitle_style
			);
		}
		
		// The adaptor receives the config and the four lists just created.
		adaptor = new AppStore_Adaptor(context, config, icon_url, title_text, subtitle_text1, subtitle_text2);
		
		// ListView must wrap a ViewGroup. Its existing children are removed, so the new list
		// replaces whatever a previous Create_List put there.
		ViewGroup list = (ViewGroup)ListView.getView();
		list.removeAllViews();
		list.addView(main);
		
		// Only the chosen view gets the adaptor, the click listener and a place in the layout.
		if (horizontal) {
			horizontalListView.setAdapter(adaptor);
			main.addView(horizontalListView);
			
			// The adapter position is 0-based, so it is shifted by one for the event. Tapping the
			// first item reports 1.
			horizontalListView.setOnItemClickListener((parent, view, position, id) -> 
			{
				OnItemClick(position + 1);
			});
			
		} else {
			gridView.setAdapter(adaptor);
			main.addView(gridView);
			
			gridView.setOnItemClickListener((parent, view, position, id) -> 
			{
				OnItemClick(position + 1);
			});
		
		}
		
		
	}
	
	/**
	 * Fired on the component's own event dispatcher with the 1-based position from either view's
	 * click listener.
	 */
	@SimpleEvent
	public void OnItemClick(int index){
		// Send Event //
		EventDispatcher.dispatchEvent(this, "OnItemClick", index);
	}
	
	/**
	 * Sets the grid's height to cover every row, so the grid does not scroll inside its parent. It
	 * returns without change if the grid has no adapter.
	 */
	public void Scrollable_Height(GridView grid) {
		ListAdapter listAdapter = grid.getAdapter();
		if (listAdapter == null) {
			return;
		}
		
		int count = listAdapter.getCount();
		
		// Item 0 is measured as the height of every row. An empty adapter has no item 0, so its
		// height stays 0.
		int height = 0;
		if (count > 0) {
			View mView = listAdapter.getView(0, null, grid);
			// A measure spec of 0 is UNSPECIFIED with size 0, so the item is measured at its
			// natural, unconstrained height.
			mView.measure(0, 0);
			height = mView.getMeasuredHeight();
		}
		
		int columns = grid_columns;
		
		// With no more items than columns there is a single row, and its height is used without
		// any spacing.
		if (count > columns) {
			
			// whole rows, plus one for a partly filled last row
			float f = count / columns;
			
			// Example: 7 items in 3 columns gives 7 / 3 = 2 by integer division before the float
			// widening, and 7 % 3 = 1 adds a row, so there are 3 rows. Height is then 3 × item
			// height + 3 × vertical spacing.
			int rows = (int) f;
			
			if (count % columns != 0) {
				rows = rows + 1;
			}
			
			height = (height * rows) + (grid.getVerticalSpacing() * rows);
			
		}
		design_size ui = new design_size(context);
		ViewGroup.LayoutParams params = grid.getLayoutParams();
		// One extra grid_space, in pixels, is added to whatever height was computed, including the
		// single-row and empty cases.
		params.height = height + ui.getPixels(grid_space);
		grid.setLayoutParams(params);
		
	}
	
	/**
	 * The wrapper reads the gridView field on each getView call. It gives the grid from the latest
	 * Create_List, or null before the first one, even when the horizontal list is the view on
	 * show.
	 */
	@SimpleFunction
	public AndroidViewComponent GridView() {
		
		return new AndroidViewComponent(container) {
			
			@Override
			public View getView() {
				return gridView;
			}
			
		};
		
	}
	
}
