/*
 * Concrete final subclass of ContainerBase that adds no members of its own.
 */
package document.model;

public final class DefaultContainer extends ContainerBase {}
