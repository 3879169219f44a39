/*
 * One camera-screen tab; selected starts false, since the constructor leaves it unset.
 */
package bean;

/**
 * One tab of the camera screen: its label and whether it is the chosen one.
 */
public class FunKindItem {
    public String name;
    public boolean selected;

    public FunKindItem(String name) {
        this.name = name;
    }
}
