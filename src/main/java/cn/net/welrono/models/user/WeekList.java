/*
 * Declares an empty Serializable class with no fields or methods.
 */
package cn.net.welrono.models.user;

import java.io.Serializable;

public class WeekList implements Serializable {
}
