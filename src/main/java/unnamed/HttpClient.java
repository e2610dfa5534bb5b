/*
 * Wraps one OkHttpClient whose cookie jar sends server-set cookies on later calls. The no-argument
 * form keeps them only in memory, while the Context form stores them in the private "session"
 * preferences through StoredCookies.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieManager;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.java.net.cookiejar.JavaNetCookieJar;

/**
 * The HTTP client: a delegating class over OkHttp's client. Its cookie jar keeps the cookies the
 * server sets, so the session cookie from a sign-in goes with every later call.
 */
public class HttpClient {
    public final OkHttpClient client;

    public HttpClient() {
        this(new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(new CookieManager())).build());
    }

    /**
     * The app's client: its cookies are kept in the app's storage, so the session outlives a restart;
     * each request names the app's version (2, as the updater compares), which the server checks.
     */
    public HttpClient(Context context) {
        this(new OkHttpClient.Builder().cookieJar(new StoredCookies(
                context.getSharedPreferences("session", Context.MODE_PRIVATE)))
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("X-App-Version", "2").build())).build());
    }

    public HttpClient(OkHttpClient client) {
        this.client = client;
    }

    /** Each cookie under its domain and name, with the address that set it; an expired one is dropped. */
    private static final class StoredCookies implements CookieJar {
        private final SharedPreferences prefs;

        StoredCookies(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            SharedPreferences.Editor editor = prefs.edit();
            for (Cookie cookie : cookies) {
                String key = cookie.domain() + " " + cookie.name();
                if (cookie.expiresAt() <= System.currentTimeMillis()) {
                    editor.remove(key);
                } else {
                    // Stored as the url that set it, a space, then the cookie's header text;
                    // loadForRequest parses this back against that url.
                    editor.putString(key, url + " " + cookie);
                }
            }
            editor.commit();
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> found = new ArrayList<>();
            for (Object stored : prefs.getAll().values()) {
                // Splits at the first space only, because the url text has no spaces but the
                // cookie text may.
                String[] urlAndCookie = ((String) stored).split(" ", 2);
                Cookie cookie = Cookie.parse(HttpUrl.get(urlAndCookie[0]), urlAndCookie[1]);
                // Expiry is checked again because a saved cookie can lapse later; matches keeps
                // only cookies whose domain, path and secure flag fit this request.
                if (cookie != null && cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                    found.add(cookie);
                }
            }
            return found;
        }
    }
}
