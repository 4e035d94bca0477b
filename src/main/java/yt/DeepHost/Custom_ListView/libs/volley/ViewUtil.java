/*
 * Loads an image into a NetworkImageView from one of three sources, chosen by the string's prefix.
 * A string starting with http is fetched through the shared Volley image loader. A path under
 * /storage is decoded from disk, and any other non-empty string goes through LiveTest.appPath.
 * Google Drive share links are rewritten to direct form before fetching. Both methods load the
 * same way, and setImageURL also turns on view-bound adjustment.
 */
package yt.DeepHost.Custom_ListView.libs.volley;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.File;

import com.android.volley.toolbox.NetworkImageView;

import yt.DeepHost.Custom_ListView.libs.volley.toolbox.ImageLoader;
import yt.DeepHost.Custom_ListView.tools.LiveTest;

public final class ViewUtil {
private ViewUtil() { } 
/**
 * imageURL must be non-null because startsWith is called on it first. An empty string matches no
 * branch and leaves the view untouched.
 */
public static void setCircleImageURL(Context context, LiveTest test, NetworkImageView imageView, String imageURL, String errorImage, String noImage) {
if (imageURL.startsWith("http")) {
if (imageURL.startsWith("https://drive.google.com/file/d/")) {
// A link of the form file/d/<id>/view?usp=sharing becomes uc?id=<id>. The prefix is swapped here,
// and the view suffix is removed on the next line.
imageURL = imageURL.replace("https://drive.google.com/file/d/", "https://drive.google.com/uc?id=");
imageURL = imageURL.replace("/view?usp=sharing", "").replace("/view?usp=drivesdk", "");
}
ImageLoader mImageLoader = CustomVolleyRequestQueue.getInstance(context).getImageLoader();
// Registers a listener that is told when this URL succeeds or fails, then hands the same loader to
// the view for its own request.
mImageLoader.get(imageURL, ImageLoader.getImageListener(context, test, imageView, errorImage, noImage));
imageView.setImageUrl(imageURL, mImageLoader);
imageView.requestLayout();
} else if (imageURL.startsWith("/storage")) {
File image_file = new File(imageURL);
// If the file is missing, the view is left unchanged.
if (image_file.exists() == true) {
imageView.setDefaultImageBitmap(BitmapFactory.decodeFile(image_file.getAbsolutePath()));
}
} else if (!imageURL.isEmpty()) {
imageView.setDefaultImageBitmap(test.appPath(imageURL));
}
}
public static void setImageURL(Context context, LiveTest test, NetworkImageView imageView, String imageURL, String errorImage, String noImage) {
if (imageURL.startsWith("http")) {
if (imageURL.startsWith("https://drive.google.com/file/d/")) {
imageURL = imageURL.replace("https://drive.google.com/file/d/", "https://drive.google.com/uc?id=");
imageURL = imageURL.replace("/view?usp=sharing", "").replace("/view?usp=drivesdk", "");
}
ImageLoader mImageLoader = CustomVolleyRequestQueue.getInstance(context).getImageLoader();
mImageLoader.get(imageURL, ImageLoader.getImageListener(context, test, imageView, errorImage, noImage));
imageView.setImageUrl(imageURL, mImageLoader);
imageView.requestLayout();
} else if (imageURL.startsWith("/storage")) {
File image_file = new File(imageURL);
if (image_file.exists() == true) {
imageView.setDefaultImageBitmap(BitmapFactory.decodeFile(image_file.getAbsolutePath()));
}
} else if (!imageURL.isEmpty()) {
imageView.setDefaultImageBitmap(test.appPath(imageURL));
}
if ((imageURL != null)) {
imageView.setAdjustViewBounds(true);}
imageView.requestLayout();
}
}
