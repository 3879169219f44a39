// Stand-in for a missing part of the document engine: only what its callers use.
package numbers;

public class DecimalStyle extends format.NumberStyle {
}
