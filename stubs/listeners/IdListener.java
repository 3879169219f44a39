// Stand-in for the OAID device-id SDK: only what the glue code calls.
package listeners;

/**
 * An OAID reader of the glue's own (the name is the decompiler's).
 */
public interface IdListener extends app.rom.RomAdapter {
}
