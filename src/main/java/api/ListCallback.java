package api;

import java.util.List;

/**
 * Reply of an HttpHelper call whose data is an array, each item parsed into the class given.
 * Only success is reported. Runs on the main thread.
 */
public interface ListCallback {
    void onSuccess(List list);
}
