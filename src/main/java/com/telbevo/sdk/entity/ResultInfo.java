/*
 * Decrypted result envelope: data is the payload, and signature must equal SHA1 of data, then the
 * request secret, then the signing key.
 */
package com.telbevo.sdk.entity;

import java.io.Serializable;

public class ResultInfo implements Serializable {
    private static final long serialVersionUID = 12325355253001L;

    public String signature;

    public String data;

}
