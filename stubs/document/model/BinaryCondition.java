// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BinaryCondition extends ConditionNode {
    public BinaryCondition(int a0) {
    }

    public ConditionNode left;

    public ConditionNode right;
}
