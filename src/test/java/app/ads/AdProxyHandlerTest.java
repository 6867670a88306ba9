/*
 * Tests AdProxyHandler as the invocation handler of dynamic proxies over small test interfaces.
 * Methods it has no rule for get default answers. A listener handed in through a builder chain
 * receives an error callback when a logging method is called. newApi builds a new handler for each
 * proxy, so a listener recorded on one proxy does not carry over to another. The tests idle the
 * main looper before each check, so any callback posted there has run.
 */
package app.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdProxyHandlerTest {

    public interface Api {
        int count();

        String name();

        Api self();

        Builder builder();

        void log();
    }

    public interface Builder {
        Builder withListener(AdListener listener);
    }

    static class ErrorListener implements AdListener {
        final List<AdError> errors = new ArrayList<>();

        public void onError(Ad ad, AdError adError) {
            errors.add(adError);
        }

        public void onAdLoaded(Ad ad) {
        }

        public void onAdClicked(Ad ad) {
        }

        public void onLoggingImpression(Ad ad) {
        }
    }

    /**
     * Only the Method lists matter to these tests: log goes in one slot, withListener in another
     * and builder in a third. The other arguments are empty collections or null.
     */
    private static Api newApi() throws Exception {
        Method builder = Api.class.getMethod("builder");
        AdProxyHandler handler = new AdProxyHandler(Collections.emptyList(), Collections.emptyList(),
                new HashMap<>(), Collections.singletonList(Api.class.getMethod("log")), null, new HashMap<>(),
                Collections.singletonList(Builder.class.getMethod("withListener", AdListener.class)),
                Collections.singletonList(builder), Collections.emptyList(), null, null);
        return (Api) Proxy.newProxyInstance(Api.class.getClassLoader(), new Class[]{Api.class}, handler);
    }

    @Test
    public void answersDefaultsEmptyStringsAndProxies() throws Exception {
        // The expected defaults are 0 for int and "" for String. A method returning the proxied
        // interface returns the proxy itself, and one returning a different interface returns a
        // new proxy.
        Api api = newApi();
        assertEquals(0, api.count());
        assertEquals("", api.name());
        assertSame(api, api.self());
        assertTrue(Proxy.isProxyClass(api.builder().getClass()));
    }

    @Test
    public void loggingReportsAnErrorOnlyToTheListenerRecordedThroughTheLoadMethod() throws Exception {
        Api api = newApi();
        ErrorListener listener = new ErrorListener();
        Builder builder = api.builder();
        // withListener returns the same builder, so calls can chain, and it records the listener
        // on this proxy's handler.
        assertSame(builder, builder.withListener(listener));

        // A separate proxy's log must not reach the listener recorded on api.
        newApi().log();
        shadowOf(getMainLooper()).idle();
        assertTrue(listener.errors.isEmpty());

        // Exactly one error arrives for this log call, after the looper runs.
        api.log();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, listener.errors.size());
    }
}
