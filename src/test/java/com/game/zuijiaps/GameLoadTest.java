/*
 * Downloads a game index from a local HTTP server and checks the result. The JSON lands in
 * files/assets/index.json, and its url becomes the text of the first child of the engine's root
 * layout, which becomes the activity's content. An index without url, or a failed download, shows
 * a toast instead. onCreate starts its own download, so the tests wait for its file or toast
 * before starting theirs.
 */
package com.game.zuijiaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's index download, the engine's start, and the game's echo call.
 */
public class GameLoadTest extends AppHarness {
    /**
     * Set only by serveIndex; it stays null in tests that never serve, which stopServer allows
     * for.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves the index on this machine; returns its URL. */
    private URL serveIndex(final String json) throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress below.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/index.json", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                byte[] body = json.getBytes(StandardCharsets.UTF_8);
                // A known length sends a fixed-length body; for the "{}" index that is 2 bytes.
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return new URL("http://localhost:" + server.getAddress().getPort() + "/index.json");
    }

    private File indexFile() throws Exception {
        File index = new File(main.getFilesDir(), "assets/index.json");
        // onCreate's own download opens this file first; wait for it so that it can't truncate ours.
        for (int i = 0; i < 500 && !index.exists(); i++) {
            Thread.sleep(10);
        }
        return index;
    }

    @Test
    public void downloadedIndexStartsTheEngine() throws Exception {
        String json = "{\"url\":\"http://localhost/game/index.html\"}";
        File index = indexFile();
        main.DownLoad(serveIndex(json));
        waitFor(new Condition() {
            public boolean met() {
                return engine.getRootFrameLayout() != null && engine.getRootFrameLayout().getParent() != null;
            }
        });

        // The file holds exactly the served bytes, so this download replaced whatever onCreate
        // wrote.
        assertEquals(json, new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8));
        ViewGroup content = main.findViewById(android.R.id.content);
        assertSame(engine.getRootFrameLayout(), content.getChildAt(0));
        assertEquals("http://localhost/game/index.html", ((TextView) engine.getRootFrameLayout().getChildAt(0)).getText().toString());
    }

    /** Waits for one more toast than there are now; returns its text. */
    private String nextToast() throws Exception {
        final int shown = ShadowToast.shownToastCount();
        waitFor(new Condition() {
            public boolean met() {
                return ShadowToast.shownToastCount() > shown;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void indexWithoutUrlFailsToStart() throws Exception {
        indexFile();
        main.DownLoad(serveIndex("{\"name\":\"game\"}"));
        // The index has no url field, so the engine's start fails and the player sees this toast.
        assertEquals("Initialize native failed.", nextToast());
    }

    @Test
    public void failedDownloadTellsThePlayer() throws Exception {
        // onCreate's own download can't reach its host here.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Download game index failed.", ShadowToast.getTextOfLatestToast());

        // Resolving /missing.json against the served URL keeps the host and port, but no context
        // serves that path, so the server answers 404.
        main.DownLoad(new URL(serveIndex("{}"), "/missing.json"));
        assertEquals("Download game index failed.", nextToast());
        // No layout was built, so a failed download never starts the engine.
        assertNull(engine.getRootFrameLayout());
    }

    @Test
    public void sendToNativeEchoesToTheGame() {
        call("sendToNative", "hello");
        assertEquals(Collections.singletonList("Get message: hello"), sent("sendToJS"));
    }
}
