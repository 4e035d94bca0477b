/*
 * Looks up a street address for a latitude and longitude by calling a web script, and reports it
 * to the app's blocks as an event. GetLocationInfo builds the request URL and starts a Get_Address
 * task. The task downloads the reply off the UI thread. Its onPostExecute unwraps the JSONP text
 * and hands the result to GotLocationInfo. TEXTA, TEXTB and TEXTC keep the stages of the last
 * reply, and main_url keeps the last request address.
 */
package io.miredex.help_cttricks.GetLocationInfo;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

@DesignerComponent(version = 1,
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    iconName = "https://cdn.example/extension-icon.png",
    description = "Use this component to get the address of a perticular Latitude & Longitude. Note : This extension needs internet access." +
        "<br>" +
        "<b>" +
        "<font color=#ff3300>" +
        "Acme Tools" +
        "</font>" +
        "</b>")
@SimpleObject(external = true)
public final class GetLocationInfo extends AndroidNonvisibleComponent {

  public static final int VERSION = 1;
  private static final String LOG_TAG = "Online Clock";
  private ComponentContainer container;
  private Context context;
  private Activity currentActivity;

  String TEXTA = "";
  String TEXTB = "";
  String TEXTC = "";

  private String main_url = "";

  public GetLocationInfo(ComponentContainer container) {

    super(container.$form());

    this.container = container;
    this.context = container.$context();

  }

  @SimpleFunction(description = "Provide the value of Latitude & Longitude to get the address.")
  public void GetLocationInfo(double Latitude, double Longitude) {

      // Coordinates are appended with Java's default double formatting, so 12.5 and -3.25 give
      // "...?callback=ctrlq&lat=12.5&lng=-3.25&action=getAddress". The callback name ctrlq must
      // stay in step with the prefix that onPostExecute removes.
      main_url = System.getProperty("getlocationinfo.url", "https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec")+"?callback=ctrlq&lat="+Latitude+"&lng="+Longitude+"&action=getAddress";
      // The request runs off the UI thread. GotLocationInfo fires later from onPostExecute, on the
      // UI thread. The system property getlocationinfo.url, when set, replaces the script's address.
      new Get_Address().execute(main_url);

  }

  @SimpleEvent(description = "In return you'll get the following details;" + "\n" + "." + "\n" + "- Loality Name" + "\n" + "- City Name" + "\n" + "- State Name" + "\n" + "- Pin/Zip Code" + "\n" + "- County Name" + "\n" + "." + "\n" + "All these deatils in one single string.")
  public void GotLocationInfo(String Address) {
    // The event name string must match this method's name for the block handler to receive the
    // address.
    EventDispatcher.dispatchEvent(
        this, "GotLocationInfo",
            Address
    );
  }

  /**
   * Being an inner class lets the task write the component's TEXT fields and call GotLocationInfo
   * directly.
   */
  private class Get_Address extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... uri) {

      String responseString="";

      // Each URL gets its own client, and all bodies are appended to one string. GetLocationInfo
      // passes a single URL.
      for (String url : uri) {
        DefaultHttpClient client = new DefaultHttpClient();
        try {
          HttpGet httpGet = new HttpGet(url);

          HttpResponse response = client.execute(httpGet);
          InputStream content = response.getEntity().getContent();
          BufferedReader buffer = new BufferedReader(new InputStreamReader(content));
          String s;

          // readLine drops line terminators, so the lines of a multi-line body are joined with
          // nothing between them.
          while ((s = buffer.readLine()) != null) {
            responseString = responseString+s;
          }
        }
        catch (Exception e) {
         // On any failure the stack trace is printed and the loop goes on. Whatever was read so
         // far is returned, possibly nothing, so GotLocationInfo still fires.
         e.printStackTrace();
        }
        finally {
          // Shutting the client down closes its connection and the response stream with it.
          client.getConnectionManager().shutdown();
        }
      }

      return responseString;
    }

    @Override
    protected void onPostExecute(String part) {

      // Strip the JSONP wrapper from the response
      TEXTA = Html.fromHtml(part)+"";
      // For the reply ctrlq({"result":"Main St, Springfield"}) these two replaces leave Main St,
      // Springfield. Both remove every occurrence of the pattern, not just those at the ends.
      TEXTB = TEXTA.replace("ctrlq({\"result\":\"", "");
      TEXTC = TEXTB.replace("\"})", "");

      GotLocationInfo(TEXTC);
    }
  }
}
