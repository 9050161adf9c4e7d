package cn.dramevio.domain.entity.user;

/**
 * The sign-in SDK's token for the user, and whether the face or voice is already enrolled.
 */
public class TokenInfo {
    private String token;
    private boolean isInput;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean getIsInput() {
        return isInput;
    }

    public void setIsInput(boolean isInput) {
        this.isInput = isInput;
    }
}
