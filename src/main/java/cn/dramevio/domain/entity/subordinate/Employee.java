/*
 * Holds an employee's profile as twelve String fields, each with a getter and setter. It does no
 * parsing or checks, so every field is null until set and keeps whatever text is given.
 */
package cn.dramevio.domain.entity.subordinate;

/**
 * An employee's profile, one's own or a subordinate's.
 */
public class Employee {
    /**
     * The underscored names carry into the getters and setters, as getUser_id and getOffice_phone,
     * so code using them must spell them that way.
     */
    private String user_id;
    /**
     * Stored as the String given; nothing here loads or checks it.
     */
    private String avatar;
    private String nickname;
    private String email;
    private String company;
    private String department;
    private String post;
    private String office_phone;
    private String mobile;
    private String fax;
    /**
     * sex and birthday are free text like the rest; nothing here limits sex to set values or
     * checks the birthday's format.
     */
    private String sex;
    private String birthday;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getOffice_phone() {
        return office_phone;
    }

    public void setOffice_phone(String office_phone) {
        this.office_phone = office_phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
