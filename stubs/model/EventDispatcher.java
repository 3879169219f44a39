// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class EventDispatcher {
    public model.EventDispatcher.Queue queue;

    public static class Queue {
        public void post(core.NodeEvent a0) {
        }
    }
}
