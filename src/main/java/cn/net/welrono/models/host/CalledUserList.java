package cn.net.welrono.models.host;

import java.io.Serializable;

/**
 * One page of /actor/call_records. No screen reads its fields yet, so none are mapped.
 */
public class CalledUserList implements Serializable {
}
