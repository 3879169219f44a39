/*
 * Holds only _all, 0, which DataBinderMapperImpl.convertBrIdToString maps back to "_all".
 */
package com.valtaza.usersysui.lib;

/**
 * The binding-variable ids of this library's layouts: they declare no variables, so there is only the id that
 * stands for all properties.
 */
public class BR {
    public static final int _all = 0;
}
