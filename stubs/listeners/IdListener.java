// Stand-in for the OAID device-id SDK: only what the glue code calls; reads no id.
package listeners;

import android.content.Context;

/**
 * One vendor's way to read the OAID.
 */
public interface IdListener {
    String getOaid(Context context);
}
