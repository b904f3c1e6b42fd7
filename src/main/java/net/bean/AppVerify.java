package net.bean;

import java.io.Serializable;

/**
 * While is_verified is true the app-store review is running and some features stay hidden.
 */
public class AppVerify implements Serializable {
    private boolean is_verified;

    public boolean isIs_verified() {
        return is_verified;
    }
}
