package yt.DeepHost.Custom_ListView.tools;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class LiveTest {
	
	private final String TAG = "LiveTest";
	
	private final Context context;
	private final ComponentContainer container;
	private final Component component;
	/**
	 * Decides between the file-based and asset-based branch in each loader; it has no setter, so
	 * the choice made in the constructor holds for the object's lifetime.
	 */
	private boolean isLive;
	
	public LiveTest(ComponentContainer container, Component component, boolean isLive) {
		
		this.context = container.$context();
		this.container = container;
		this.component = component;
		this.isLive = isLive;
	}
	
	/**
	 * Resolves the name through the form's per-extension asset path rather than the app-wide one.
	 * If the container or component is null, it returns null without attempting any read.
	 */
	public Bitmap extensionPath(String fileName){
		Bitmap bitmap = null;
		if(isLive && container != null && component != null){
			try {
				// String.replace removes every occurrence of the text, not only a leading one; the
				// remainder is wrapped back into a file Uri for the content resolver.
				String uri = container.$form().getAssetPathForExtension(component, fileName).replace("file:///", "");
				Log.i(TAG, "Extension Path - " + uri);
				File file = new File(uri);
				Uri assetUri = Uri.fromFile(file);
				InputStream inputStream = context.getContentResolver().openInputStream(assetUri);
				// decodeStream returns null for unreadable image data, so callers get null both on
				// IO failure and on bad content. Each stream is closed once it is decoded.
				bitmap = BitmapFactory.decodeStream(inputStream);
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (container != null && component != null){
			try {
				String uri = container.$form().getAssetPathForExtension(component, fileName).replace("file:///android_asset/", "");
				Log.i(TAG, "Extension Path - " + uri);
				AssetManager assetManager = context.getAssets();
				InputStream inputStream = assetManager.open(uri);
				bitmap = BitmapFactory.decodeStream(inputStream);
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}
	
	/**
	 * Live mode asks the form for the asset path, while the other branch hands fileName straight
	 * to AssetManager.open as an asset name. Unlike extensionPath, container is not checked for
	 * null before use.
	 */
	public Bitmap appPath(String fileName){
		Bitmap bitmap = null;
		if(isLive){
			String uri = container.$form().getAssetPath(fileName).replace("file:///", "");
			Log.i(TAG, "App Path - " + uri);
			File file = new File(uri);
			Uri assetUri = Uri.fromFile(file);
			// Only the stream work is inside the try, so an exception from the path lookup above
			// propagates to the caller instead of yielding null.
			try {
				InputStream inputStream = context.getContentResolver().openInputStream(assetUri);
				bitmap = BitmapFactory.decodeStream(inputStream);
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				AssetManager assetManager = context.getAssets();
				InputStream inputStream = assetManager.open(fileName);
				bitmap = BitmapFactory.decodeStream(inputStream);
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}
	
	/**
	 * Follows the same two-way lookup as appPath but builds a Drawable; the null second argument
	 * means no source name is attached to it.
	 */
	public Drawable appDrawable(String fileName){
		Drawable drawable = null;
		if (isLive) {
			String uri = container.$form().getAssetPath(fileName).replace("file:///", "");
			Log.i(TAG, "App Path - " + uri);
			File file = new File(uri);
			Uri assetUri = Uri.fromFile(file);
			
			try {
				InputStream inputStream = context.getContentResolver().openInputStream(assetUri);
				drawable = Drawable.createFromStream(inputStream, null);
				inputStream.close();
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				AssetManager assetManager = context.getAssets();
				InputStream inputStream = assetManager.open(fileName);
				drawable = Drawable.createFromStream(inputStream, null);
				inputStream.close();
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return drawable;
	}
	
	/**
	 * Any Exception from creating the typeface, not only IOException, is caught and replaced by
	 * Typeface.DEFAULT, so callers get the default font instead of null on a bad or missing file.
	 */
	public Typeface appTypeface(String fileName){
		Typeface drawable = null;
		if (isLive) {
			String uri = container.$form().getAssetPath(fileName).replace("file:///", "");
			Log.i(TAG, "App Path - " + uri);
			try {
				// The live branch passes the stripped path string directly to Typeface, without
				// going through the content resolver.
				drawable = Typeface.createFromFile(uri);
			} catch (Exception e) {
				drawable = Typeface.DEFAULT;
			}
		} else {
			try {
				drawable = Typeface.createFromAsset(context.getAssets(), fileName);
			} catch (Exception e) {
				drawable = Typeface.DEFAULT;
			}
		}
		return drawable;
	}
}
