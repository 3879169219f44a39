/*
 * Resource-id holder for styleable resources; declares no fields.
 */
package com.valtaza.print.lib;

public final class R$styleable {
}
