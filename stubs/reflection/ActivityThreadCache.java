// Stand-in for the Meizu OpenID device-id SDK: only what the glue code calls.
package reflection;

import java.lang.reflect.Method;

public final class ActivityThreadCache {
    public static Method cachedMethod;
}
