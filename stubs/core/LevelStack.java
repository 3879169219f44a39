// Stand-in for a missing part of the document engine: only what its callers use.
package core;

public class LevelStack extends java.util.Stack {
}
