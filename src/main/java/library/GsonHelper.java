/*
 * Serializes any object to JSON through one shared Gson instance.
 */
package library;

import com.google.gson.Gson;

public class GsonHelper {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
