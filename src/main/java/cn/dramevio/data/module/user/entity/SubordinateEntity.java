package cn.dramevio.data.module.user.entity;

/**
 * One subordinate as the server lists it, read by Gson.
 */
public class SubordinateEntity {

    private String user_id;

    private String nickname;

    private String email;

    private String avatar;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }
}
