/*
 * Holds constant string keys for the account, login-state and last-version entries.
 */
package cn.dramevio.boss.help;

public class prefsContents {

    // 配置文件地上信息
    public static final String ACCOUNT = "account";

    public static final String IS_LOGIN = "IS_LOGIN";

    //版本号
    public static final String LAST_VERSION = "last_version";
}
