// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ComparisonCondition extends ConditionNode {
    public Object name;

    public Object op;

    public ReferenceTable value;
}
