/*
 * Tests ApiKeyProtection's round trip: EncodeAsync turns a key into text plus a .txt file, and
 * DecodeFileAsync or DecodeTextAsync turn either back into the key. Each helper clears the form's
 * recorded events before the call, then blocks on the named event, so a stale event from an
 * earlier call can't answer it. onEncodeResponse carries the encoded text, the file path and the
 * key. onDecodeResponse carries the decoded key first. Further tests cover asset decoding, copying
 * the file, text made for another package and the licence alert.
 */
package yt.deephost.apikeyprotection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import com.google.appinventor.components.runtime.ReplForm;
import com.lorretec.google.data.utils.api.decode.EncodeAsync;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import testutil.TestForm;

@RunWith(RobolectricTestRunner.class)
public class ApiKeyProtectionTest {
  private TestForm form;
  private ApiKeyProtection protection;

  @Before
  public void setUp() {
    form = TestForm.create();
    protection = new ApiKeyProtection(form);
  }

  private Object[] encode(String key) throws InterruptedException {
    form.events.clear();
    protection.EncodeAsync(key, "txt");
    return form.await("onEncodeResponse");
  }

  private String decodeFile(String file) throws InterruptedException {
    form.events.clear();
    protection.DecodeFileAsync(file);
    return (String) form.await("onDecodeResponse")[0];
  }

  private String decodeText(String text) throws InterruptedException {
    form.events.clear();
    protection.DecodeTextAsync(text);
    return (String) form.await("onDecodeResponse")[0];
  }

  @Test
  public void encodedKeysDecodeBackFromTheFileAndTheText() throws Exception {
    // Keys with -, _, /, + and = check that these characters survive both decode paths.
    for (String key : new String[] {"AIzaSyD-first-key_0123456789", "sk-second/key+with=signs"}) {
      Object[] encoded = encode(key);
      String text = (String) encoded[0];
      String path = (String) encoded[1];
      assertEquals(key, encoded[2]);
      assertTrue(path.endsWith(".txt"));
      // The file holds exactly the encoded text, read back as UTF-8.
      assertEquals(text, new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
      assertEquals(key, decodeFile(path));
      assertEquals(key, decodeText(text));
    }
  }

  @Test
  public void decodesAnAsset() throws Exception {
    // encoded_key.txt is an asset name, not a files-dir path, so DecodeFileAsync also resolves
    // names against the app's assets.
    assertEquals("asset-key-0123456789", decodeFile("encoded_key.txt"));
  }

  @Test
  public void saveFileCopiesIntoTheFolder() throws Exception {
    String path = (String) encode("copy-me")[1];
    File folder = new File(form.getFilesDir(), "saved");
    // The copy keeps the source file's name inside the folder, which is not created beforehand.
    protection.SaveFile(path, folder.getPath());
    File copy = new File(folder, new File(path).getName());
    assertArrayEquals(new Object[] {copy.getAbsolutePath()}, form.last("onSavedFile"));
    assertArrayEquals(Files.readAllBytes(new File(path).toPath()), Files.readAllBytes(copy.toPath()));
  }

  @Test
  public void textMadeForAnotherAppDecodesToEmpty() throws Exception {
    String[] text = new String[1];
    // Encodes for another package name directly through EncodeAsync, whose callback hands back the
    // text.
    new EncodeAsync(form, "not-yours", "txt", "other.app", (data, path, decoded) -> text[0] = data);
    form.until(() -> text[0] != null);
    // Text bound to another package, and text that is no encoding at all, both decode to an empty
    // string rather than failing.
    assertEquals("", decodeText(text[0]));
    assertEquals("", decodeText("garbage"));
  }

  @Test
  public void licenceAlertShowsOutsideTheCompanionOnly() throws Exception {
    // On the plain test form, encoding shows an alert titled Extension Licence.
    encode("key");
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Extension Licence", shadowOf(alert).getTitle().toString());
    // Cleared so that only a dialog from the companion call could be seen below.
    ShadowAlertDialog.reset();
    // ReplForm is the companion's form class; a component built on it shows no alert.
    ReplForm companion = Robolectric.buildActivity(ReplForm.class).setup().get();
    new ApiKeyProtection(companion).DecodeTextAsync("x");
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }
}
