// Stand-in for MobTech's SMSSDK (cn.smssdk.EventHandler), written from its callers.
package cn.smssdk;

/** Receives the SMSSDK results; subclasses override afterEvent. */
public class EventHandler {
    /** event: SMSSDK.EVENT_*; result: SMSSDK.RESULT_COMPLETE or RESULT_ERROR; data: the answer or the error. Not necessarily called on the main thread. */
    public void afterEvent(int event, int result, Object data) {
    }
}
