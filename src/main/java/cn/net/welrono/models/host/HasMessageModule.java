/*
 * Carries a single flag telling whether a message module is present; it reads false until set.
 */
package cn.net.welrono.models.host;

public class HasMessageModule {

    /**
     * has_message_module : true
     */

    private boolean has_message_module;

    public boolean isHas_message_module() {
        return has_message_module;
    }

    public void setHas_message_module(boolean has_message_module) {
        this.has_message_module = has_message_module;
    }
}
