package cn.dramevio.data.response;

/**
 * The envelope of every answer of the app's server, read by Gson: "code" 0 is success, and "msg"
 * tells why not. Subclasses add their "data".
 */
public class DefaultResponse {

    protected int code;

    protected String msg;
}
