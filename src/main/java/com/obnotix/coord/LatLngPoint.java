/*
 * Mutable pair of doubles: latitude in LatX and longitude in LonY, or northing x and zone-prefixed
 * easting y when returned by the WGS84 projections.
 */
package com.obnotix.coord;

public class LatLngPoint {
	private double LatX;
	private double LonY;
 
 
	public LatLngPoint() {
		 
	}
	
	public LatLngPoint(double LatX,double LonY)
	{
		this.LatX = LatX;
		this.LonY = LonY;
	}

	public double getLatX() {
		return LatX;
	}

	public void setLatX(double latX) {
		LatX = latX;
	}

	public double getLonY() {
		return LonY;
	}

	public void setLonY(double lonY) {
		LonY = lonY;
	}
   
	 
}
