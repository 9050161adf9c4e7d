/*
 * One file part of a multipart upload. It holds the raw bytes, the file name, and the form field
 * name that HttpRequester writes into the part header.
 */
package com.telbevo.sdk.entity;

public class FormFile {
	/* 上传文件的数据 */
	   public byte[] dates;
	   public String fileName;
	   public String inputStreamKey;
	   
	   public FormFile(String inputStreamKey, byte[] dates,  String fileName) {
		this.dates = dates;
		this.fileName = fileName;
		this.inputStreamKey = inputStreamKey;
	}
}
