/*
 * Builds the OkHttp Call once, in the constructor, from the request's url, headers, method and
 * body; forWebSocket is only recorded, and nothing is executed here.
 */
package unnamed;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * One call of a request (ApiClient kind 7) on an HttpClient: the request is handed to OkHttp as
 * its own Request.
 */
public final class HttpCall {
    public final HttpClient client;
    public final ApiClient originalRequest;
    public final boolean forWebSocket;
    public final Call call;

    public HttpCall(HttpClient client, ApiClient originalRequest, boolean forWebSocket) {
        this.client = client;
        this.originalRequest = originalRequest;
        this.forWebSocket = forWebSocket;
        this.call = client.client.newCall(toOkHttp(originalRequest));
    }

    /** The OkHttp form of a request: url, headers, then method and body. */
    public static Request toOkHttp(ApiClient request) {
        Request.Builder builder = new Request.Builder().url(((WebAddress) request.url).url);
        for (Map.Entry<String, String> header : (HeaderList) request.headers) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // The method string is read from baseUrl. OkHttp's builder throws IllegalArgumentException
        // for a body on GET or for no body on POST.
        return builder.method((String) request.baseUrl, (HttpBody) request.requestBody).build();
    }
}
