package app.usersys;

/**
 * The user's object storage callback that an accessor is delivered to (the name is the
 * decompiler's).
 */
public class IteratorWrapper {
}
