package cc.orange.entity;

/**
 * Envelope of every server answer: code 0 = done, 401 = logged out, anything else = refused with
 * msg.
 */
public class BaseEntity {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
