/*
 * Looks up entries in a chained hash index kept in parallel arrays. buckets holds the first slot
 * of each chain, and chain links slots until a negative index ends the chain.
 */
package app.io;

public final class HashIndex
{
    public int[] buckets;
    public byte[] byteKeys;
    public int[] intKeys;
    public int[] hashes;
    public int[] chain;
    public int size;
    public int capacity;
    public int modCount;
    
    public HashIndex() {
        super();
    }
    
    /**
     * Returns the slot of an entry whose hash and key both match, or -1 when buckets is null or
     * nothing matches. A byte key of -1 hashes to 0x7FFFFFFF.
     */
    public int findByteKey(final byte key) {
        if (this.buckets != null) {
            final int hash = key & Integer.MAX_VALUE;
            for (int i = this.buckets[hash % this.buckets.length]; i >= 0; i = this.chain[i]) {
                if (this.hashes[i] == hash && this.byteKeys[i] == key) {
                    return i;
                }
            }
        }
        return -1;
    }
    
    public int findIntKey(final int key) {
        if (this.buckets != null) {
            final long unsigned = key & 0xFFFFFFFFL;
            // The upper half of the unsigned value is zero, so the hash is the key with its sign
            // bit cleared; for example, -1 gives 0x7FFFFFFF.
            final int hash = (int)(unsigned ^ unsigned >>> 32) & Integer.MAX_VALUE;
            for (int i = this.buckets[hash % this.buckets.length]; i >= 0; i = this.chain[i]) {
                if (this.hashes[i] == hash && this.intKeys[i] == key) {
                    return i;
                }
            }
        }
        return -1;
    }
}
