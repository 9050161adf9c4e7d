/*
 * Rebuilds UrlsInfo objects from a Parcel through UrlsInfo's Parcel constructor, and allocates
 * UrlsInfo arrays whose slots start null.
 */
package com.telbevo.sdk.net.api;

import android.os.Parcel;
import android.os.Parcelable;

final class UrlsInfoCreator implements Parcelable.Creator{
	@Override
	public final Object createFromParcel(Parcel parcel){
		return new UrlsInfo(parcel);
	}

	@Override
	public final Object[] newArray(int size){
		return new UrlsInfo[size];
	}
}
