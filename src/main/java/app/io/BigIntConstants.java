/*
 * Exposes shared BigInteger values one and two as static constants for reuse across the package.
 */
package app.io;

import java.math.BigInteger;

/**
 * Big integer constants.
 *
 */
public abstract class BigIntConstants {
    public static final BigInteger ONE = BigInteger.valueOf(1);

    public static final BigInteger TWO = BigInteger.valueOf(2);

    static {
        BigInteger.valueOf(3);
    }
}
