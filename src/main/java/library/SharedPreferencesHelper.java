/*
 * Wraps one private SharedPreferences file with typed reads and writes, plus Java-serialized
 * objects kept as Base64 strings. Every call fetches the file again through prefs, so no handle is
 * cached and the models read and write their values here by key. Writes use apply, so a new value
 * can be read at once in this process while the disk write finishes in the background.
 */
package library;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * One app-wide preferences file. Missing keys read as null, false or 0 unless a default is given.
 */
public class SharedPreferencesHelper {
    private static final String FILE_NAME = "app_preferences";

    /**
     * Looks the file up by name on each call; MODE_PRIVATE keeps it to this app's user id.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Unlike getString, getBoolean and getLong, getInt and getFloat have no overload with a
     * default, so a missing key always reads 0.
     */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void setInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return getLong(context, key, 0L);
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void setLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static float getFloat(Context context, String key) {
        return prefs(context).getFloat(key, 0f);
    }

    public static void setFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    /**
     * A Serializable object stored by setObject, or null when absent or unreadable.
     */
    public static Object getObject(Context context, String key) {
        String text = getString(context, key);
        if (text == null) {
            return null;
        }
        // NO_WRAP matches setObject's encoding. A damaged string, such as bad Base64, a bad stream
        // header or a class that no longer matches, throws here and falls to the catch, which
        // returns null.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores a Serializable object (Java serialization, Base64 text); null removes the key.
     */
    public static void setObject(Context context, Object value, String key) {
        // The argument order is value then key, unlike setString's key then value.
        if (value == null) {
            prefs(context).edit().remove(key).apply();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // An object that is not Serializable, or that holds a field that is not, throws here;
        // nothing is written and any old value under the key stays.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Runs only after the try block has closed the stream, which flushes ObjectOutputStream's
        // buffer; reading the bytes inside the block could give a truncated stream.
        setString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
    }
}
