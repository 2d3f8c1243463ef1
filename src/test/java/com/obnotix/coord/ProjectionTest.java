package com.obnotix.coord;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The plane steps of WGS84TJ90 and the projections of WGS84. Expected projected values were
 * worked outside this code with a Krueger-series transverse Mercator on the WGS84 ellipsoid.
 */
public class ProjectionTest {

	private final WGS84 wgs84 = new WGS84();

	@Test
	public void planeStepsThroughXiAN80()
	{
		// TianJin90 (0, 0) goes to the offsets a23 and a13.
		LatLngPoint xa = WGS84TJ90.TianJin90ToXiAN80(0, 0);
		assertEquals(4032220.66043320, xa.getLatX(), 1e-6);
		assertEquals(417609.604268225, xa.getLonY(), 1e-6);
		LatLngPoint tj = WGS84TJ90.XiAN80ToTianJin90(xa.getLatX(), xa.getLonY());
		// The plane steps must invert each other to within a millimetre.
		assertEquals(0, tj.getLatX(), 0.001);
		assertEquals(0, tj.getLonY(), 0.001);
		LatLngPoint w = WGS84TJ90.XiAN80ToWGS84(4330000, 517300);
		// Worked by hand from b21, b22 and b23.
		assertEquals(4328266.196, w.getLatX(), 0.001);
		LatLngPoint back = WGS84TJ90.WGS84ToXiAN80(w.getLatX(), w.getLonY());
		assertEquals(4330000, back.getLatX(), 0.001);
		assertEquals(517300, back.getLonY(), 0.001);
	}

	@Test
	public void gaussProjection()
	{
		LatLngPoint p = wgs84.GaussPrjCalculate(39.1, 117.2, 6);
		assertEquals(4329624.672, p.getLatX(), 0.001);
		// The easting is the zone prefix 20 times 1e6, plus the false easting 500000, plus
		// 17300.874.
		assertEquals(20517300.874, p.getLonY(), 0.001);
	}

	@Test
	public void utmProjection()
	{
		LatLngPoint p = wgs84.UTMPrjCalculate(39.1, 117.2, 6);
		// The UTM values are the Gauss ones times 0.9996: 4329624.672 × 0.9996 = 4327892.822, and
		// 17300.874 × 0.9996 = 17293.954 past the false easting.
		assertEquals(4327892.822, p.getLatX(), 0.001);
		assertEquals(20517293.954, p.getLonY(), 0.001);
	}

	@Test
	public void inverseProjectionsRoundTripAboveTwentyTwoAndAHalfDegrees()
	{
		// These latitudes all lie above 22.5 degrees, the range the test name holds the inverses
		// to.
		for (double lat : new double[] { 30, 39.1, 50, 55 }) {
			LatLngPoint p = wgs84.GaussPrjCalculate(lat, 117.2, 6);
			LatLngPoint q = wgs84.GaussPrjInvCalculate(p.getLatX(), p.getLonY(), 6);
			// A tolerance of 1e-9 degrees is about 0.1 mm on the ground.
			assertEquals(lat, q.getLatX(), 1e-9);
			assertEquals(117.2, q.getLonY(), 1e-9);
			p = wgs84.UTMPrjCalculate(lat, 117.2, 6);
			q = wgs84.UTMPrjInvCalculate(p.getLatX(), p.getLonY(), 6);
			assertEquals(lat, q.getLatX(), 1e-9);
			assertEquals(117.2, q.getLonY(), 1e-9);
		}
	}

	@Test
	public void meridianArcLength()
	{
		// The published WGS84 arc lengths from the equator to 45 degrees and to the pole.
		assertEquals(4984944.378, wgs84.GetMeridianArcLength(Math.PI / 4, 5), 0.001);
		assertEquals(10001965.729, wgs84.GetMeridianArcLength(Math.PI / 2, 5), 0.001);
	}

	@Test
	public void zonePrefixAndCentralMeridian()
	{
		// On a central meridian the easting is the false easting alone: 120 lies in 3-degree zone
		// 40, and 117 in 6-degree zone 20.
		assertEquals(40500000, wgs84.GaussPrjCalculate(39.1, 120, 3).getLonY(), 1e-6);
		assertEquals(20500000, wgs84.GaussPrjCalculate(39.1, 117, 6).getLonY(), 1e-6);
		assertEquals(20500000, wgs84.UTMPrjCalculate(39.1, 117, 6).getLonY(), 1e-6);
		// 117.2 lies in 3-degree zone 39, whose central meridian is 117 as in the 6-degree zone.
		assertEquals(39517300.874, wgs84.GaussPrjCalculate(39.1, 117.2, 3).getLonY(), 0.001);
		assertEquals(120, wgs84.GaussPrjInvCalculate(4329000, 40500000, 3).getLonY(), 1e-9);
		assertEquals(117, wgs84.UTMPrjInvCalculate(4329000, 20500000, 6).getLonY(), 1e-9);
	}
}
