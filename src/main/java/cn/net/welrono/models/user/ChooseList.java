/*
 * Declares an empty class with no fields or methods, so its instances carry no state.
 */
package cn.net.welrono.models.user;

public class ChooseList {
}
