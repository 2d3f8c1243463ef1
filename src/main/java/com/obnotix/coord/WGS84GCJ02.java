/*
 * Converts WGS84 latitude/longitude to GCJ02 and back by adding or subtracting an offset computed
 * by Transform. Points outside a fixed China bounding box are returned as the same object. Results
 * are rounded to six decimals through DecimalFormat.
 */
package com.obnotix.coord;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class WGS84GCJ02 {

	private static double pi = Math.PI;
	/**
	 * Ellipsoid used only to turn Transform's offsets into degrees; these values differ from those
	 * in the WGS84 class.
	 */
	private static double semiMajorAxis = 6378245.0;
	private static double eccentricitySq = 0.00669342162296594323;

	public WGS84GCJ02()
	{

	}

	/**
	 * Both offset functions take longitude − 105 and latitude − 35, so their terms are centred at
	 * 105°E, 35°N; Transform treats the outputs as metres.
	 */
	public static double TransformLat(double lonX, double latY) {
		double _ret = -100.0 + 2.0 * lonX + 3.0 * latY + 0.2 * latY * latY + 0.1 * lonX * latY + 0.2 * Math.sqrt(Math.abs(lonX));
		_ret += (20.0 * Math.sin(6.0 * lonX * pi) + 20.0 * Math.sin(2.0 * lonX * pi)) * 2.0 / 3.0;
		_ret += (20.0 * Math.sin(latY * pi) + 40.0 * Math.sin(latY / 3.0 * pi)) * 2.0 / 3.0;
		_ret += (160.0 * Math.sin(latY / 12.0 * pi) + 320 * Math.sin(latY * pi / 30.0)) * 2.0 / 3.0;
		return _ret;
	}

	public static double TransformLon(double lonX, double latY) {
		double _ret = 300.0 + lonX + 2.0 * latY + 0.1 * lonX * lonX + 0.1 * lonX * latY + 0.1 * Math.sqrt(Math.abs(lonX));
		_ret += (20.0 * Math.sin(6.0 * lonX * pi) + 20.0 * Math.sin(2.0 * lonX * pi)) * 2.0 / 3.0;
		_ret += (20.0 * Math.sin(lonX * pi) + 40.0 * Math.sin(lonX / 3.0 * pi)) * 2.0 / 3.0;
		_ret += (150.0 * Math.sin(lonX / 12.0 * pi) + 300.0 * Math.sin(lonX / 30.0 * pi)) * 2.0 / 3.0;
		return _ret;
	}

	/**
	 * Strict comparisons make the box edges count as inside: longitude 72.004 is in, and 72.0039
	 * is out.
	 */
	static Boolean outOfChina(LatLngPoint point)
	{
		// 纬度0.8293~55.8271,经度72.004~137.8347
		if (point.getLonY() < 72.004 || point.getLonY() > 137.8347)
		{
			return true;
		}
		if (point.getLatX() < 0.8293 || point.getLatX() > 55.8271)
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns an offset, not a shifted point. With W = √(1 − e² sin²φ), latitude metres are
	 * divided by π·a(1−e²)/W³ and longitude metres by π·(a/W)·cos φ, each times 180.
	 */
	public static LatLngPoint Transform(LatLngPoint point)
	{
		LatLngPoint _transPoint = new LatLngPoint();
		double _lat = TransformLat(point.getLonY() - 105.0, point.getLatX() - 35.0);
		double _lon = TransformLon(point.getLonY() - 105.0, point.getLatX() - 35.0);
		double _radLat = point.getLatX() / 180.0 * pi;
		double _magic = Math.sin(_radLat);
		_magic = 1 - eccentricitySq * _magic * _magic;
		double _sqrtMagic = Math.sqrt(_magic);
		_lat = (_lat * 180.0) / ((semiMajorAxis * (1 - eccentricitySq)) / (_magic * _sqrtMagic) * pi);
		_lon = (_lon * 180.0) / (semiMajorAxis / _sqrtMagic * Math.cos(_radLat) * pi);
		_transPoint.setLatX(_lat);
		_transPoint.setLonY(_lon);		
		return _transPoint;
	}
	
	public static LatLngPoint GCJ02ToWGS84(LatLngPoint gcjPoint)
	{
		if (outOfChina(gcjPoint)) {
			return gcjPoint;
		}
		// The offset is evaluated at the GCJ02 point because the WGS84 point is not yet known, so
		// a round trip need not return the exact start.
		LatLngPoint _transPoint = Transform(gcjPoint);
		
		// Rounds to six decimals, about 0.1 m, with '.' as the separator whatever the locale.
		DecimalFormat df = new DecimalFormat("#.000000", DecimalFormatSymbols.getInstance(Locale.ROOT));
		double lat = Double.parseDouble(df.format(gcjPoint.getLatX()-_transPoint.getLatX()));
		double lon = Double.parseDouble(df.format(gcjPoint.getLonY()-_transPoint.getLonY()));
		
		return new LatLngPoint(lat, lon);
	}

	
	public static LatLngPoint WGS84ToGCJ02(LatLngPoint wgsPoint)
	{
		if (outOfChina(wgsPoint)) {
			return wgsPoint;
		}		
		LatLngPoint _transPoint = Transform(wgsPoint);
		
		DecimalFormat df = new DecimalFormat("#.000000", DecimalFormatSymbols.getInstance(Locale.ROOT));
		// Adds the shift to go to GCJ02. GCJ02ToWGS84 subtracts the same-form shift to come back.
		double lat = Double.parseDouble(df.format(wgsPoint.getLatX()+_transPoint.getLatX()));
		double lon = Double.parseDouble(df.format(wgsPoint.getLonY()+_transPoint.getLonY()));
		
		return new LatLngPoint(lat, lon);	
	}
}
