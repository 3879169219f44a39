// Stand-in for the OPPO OAID device-id SDK: only what the glue code calls; reads no id.
package app.style;

import android.content.Context;

import app.rom.RomAdapter;

/**
 * The OPPO OAID reader; its service is not here, so it reads no id.
 */
public class StyleOutput implements RomAdapter {
    public boolean supported;

    @Override
    public String getOaid(Context context) {
        return null;
    }

    public boolean useFormerTextWrapping;
}
