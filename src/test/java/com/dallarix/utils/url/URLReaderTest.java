/*
 * Serves a three-line page from a local HTTP server and checks it read as lines and as one string;
 * a port with no listener must throw.
 */
package com.dallarix.utils.url;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;

import org.junit.jupiter.api.Test;

class URLReaderTest {

    @Test
    void readsLinesAndWholeTextFromALoopbackServer() throws Exception {
        // Port 0 lets the system pick a free port, read back from the server address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "<html>\n<p>a</p>\n</html>\n".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            URLReader reader = new URLReader();
            assertEquals(List.of("<html>", "<p>a</p>", "</html>"), reader.getHTMLLines(url));
            // The whole-text form joins the lines with no separator, so the newlines vanish.
            assertEquals("<html><p>a</p></html>", reader.getHTMLAsString(url));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    void failedReadThrowsRatherThanGivingAnEmptyPage() throws Exception {
        int port;
        // The socket is closed at once, so nothing listens on its port when the read tries.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String url = "http://127.0.0.1:" + port + "/";
        assertThrows(UncheckedIOException.class, () -> new URLReader().getHTMLLines(url));
        assertThrows(UncheckedIOException.class, () -> new URLReader().getHTMLAsString(url));
    }

}
