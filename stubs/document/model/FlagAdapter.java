// Stand-in for the Lenovo OAID device-id SDK: only what the glue code calls; reads no id.
package document.model;

import android.content.Context;

import app.rom.RomAdapter;

/**
 * The Lenovo OAID reader; its service is not here, so it reads no id.
 */
public class FlagAdapter implements RomAdapter {
    public boolean firstFlag;
    public boolean secondFlag;

    public FlagAdapter(int first, int second) {
        firstFlag = first != 0;
        secondFlag = second != 0;
    }

    @Override
    public String getOaid(Context context) {
        return null;
    }
}
