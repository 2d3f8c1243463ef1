package com.obnotix.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Expected values are worked by hand: one degree of the equator on a sphere of radius 6378137 m
 * is 111319.4908 m.
 */
public class HarvenSinTest {

	private static final double DEGREE = 111319.4908;

	@Test
	public void planeDistance()
	{
		// The sides are 3 and 4, so the distance is 5.
		assertEquals(5, HarvenSin.Distance1(1, 1, 4, 5), 1e-12);
	}

	@Test
	public void greatCircleDistanceInMetres()
	{
		assertEquals(DEGREE, HarvenSin.Distance2(0, 10, 0, 11), 0.001);
		// A quarter of a great circle, from the equator to the pole.
		assertEquals(90 * DEGREE, HarvenSin.Distance2(0, 10, 90, 50), 0.01);
	}

	@Test
	public void flatApproximations()
	{
		// Kilometres, with the longitude shortened by cos 60 = 0.5.
		assertEquals(DEGREE / 2000, HarvenSin.distanceSimplify1(60, 10, 60, 11), 1e-6);
		// Metres, with the fitted factor 0.99708030039 at the equator and none on latitude.
		assertEquals(0.9970803003946045 * DEGREE, HarvenSin.distanceSimplify2(0, 10, 0, 11), 0.001);
		assertEquals(DEGREE, HarvenSin.distanceSimplify2(10, 5, 11, 5), 0.001);
	}

	@Test
	public void radiansToDegrees()
	{
		assertEquals(180, HarvenSin.ToDegrees(Math.PI), 1e-12);
	}
}
