/*
 * Payload for QR-based authorization, built in one of two forms. The first constructor carries the
 * scanned qrdata and a location. The second carries the agree value and the event_id it answers,
 * with the same location fields. Any field the chosen constructor does not set stays null. Only
 * latitude and longitude have setters, so they are the only fields that can change after
 * construction.
 */
package com.telbevo.sdk.entity;

public class QRAuthInfo extends BaseInfo {

	private static final long serialVersionUID = -12453787510060012L;
	private String qrdata;
	private String latitude;
	private String longitude;
	
	private String event_id;
	private String agree;

	/**
	 * Longitude comes before latitude in both parameter lists, so swapped arguments still compile
	 * without any error.
	 */
	public QRAuthInfo(String token, String username,
			String qrdata, String longitude, String latitude) {
		super(token, username);
		this.longitude = longitude;
		this.latitude = latitude;
		this.qrdata = qrdata;
	}

	public QRAuthInfo(String token, String username,
			String longitude, String latitude,String agree,String event_id) {
		super(token, username);
		this.longitude = longitude;
		this.latitude = latitude;
		this.agree = agree;
		this.event_id = event_id;
	}

	public String getAgree() {
		return agree;
	}

	public String getEvent_id() {
		return event_id;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getQrdata() {
		return qrdata;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

}
