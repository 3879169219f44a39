// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TestCondition {
    public String getFirstOperand() {
        return null;
    }

    public String getOperator() {
        return null;
    }

    public String getSecondOperand() {
        return null;
    }
}
