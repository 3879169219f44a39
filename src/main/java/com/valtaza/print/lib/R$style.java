/*
 * Resource-id holder for style resources; declares no fields.
 */
package com.valtaza.print.lib;

public final class R$style {
}
