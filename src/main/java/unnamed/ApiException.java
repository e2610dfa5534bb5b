/*
 * Carries a failed API call's HTTP status, error name and code; as an IOException it can be caught
 * wherever I/O failures are.
 */
package unnamed;

import java.io.IOException;

/** A failed API call: the HTTP status and the server's error name, message and code. */
public final class ApiException extends IOException {
    public final int status;
    public final String error;
    public final String code;

    public ApiException(int status, String error, String message, String code) {
        super(message);
        this.status = status;
        this.error = error;
        this.code = code;
    }
}
