package models;

import java.io.Serializable;

/**
 * Reply of /topup/trade_topup: the unpaid order created.
 */
public class TopupResult implements Serializable {
    private long topup_id;

    public long getTopup_id() {
        return topup_id;
    }
}
