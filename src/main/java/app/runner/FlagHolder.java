package app.runner;

/**
 * One flag that a posted task clears (DeleteRecordTask case 0).
 */
public final class FlagHolder {
    public boolean flag;
}
