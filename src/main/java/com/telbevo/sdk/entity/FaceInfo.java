/*
 * Face request payload: the token and username plus an optional step label and the raw face image
 * bytes. Each constructor sets a different subset, and any field it does not set stays null, so
 * code that calls getStep or getFace must handle null.
 */
package com.telbevo.sdk.entity;

public class FaceInfo extends BaseInfo {

    private static final long serialVersionUID = 300021158572500L;

    private String step;

    private byte[] face;

    public FaceInfo(String token, String username) {
        super(token, username);
    }

    public FaceInfo(String token, String username, String step, byte[] face) {
        super(token, username);
        this.step = step;
        this.face = face;
    }

    public FaceInfo(String token, String username, byte[] face) {
        super(token, username);
        this.face = face;
    }

    public byte[] getFace() {
        return face;
    }

    public String getStep() {
        return step;
    }
}
