// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class RunStateImpl implements app.io.RunState {
    public String add(app.io.Color2 a0) {
        return null;
    }
}
