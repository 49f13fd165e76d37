/*
 * Checks that bringing the app to the foreground fetches a token with a device header and an
 * encrypted signature header, and that the answer is stored as both the latest token and the
 * newest past token. It starts the local web server, waits for the signature value computed at
 * start-up, clears the latest token, triggers the foreground fetch and decrypts the sign header
 * with that value as the AES key. It then points the service address at a server answering 503 and
 * runs the fetch directly, expecting the stored token to stay.
 */
package song.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.draritix.tiktok.tikmatch.manager.AppLifeCycleObserver;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.function.Supplier;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.partner.SignatureStore;
import app.token.TokenState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import music.MusicEndpoint;
import webstandin.WebStandIn;
import webstandin.WebStandInStarter;

/** The signature value computed at start-up keys the token request sent on foreground; the answer is stored. */
@RunWith(RobolectricTestRunner.class)
public class TokenFetchTest {
    @Test
    public void foregroundFetchesATokenWithTheSignedHeadersAndStoresTheAnswer() throws Exception {
        WebStandIn web = WebStandInStarter.startForTests();
        String key = await(() -> SignatureStore.signatureHash);
        // 32 lowercase hex characters are 32 ASCII bytes, which the decryption below uses as a
        // 256-bit AES key.
        assertTrue(key, key.matches("[0-9a-f]{32}"));
        // Cleared so the await below can only succeed on the token this foreground fetch stores.
        TokenState.INSTANCE.getLatestToken().setValue(null);

        new AppLifeCycleObserver().onAppForeground();
        TokenResponse token = await(() -> TokenState.INSTANCE.getLatestToken().getValue());

        Headers headers = web.lastHeaders("token-api.example");
        String time = headers.getFirst("time");
        assertEquals(Build.DEVICE + " (" + Build.VERSION.SDK_INT + ")", headers.getFirst("device"));
        // "sign": the parameters as JSON, AES-CBC under the signature value, the time (16 digits) as IV, Base64.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(String.format("%16s", time).replace(' ', '0').getBytes(StandardCharsets.US_ASCII)));
        byte[] params = cipher.doFinal(Base64.getDecoder().decode(headers.getFirst("sign")));
        assertEquals("{\"test\":\"abc\"}", new String(params, StandardCharsets.UTF_8));

        // time is in milliseconds; the expiry is that time in seconds plus 3600, e.g. time 5000
        // gives 3605.
        assertEquals(Long.parseLong(time) / 1000 + 3600, (long) token.getExpireAt());
        assertTrue(token.toString(), token.toString().endsWith("time=" + time + ")"));
        List<TokenResponse> past = TokenState.INSTANCE.getPastTokens().getValue();
        assertEquals(token, past.get(past.size() - 1));
        // The fetch time is in seconds and must lie within 60 s of now.
        assertEquals(System.currentTimeMillis() / 1000, TokenState.INSTANCE.getFetchTime(), 60);

        // A server error with no body keeps the token the last fetch stored.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            // Length -1 sends the 503 with no body.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        failing.start();
        System.setProperty(MusicEndpoint.BASE_PROPERTY, "http://127.0.0.1:" + failing.getAddress().getPort());
        try {
            // runBlocking runs the fetch on the test thread and returns once it ends, so the check
            // after it sees the final state.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> TokenFetchTask.INSTANCE.invoke(continuation));
        } finally {
            failing.stop(0);
            // Restores the service address to the local server whichever way the fetch ended; the
            // server is already running, so this only resets the property.
            WebStandInStarter.startForTests();
        }
        assertEquals(token, TokenState.INSTANCE.getLatestToken().getValue());
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // Polls for up to 10 s, idling the main looper so posted work runs, then fails the test if
        // the value is still null.
        long until = System.currentTimeMillis() + 10_000;
        while (value.get() == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(value.get());
        return value.get();
    }
}
