/*
 * Robolectric tests for GetLocationInfo's reverse lookup. The getlocationinfo.url system property
 * points it at a local AddressScriptServer or at a closed port, and each test waits for the
 * GotLocationInfo event.
 */
package io.miredex.help_cttricks.GetLocationInfo;

import static org.junit.Assert.assertEquals;

import addressscript.AddressScriptServer;
import java.net.ServerSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testutil.TestForm;

@RunWith(RobolectricTestRunner.class)
public class GetLocationInfoTest {
  private TestForm form;
  private GetLocationInfo lookup;

  @Before
  public void setUp() {
    form = TestForm.create();
    lookup = new GetLocationInfo(form);
  }

  @After
  public void tearDown() {
    // Cleared after each test so the URL override never reaches other tests.
    System.clearProperty("getlocationinfo.url");
  }

  private String lookUp(double lat, double lng) throws InterruptedException {
    // Events are cleared first so await cannot return an earlier lookup's result.
    form.events.clear();
    lookup.GetLocationInfo(lat, lng);
    return (String) form.await("GotLocationInfo")[0];
  }

  @Test
  public void nearestPlaceComesBackAsTheAddress() throws Exception {
    AddressScriptServer script = new AddressScriptServer();
    try {
      System.setProperty("getlocationinfo.url", script.url());
      assertEquals("Colaba, Mumbai, Maharashtra, 400005, India", lookUp(18.92, 72.83));
      assertEquals("Mitte, Berlin, Berlin, 10117, Germany", lookUp(52.51, 13.39));
    } finally {
      script.stop();
    }
  }

  @Test
  public void nothingListeningStillFiresWithEmptyAddress() throws Exception {
    int port;
    // Binding port 0 gets a free port, and closing it at once leaves a port nothing listens on.
    try (ServerSocket socket = new ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    System.setProperty("getlocationinfo.url", "http://127.0.0.1:" + port + "/exec");
    // A failed connection still raises the event, with an empty address.
    assertEquals("", lookUp(28.6, 77.2));
  }
}
