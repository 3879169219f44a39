/*
 * Loads an identifier-provider class by name when this class is first loaded, makes one instance,
 * and keeps that instance and its getOAID(Context) method in static fields for other code to call.
 * Any failure is logged, and every field from the failing step onward stays null.
 */
package device.id;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class OaidReflector {
    
    public static Class idProviderClass;
    
    public static Object idProviderInstance;
    
    public static Method oaidMethod;
    
    static {
        try {
            idProviderClass = Class.forName("com.android.id.impl.IdProviderImpl");
            // The class is stored before this call, so if instantiation fails the class is
            // non-null while the instance and method stay null.
            idProviderInstance = idProviderClass.newInstance();
            // A missing getUDID throws here, so oaidMethod stays null even when getOAID exists.
            idProviderClass.getMethod("getUDID", Context.class);
            oaidMethod = idProviderClass.getMethod("getOAID", Context.class);
            idProviderClass.getMethod("getVAID", Context.class);
            idProviderClass.getMethod("getAAID", Context.class);
        } catch (Exception e) {
            Log.e("IdentifierManager", "reflect exception!", e);
        }
    }
}
