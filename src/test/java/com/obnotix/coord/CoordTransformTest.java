/*
 * Converts the fixed WGS84 point (39.1, 117.2) through CoordTransform's public conversions among
 * WGS84, GCJ02, BD09 and TianJin90 and back again. Each tolerance matches how exact that step is.
 * The two boundary tests feed points just outside and just inside the region where the China shift
 * applies. One test changes the JVM-wide default locale and puts it back afterwards.
 */
package com.obnotix.coord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

/**
 * The conversions between WGS84, GCJ02, BD09 and TianJin90 as a user calls them. TJ_X and TJ_Y
 * are WGS84 (39.1, 117.2) in TianJin90, worked outside this code with a Krueger-series UTM
 * projection and the plane parameters of WGS84TJ90.
 */
public class CoordTransformTest {

	private static final double LAT = 39.1, LON = 117.2;
	/**
	 * TianJin90 values are plane coordinates in metres, so tolerances on them (0.01, 2) are
	 * metres, while tolerances on latitude and longitude are degrees.
	 */
	private static final double TJ_X = 297187.8975, TJ_Y = 100219.5867;

	@Test
	public void wgs84AndGcj02()
	{
		LatLngPoint gcj = CoordTransform.WGS84ToGCJ02(LAT, LON);
		// The GCJ02 shift is some hundreds of metres inside China.
		double shift = Math.hypot(gcj.getLatX() - LAT, gcj.getLonY() - LON);
		// In degrees, so the bound is roughly 110 m to 1.1 km at about 111 km per degree.
		assertTrue(shift > 0.001 && shift < 0.01);
		LatLngPoint wgs = CoordTransform.GCJ02ToWGS84(gcj.getLatX(), gcj.getLonY());
		// 2e-5 degrees is about 2.2 m of latitude, leaving room for the approximate GCJ02 inverse.
		assertEquals(LAT, wgs.getLatX(), 2e-5);
		assertEquals(LON, wgs.getLonY(), 2e-5);
	}

	@Test
	public void gcj02AndBd09()
	{
		LatLngPoint bd = CoordTransform.GCJ02ToBD09(LAT, LON);
		// The fixed offsets 0.006 and 0.0065 plus a rotation of at most 0.0004 degrees.
		assertEquals(LAT + 0.006, bd.getLatX(), 4e-4);
		assertEquals(LON + 0.0065, bd.getLonY(), 4e-4);
		LatLngPoint gcj = CoordTransform.BD09ToGCJ02(bd.getLatX(), bd.getLonY());
		// BD09 back to GCJ02 is expected to be near exact, so 1e-6 degrees is enough here, unlike
		// the GCJ02 inverse.
		assertEquals(LAT, gcj.getLatX(), 1e-6);
		assertEquals(LON, gcj.getLonY(), 1e-6);
	}

	@Test
	public void wgs84AndBd09()
	{
		LatLngPoint bd = CoordTransform.WGS84ToBD09(LAT, LON);
		assertTrue(bd.getLatX() - LAT > 0.006 && bd.getLonY() - LON > 0.0065);
		LatLngPoint wgs = CoordTransform.BD09ToWGS84(bd.getLatX(), bd.getLonY());
		assertEquals(LAT, wgs.getLatX(), 2e-5);
		assertEquals(LON, wgs.getLonY(), 2e-5);
	}

	@Test
	public void wgs84AndTianJin90()
	{
		LatLngPoint tj = CoordTransform.WGS84ToTianJin90(LAT, LON);
		assertEquals(TJ_X, tj.getLatX(), 0.01);
		assertEquals(TJ_Y, tj.getLonY(), 0.01);
		LatLngPoint wgs = CoordTransform.TianJin90ToWGS84(TJ_X, TJ_Y);
		assertEquals(LAT, wgs.getLatX(), 1e-6);
		assertEquals(LON, wgs.getLonY(), 1e-6);
	}

