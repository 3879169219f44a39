/*
 * Resource-id holder for plurals resources; declares no fields.
 */
package com.valtaza.print.lib;

public final class R$plurals {
}
