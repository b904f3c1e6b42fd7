package api;

/**
 * A task has finished.
 */
public interface CompleteCallback {
    void onComplete();
}
