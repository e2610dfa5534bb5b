package com.google.android.gms.common.internal;

/** A play-services client; i is told how its connection went. */
public class a {
    public final ConnectionReporter i;

    public a(ConnectionReporter reporter) {
        this.i = reporter;
    }
}
