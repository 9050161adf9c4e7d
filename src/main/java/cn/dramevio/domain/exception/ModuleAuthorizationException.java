package cn.dramevio.domain.exception;

/**
 * The server answered that the user may not use this module (code 302).
 */
public class ModuleAuthorizationException extends Exception {
    public ModuleAuthorizationException(String message) {
        super(message);
    }
}
