/*
 * Keeps one set of keys per key type for an API; subclasses read the keys through
 * getAppliedKeyInfo.
 */
package stark.common.apis;

import java.util.EnumMap;
import java.util.Map;

import stark.common.apis.stk.KeyType;
import stark.common.apis.stk.bean.KmKeyInfo;

/**
 * An API that calls its services with keys, one set per key type.
 */
public abstract class BaseApiWithKey {

    /**
     * The map holds at most one entry per KeyType; a later apply for the same type replaces the
     * earlier one.
     */
    private final Map<KeyType, KmKeyInfo> mKeyInfos = new EnumMap<>(KeyType.class);

    /**
     * The keys of the key type that this API uses from now on.
     */
    public static void applyKeyInfo(BaseApiWithKey api, KeyType keyType, KmKeyInfo keyInfo) {
        // Being static, this can set the keys of any API instance. A null keyInfo is stored as
        // given, and getAppliedKeyInfo then returns null, as if no keys had been applied.
        api.mKeyInfos.put(keyType, keyInfo);
    }

    /**
     * The keys of the key type, or null when none were applied.
     */
    protected KmKeyInfo getAppliedKeyInfo(KeyType keyType) {
        return mKeyInfos.get(keyType);
    }
}
