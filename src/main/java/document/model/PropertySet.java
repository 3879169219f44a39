/*
 * Owns twenty-eight separate PageRange instances. The constructor creates each one fresh, so no
 * two fields share an object.
 */
package document.model;

public final class PropertySet {
    public final PageRange state1;
    public final PageRange state2;
    public final PageRange state3;
    public final PageRange state4;
    public final PageRange state5;
    public final PageRange state6;
    public final PageRange state7;
    public final PageRange state8;
    public final PageRange state9;
    public final PageRange state10;
    public final PageRange state11;
    public final PageRange state12;
    public final PageRange state13;
    public final PageRange state14;
    public final PageRange state15;
    public final PageRange state16;
    public final PageRange state17;
    public final PageRange state18;
    public final PageRange state19;
    public final PageRange state20;
    public final PageRange state21;
    public final PageRange state22;
    public final PageRange state23;
    public final PageRange state24;
    public final PageRange state25;
    public final PageRange state26;
    public final PageRange state27;
    public final PageRange state28;

    public PropertySet(int i_variant) {
        super();

        // Each field gets its own new PageRange, so changing one never affects another field or
        // another PropertySet.
        this.state1 = new PageRange();
        this.state2 = new PageRange();
        this.state3 = new PageRange();
        this.state4 = new PageRange();
        this.state5 = new PageRange();
        this.state6 = new PageRange();
        this.state7 = new PageRange();
        this.state8 = new PageRange();
        this.state9 = new PageRange();
        this.state10 = new PageRange();
        this.state11 = new PageRange();
        this.state12 = new PageRange();
        this.state13 = new PageRange();
        this.state14 = new PageRange();
        this.state15 = new PageRange();
        this.state16 = new PageRange();
        this.state17 = new PageRange();
        this.state18 = new PageRange();
        this.state19 = new PageRange();
        this.state20 = new PageRange();
        this.state21 = new PageRange();
        this.state22 = new PageRange();
        this.state23 = new PageRange();
        this.state24 = new PageRange();
        this.state25 = new PageRange();
        this.state26 = new PageRange();
        this.state27 = new PageRange();
        this.state28 = new PageRange();
    }

    public Object get(int key) {
        return null;
    }

    public Object getValue(int key) {
        return null;
    }

    public void copyTo(PropertySet target, Object filter) {
    }

    public int getCount() {
        return 0;
    }

    public Object valueAt(int index) {
        return null;
    }

    public int keyAt(int index) {
        return 0;
    }

    public boolean contains(int key) {
        return false;
    }
}
