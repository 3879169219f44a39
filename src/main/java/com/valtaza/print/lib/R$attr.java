/*
 * Resource-id holder for attr resources; declares no fields.
 */
package com.valtaza.print.lib;

public final class R$attr {
}
