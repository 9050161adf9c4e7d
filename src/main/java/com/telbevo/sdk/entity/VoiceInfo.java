/*
 * Voice request payload: the token and username plus an optional voice id, which stays null when
 * the two-argument constructor is used.
 */
package com.telbevo.sdk.entity;

public class VoiceInfo extends BaseInfo {

	private static final long serialVersionUID = 153853100001420L;

    private String voiceid;
    
    public VoiceInfo(String token,String username){
    	super(token,username);
    }
    
    public VoiceInfo(String token,String username,String voiceid){
    	super(token,username);
    	this.voiceid = voiceid;
    }

	public String getVoiceid() {
		return voiceid;
	}

	
}
