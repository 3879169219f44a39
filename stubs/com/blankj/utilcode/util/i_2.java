// Stand-in for utilcodex's device-id internals that no public method exposes: the cached unique device id and how a new one is made and stored.
package com.blankj.utilcode.util;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class i_2 {
    /**
     * The unique device id once it is known, else null.
     */
    public static volatile String a;

    /**
     * Makes the device id: prefix, then a UUID derived from id (a random one when id is empty),
     * without dashes. It is stored under KEY_UDID in the "Utils" preferences and cached in a.
     */
    public static String S(String prefix, String id) {
        String uuid = TextUtils.isEmpty(id)
                ? UUID.randomUUID().toString()
                : UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8)).toString();
        a = prefix + uuid.replace("-", "");
        SPUtils.getInstance("Utils").put("KEY_UDID", a);
        return a;
    }
}
