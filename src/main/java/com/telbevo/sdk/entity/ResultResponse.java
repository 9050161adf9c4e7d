/*
 * Encrypted reply wrapper. params holds the text that TelbevoEncrypt.seckendecode decodes into the
 * JSON of a ResultInfo.
 */
package com.telbevo.sdk.entity;

public class ResultResponse extends BaseResponse {
	private static final long serialVersionUID = 1200010402414100090L;
    public String params;
	@Override
	public String toString() {
		return "ResultBean [encryptedData=" + params + "]";
	}
	
	
}
