/*
 * Unchecked exception that AppInitializer uses to wrap class-lookup and component-creation
 * failures, with or without a message.
 */
package app.startup;

public class StartupException extends RuntimeException {
    public StartupException() {
        super();
    }

    public StartupException(String message) {
        super(message);
    }

    public StartupException(String message, Throwable cause) {
        super(message, cause);
    }

    public StartupException(Throwable ex) {
        super(ex);
    }
}
