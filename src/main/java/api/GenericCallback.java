package api;

/**
 * Reply of an HttpHelper call whose data is parsed into a class. Runs on the main thread.
 */
public interface GenericCallback<T> {
    /** data of a successful reply (code 10000), parsed; null when the reply has no data. */
    void onSuccess(T result);

    /** The reply's code and message, or -1 and a readable text when no reply could be read. */
    void onFail(int code, String message);
}
