// Stand-in for a missing part of the document engine: only what its callers use.
package app.hash;

public class HashEngine extends HashFunction {
}
