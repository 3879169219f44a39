// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class RegexPattern implements common.PictState.Pattern {
    public RegexPattern(String a0, int a1) {
    }
}
