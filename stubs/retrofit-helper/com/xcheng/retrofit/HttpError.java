// Stand-in for retrofit-helper's HttpError (no registry serves it).
package com.xcheng.retrofit;

/** Why a request failed: a message and the error body or exception. */
public class HttpError extends RuntimeException {
    public final String msg;
    public final Object body;

    public HttpError(String msg, Object body) {
        super(msg);
        this.msg = msg;
        this.body = body;
    }
}
