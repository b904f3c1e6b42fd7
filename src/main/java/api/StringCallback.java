package api;

/**
 * Result of an upload (OssFileHelper): the stored key, or a failure. Runs on the main thread.
 */
public interface StringCallback {
    void onSuccess(String key);

    void onFail();
}
