/*
 * Builds a demo form that drives a range of App Inventor extensions. It calls list blocks and
 * prints their results, and fills arrangements with images and lists served over loopback HTTP.
 * Everything is set up once in $define. Main-looper posts delayed by 1000 and 1500 ms then click
 * rows, items and banner pages once their views exist. dispatchEvent reacts to the load-more,
 * compression and encode/decode events, matching the sender by identity against the recycler,
 * compressor and keys fields. picture writes its images into the app's files folder, which is also
 * the root that PictureServer serves.
 */
package example;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.util.YailList;
import addressscript.AddressScriptServer;
import com.lanviro.listutilz.ListUtilz;
import com.talvazo.imageutility.ImageUtility;
import com.zalridex.listview.util.FlexibleDividerDecoration;
import io.miredex.help_cttricks.GetLocationInfo.GetLocationInfo;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import yt.DeepHost.BannerView.BannerView;
import yt.DeepHost.Custom_ListView.AppStore_ListView;
import yt.DeepHost.Custom_ListView.Custom_ListView;
import yt.deephost.apikeyprotection.ApiKeyProtection;
import yt.deephost.customrecyclerview.CustomRecyclerView;
import yt.deephost.dynamicrecyclerview.DynamicRecyclerView;
import yt.deephost.imagecompressor.ImageCompressor;

