/*
 * Holds the SDK's endpoint paths as fourteen private strings, shared through a lazily created
 * static instance and a mutable static base URL. The instance is built on the first getUrlsInfo
 * call by handing a new object to SDKUrl.getUrls and keeping whatever it returns. The endpoint
 * strings can also be written to a Parcel.
 */
package com.telbevo.sdk.net.api;

import android.os.Parcel;
import android.os.Parcelable;

class UrlsInfo implements Parcelable {

    /**
     * This field is public and non-final, so setBASE_URL or a direct assignment replaces it for
     * every later reader.
     */
    public static String BASE_URL = "https://appapi.sdk.example";

	public static final Parcelable.Creator CREATOR = new UrlsInfoCreator();


	public static UrlsInfo urlsInfo;
	
	/**
	 * Only the first call runs SDKUrl.getUrls; later calls return the cached object, so changing
	 * BASE_URL afterwards does not rebuild it.
	 */
	public static UrlsInfo getUrlsInfo(){
		if(urlsInfo==null){
			urlsInfo = new UrlsInfo();
			// The result of SDKUrl.getUrls is what gets cached; a null result would make the next
			// call build again.
			urlsInfo = SDKUrl.getUrls(urlsInfo);
		}
		return urlsInfo;
	}

	/**
	 * @return the creator
	 */
	public static Parcelable.Creator getCreator() {
		return CREATOR;
	}

	
	public UrlsInfo(Parcel in) {
	}

	public  UrlsInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The fourteen strings are written in fixed field order, and a null field is written as a
		// null string.
		dest.writeString(Bind);
		dest.writeString(Unbind);
		dest.writeString(QR_auth);
		dest.writeString(QR_confirm);
		dest.writeString(Pull);
		dest.writeString(Getpubkey);
		dest.writeString(Update_pushid);
		dest.writeString(Face_train);
		dest.writeString(Face_delete);
		dest.writeString(Face_compare);
		dest.writeString(Voice_train);
		dest.writeString(Voice_delete);
		dest.writeString(QueryBalance);
		dest.writeString(UpdateBrick);
	}

	public static void setBASE_URL(String BASE_URL) {
		UrlsInfo.BASE_URL = BASE_URL;
	}



	private String Bind;
	private String Unbind;
	private String QR_auth;
	private String QR_confirm;
	private String Pull;
	private String Getpubkey;
	private String Update_pushid;
	private String Face_train;
	private String Face_delete;
	private String Face_compare;
	private String Voice_train;
	private String Voice_delete;
	private String QueryBalance;
	private String UpdateBrick;


	/**
	 * @return the bind
	 */
	public String getBind() {
		return Bind;
	}

	/**
	 * @return the unbind
	 */
	public String getUnbind() {
		return Unbind;
	}

	/**
	 * @return the qR_auth
	 */
	public String getQR_auth() {
		return QR_auth;
	}

	/**
	 * @return the qR_confirm
	 */
	public String getQR_confirm() {
		return QR_confirm;
	}

	/**
	 * @return the pull
	 */
	public String getPull() {
		return Pull;
	}

	/**
	 * @return the getpubkey
	 */
	public String getGetpubkey() {
		return Getpubkey;
	}

	/**
	 * @return the update_pushid
	 */
	public String getUpdate_pushid() {
		return Update_pushid;
	}

	/**
	 * @return the face_train
	 */
	public String getFace_train() {
		return Face_train;
	}

	/**
	 * @return the face_delete
	 */
	public String getFace_delete() {
		return Face_delete;
	}

	/**
	 * @return the face_compare
	 */
	public String getFace_compare() {
		return Face_compare;
	}

	/**
	 * @return the voice_train
	 */
	public String getVoice_train() {
		return Voice_train;
	}

	/**
	 * @return the voice_delete
	 */
	public String getVoice_delete() {
		return Voice_delete;
	}

	/**
	 * @return the queryBalance
	 */
	public String getQueryBalance() {
		return QueryBalance;
	}

	/**
	 * @return the updateBrick
	 */
	public String getUpdateBrick() {
		return UpdateBrick;
	}

}
