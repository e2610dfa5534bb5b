/*
 * A plain holder whose reporter is set once in the constructor and exposed as a final public
 * field.
 */
package com.google.android.gms.common.internal;

/** A play-services client; its reporter is told how its connection went. */
public class BaseGmsClient {
    public final ConnectionReporter reporter;

    public BaseGmsClient(ConnectionReporter reporter) {
        this.reporter = reporter;
    }
}
