/*
 * Abstract class that declares no fields or methods of its own.
 */
package document.model;

public abstract class NodeMarker extends Object
{
    
}
