// Stand-in for a renamed internal of a permission request library (its result callback): only what the glue code calls.
package permission;

import java.util.List;

public interface PermissionListener {
    void callback(boolean allGranted, List<String> grantedList, List<String> deniedList, List<String> permanentDeniedList);
}
