package unnamed;

import java.net.CookieManager;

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

    public HttpClient(OkHttpClient client) {
        this.client = client;
    }
}
