package com.valtaza.camera.kit.height;

/**
 * One line of an altimeter result: what was measured and its value as shown.
 */
public class AltimeterRetItem {
    public String name;
    public String value;

    public AltimeterRetItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
