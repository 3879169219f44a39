package stark.common.basic.appserver;

/**
 * Errors of the app server.
 */
public interface AppServerErr {

}
