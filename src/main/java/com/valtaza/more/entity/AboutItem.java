/*
 * Immutable holder for the text of one about line, set once in the constructor.
 */
package com.valtaza.more.entity;

/**
 * One line of the about screen.
 */
public class AboutItem {
    private final String title;

    public AboutItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
