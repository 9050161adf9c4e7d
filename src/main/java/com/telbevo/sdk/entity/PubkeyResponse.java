/*
 * Reply carrying a public key and a secret alongside the inherited code and message; toString
 * prints both.
 */
package com.telbevo.sdk.entity;

public class PubkeyResponse extends BaseResponse {

    private static final long serialVersionUID = -12756387590024242L;

    public String pubkey;

    public String secret;

    @Override
    public String toString() {
        return "PubkeyBean [pubkey=" + pubkey + ", secret=" + secret + "]";
    }
}
