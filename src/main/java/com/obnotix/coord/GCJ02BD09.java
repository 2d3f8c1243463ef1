/*
 * Converts between GCJ02 and BD09 by treating latitude and longitude as a plane vector. It nudges
 * the vector's length and angle with small sine and cosine terms and shifts it by fixed offsets.
 * Points outside the China box pass through as the same object.
 */
package com.obnotix.coord;

public class GCJ02BD09 {
	/**
	 * Equals 3000·π/180, so a one-degree change in a coordinate moves the perturbation's argument
	 * by about 52.4 radians.
	 */
	private static double x_pi = Math.PI * 3000.0 / 180.0;

	
	/**
	 * 火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换
	 * 即 谷歌、高德 转 百度
	 *
	 * @param gcj02Point LatLngPoint
	 */
	public static LatLngPoint GCJ02ToBd09(LatLngPoint gcj02Point) {
		if (outOfChina(gcj02Point)) {
			return gcj02Point;
		}
		
		double x = gcj02Point.getLatX(), y = gcj02Point.getLonY();
		double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(x * x_pi);
		double theta = Math.atan2(x, y) + 0.000003 * Math.cos(y * x_pi);
		double bd_lon = z * Math.cos(theta) + 0.0065;
		double bd_lat = z * Math.sin(theta) + 0.006;
		return new LatLngPoint(bd_lat, bd_lon);
	}

	/**
	 * 百度坐标系 (BD-09) 与 火星坐标系 (GCJ-02)的转换
	 * 即 百度 转 谷歌、高德
	 *
	 * @param bd09Point
	 *            LatLngPoint
	 * 
	 */
	public static LatLngPoint BD09ToGCJ02(LatLngPoint bd09Point) {
		if (outOfChina(bd09Point)) {
			return bd09Point;
		}
		// Removes the forward offsets first, then subtracts perturbations evaluated at the shifted
		// point, so the inverse is approximate.
		double x = bd09Point.getLatX() - 0.006, y = bd09Point.getLonY() - 0.0065;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(x * x_pi);
		double theta = Math.atan2(x, y) - 0.000003 * Math.cos(y * x_pi);
		double gc_lon = z * Math.cos(theta);
		double gc_lat = z * Math.sin(theta);
		return new LatLngPoint(gc_lat, gc_lon);
	}

	/** 
	 * 判断坐标是否在中国范围之外
	 *
	 * @param point
	 *            LatLngPoint
	 */
	static Boolean outOfChina(LatLngPoint point) {
		// 纬度0.8293~55.8271,经度72.004~137.8347
		if (point.getLonY() < 72.004 || point.getLonY() > 137.8347) {
			return true;

		}
		if (point.getLatX() < 0.8293 || point.getLatX() > 55.8271) {
			return true;

		}
		return false;
	}
}
