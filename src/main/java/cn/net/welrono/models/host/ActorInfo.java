package cn.net.welrono.models.host;

import java.io.Serializable;

/**
 * Reply of /actor/info. No screen reads its fields yet, so none are mapped.
 */
public class ActorInfo implements Serializable {
}
