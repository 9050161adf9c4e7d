package cn.dramevio.domain.exception;

/**
 * The server answered that the user may not use the site (code 301).
 */
public class LoginAuthorizationException extends Exception {
    public LoginAuthorizationException(String message) {
        super(message);
    }
}