	@Test
	public void gcj02AndTianJin90()
	{
		LatLngPoint gcj = CoordTransform.TianJin90ToGCJ02(TJ_X, TJ_Y);
		assertEquals(LAT, gcj.getLatX(), 0.01);
		assertEquals(LON, gcj.getLonY(), 0.01);
		// The GCJ02 inverse is approximate to about a metre.
		LatLngPoint tj = CoordTransform.GCJ02ToTianJin90(gcj.getLatX(), gcj.getLonY());
		// A two-metre tolerance, since this path passes through the approximate GCJ02 inverse.
		assertEquals(TJ_X, tj.getLatX(), 2);
		assertEquals(TJ_Y, tj.getLonY(), 2);
	}

	@Test
	public void bd09AndTianJin90()
	{
		LatLngPoint bd = CoordTransform.TianJin90ToBD09(TJ_X, TJ_Y);
		assertEquals(LAT, bd.getLatX(), 0.02);
		assertEquals(LON, bd.getLonY(), 0.02);
		LatLngPoint tj = CoordTransform.BD09ToTianJin90(bd.getLatX(), bd.getLonY());
		assertEquals(TJ_X, tj.getLatX(), 2);
		assertEquals(TJ_Y, tj.getLonY(), 2);
	}

	@Test
	public void pointsOutsideChinaPassUnchangedAndInsideDoNot()
	{
		// Each outside point differs from its inside partner in one coordinate by 0.001 or 0.002,
		// so the region's edges lie between the pairs.
		double[][] outside = { { 35, 72.003 }, { 35, 137.835 }, { 0.829, 100 }, { 55.828, 100 } };
		double[][] inside = { { 35, 72.005 }, { 35, 137.834 }, { 0.83, 100 }, { 55.827, 100 } };
		for (double[] p : outside) {
			for (LatLngPoint r : convert(p)) {
				// A delta of 0 requires the input to pass through bit for bit.
				assertEquals(p[0], r.getLatX(), 0);
				assertEquals(p[1], r.getLonY(), 0);
			}
		}
		for (double[] p : inside) {
			for (LatLngPoint r : convert(p)) {
				// Only latitude is checked: any latitude change above 1e-7 shows a shift was
				// applied.
				assertNotEquals(p[0], r.getLatX(), 1e-7);
			}
		}
	}

	private static LatLngPoint[] convert(double[] p)
	{
		// The same raw pair is used as input to four conversions, treating it as a coordinate in
		// each source system.
		return new LatLngPoint[] { CoordTransform.WGS84ToGCJ02(p[0], p[1]), CoordTransform.GCJ02ToWGS84(p[0], p[1]),
				CoordTransform.GCJ02ToBD09(p[0], p[1]), CoordTransform.BD09ToGCJ02(p[0], p[1]) };
	}

	@Test
	public void gcj02StepsRoundToSixDecimals()
	{
		LatLngPoint[] pnts = { WGS84GCJ02.WGS84ToGCJ02(new LatLngPoint(LAT, LON)),
				WGS84GCJ02.GCJ02ToWGS84(new LatLngPoint(LAT, LON)) };
		for (LatLngPoint p : pnts) {
			// Times 1e6, a value rounded to six decimals is a whole number; for example, 39.102345
			// gives 39102345.
			assertEquals(Math.rint(p.getLatX() * 1e6), p.getLatX() * 1e6, 1e-6);
			assertEquals(Math.rint(p.getLonY() * 1e6), p.getLonY() * 1e6, 1e-6);
		}
	}

	@Test
	public void gcj02RoundingIgnoresACommaLocale()
	{
		Locale saved = Locale.getDefault();
		// The GERMANY locale writes decimals with a comma; the round trip must still meet the same
		// 2e-5 tolerance.
		Locale.setDefault(Locale.GERMANY);
		try {
			LatLngPoint gcj = CoordTransform.WGS84ToGCJ02(LAT, LON);
			LatLngPoint wgs = CoordTransform.GCJ02ToWGS84(gcj.getLatX(), gcj.getLonY());
			assertEquals(LAT, wgs.getLatX(), 2e-5);
		} finally {
			// Restoring the locale in finally keeps a failed assertion from leaving the comma
			// locale set for later tests.
			Locale.setDefault(saved);
		}
	}
}
