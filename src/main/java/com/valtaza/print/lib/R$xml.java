/*
 * Resource-id holder for xml resources; declares no fields.
 */
package com.valtaza.print.lib;

public final class R$xml {
}
