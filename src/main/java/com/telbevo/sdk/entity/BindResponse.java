/*
 * Reply to a binding call, adding registration, voice and face ids and a token to the inherited
 * code and message.
 */
package com.telbevo.sdk.entity;

public class BindResponse extends BaseResponse {
    private static final long serialVersionUID = 122873957395700L;

     public String reg_id;
     public String voice_id;
     public String voice;
     public String token;
     public String face_id;
}
