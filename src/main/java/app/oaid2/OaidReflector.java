package app.oaid2;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Reflectively instantiates the identifier-provider class
 * {@code com.android.id.impl.IdProviderImpl} once at class-init and holds
 * a handle to its {@code getOAID(Context)} method. Fields stay null when
 * the class or a method is missing.
 */
public abstract class OaidReflector {

    public static final Class implClass;
    public static final Method getOaidMethod;
    public static final Object implInstance;

    static {
        Class cls = null;
        Object instance = null;
        Method oaidMethod = null;
        try {
            // Identifier-provider class, present only on some devices.
            cls = Class.forName("com.android.id.impl.IdProviderImpl");
            instance = cls.newInstance();
            // The lookups run in order: a missing getUDID leaves getOaidMethod null, while a
            // missing getVAID or getAAID leaves it set.
            cls.getMethod("getUDID", Context.class);
            oaidMethod = cls.getMethod("getOAID", Context.class);
            cls.getMethod("getVAID", Context.class);
            cls.getMethod("getAAID", Context.class);
        } catch (Exception e) {
            Log.e("IdentifierManager", "reflect exception!", e);
        }
        // Assigned after the try so each final field gets exactly one value, null where the try
        // did not reach it.
        implClass = cls;
        implInstance = instance;
        getOaidMethod = oaidMethod;
    }
}
