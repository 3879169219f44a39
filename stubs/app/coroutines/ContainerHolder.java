// Stand-in for a renamed internal of kotlinx.coroutines (IncompleteStateBox): only what the glue code calls.
package app.coroutines;

public class ContainerHolder {
    public final Object handle;

    public ContainerHolder(Object handle) {
        this.handle = handle;
    }
}
