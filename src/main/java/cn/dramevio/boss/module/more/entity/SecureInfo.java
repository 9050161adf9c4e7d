/*
 * Mutable holder for one security check screen's state: a token, a user name, whether face and
 * voice checks are switched on, and whether face or voice input has been recorded.
 * SecureCheckPresenter fills one per result but sets only one of the two input flags, so the other
 * keeps its default false.
 */
package cn.dramevio.boss.module.more.entity;

public class SecureInfo {
    private String token;
    private String userName;
    private boolean faceOpen;
    private boolean voiceOpen;
    private boolean faceInput;
    private boolean voiceInput;

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isFaceInput() {
        return faceInput;
    }

    public boolean isFaceOpen() {
        return faceOpen;
    }

    public boolean isVoiceInput() {
        return voiceInput;
    }

    public boolean isVoiceOpen() {
        return voiceOpen;
    }

    public void setFaceInput(boolean faceInput) {
        this.faceInput = faceInput;
    }

    public void setFaceOpen(boolean faceOpen) {
        this.faceOpen = faceOpen;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVoiceInput(boolean voiceInput) {
        this.voiceInput = voiceInput;
    }

    public void setVoiceOpen(boolean voiceOpen) {
        this.voiceOpen = voiceOpen;
    }
}
