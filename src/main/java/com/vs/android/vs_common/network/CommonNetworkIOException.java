/*
 * One exception type for network failures.
 */
package com.vs.android.vs_common.network;

import java.io.IOException;

/**
 * A failure to get a usable answer from the server (connection, HTTP status or body); carried in
 * ApiResult.exception. Written in Java so that Moshi may treat it as a plain class.
 */
public class CommonNetworkIOException extends IOException {

    public CommonNetworkIOException(String message) {
        super(message);
    }

    public CommonNetworkIOException(Throwable cause) {
        // Passing the message explicitly keeps the cause's own message rather than its toString. A
        // null cause gives a null message.
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
