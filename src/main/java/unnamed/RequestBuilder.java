/*
 * Collects a request's url, method, body, headers and tags and turns them into an ApiClient of
 * kind 7; kind 0 instead backs a pruning queue fed from a channel.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Builds a request (ApiClient kind 7): url, method, body, headers (names and values in turn) and
 * tags. Kind 8 is the request builder. Kind 0 is a pruning queue: items read from channel go
 * into queue, which onPrune then gets.
 */
public final class RequestBuilder {
    public final byte kind;
    public WebAddress url;
    /**
     * GET with no body is the default, and build accepts that as is.
     */
    public String method = "GET";
    public HttpBody body;
    public TagMap tags = EmptyTags.instance;
    public ArrayList<String> headers = new ArrayList<>();
    public ProcessingQueue queue;
    public Reader channel;
    public ResultHandler onPrune;

    public RequestBuilder() {
        this((byte) 8);
    }

    public RequestBuilder(byte kind) {
        this.kind = kind;
    }

    public RequestBuilder(Reader channel, ResultHandler onPrune) {
        this((byte) 0);
        // Only this constructor creates the queue; the others leave queue, channel and onPrune
        // null.
        this.queue = new ProcessingQueue();
        this.channel = channel;
        this.onPrune = onPrune;
    }

    public RequestBuilder url(String url) {
        this.url = WebAddress.parse(url);
        return this;
    }

    public RequestBuilder method(String method, HttpBody body) {
        // POST, PUT or PATCH with a null body throws, GET or HEAD with a body throws, and DELETE
        // is accepted either way; a failed check leaves the method and body unchanged.
        if (method.isEmpty()) {
            throw new IllegalArgumentException("method.isEmpty() == true");
        }
        boolean needsBody = method.equals("POST") || method.equals("PUT") || method.equals("PATCH")
                || method.equals("PROPPATCH") || method.equals("REPORT");
        if (body == null && needsBody) {
            throw new IllegalArgumentException("method " + method + " must have a request body.");
        }
        if (body != null && (method.equals("GET") || method.equals("HEAD"))) {
            throw new IllegalArgumentException("method " + method + " must not have a request body.");
        }
        this.method = method;
        this.body = body;
        return this;
    }

    public ApiClient build() {
        if (url == null) {
            // url is the only field that must be set; every other field has a default.
            throw new IllegalStateException("url == null");
        }
        ApiClient request = new ApiClient((byte) 7);
        request.url = url;
        request.baseUrl = method;
        // headers alternates names and values, so two headers make a list of four.
        request.headers = new HeaderList(headers);
        request.requestBody = body;
        request.tags = tags;
        return request;
    }
}
