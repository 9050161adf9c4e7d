package cn.dramevio.domain.exception;

/**
 * The server refused the request with a message to show (any other code).
 */
public class RepositoryErrorException extends Exception {
    public RepositoryErrorException(String message) {
        super(message);
    }
}
