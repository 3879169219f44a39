/*
 * Serialises objects to JSON with one shared Gson and stores them in a private preferences file
 * named stk_sp, keyed by the type's text.
 */
package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Objects kept in SharedPreferences as JSON, one value per type: the type, such as
 * {@code List<FileRecord>}, is the key.
 */
public class SPUtil {

    private static final String SP_NAME = "stk_sp";
    private static final Gson GSON = new Gson();

    /**
     * The object stored for the type, or null when there is none.
     */
    public static <T> T getObject(Context context, Type type) {
        // Stored text that is not valid JSON for the type makes Gson throw.
        String json = getSp(context).getString(keyOf(type), null);
        if (json == null) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    /**
     * Stores the object under its type, replacing the one stored before.
     */
    public static void putObject(Context context, Object obj, Type type) {
        // apply writes in the background, but a later read in the same process already sees the
        // new value.
        getSp(context).edit().putString(keyOf(type), GSON.toJson(obj, type)).apply();
    }

    private static String keyOf(Type type) {
        // For a plain class the key reads obj_class followed by the class name, and List<A> and
        // List<B> give different keys.
        return "obj_" + type.toString();
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
