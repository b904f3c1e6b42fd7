// Stand-in for MobTech's SMSSDK (cn.smssdk.OnSendMessageHandler), written from its callers.
package cn.smssdk;

/** May stop a code from being sent to a number (return true); the callers pass none. */
public interface OnSendMessageHandler {
    boolean onSendMessage(String country, String phone);
}
