/*
 * Immutable result carrier: the constructor stores a success flag, code, message and value set,
 * and the Result accessors return them unchanged. The fields are also public, so callers may read
 * them directly.
 */
package app.bridge;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class BridgeResult implements Result {
    public final boolean successFlag;
    public final int code;
    public final String message;
    /**
     * Stored as given with no null check, so values() may return null.
     */
    public final ValueSet valueSet;

    public BridgeResult(boolean successFlag, int code, String message, ValueSet valueSet) {
        this.successFlag = successFlag;
        this.code = code;
        this.message = message;
        this.valueSet = valueSet;
    }

    @Override
    public final int code() {
        return this.code;
    }

    @Override
    public final boolean isSuccess() {
        return this.successFlag;
    }

    @Override
    public final String message() {
        return this.message;
    }

    @Override
    public final ValueSet values() {
        return this.valueSet;
    }

}
