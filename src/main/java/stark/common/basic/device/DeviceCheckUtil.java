/*
 * Answers from the emulator check alone: any device not reported as an emulator counts as real.
 */
package stark.common.basic.device;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * Checks on the device the app runs on.
 */
public class DeviceCheckUtil {

    /**
     * Whether this is a real user's device, not an emulator.
     */
    public static boolean isRealUserDevice() {
        return !DeviceUtils.isEmulator();
    }
}
