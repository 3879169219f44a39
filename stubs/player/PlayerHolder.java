// Stand-in for a missing part of the document engine: only what its callers use.
package player;

public class PlayerHolder {
    public PlayerControl player;
}
