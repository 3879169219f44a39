/*
 * Holds a command code with its source node and optional argument array.
 */
package document.model;

public final class FieldCommand {

    public final AbstractNode source;

    public final int code;

    public final Object[] args;

    /**
     * This constructor does not store argu; args stays null.
     */
    public FieldCommand(AbstractNode source, int command, int argu) {
	this.source = source;
	this.code = command;
	this.args = null;
    }

    public FieldCommand(AbstractNode source, int command, Object... args) {
	this.source = source;
	this.code = command;
	this.args = args;
    }

}
