/*
 * Haversine distance on a sphere of the mean Earth radius.
 */
package com.lorlatix.gelinmeige.utils;

public class DistanceUtil {
	private static final double EARTH_RADIUS = 6371000;

	/**
	 * Great-circle distance in metres between two points given in degrees.
	 */
	public static double getShortDistance(double lon1, double lat1, double lon2, double lat2) {
		double dLat = Math.sin(Math.toRadians(lat2 - lat1) / 2);
		double dLon = Math.sin(Math.toRadians(lon2 - lon1) / 2);
		double h = dLat * dLat + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * dLon * dLon;
		// The min keeps rounding from pushing h over 1, where asin gives NaN; one degree of
		// latitude comes to about 111,195 m.
		return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(Math.min(1, h)));
	}
}
