import com.obnotix.coord.CoordTransform;
import com.obnotix.coord.LatLngPoint;

/**
 * Reads a WGS84 latitude and longitude from its two arguments and prints the point in GCJ02, BD09
 * and TianJin90.
 */
public class Example {

	public static void main(String[] args)
	{
		// args[0] is the latitude and args[1] the longitude; fewer than two arguments, or
		// non-numeric text, throws before anything prints.
		double lat = Double.parseDouble(args[0]);
		double lon = Double.parseDouble(args[1]);
		print("GCJ02", CoordTransform.WGS84ToGCJ02(lat, lon));
		print("BD09", CoordTransform.WGS84ToBD09(lat, lon));
		print("TianJin90", CoordTransform.WGS84ToTianJin90(lat, lon));
	}

	private static void print(String name, LatLngPoint pnt)
	{
		System.out.println(name + ": " + pnt.getLatX() + ", " + pnt.getLonY());
	}
}
