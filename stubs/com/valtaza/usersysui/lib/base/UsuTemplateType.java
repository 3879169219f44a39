// Stand-in for the sign-in service's screens: only what the app's code uses.
package com.valtaza.usersysui.lib.base;

/**
 * The look of the user-system screens; the user system's setting holds the ordinal.
 */
public enum UsuTemplateType {
    TYPE_1,
    TYPE_2
}
