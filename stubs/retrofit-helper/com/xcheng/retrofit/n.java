// Stand-in for retrofit-helper's HttpError, under the obfuscated name its callers use (no registry serves it).
package com.xcheng.retrofit;

/** Why a request failed: a message and the error body or exception. */
public class n extends RuntimeException {
    public final String msg;
    public final Object body;

    public n(String msg, Object body) {
        super(msg);
        this.msg = msg;
        this.body = body;
    }
}
