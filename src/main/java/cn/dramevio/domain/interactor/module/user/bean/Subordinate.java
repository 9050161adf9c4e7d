/*
 * Plain data holder for one subordinate: four string fields, each read and written only through
 * its own getter and setter, with no checks or defaults beyond null.
 */
package cn.dramevio.domain.interactor.module.user.bean;

/**
 * A subordinate in the manager's list.
 */
public class Subordinate {
    /**
     * The accessor names keep this field's underscore, as getUser_id and setUser_id.
     */
    private String user_id;
    private String nickname;
    private String email;
    private String avatar;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
