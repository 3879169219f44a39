// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class SC extends Z.JB.B implements p7 {
}
