/*
 * Maps web socket schemes to their HTTP forms, parses the text with OkHttp's HttpUrl and wraps the
 * result, so equality, hashing and text all come from the wrapped url.
 */
package unnamed;

import okhttp3.HttpUrl;

/** A parsed http or https address: a delegating class over OkHttp's HttpUrl. */
public final class WebAddress {
    public final HttpUrl url;

    public WebAddress(HttpUrl url) {
        this.url = url;
    }

    /** Parses an address; ws: and wss: become http: and https:, as web socket requests use them. */
    public static WebAddress parse(String text) {
        if (text.regionMatches(true, 0, "ws:", 0, 3)) {
            text = "http:" + text.substring(3);
        } else if (text.regionMatches(true, 0, "wss:", 0, 4)) {
            text = "https:" + text.substring(4);
        }
        return new WebAddress(HttpUrl.get(text));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WebAddress && ((WebAddress) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
