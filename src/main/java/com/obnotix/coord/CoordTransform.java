/*
 * Static entry points that convert a latitude/longitude pair between WGS84, GCJ02, BD09 and
 * TianJin90, always taking latitude first. Direct pairs delegate to WGS84TJ90, WGS84GCJ02 or
 * GCJ02BD09. Every other pair is chained through intermediate systems: WGS84 links TianJin90 to
 * GCJ02, and GCJ02 links WGS84 to BD09. Each GCJ02 or BD09 step returns its input unchanged
 * outside the China bounding box. Each WGS84/GCJ02 step rounds to six decimals, so chained results
 * carry the rounding of every step.
 */
package com.obnotix.coord;

public class CoordTransform {

	public static LatLngPoint WGS84ToTianJin90(double latX, double lonY)
	{
		return  WGS84TJ90.WGS84ToTianJin90(latX,lonY);		
	}
	
	public static LatLngPoint TianJin90ToWGS84(double latX, double lonY)
	{
		return  WGS84TJ90.TianJin90ToWGS84(latX,lonY);
	}
	
	public static LatLngPoint GCJ02ToWGS84(double latX, double lonY)
	{
		return  WGS84GCJ02.GCJ02ToWGS84(new LatLngPoint(latX,lonY));
	}
	
	public static LatLngPoint WGS84ToGCJ02(double latX, double lonY)
	{
		return  WGS84GCJ02.WGS84ToGCJ02(new LatLngPoint(latX,lonY));
	}
	
	public static LatLngPoint GCJ02ToTianJin90(double latX, double lonY)
	{
		LatLngPoint pnt =  WGS84GCJ02.GCJ02ToWGS84(new LatLngPoint(latX,lonY));
		return  WGS84ToTianJin90(pnt.getLatX(),pnt.getLonY());
	}
	
	public static LatLngPoint TianJin90ToGCJ02(double latX, double lonY)
	{
		LatLngPoint pnt =  WGS84TJ90.TianJin90ToWGS84(latX,lonY);
		return WGS84ToGCJ02(pnt.getLatX(),pnt.getLonY());
	}
	
	public static LatLngPoint GCJ02ToBD09(double latX, double lonY)
	{
		return GCJ02BD09.GCJ02ToBd09(new LatLngPoint(latX,lonY));
	}
	
	public static LatLngPoint BD09ToGCJ02(double latX, double lonY)
	{
		return GCJ02BD09.BD09ToGCJ02(new LatLngPoint(latX,lonY));
	}	
	
	public static LatLngPoint WGS84ToBD09(double latX, double lonY)
	{
        LatLngPoint pnt = WGS84GCJ02.WGS84ToGCJ02(new LatLngPoint(latX, lonY));
        
        return GCJ02BD09.GCJ02ToBd09(pnt);
	}
	
	public static LatLngPoint BD09ToWGS84(double latX, double lonY)
	{
        LatLngPoint pnt = GCJ02BD09.BD09ToGCJ02(new LatLngPoint(latX, lonY));
        
        return WGS84GCJ02.GCJ02ToWGS84(pnt);
	}
	
	public static LatLngPoint TianJin90ToBD09(double latX, double lonY)
	{
		// Three steps: TianJin90 to WGS84, WGS84 to GCJ02, then GCJ02 to BD09.
		LatLngPoint pnt = TianJin90ToGCJ02(latX, lonY);
        return GCJ02BD09.GCJ02ToBd09(pnt);
	}
	
	public static LatLngPoint BD09ToTianJin90(double latX, double lonY)
	{
        LatLngPoint pnt = GCJ02BD09.BD09ToGCJ02(new LatLngPoint(latX, lonY));

        return GCJ02ToTianJin90(pnt.getLatX(), pnt.getLonY());
	}
}
