package cn.dramevio.library.exception;

import android.content.Context;

import cn.dramevio.domain.exception.NetworkConnectionException;
import cn.dramevio.domain.exception.RepositoryErrorException;
import cn.dramevio.domain.exception.UserNotLoginException;

/**
 * Factory used to create error messages from an Exception as a condition.
 */
public class ErrorMessageFactory {

    /**
     * Static helper only, never instantiated.
     */
    private ErrorMessageFactory() {
        //empty
    }

    /**
     * 根据异常提供对应的错误显示提示
     *
     * @param context Context needed to retrieve string resources.
     * @param exception An exception used as a condition to retrieve the correct error message.
     * @return {@link java.lang.String} an error message.
     */
    public static String create(Context context, Exception exception) {
        // Fallback string resource for any other exception, including null, since instanceof is
        // false for null.
        String message = context.getString(2131231059);

        if (exception instanceof NetworkConnectionException) {
            message = context.getString(2131231060);
        } else if (exception instanceof UserNotLoginException) {
            // Not-logged-in and repository errors share the same resource id.
            message = context.getString(2131231062);
        } else if (exception instanceof RepositoryErrorException) {
            message = context.getString(2131231062);
        }

        return message;
    }
}
