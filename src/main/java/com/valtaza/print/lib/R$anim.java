/*
 * Resource-id holder for anim resources; declares no fields.
 */
package com.valtaza.print.lib;

public final class R$anim {
}
