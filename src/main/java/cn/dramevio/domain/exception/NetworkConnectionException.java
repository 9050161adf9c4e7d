package cn.dramevio.domain.exception;

/**
 * The server could not be reached, or gave no readable answer.
 */
public class NetworkConnectionException extends Exception {
    public NetworkConnectionException() {
        super();
    }

    public NetworkConnectionException(Throwable cause) {
        super(cause);
    }
}
