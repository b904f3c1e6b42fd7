/*
 * Wraps a single boolean saying whether attention is set; it reads false until assigned.
 */
package cn.net.welrono.models.host;

public class AttentionBean {

    private boolean attention;

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }
}