/** The host's part: a screen that creates each extension, calls its blocks and prints events. */
public class ExampleScreen extends Form {
  /**
   * The form's build hook, run once while the activity is created, before any of the posts below
   * fire.
   */
  @Override
  protected void $define() {
    ListUtilz lists = new ListUtilz(this);
    // The list mixes letter case and repeats "apple" so that the distinct, duplicate, occurrence
    // and sort blocks each have something to show.
    YailList words = YailList.makeList(new Object[] {"apple", "Banana", "cherry", "apple"});
    YailList numbers = YailList.makeList(new Object[] {5, -3, 12, 7});
    print("CompareLists", lists.CompareLists(words, words));
    // The filtered result is not kept or printed.
    lists.FilterList(words, "an", false);
    print("GetDistinctList", lists.GetDistinctList(words));
    print("GetDuplicateItems", lists.GetDuplicateItems(words));
    print("GetLastItem", lists.GetLastItem(words));
    print("GetListOccurrences", lists.GetListOccurrences(words, "apple"));
    print("GetListOccurrencesIndex", lists.GetListOccurrencesIndex(words, "apple"));
    print("GetList1toN", lists.GetList1toN(5));
    print("GetRandomList1toN", lists.GetRandomList1toN(5));
    print("GetListCombinations", lists.GetListCombinations(numbers, 2));
    print("GetListPermutations", lists.GetListPermutations(YailList.makeList(new Object[] {1, 2, 3})));
    // A list of two lists, the shape the intersection and union blocks take here; only "apple" is
    // in both.
    YailList both = YailList.makeList(new Object[] {words, YailList.makeList(new Object[] {"apple", "kiwi"})});
    print("GetListIntersection", lists.GetListIntersection(both));
    print("GetListUnion", lists.GetListUnion(both));
    print("GetListSlice", lists.GetListSlice(words, 1, 3));
    print("RemoveItems", lists.RemoveItems(words, 2, 3));
    print("GetMinimumNumber", lists.GetMinimumNumber(numbers));
    print("GetMaximumNumber", lists.GetMaximumNumber(numbers));
    print("ReverseList", lists.ReverseList(Arrays.asList("a", "b", "c")));
    print("ShuffleList", lists.ShuffleList(numbers));
    print("SortIntegers", lists.SortIntegers(numbers));
    print("SortListAtoZ", lists.SortListAtoZ(words, true));
    // Negative numbers as strings with different digit counts, which a plain text sort would put
    // in a different order from a numeric one.
    print("SortStringIntegers", lists.SortStringIntegers(YailList.makeList(new Object[] {"5", "-1", "-100", "-20", "3"})));
    print("ListToJSON", lists.ListToJSON(numbers));

    try {
      // The property is set before GetLocationInfo is constructed below.
      System.setProperty("getlocationinfo.url", new AddressScriptServer().url());
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    GetLocationInfo location = new GetLocationInfo(this);
    location.GetLocationInfo(-6.2, 106.82);
    location.GetLocationInfo(35.66, 139.70);

    ImageUtility images = new ImageUtility(this);
    images.scaleType("FIT_XY");
    Image image = new Image(this);
    images.LoadImageAsync(image, picture("orange.png", 160, 60, Color.rgb(255, 140, 0)));
    VerticalArrangement banner = new VerticalArrangement(this);
    images.LoadArrangementAsync(banner, picture("teal.png", 320, 40, Color.rgb(0, 128, 128)));

    // A plain RecyclerView that shows FlexibleDividerDecoration through the
    // HorizontalDividerDecoration subclass, with TextAdapter supplying the rows.
    RecyclerView list = new RecyclerView(this);
    list.setLayoutManager(new LinearLayoutManager(this));
    list.setAdapter(new TextAdapter(Arrays.asList("Divided", "by red", "lines")));
    FlexibleDividerDecoration.Builder divider = new FlexibleDividerDecoration.Builder(this);
    // The same colour and a size of 4 for every position; because sizeProvider is set,
    // HorizontalDividerDecoration takes its size from it rather than from a paint or drawable.
    divider.colorProvider = (position, parent) -> Color.RED;
    divider.sizeProvider = (position, parent) -> 4;
    list.addItemDecoration(new HorizontalDividerDecoration(divider));
    // The list goes into the arrangement's first child, the inner layout, not into its outer view.
    VerticalArrangement dividers = new VerticalArrangement(this);
    ((ViewGroup) ((ViewGroup) dividers.getView()).getChildAt(0)).addView(list);

    PictureServer pictures;
    try {
      // The server's root is the same folder picture writes to. Each request reads the file at
      // that moment, so pictures written after this line are still served.
      pictures = new PictureServer(getFilesDir());
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    picture("red.png", 120, 60, Color.rgb(200, 40, 40));
    picture("green.png", 120, 60, Color.rgb(40, 160, 60));
    VerticalArrangement store = new VerticalArrangement(this);
    VerticalArrangement imageBanner = new VerticalArrangement(this);
    // These fixed heights give the banners and recycler boxes room on the tall test screen.
    imageBanner.Height(150);
    VerticalArrangement titleBanner = new VerticalArrangement(this);
    titleBanner.Height(150);
    VerticalArrangement recyclerBox = new VerticalArrangement(this);
    recyclerBox.Height(180);
    VerticalArrangement dynamicBox = new VerticalArrangement(this);
    dynamicBox.Height(240);
    Custom_ListView customList = new Custom_ListView(this);
    customList.Image_Height(50);
    customList.Offline("offline.png");
    // The custom list gets an arrangement of its own that is never placed in another container.
    customList.Create_List(new VerticalArrangement(this));
    customList.AddItem(pictures.url("green.png"), pictures.url("red.png"), "Red", "a picture over HTTP");
    customList.AddItem(pictures.url("red.png"), pictures.url("green.png"), "Green", "and another");
    // gone.png is never written, so the server answers 404 for it.
    customList.AddItem(pictures.url("gone.png"), pictures.url("gone.png"), "Missing", "shows the offline asset");
    customList.List_Update();
    AppStore_ListView appStore = new AppStore_ListView(this);
    appStore.Horizontal(true);
    appStore.Create_List(store);
    appStore.AddItem(pictures.url("red.png"), "Red app", "Maker", "Free");
    appStore.AddItem(pictures.url("green.png"), "Green app", "Maker", "1.99");
    appStore.AddItem(pictures.url("gone.png"), "Gone app", "Maker", "Free");
    appStore.List_Update();
    // Runs one second later, once the lists have built their rows.
    new Handler(Looper.getMainLooper()).postDelayed(() -> {
      // Clicks the view tagged "Item" inside the list's second child.
      customList.listView.getChildAt(1).findViewWithTag("Item").performClick();
      // the arrangement's frame > list layout > horizontal list > its row > item 3
      ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) store.getView()).getChildAt(0)).getChildAt(0)).getChildAt(0);
      // Index 2 is the third app item, the one with the missing picture.
      row.getChildAt(2).performClick();
      // the banner > its pager > a page
      ((ViewGroup) ((ViewGroup) ((ViewGroup) imageBanner.getView()).getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
    }, 1000);

    // Kept in a field so dispatchEvent can tell this component's events apart.
    recycler = new CustomRecyclerView(this);
    recycler.ImageVisible(false);
    recycler.CircleIcon(true);
    recycler.LoadMore(2);
    recycler.LoadMax(6);
    recycler.Initialize(recyclerBox);
    for (int i = 1; i <= 4; i++) {
      // Even rows get red.png and odd rows green.png: 1 green, 2 red, 3 green, 4 red.
      recycler.addItem("", "Row " + i, "a recycler row", pictures.url(i % 2 == 0 ? "red.png" : "green.png"), "");
    }
    // Applies the four added rows in one update.
    recycler.updateChanged();

    DynamicRecyclerView dynamic = new DynamicRecyclerView(this);
    dynamic.DesignFile("ItemDesign.aia");
    dynamic.DesignScreenName("ItemScreen");
    for (String fruit : new String[] {"Apple", "Banana", "Cherry"}) {
      try {
        // Three parallel lists: the design's component names, their values and their value types,
        // matched by index, so Label1 gets the fruit name, Button1 "Open …" and Image1 a picture
        // address.
        dynamic.AddList(dynamic.AddItem(YailList.makeList(new Object[] {"Label1", "Button1", "Image1"}),
            YailList.makeList(new Object[] {fruit, "Open " + fruit, pictures.url("green.png")}),
            YailList.makeList(new Object[] {dynamic.TypeText(), dynamic.TypeText(), dynamic.TypeImage()})));
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }
    // Called after all three items have been added with AddList.
    dynamic.Initialize(dynamicBox);

    keys = new ApiKeyProtection(this);
    // The answer arrives as onEncodeResponse in dispatchEvent, which starts the decode chain.
    keys.EncodeAsync("AIzaSy-example-key-0123", "txt");

    compressor = new ImageCompressor(this);
    compressor.MaxPx(800);
    String photo = picture("photo.png", 1600, 1200, Color.rgb(120, 60, 180)).substring(7);
    System.out.println("ImageCompressor: photo.png is " + compressor.GetFileSize(photo));
    // Both compress calls report through onSingleImageCompress and onMultipleImageCompress in
    // dispatchEvent.
    compressor.singleImageCompress(photo);
    compressor.multipleImageCompress(YailList.makeList(new Object[] {
        picture("wide.png", 2400, 600, Color.rgb(200, 120, 0)).substring(7),
        picture("tall.png", 500, 1500, Color.rgb(0, 120, 200)).substring(7)}));
    // Runs later than the 1000 ms post, so the recycler and the dynamic list have had time to
    // build their rows.
    new Handler(Looper.getMainLooper()).postDelayed(() -> {
      recycler.RecyclerView().getView().findViewWithTag("Item").performClick();
      // Position 4 is past the four rows added in the loop above.
      recycler.ScrollToPosition(4);
      ((ViewGroup) dynamic.RecyclerView().getView()).getChildAt(1).findViewWithTag("Button1").performClick();
    }, 1500);

    // Written here because only this banner uses it; the server reads files when they are asked
    // for.
    picture("blue.png", 120, 60, Color.rgb(40, 80, 200));
    BannerView slides = new BannerView(this);
    slides.DelayTime(3000);
    // Slides of three served pictures, changing every 3000 ms.
    slides.Create_Image(imageBanner, Arrays.asList(pictures.url("red.png"), pictures.url("green.png"), pictures.url("blue.png")));
    BannerView titles = new BannerView(this);
    // The title banner stays on its first page until it is moved by hand.
    titles.AutoPlay(false);
    titles.Animation("ZoomOutSlide");
    titles.Create_Title(titleBanner, Arrays.asList("First title", "Second title"),
        Arrays.asList(pictures.url("green.png"), pictures.url("red.png")),
        Arrays.asList("A title page with an icon", "And another one"));
  }

  /** Writes a solid picture into the app's files and gives its file:// address. */
  private String picture(String name, int width, int height, int color) {
    // ARGB_8888 matches what the test run uses for its screenshot.
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    File file = new File(getFilesDir(), name);
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return "file://" + file.getPath();
  }

  /**
   * The "ListUtilz." prefix is hard-coded, so this is only used for the list blocks.
   */
  private static void print(String block, Object result) {
    System.out.println("ListUtilz." + block + " -> " + result);
  }

  /**
   * recycler, keys and compressor are read in dispatchEvent and compared by identity with the
   * event's component.
   */
  private CustomRecyclerView recycler;
  private ApiKeyProtection keys;
  /**
   * Holds the encoded text between onEncodeResponse and the first onDecodeResponse; null means the
   * text decode has already been started.
   */
  private String encodedText;
  private ImageCompressor compressor;

  /**
   * Every component event on the form comes here, and each one is printed before any handling.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName,
      Object[] args) {
    System.out.println("event " + componentName + "." + eventName + " " + Arrays.deepToString(args));
    if (component == recycler && eventName.equals("onLoadMore")) {
      // New rows are numbered on from the current count. With 4 rows and args[1] of 6, from is 5
      // and rows 5 and 6 are added, followed by one range update starting at 5.
      int from = recycler.items.size() + 1;
      for (int i = from; i <= (Integer) args[1]; i++) {
        recycler.addItem("", "Row " + i, "loaded on demand", "", "");
      }
      recycler.notifyItemRangeChanged(from);
    }
    if (component == compressor && eventName.equals("onSingleImageCompress")) {
      System.out.println("ImageCompressor: compressed to " + compressor.GetFileSize((String) args[0]));
      // The compressed file is saved again into files/saved as photo.jpg.
      compressor.SaveCompressImage((String) args[0], new java.io.File(getFilesDir(), "saved").getPath(), "photo.jpg");
    } else if (component == compressor && eventName.equals("onMultipleImageCompress")) {
      // args[0] holds the compressed paths, which are printed one by one and then saved together
      // as jpg.
      for (Object path : (java.util.List<?>) args[0]) {
        System.out.println("ImageCompressor: compressed to " + compressor.GetFileSize((String) path));
      }
      compressor.SaveMultipleImage(YailList.makeList((java.util.List<?>) args[0]), new java.io.File(getFilesDir(), "saved").getPath(), "jpg");
    }
    if (component == keys && eventName.equals("onEncodeResponse")) {
      // The text is kept and the file path in args[1] is saved and decoded first. The first decode
      // answer then starts a decode of the text itself.
      encodedText = (String) args[0];
      keys.SaveFile((String) args[1], new java.io.File(getFilesDir(), "keys").getPath());
      keys.DecodeFileAsync((String) args[1]);
    } else if (component == keys && eventName.equals("onDecodeResponse") && encodedText != null) {
      // The field is cleared before the post, so the second onDecodeResponse, the one for the
      // text, finds null and the chain stops after two decodes.
      String text = encodedText;
      encodedText = null;
      // after this event has been handled: the component lets one decode answer at a time
      new Handler(Looper.getMainLooper()).post(() -> keys.DecodeTextAsync(text));
    }
    // Returns true for every event, whether or not it was handled above.
    return true;
  }
}
