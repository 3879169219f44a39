/*
 * Path node that carries a Matrix2 state and Guard settings, with plain accessors, two cloning
 * routes and visitor bracketing.
 */
package app.io;

public final class Path2 extends Child implements ScopeProvider, SettingsHolder, Duplicable {
    public LayoutInfo layout;
    public Matrix2 state;
    public Guard settings;
    public boolean changed;
    public boolean locked;

    @Override
    public final Matrix2 getState() {
        return this.state;
    }

    @Override
    public final Guard getSettings() {
        return this.settings;
    }

    @Override
    public final void setState(Matrix2 matrix) {
        this.state = matrix;
    }

    @Override
    public final void setSettings(Guard settings) {
        this.settings = settings;
    }

    @Override
    public final Object copyClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final Path2 copyWithState() {
        // cloneRecord(true) makes the copy. Non-null state and settings are then replaced by the
        // results of their copy() calls; null ones stay as cloneRecord left them.
        Path2 copy = (Path2) cloneRecord(true);
        if (this.state != null) {
            copy.state = this.state.copy();
        }
        if (this.settings != null) {
            copy.settings = this.settings.copy();
        }
        return copy;
    }

    @Override
    public final void accept(BookmarkHandle visitor) {
        // enter runs before the base traversal and exit runs after it, so the visitor sees this
        // node wrap whatever super.accept visits.
        visitor.enter(this);
        super.accept(visitor);
        visitor.exit(this);
    }
}
