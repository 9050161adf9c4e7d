package com.telbevo.sdk.toolbox;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.telbevo.sdk.TelbevoPrefrence;

/**
 * Finds the device's location while a scan screen is open and stores each fix as
 * telbevo_Longitude and telbevo_Latitude, where QRAuthAPI reads it.
 */
public class GPSManager implements LocationListener {
	private static GPSManager instance;
	private final Context context;
	private final LocationManager locationManager;

	private GPSManager(Context context) {
		this.context = context.getApplicationContext();
		locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
	}

	public static synchronized GPSManager getInstance(Context context) {
		if (instance == null) {
			instance = new GPSManager(context);
		}
		return instance;
	}

	/**
	 * Stores the last known fix and listens on every enabled provider; without the location
	 * permission nothing is found.
	 */
	public void findLoaction() {
		try {
			for (String provider : locationManager.getProviders(true)) {
				Location last = locationManager.getLastKnownLocation(provider);
				if (last != null) {
					onLocationChanged(last);
				}
				locationManager.requestLocationUpdates(provider, 1000L, 0f, this);
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

	public void unRegisterListen() {
		locationManager.removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {
		TelbevoPrefrence.getInstance(context).putString("telbevo_Longitude", String.valueOf(location.getLongitude()));
		TelbevoPrefrence.getInstance(context).putString("telbevo_Latitude", String.valueOf(location.getLatitude()));
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
