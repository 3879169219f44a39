// Stand-in for the Meizu OpenID device-id SDK: only what the glue code calls; reads no id.
package reflection;

import java.lang.reflect.Method;

public final class ActivityThreadCache {
    public static Method cachedMethod;
}
