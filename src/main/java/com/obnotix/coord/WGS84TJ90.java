package com.obnotix.coord;

/**
 * 天津90
 *   WGS84
 *      WGS84 <---> 西安80
 *      天津90 <--> 西安80
 */
public class WGS84TJ90 {
	// ---------------------------------------------
	// 小区域(天津90)转换成小区域(西安80)的参数
	/**
	 * Each set is a 2D affine map: new Y = a11·Y + a12·X + a13 and new X = a21·Y + a22·X + a23,
	 * and likewise for the b, c and d sets. For example, TianJin90 (0, 0) maps to
	 * Xi'an80 Y = 417609.604268225, X = 4032220.66043320.
	 */
	private final static double a11 = 1.0000001846;
	private final static double a12 = -0.0021739382;
	private final static double a13 = 417609.604268225;
	private final static double a21 = 0.0021739654;
	private final static double a22 = 1.0000001539;
	private final static double a23 = 4032220.66043320;
	// ---------------------------------------------
	// 小区域(西安80)转换成大区域(WGS84)参数
	/**
	 * These six values must stay paired with the c set, since WGS84ToXiAN80 and XiAN80ToWGS84 are
	 * meant to undo each other.
	 */
	private final static double b11 = 0.9996041611;
	private final static double b12 = 0.0000003181;
	private final static double b13 = 314.1567394963;
	private final static double b21 = -0.0000004830;
	private final static double b22 = 0.9996038908;
	private final static double b23 = -18.4010207448;
	// ---------------------------------------------
	// 大区域转换成小区域参数
	/**
	 * These are close to the inverse of the b set: 0.9996041611 × 1.0003959956 ≈ 1, and the
	 * offsets have opposite signs.
	 */
	private final static double c11 = 1.0003959956;
	private final static double c12 = -0.0000003183;
	private final static double c13 = -314.2811500513;
	private final static double c21 = 0.0000004834;
	private final static double c22 = 1.0003962661;
	private final static double c23 = 18.4081605924;
	// ---------------------------------------------
	// 小区域转换成小区域参数
	/**
	 * These are close to the inverse of the a set. Changing the a set without the d set breaks the
	 * round trip between TianJin90 and Xi'an80.
	 */
	private final static double d11 = 0.9999950893;
	private final static double d12 = 0.0021739272;
	private final static double d13 = -426373.307776058;
	private final static double d21 = -0.0021739544;
	private final static double d22 = 0.9999951201;
	private final static double d23 = -4031293.11937603;

	///////////////////////////////////////////////////////////////////////////////////
	/// 计算函数
	/**
	 * 天津90坐标转西安80坐标
	 * @param latX
	 * @param lonY
	 * @return 西安80坐标
	 */
	public static LatLngPoint TianJin90ToXiAN80(double latX, double lonY){
		LatLngPoint temp = new LatLngPoint();
		// 计算
		temp.setLonY((a11 * lonY) + (a12 * latX) + a13);
		temp.setLatX((a21 * lonY) + (a22 * latX) + a23);
		return temp;
	}

	/**
	 * 西安80坐标转WGS84坐标
	 * @param latX
	 * @param lonY
	 * @return WGS84坐标
	 */
	public static LatLngPoint XiAN80ToWGS84(double latX, double lonY){
		LatLngPoint temp = new LatLngPoint();
		// 计算
		temp.setLonY((b11 * lonY) + (b12 * latX) + b13);
		temp.setLatX((b21 * lonY) + (b22 * latX) + b23);
		return temp;
	}

	/**
	 * WGS84坐标转西安80坐标
	 * @param latX
	 * @param lonY
	 * @return 西安80坐标
	 */
	public static LatLngPoint WGS84ToXiAN80(double latX, double lonY){
		LatLngPoint temp = new LatLngPoint();
		// 计算
		temp.setLonY((c11 * lonY) + (c12 * latX) + c13);
		temp.setLatX((c21 * lonY) + (c22 * latX) + c23);
		return temp;
	}

	/**
	 * 西安80坐标转天津90坐标
	 * @param latX
	 * @param lonY
	 * @return 天津90坐标
	 */
	public static LatLngPoint XiAN80ToTianJin90(double latX, double lonY){
		LatLngPoint temp = new LatLngPoint();
		// 计算
		temp.setLonY((d11 * lonY) + (d12 * latX) + d13);
		temp.setLatX((d21 * lonY) + (d22 * latX) + d23);
		return temp;
	}

	/**
	 * WGS84转天津90坐标
	 * @param latX
	 * @param LonY
	 * @return 天津90坐标
	 */
	public static LatLngPoint WGS84ToTianJin90(double latX, double LonY){
		// The projected Y includes a 20000000 m offset that the plane parameters do not expect, so
		// it is removed after the projection.
		LatLngPoint temp = new WGS84().UTMPrjCalculate(latX, LonY, 6);
		// 投影结果的Y坐标减去 20000000m 后再做平面转换
		temp.setLonY(temp.getLonY()-20000000.0);
		// The order matters: the b/c parameters go from WGS84 plane to Xi'an80, and the d
		// parameters then apply only to Xi'an80 input.
		temp = WGS84ToXiAN80(temp.getLatX(), temp.getLonY());
		temp = XiAN80ToTianJin90(temp.getLatX(), temp.getLonY());
		return temp;
	}

	/**
	 * 天津90坐标转WGS84
	 * @param latX
	 * @param lonY
	 * @return  WGS84坐标
	 */
	public static LatLngPoint TianJin90ToWGS84(double latX, double lonY){
		// This steps through Xi'an80 in the reverse order of WGS84ToTianJin90.
		LatLngPoint temp = TianJin90ToXiAN80(latX, lonY);
		temp = XiAN80ToWGS84(temp.getLatX(), temp.getLonY());
		// 反投影前把 20000000m 加回Y坐标
		temp.setLonY(temp.getLonY()+20000000.0);
		// The 6 passed here must match the value used in the forward projection in
		// WGS84ToTianJin90.
		temp = new WGS84().UTMPrjInvCalculate(temp.getLatX(), temp.getLonY(), 6);
		return temp;
	}

}
