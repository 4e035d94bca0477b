/*
 * An App Inventor non-visible component that starts background decode and encode tasks for API
 * keys and raises events with their results. Each start method builds a new task object from the
 * container, the input, the Java package name of the hosting activity's class and a listener
 * created from this component. It then calls registerd(), which builds a fresh Registration.
 * SaveFile copies a file into a directory and reports the outcome through the onSavedFile event or
 * a toast. The public getters and setters expose every field.
 */
package yt.deephost.apikeyprotection;

import android.app.Activity;
import android.os.Build;
import android.widget.Toast;

import com.lorretec.google.data.utils.api.decode.ApiKeyListenerSetter;
import com.lorretec.google.data.utils.api.decode.ApiKeyUiSetter;
import com.lorretec.google.data.utils.api.decode.DecodeAsync;
import com.lorretec.google.data.utils.api.decode.DecodeListener;
import com.lorretec.google.data.utils.api.decode.EncodeAsync;
import com.lorretec.google.data.utils.api.decode.EncodeListener;
import com.lorretec.google.data.utils.api.decode.EncodeResponseSetter;
import com.lorretec.google.data.utils.api.decode.Registration;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ApiKeyProtection extends AndroidNonvisibleComponent {
  private Activity activity;

  private final Activity context;

  private ComponentContainer container;

  private DecodeAsync decodeAsync;

  private EncodeAsync encodeAsync;

  private String extensionName;

  /**
   * Set back to true at every decode start; in this class it is otherwise only read and written
   * through its getter and setter. onetimeEncode below follows the same pattern for encode starts.
   */
  private boolean onetimeDecode;

  private boolean onetimeEncode;

  private String packageName;

  private Registration registered;

  private ArrayList arrayList;

  public ApiKeyProtection(ComponentContainer c) {
    super(c.$form());
    Intrinsics.checkNotNullParameter(c, "c");
    this.context = c.$context();
    // This is the Java package of the activity's class, obtained by reflection, and it is passed
    // to the decode tasks as their package argument.
    this.packageName = this.context.getClass().getPackage().getName();
    Activity activity = c.$context();
    Intrinsics.checkNotNullExpressionValue(activity, "c.`$context`()");
    this.activity = activity;
    this.container = c;
    this.extensionName = "api-key-protection";
    this.onetimeDecode = true;
    this.onetimeEncode = true;
    this.arrayList = new ArrayList();
    this.packageName = this.context.getClass().getPackage().getName();
  }

  /**
   * Passes false as the task's second argument, where DecodeTextAsync passes true, and uses
   * ApiKeyUiSetter instead of ApiKeyListenerSetter as the listener.
   */
  public final void DecodeFileAsync(String encodeFile) {
    Intrinsics.checkNotNullParameter(encodeFile, "encodeFile");
    this.packageName = this.context.getClass().getPackage().getName();
    this.onetimeDecode = true;
    Intrinsics.checkNotNullExpressionValue(this.packageName, "packageName");
    DecodeListener listener = new ApiKeyUiSetter(this);
    this.decodeAsync = new DecodeAsync(this.container, false, encodeFile, this.packageName, listener);
    registerd();
  }

  public final void DecodeTextAsync(String encodeText) {
    Intrinsics.checkNotNullParameter(encodeText, "encodeText");
    this.packageName = this.context.getClass().getPackage().getName();
    DecodeAsync decodeAsync = this.decodeAsync;
    if (decodeAsync != null) {
      Intrinsics.checkNotNull(decodeAsync);
      // The previous task's executor is shut down before the field is overwritten by the new task.
      decodeAsync.executor.shutdown();
    } 
    this.onetimeDecode = true;
    Intrinsics.checkNotNullExpressionValue(this.packageName, "packageName");
    DecodeListener listener = new ApiKeyListenerSetter(this);
    this.decodeAsync = new DecodeAsync(this.container, true, encodeText, this.packageName, listener);
    registerd();
  }

  public final void EncodeAsync(String apiKey, String fileFormat) {
    Intrinsics.checkNotNullParameter(apiKey, "apiKey");
    Intrinsics.checkNotNullParameter(fileFormat, "fileFormat");
    // The package name is read from the activity field and kept local, so the packageName field is
    // left unchanged by an encode start.
    String packageName = this.activity.getClass().getPackage().getName();
    EncodeAsync encodeAsync = this.encodeAsync;
    if (encodeAsync != null) {
      Intrinsics.checkNotNull(encodeAsync);
      encodeAsync.executor.shutdown();
    } 
    this.onetimeEncode = true;
    Activity activity = this.container.$context();
    Intrinsics.checkNotNullExpressionValue(activity, "container.`$context`()");
    Intrinsics.checkNotNull(packageName);
    EncodeListener listener = new EncodeResponseSetter(this);
    // The task gets the container's current activity, which can differ from the activity field if
    // setActivity was called.
    this.encodeAsync = new EncodeAsync(activity, apiKey, fileFormat, packageName, listener);
    registerd();
  }

  /**
   * Copies filePath into the savePath directory under the same file name, e.g. "/a/b/key.txt" with
   * savePath "/c" gives "/c/key.txt". The directory is created with mkdirs if missing, and an
   * existing target file is overwritten and truncated.
   */
  public final void SaveFile(String filePath, String savePath) {
    Intrinsics.checkNotNullParameter(filePath, "filePath");
    Intrinsics.checkNotNullParameter(savePath, "savePath");
    try {
      File inputFile = new File(filePath);
      File saveDir = new File(savePath);
      if (!saveDir.exists())
        saveDir.mkdirs(); 
      File outputFile = new File(savePath + File.separator + inputFile.getName());
      // Below API 26 the copy block is skipped and the method returns with no copy, event or
      // toast.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        try (InputStream inputStream = Files.newInputStream(inputFile.toPath());
             OutputStream outputStream = Files.newOutputStream(outputFile.toPath())) {
          Intrinsics.checkNotNullExpressionValue(inputStream, "newInputStream(inputFile.toPath())");
          Intrinsics.checkNotNullExpressionValue(outputStream, "newOutputStream(outputFile.toPath())");
          // Copies in chunks of up to 1024 bytes; read returns -1 only at end of stream, which
          // ends the loop.
          byte[] buffer = new byte[1024];
          while (true) {
            int count = inputStream.read(buffer);
            if (count != -1) {
              outputStream.write(buffer, 0, count);
              continue;
            } 
            // The streams are closed explicitly before the existence check; the try-with-resources
            // block closes them again on exit, which has no further effect on a closed stream.
            inputStream.close();
            outputStream.flush();
            outputStream.close();
            // Success is judged only by the target file existing afterward, which raises
            // onSavedFile with its absolute path.
            if (outputFile.exists()) {
              onSavedFile(outputFile.getAbsolutePath());
              return;
            } 
            Toast.makeText(this.container.$context(), "File not Saved", Toast.LENGTH_SHORT).show();
            return;
          } 
        }
      } 
      return;
    } catch (Exception exception) {
      exception.printStackTrace();
      // A missing source or an unwritable target gets the same toast as a file that is not there.
      Toast.makeText(this.container.$context(), "File not Saved", Toast.LENGTH_SHORT).show();
      return;
    } 
  }

  public final Activity getActivity() {
    return this.activity;
  }

  public final ArrayList getArrayList() {
    return this.arrayList;
  }

  public final ComponentContainer getContainer() {
    return this.container;
  }

  public final Activity getContext() {
    return this.context;
  }

  public final DecodeAsync getDecodeAsync() {
    return this.decodeAsync;
  }

  public final EncodeAsync getEncodeAsync() {
    return this.encodeAsync;
  }

  public final String getExtensionName() {
    return this.extensionName;
  }

  public final boolean getOnetimeDecode() {
    return this.onetimeDecode;
  }

  public final boolean getOnetimeEncode() {
    return this.onetimeEncode;
  }

  public final String getPackageName() {
    return this.packageName;
  }

  public final Registration getRegistered() {
    return this.registered;
  }

  /**
   * Raises the component event with the decoded key as its only argument.
   */
  public final void onDecodeResponse(String apiKey) {
    Intrinsics.checkNotNullParameter(apiKey, "apiKey");
    EventDispatcher.dispatchEvent((Component)this, "onDecodeResponse", (Object[])new Object[] { apiKey });
  }

  /**
   * Raises one event carrying all three values in the order encodeData, encodePath, decodeApi.
   */
  public final void onEncodeResponse(String encodeData, String encodePath, String decodeApi) {
    Intrinsics.checkNotNullParameter(encodeData, "encodeData");
    Intrinsics.checkNotNullParameter(encodePath, "encodePath");
    Intrinsics.checkNotNullParameter(decodeApi, "decodeApi");
    EventDispatcher.dispatchEvent((Component)this, "onEncodeResponse", (Object[])new Object[] { encodeData, encodePath, decodeApi });
  }

  public final void onSavedFile(String s) {
    EventDispatcher.dispatchEvent((Component)this, "onSavedFile", (Object[])new Object[] { s });
  }

  /**
   * Each call replaces arrayList with a new list of two fixed entries, so a list passed to
   * setArrayList is discarded at the next decode or encode start. The Registration is rebuilt from
   * the container, extensionName and that list.
   */
  public final void registerd() {
    this.arrayList = new ArrayList();
    arrayList.add("first.user@mail.example");
    arrayList.add("second.user@mail.example");
    this.registered = new Registration(this.container, this.extensionName, this.arrayList);
  }

  /**
   * The setters for activity, arrayList, container and extensionName reject null through
   * Intrinsics. Those for decodeAsync, encodeAsync, packageName and registered accept any value.
   */
  public final void setActivity(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "<set-?>");
    this.activity = activity;
  }

  public final void setArrayList(ArrayList arrayList) {
    Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
    this.arrayList = arrayList;
  }

  public final void setContainer(ComponentContainer container) {
    Intrinsics.checkNotNullParameter(container, "<set-?>");
    this.container = container;
  }

  public final void setDecodeAsync(DecodeAsync decodeAsync) {
    this.decodeAsync = decodeAsync;
  }

  public final void setEncodeAsync(EncodeAsync encodeAsync) {
    this.encodeAsync = encodeAsync;
  }

  public final void setExtensionName(String extensionName) {
    Intrinsics.checkNotNullParameter(extensionName, "<set-?>");
    this.extensionName = extensionName;
  }

  public final void setOnetimeDecode(boolean value) {
    this.onetimeDecode = value;
  }

  public final void setOnetimeEncode(boolean value) {
    this.onetimeEncode = value;
  }

  public final void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public final void setRegistered(Registration registration) {
    this.registered = registration;
  }
}
