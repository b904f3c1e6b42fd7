package cn.net.welrono.models.user;

import java.io.Serializable;

/**
 * Reply of /setting/notice. No screen reads its fields yet, so none are mapped.
 */
public class Notice implements Serializable {
}
