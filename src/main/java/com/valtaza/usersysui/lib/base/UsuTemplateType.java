package com.valtaza.usersysui.lib.base;

/**
 * The look of the user-system screens; the user system's setting holds the ordinal.
 */
public enum UsuTemplateType {
    TYPE_1,
    TYPE_2
}
