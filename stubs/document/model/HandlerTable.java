// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HandlerTable {
    public Object activeHandler;

    public boolean dispatch(Object a0, AttributeEvent a1) {
        return false;
    }

    public Object fieldHandler;

    public Object fieldInstructionHandler;

    public Object footnoteHandler;

    public HandlerTable(int a0) {
    }

    public Object levelHandler;

    public Object listHandler;

    public Object specialCharHandler;

    public Object tableHandler;
}
