/*
 * Implements cipher block chaining over a 16-byte BlockCipherEngine: encryption XORs each
 * plaintext block into the chaining register, encrypts it and keeps the ciphertext as the next
 * register, while decryption decrypts, XORs with the register and then chains on the saved
 * ciphertext. init must run first; it stores the IV and calls reset, which copies the IV into the
 * register. processBlock then dispatches on the direction fixed by init, and register and
 * previousBlock carry the chain state from one call to the next.
 */
package app.crypto.mode;

import crypto.BlockCipher;
import crypto.CipherParameters;
import crypto.DataLengthException;

import engines.BlockCipherEngine;

import params.ParametersWithIV;

import app.io.ByteState;
import app.io.ByteStateAdapter;
import app.io.CipherHolder;
import app.io.StateFactory;
import app.io.StateHolder;
import app.io.StateReader;
import app.io.StreamState;

import java.util.Arrays;

public final class FeedbackBlockCipher implements BlockCipher {
    // 字段声明为 Object: loadState/getState 会把它们当作其他状态对象使用
    public Object cipher;
    /**
     * Private copy of the IV, which reset uses to restart the chain.
     */
    public Object iv;
    /**
     * Chaining value: the IV right after reset, and afterwards the last ciphertext block.
     */
    public Object register;
    /**
     * Scratch used during decryption to hold the incoming ciphertext; it trades places with
     * register after each block.
     */
    public Object previousBlock;
    public int blockSize;
    public boolean forEncryption;

    private static final int BLOCK_HOLDER_KEY = 0;

    public FeedbackBlockCipher(BlockCipherEngine engine) {
        this.cipher = engine;

        this.blockSize = 16;
        this.iv = new byte[blockSize];
        this.register = new byte[blockSize];
        this.previousBlock = new byte[blockSize];
    }

    /**
     * Restarts the chain at the stored IV and clears the scratch, so the next block is treated as
     * the first one.
     */
    public final void reset() {
        final byte[] register = (byte[]) this.register;
        final byte[] iv = (byte[]) this.iv;
        System.arraycopy(iv, 0, register, 0, iv.length);
        Arrays.fill((byte[]) previousBlock, (byte) 0);
    }

    public final void loadState() {
        final CipherHolder cipherHolder = (CipherHolder) cipher;
        forEncryption = cipherHolder.state.loadBoolean(BLOCK_HOLDER_KEY);
        final StateReader stateReader = (StateReader) previousBlock;

        if (forEncryption) {
            iv = stateReader.readByteArray();
        } else {
            blockSize = stateReader.readInt();
        }
    }

    @Override
    public final int getBlockSize() {
        return 16;
    }

    @Override
    public final void init(final boolean forEncryption, final CipherParameters params) {
        this.forEncryption = forEncryption;
        final BlockCipherEngine engine = (BlockCipherEngine) this.cipher;

        if (params instanceof ParametersWithIV) {
            final ParametersWithIV ivParam = (ParametersWithIV) params;
            final byte[] newIv = ivParam.iv;

            // An IV of any other length, for example 12 bytes, is rejected before the stored IV is
            // touched.
            if (newIv.length != blockSize) {
                throw new IllegalArgumentException("initialisation vector must be the same length as block size");
            }

            // Copying into the cipher's own array keeps later changes to the caller's IV array
            // from affecting the chain, and reset must follow so that the register picks up the
            // new IV.
            System.arraycopy(newIv, 0, (byte[]) iv, 0, newIv.length);
            reset();
            engine.init(forEncryption, ivParam.parameters);
        } else {
            // Without an IV, the previously stored IV is reused to start the new chain.
            reset();
            engine.init(forEncryption, params);
        }
    }

    @Override
    public final int processBlock(
        final int inOff,
        final int outOff,
        final byte[] in,
        final byte[] out) {
        final BlockCipherEngine engine = (BlockCipherEngine) this.cipher;
        int blockSize = this.blockSize;

        return forEncryption
            ? encrypt(engine, inOff, outOff, in, out, blockSize)
            : decrypt(engine, inOff, outOff, in, out, blockSize);
    }

    public final StreamState getState() {
        if (forEncryption) {
            return new ByteStateAdapter((ByteState) iv);
        }
        int blockSize = this.blockSize;
        StateHolder stateHolder = (StateHolder) register;
        return (StreamState) ((StateFactory) stateHolder.brushes)
            .get(blockSize);
    }

    private int encrypt(
        final BlockCipherEngine engine,
        final int inOff,
        final int outOff,
        final byte[] in,
        final byte[] out,
        final int blockSize) {

        // Only the input is bounds-checked; for example, a 32-byte input with inOff 20 would need
        // bytes 20 to 35 and is refused.
        if ((inOff + blockSize) > in.length) {
            throw new DataLengthException("input buffer too short", 0);
        }

        // The register becomes the previous ciphertext (or the IV) XOR this plaintext, modified in
        // place before it is encrypted into out.
        for (int i = 0; i < blockSize; i++) {
            ((byte[]) register)[i] ^= in[inOff + i];
        }

        engine.processBlock(0, outOff, (byte[]) register, out);
        final byte[] register = (byte[]) this.register;
        // The ciphertext becomes the register so the next block chains on it: C1 = E(IV ^ P1),
        // then C2 = E(C1 ^ P2).
        System.arraycopy(out, outOff, register, 0, register.length);

        return 16;
    }

    private int decrypt(
        final BlockCipherEngine engine,
        final int inOff,
        final int outOff,
        final byte[] in,
        final byte[] out,
        final int blockSize) {
        int index;

        if ((inOff + blockSize) > in.length) {
            throw new DataLengthException("input buffer too short", 0);
        }

        final byte[] previousBlock = (byte[]) this.previousBlock;

        // The ciphertext is saved first because in and out may be the same array, and decrypting
        // in place would overwrite the value the next block must chain on.
        System.arraycopy(in, inOff, previousBlock, 0, blockSize);
        engine.processBlock(inOff, outOff, in, out);

        // P = D(C) XOR register, so the second block gives P2 = D(C2) ^ C1.
        for (index = 0; index < blockSize; index++) {
            out[outOff + index] ^= ((byte[]) this.register)[index];
        }

        // Swapping the arrays instead of copying makes the saved ciphertext the new register and
        // reuses the old register as scratch for the next call.
        byte[] register = (byte[]) this.register;
        this.register = previousBlock;
        this.previousBlock = register;

        return 16;
    }

    public FeedbackBlockCipher() {}
}
