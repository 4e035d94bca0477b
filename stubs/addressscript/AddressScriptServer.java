// Stand-in for the address script that GetLocationInfo calls (a web app script on the app
// builder's account, which can't be had here): an HTTP server on this machine that answers
// GET ?callback=NAME&lat=..&lng=..&action=getAddress with NAME({"result":"<address>"}), the address
// being the nearest place in places.csv beside this file.
package addressscript;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AddressScriptServer {
  private final HttpServer server;
  private final List<String[]> places = new ArrayList<>();

  /** Starts the server on a free port of the loopback address. */
  public AddressScriptServer() throws IOException {
    try (BufferedReader in = new BufferedReader(new InputStreamReader(
        AddressScriptServer.class.getResourceAsStream("places.csv"), StandardCharsets.UTF_8))) {
      for (String line; (line = in.readLine()) != null; ) {
        if (!line.isEmpty() && !line.startsWith("#")) {
          places.add(line.split(","));
        }
      }
    }
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  /** The address to give GetLocationInfo (its getlocationinfo.url property). */
  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/exec";
  }

  public void stop() {
    server.stop(0);
  }

  /** The nearest place as "locality, city, state, zip, country". */
  public String address(double lat, double lng) {
    String[] nearest = null;
    double best = Double.MAX_VALUE;
    for (String[] place : places) {
      double dLat = Double.parseDouble(place[5]) - lat;
      double dLng = (Double.parseDouble(place[6]) - lng) * Math.cos(Math.toRadians(lat));
      double distance = dLat * dLat + dLng * dLng;
      if (distance < best) {
        best = distance;
        nearest = place;
      }
    }
    return String.join(", ", nearest[0], nearest[1], nearest[2], nearest[3], nearest[4]);
  }

  private void handle(HttpExchange exchange) throws IOException {
    Map<String, String> query = new HashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    for (String pair : raw == null ? new String[0] : raw.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        query.put(pair.substring(0, eq),
            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    int status = 200;
    String body;
    try {
      if (!"getAddress".equals(query.get("action"))) {
        throw new IllegalArgumentException("unknown action");
      }
      String address = address(Double.parseDouble(query.get("lat")),
          Double.parseDouble(query.get("lng")));
      body = query.getOrDefault("callback", "callback") + "({\"result\":\""
          + address.replace("\\", "\\\\").replace("\"", "\\\"") + "\"})";
    } catch (RuntimeException e) {
      status = 400;
      body = "bad request";
    }
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/javascript; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
