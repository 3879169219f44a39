/*
 * A SecureRandom whose engine, provider and behaviour are picked by mode. Mode 0 wraps a platform
 * generator with no provider and returns 0 from nextInt. Mode 1 uses RandomSpi with
 * RandomProvider(1). Mode 2 passes no engine, uses RandomProvider(3) and fills nextBytes with a
 * fixed pattern.
 */
package app.io;

import java.security.Provider;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;

public final class TestRandom extends SecureRandom {

    public TestRandom(int mode) {
        super(engineFor(mode), providerFor(mode));
        this.mode = mode;
    }

    public final int mode;

    private static SecureRandomSpi engineFor(int mode) {
        switch (mode) {
            case 1:
                return new RandomSpi();
            case 2:
                return null;
            default:
                return new DefaultEngine();
        }
    }

    private static Provider providerFor(int mode) {
        switch (mode) {
            case 1:
                return new RandomProvider(1);
            case 2:
                return new RandomProvider(3);
            default:
                return null;
        }
    }

    @Override
    public int nextInt() {
        switch (mode) {
            case 0:
                return (0);
            default:
                return super.nextInt();
        }
    }

    @Override
    public void nextBytes(byte[] bytes) {
        switch (mode) {
            case 2:
                // Byte i is i mod 255, so indices 0 to 254 give 0 to 254 and index 255 starts
                // again at 0.
                for (int i = 0; i != bytes.length; i++) {
                    bytes[i] = (byte) (i % 255);
                }
                break;
            default:
                super.nextBytes(bytes);
        }
    }

    // Uses the platform default generator when no engine is given
    private static final class DefaultEngine extends SecureRandomSpi {
        /**
         * Each engine owns its own SecureRandom, and every engine call is forwarded to it.
         */
        private final SecureRandom source = new SecureRandom();

        @Override
        protected void engineSetSeed(byte[] seed) {
            source.setSeed(seed);
        }

        @Override
        protected void engineNextBytes(byte[] bytes) {
            source.nextBytes(bytes);
        }

        @Override
        protected byte[] engineGenerateSeed(int numBytes) {
            return source.generateSeed(numBytes);
        }
    }
}
