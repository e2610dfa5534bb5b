/*
 * Wraps OkHttp's MultipartBody.Part; create builds a form-data part from a name, an optional file
 * name and a body.
 */
package unnamed;

import okhttp3.MultipartBody;

/** One part of a multipart form: a delegating class over OkHttp's MultipartBody.Part. */
public final class FormPart {
    public final MultipartBody.Part part;

    public FormPart(MultipartBody.Part part) {
        this.part = part;
    }

    /** A form-data part named name, with a file name when filename is not null. */
    public static FormPart create(String name, String filename, HttpBody body) {
        // HttpBody is passed where OkHttp takes a RequestBody.
        return new FormPart(MultipartBody.Part.createFormData(name, filename, body));
    }
}
