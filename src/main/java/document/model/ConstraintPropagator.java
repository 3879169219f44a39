/*
 * Links a target constraint's first two nodes into two of this step's four constraint nodes,
 * choosing the pair by a direction code. The four fields must be set before propagateConstraints
 * runs, and the target's node must hold entries at index 0 and index 1.
 */
package document.model;

import app.io.ConstraintNode;
import app.io.Constraints;

public final class ConstraintPropagator extends LayoutStep {
    public Constraints widthConstraint;
    public Constraints heightConstraint;
    public Constraints xConstraint;
    public Constraints yConstraint;

    public ConstraintPropagator(int i) {
        super(i);
    }

    @Override
    public void propagateConstraints(int direction, Constraints targetConstraint) {
        // Direction 2 feeds x and y, 3 feeds x and height, 4 feeds height and width, and 5 feeds
        // width and y; any other code changes nothing. The order in which entries 0 and 1 are
        // added differs per case. For example, direction 3 adds entry 1 then entry 0 to x, but
        // entry 0 then entry 1 to height, so code that depends on list order needs these exact
        // sequences.
        switch (direction) {
            case 2: {
                this.xConstraint.node.add(targetConstraint.node.get(0));
                ConstraintNode leftTarget = this.xConstraint.node;
                leftTarget.add(targetConstraint.node.get(1));
                this.yConstraint.node.add(targetConstraint.node.get(0));
                leftTarget = this.yConstraint.node;
                leftTarget.add(targetConstraint.node.get(1));
                return;
            }
            case 3: {
                this.xConstraint.node.add(targetConstraint.node.get(1));
                this.xConstraint.node.add(targetConstraint.node.get(0));
                this.heightConstraint.node.add(targetConstraint.node.get(0));
                ConstraintNode rightSource = this.heightConstraint.node;
                rightSource.add(targetConstraint.node.get(1));
                return;
            }
            case 4: {
                this.heightConstraint.node.add(targetConstraint.node.get(1));
                this.heightConstraint.node.add(targetConstraint.node.get(0));
                this.widthConstraint.node.add(targetConstraint.node.get(0));
                ConstraintNode rightSource = this.widthConstraint.node;
                rightSource.add(targetConstraint.node.get(1));
                return;
            }
            case 5: {
                this.widthConstraint.node.add(targetConstraint.node.get(1));
                this.widthConstraint.node.add(targetConstraint.node.get(0));
                this.yConstraint.node.add(targetConstraint.node.get(1));
                ConstraintNode rightSource = this.yConstraint.node;
                rightSource.add(targetConstraint.node.get(0));
                return;
            }
        }
    }
}
