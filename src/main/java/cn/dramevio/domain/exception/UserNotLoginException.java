package cn.dramevio.domain.exception;

/**
 * The server answered that the login has expired (code 255).
 */
public class UserNotLoginException extends Exception {
    public UserNotLoginException(String message) {
        super(message);
    }
}
