// Stand-in for the OAID device-id SDK: only what the glue code calls.
package app.rom;

import android.content.Context;

/**
 * One phone maker's way to read the OAID.
 */
public interface RomAdapter {
    String getOaid(Context context);
}
