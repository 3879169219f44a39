// Stand-in for a missing part of the document engine: only what its callers use.
package session;

public class Session {
    public Object colorCache;

    public Object extra;

    public Object graphicStates;

    public Object owner;
}
