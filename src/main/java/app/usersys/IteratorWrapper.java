package app.usersys;

/**
 * The user's object storage callback that an accessor is delivered to.
 */
public class IteratorWrapper {
}
