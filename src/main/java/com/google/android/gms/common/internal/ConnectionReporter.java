/*
 * A single callback that takes the connection result; Account.SUCCESS has status code 0 and no
 * message.
 */
package com.google.android.gms.common.internal;

import unnamed.Account;

/** Receives the result of a client's connection: Account.SUCCESS or the failure. */
public interface ConnectionReporter {
    void report(Account result);
}
