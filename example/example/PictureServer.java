/*
 * Serves the files of one folder over HTTP on loopback so that image lists can load pictures by
 * URL. Each request re-reads the file from disk and a missing file gets a 404 with no body.
 */
package example;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** Serves the files of one folder over HTTP on the loopback address, for the image lists. */
public final class PictureServer {
  private final HttpServer server;

  public PictureServer(File dir) throws IOException {
    // Port 0 lets the system pick a free port; url reads the port back from the bound address.
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      // The request path without its leading "/" is looked up as a name inside the folder.
      File file = new File(dir, exchange.getRequestURI().getPath().substring(1));
      byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
      // A length of -1 sends no body, which covers both missing and empty files.
      exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
  }

  public String url(String name) {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
  }

  public void stop() {
    server.stop(0);
  }
}
