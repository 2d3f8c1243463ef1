/*
 * Projects WGS84 geodetic coordinates to transverse Mercator plane coordinates and back, in a
 * Gauss–Krüger form and a UTM form scaled by 0.9996. The forward methods take B and L in degrees
 * and pick a 3- or 6-degree zone. They add the meridian arc from GetMeridianArcLength to series in
 * the longitude difference and return northing x and easting y, offset by 500000 and prefixed by
 * zone × 1000000. The inverse methods read the zone back from y, solve the footpoint latitude
 * iteratively and return degrees. A round trip needs the same zoneWide both ways, and any value
 * other than 3 means 6-degree zones.
 */
package com.obnotix.coord;

public class WGS84 {
	/**
	 * Equatorial radius in metres; together with flattening it is the only state, set by the
	 * constructor and never changed afterwards.
	 */
	private double semiMajorAxis;

	// WGS84参考椭球的扁率
	private double flattening;
	
    public WGS84()
    {
        semiMajorAxis = 6378137;
        flattening = 1 / 298.257223563;

    }
    

	/// <summary>
	/// 计算参考椭球面上指定点到赤道的距离 
	/// </summary>
	/// <param name="latitude">纬度</param>
	/// <param name="n">精度</param>
	/// <returns>子午线弧面长</returns>
	public double GetMeridianArcLength(double latitude, int n)
	{
		// latitude is in radians, as the projection methods pass it. n is the number of series
		// terms and must be at least 1, because k[0] is read below.
		double[] k = new double[n];
		for (int i=0; i<n; i++) {k[i] = 0;}

		double eSquare = flattening * (2 - flattening);
		double ra = semiMajorAxis * (1 - eSquare);

		double deorder = 1;
		int m = 1;
		// deorder is the running product of (2m−1)(2m+1)/(4m²)·e², giving 0.75·e² ≈ 0.0050208 for
		// m = 1. Each k[t] collects every term with m > t, so k[0] is the sum of all n terms.
		while (m <= n)
		{
			deorder *= (2 * m - 1.0) * (2 * m + 1.0) / (4 * m * m) * eSquare;
			for (int t = 0; t < m; ++t)
			{
				k[t] += deorder;
			}
			m++;
		}

		double ff1 = 1 + k[0], ff2 = -k[0];
		double sinSquare = Math.sin(latitude) * Math.sin(latitude);
		deorder = 1; m = 1;
		
		// Term m multiplies k[m] by the product of 2j/(2j+1)·sin²B for j = 1..m, so only k[1]
		// through k[n−1] are used.
		while (m < n)
		{
			deorder *= 2 * m / (2 * m + 1.0) * sinSquare;
			ff2 += -k[m] * (deorder);
			m++;
		}

		// Arc length in metres, ra·(B·(1 + k[0]) + ½·ff2·sin 2B) with ra = a(1 − e²); at B = 0 it
		// is 0.
		return ra * (latitude * ff1 + 0.5 * ff2 * Math.sin(2 * latitude));
	}
	
	
	 
    public LatLngPoint GaussPrjCalculate( double B, double  L,int zoneWide)
    {
    	 B = B * Math.PI / 180;
    	 L = L * Math.PI / 180;
        double e1sq = flattening * (2 - flattening);
        double e2sq = e1sq / (1.0 - e1sq);

        int ProjNo;
        int longitudeTemp;
        double longitudecm = 0.0;

        // Zone by truncation: at L = 117.2°, 3-degree zones give (117.2 + 1.5)/3 = 39.57, so zone
        // 39 with central meridian 117°. 6-degree zones give 117.2/6 + 1 = 20.53, so zone 20 with
        // central meridian 20·6 − 3 = 117°.
        if (zoneWide == 3)
        {
        	ProjNo = (int)((180*L/Math.PI + 1.5) / 3); // 返回值为整型，3度带;
        	longitudeTemp = ProjNo * 3; 			// 中央经线
        	longitudecm = longitudeTemp / 180.0 * Math.PI; 	// 中央经线  
        }
        else
        {
        	ProjNo = (int)(180*L/Math.PI / 6 + 1);  // 返回值为整型，6度带;
        	longitudeTemp = (ProjNo * 6 - 3); // 中央经线 
        	longitudecm = (longitudeTemp) / 180.0 * Math.PI;  // 中央经线  	
        }
        
        // This is the central meridian minus L, the reverse of the usual sign. Subtracting y from
        // 500000 below compensates.
        double l = longitudecm - L; // 经差  
        double cl = Math.cos(B);
        double l2 = l * cl;

        double t = Math.tan(B);   // B为纬度  
        double n2 = e2sq * cl * cl;
        double n4 = n2 * n2;

        int flag = 5; // 精度  
        // Five series terms; x starts as the meridian arc from the equator to B, and the l2 terms
        // are added to it below.
        double x = GetMeridianArcLength(B,flag);

        double N,m2;
        // Prime-vertical radius a/√(1 − e² sin²B); m2 = N·tan B is the common factor of the
        // northing terms.
        N = semiMajorAxis / Math.sqrt(1 - e1sq * Math.sin(B) * Math.sin(B));
        m2 = N * t;

        double t2,t4,t6;
	double c1,c2,c3,c4;
        
        
        t2 = Math.pow(t, 2.0); // 4,6阶项  
        t4 = Math.pow(t, 4.0); // 4,6阶项  
        t6 = Math.pow(t, 6.0);

        c1 = m2 * Math.pow(l2, 2.0) / 2.0;
        c2 = m2 * Math.pow(l2, 4.0) * (5.0 - t2 + 9.0 * n2 + 4.0 * n4) / 24.0;
        c3 = m2 * Math.pow(l2, 6.0) * (61.0 - 58.0 * t2 + t4 + 270.0 * n2 - 330.0 * t2 * n2) / 720.0;
        c4 = m2 * Math.pow(l2, 8.0) * (1385.0 - 3111.0 * t2 + 543.0 * t4 - t6) / 40320;

        // On the central meridian l2 is 0, so the northing equals the arc length.
        x = c1 + c2 + c3 + c4 + x;
        
        double y1,y2,y3,y4,y;
    	y1 = N * l2;
        y2 = N * Math.pow(l2, 3.0) * (1.0 - t2 + n2) / 6.0;
        y3 = N * Math.pow(l2, 5.0) * (5.0 - 18.0 * t2 + t4 + 14.0 * n2 - 58.0 * t2 * n2) / 120.0;
        y4 = N * Math.pow(l2, 7.0) * (61.0 - 479.0 * t2 + 179.0 * t4 - t6) / 5040.0;
        
        y = y1 + y2 + y3 + y4;
        // A point on the central meridian of 3-degree zone 39 ends with y = 39,500,000.
        y = 500000 - y;
        y = y + ProjNo * 1000000;
    	return new LatLngPoint(x, y);
    }
    

    public LatLngPoint GaussPrjInvCalculate( double x, double y,int zoneWide)
    {
        double e1sq = flattening * (2 - flattening);
        double b = Math.sqrt(semiMajorAxis * semiMajorAxis * (1 - e1sq));
        double polarCurvatureRadius ;
        polarCurvatureRadius = semiMajorAxis * semiMajorAxis / b;

        double ee = Math.sqrt(semiMajorAxis * semiMajorAxis - b * b) / b;
        
        double B = 0, l = 0, m0 = 0, m2 = 0, m4 = 0, m6 = 0, m8 = 0;
        double a0 = 0, a2 = 0, a4 = 0, a6 = 0;
        
        double longitudecm = 0; //中央经线
        // The cast applies to y before the division: y = 39,512,345.6 gives 39512345 / 1000000 =
        // zone 39, and y then becomes 12,345.6 m from the central meridian.
        int ProjNo = (int) y / 1000000; // 查找带号  
        
        // 此处Y已加上带号  
        y = y - ProjNo * 1000000 - 500000;
        if (zoneWide == 3)
        {
            // In 3-degree zones the central meridian is the zone number times 3, matching
            // GaussPrjCalculate.
            longitudecm = 3 * ProjNo * Math.PI / 180.0;  // 中央经线  
        }
        else longitudecm = (6 * ProjNo - 3) * Math.PI / 180.0;  // 中央经线  

        // 计算Bf的初始值, 利用Bf纬度方程的展开式, 实际上是在菲留斯公式长度上加一个修正来近似计算。  
        m0 = semiMajorAxis * (1 - e1sq);
        // m0 to m8 expand the meridian arc in powers of e². a0 to a6 regroup them so that the arc
        // equals a0·B − a2/2·sin 2B + a4/4·sin 4B − a6/6·sin 6B, which the loop below inverts.
        m2 = 1.5 * e1sq * m0;
        m4 = 1.25 * e1sq * m2;
        m6 = 7.0 / 6.0 * e1sq * m4;
        m8 = 9.0 / 8.0 * e1sq * m6;

        a0 = m0 + m2 / 2.0 + 3.0 * m4 / 8.0 + 5.0 * m6 / 16.0 + 35.0 * m8 / 128.0;
        a2 = m2 / 2 + m4 / 2 + 15 * m6 / 32 + 7 * m8 / 16;
        a4 = m4 / 8 + 3 * m6 / 16 + 7 * m8 / 32;
        a6 = m6 / 32.0 + m8 / 16.0;

        // 计算Bf的初始值  
        
        double tempBf = 0, sb = 0, cb = 0, s2b = 0, s4b = 0, s6b = 0;
        double Bf; //底点纬度  
       
        Bf = x / a0;

        tempBf = 0.0;
        // Fixed-point iteration starting from x/a0: each pass re-evaluates the periodic terms at
        // the previous estimate and stops once successive estimates differ by at most 1e-12
        // radians.
        while (Math.abs(Bf - tempBf) > 0.000000000001)
        {
            tempBf = Bf;
            sb = Math.sin(tempBf);
            cb = Math.cos(tempBf);
            s2b = 2 * sb * cb;
            s4b = 2 * s2b * (1 - 2 * sb * sb);
            // sin 6B = sin 2B cos 4B + sin 4B cos 2B, with the cosines kept signed.
            s6b = s2b * (1 - 2 * s2b * s2b) + s4b * (1 - 2 * sb * sb);
            Bf = (x - (-a2 * s2b / 2.0 + a4 * s4b / 4.0 - a6 / 6.0 * s6b)) / a0;
        }

        double cosBf, etaf, etaf2, tf, tf2, tf4, Vf, Vf2, Nf, yNf, yNf2, yNf3, yNf4, yNf5, yNf6;
        // Footpoint quantities: η² = e′²·cos²Bf, V² = 1 + η², and Nf = c/V with c = a²/b. yNf is
        // the easting offset in units of Nf.
        cosBf = Math.cos(Bf);
        etaf = ee * cosBf;
        etaf2 = Math.pow(etaf, 2);
        tf = Math.tan(Bf);
        tf2 = Math.pow(tf, 2);
        tf4 = Math.pow(tf, 4);
        Vf = Math.sqrt(1 + ee * ee * cosBf * cosBf);
        Vf2 = Math.pow(Vf, 2);
        Nf = polarCurvatureRadius / Math.sqrt(1 + ee * ee * cosBf * cosBf);
        yNf = y / Nf;
        yNf2 = Math.pow(yNf, 2);
        yNf3 = Math.pow(yNf, 3);
        yNf4 = Math.pow(yNf, 4);
        yNf5 = Math.pow(yNf, 5);
        yNf6 = Math.pow(yNf, 6);

        // On the central meridian y is 0, so B equals the footpoint latitude Bf.
        B = Bf - 0.5 * Vf2 * tf * (yNf2 - 1.0 / 12.0 * yNf4 * (5 + 3 * tf2 + etaf2 - 9 * etaf2 * tf2)
            + 1.0 / 360.0 * (61 + 90 * tf2 + 45 * tf4) * yNf6);
        l = yNf - (1 + 2 * tf2 + etaf2) * yNf3 / 6.0
            + (5 + 28 * tf2 + 24 * tf4 + 6 * etaf2 + 8 * etaf2 * tf2) * yNf5 / 120.0;
        l = longitudecm + l / cosBf;  // 经度  
        
        return new LatLngPoint(B * 180.0 / Math.PI, l * 180.0 / Math.PI);
    }

    
    
    
    /**
     * Same zone choice and series as GaussPrjCalculate, but the northing and the easting series
     * are multiplied by 0.9996 before the false easting and zone prefix; no false northing is
     * added.
     */
    public LatLngPoint UTMPrjCalculate( double B, double  L,int zoneWide)
    {
    	 
    	 B = B * Math.PI / 180;
    	 L = L * Math.PI / 180;
    	
        double e1sq = flattening * (2 - flattening);
        double e2sq = e1sq / (1.0 - e1sq);

        int ProjNo;
        int longitudeTemp;
        double longitudecm = 0.0;

        if (zoneWide == 3)
        {
        	ProjNo = (int)((180*L/Math.PI + 1.5) / 3); // 返回值为整型，3度带;
        	longitudeTemp = ProjNo * 3; 			// 中央经线
        	longitudecm = longitudeTemp / 180.0 * Math.PI; 	// 中央经线  
        }
        else
        {
        	ProjNo = (int)(180*L/Math.PI / 6 + 1);  // 返回值为整型，6度带;
        	longitudeTemp = (ProjNo * 6 - 3); // 中央经线 
        	longitudecm = (longitudeTemp) / 180.0 * Math.PI;  // 中央经线  	
        }
         
        double l = longitudecm - L; // 经差  
        double cl = Math.cos(B);
        double l2 = l * cl;

        double t = Math.tan(B);   // B为纬度  
        double n2 = e2sq * cl * cl;
        double n4 = n2 * n2;

        int flag = 5; // 精度  
        double x = GetMeridianArcLength(B,flag);

        double N, m2;
        N = semiMajorAxis / Math.sqrt(1 - e1sq * Math.sin(B) * Math.sin(B));
        m2 = N * t;

        double t2,t4,t6;
	double c1,c2,c3,c4;
        
        
        t2 = Math.pow(t, 2.0); // 4,6阶项  
        t4 = Math.pow(t, 4.0); // 4,6阶项  
        t6 = Math.pow(t, 6.0);

        c1 = m2 * Math.pow(l2, 2.0) / 2.0;
        c2 = m2 * Math.pow(l2, 4.0) * (5.0 - t2 + 9.0 * n2 + 4.0 * n4) / 24.0;
        c3 = m2 * Math.pow(l2, 6.0) * (61.0 - 58.0 * t2 + t4 + 270.0 * n2 - 330.0 * t2 * n2) / 720.0;
        c4 = m2 * Math.pow(l2, 8.0) * (1385.0 - 3111.0 * t2 + 543.0 * t4 - t6) / 40320;

        x = c1 + c2 + c3 + c4 + x;
        // For example, an arc of 4,000,000 m becomes 3,998,400 m.
        x = 0.9996 * x;

        double y1,y2,y3,y4,y;
    	y1 = N * l2;
        y2 = N * Math.pow(l2, 3.0) * (1.0 - t2 + n2) / 6.0;
        y3 = N * Math.pow(l2, 5.0) * (5.0 - 18.0 * t2 + t4 + 14.0 * n2 - 58.0 * t2 * n2) / 120.0;
        y4 = N * Math.pow(l2, 7.0) * (61.0 - 479.0 * t2 + 179.0 * t4 - t6) / 5040.0;
        
        y = y1 + y2 + y3 + y4;
        // Only the series is scaled, so a point on the central meridian still gets exactly 500000
        // before the prefix.
        y = 500000 - 0.9996 * y;
        y = y + ProjNo * 1000000;
        
    	return new LatLngPoint(x, y);
    }
        
    
    public LatLngPoint UTMPrjInvCalculate( double x, double y,int zoneWide)
    {
        double e1sq = flattening * (2 - flattening);
        double b = Math.sqrt(semiMajorAxis * semiMajorAxis * (1 - e1sq));
        double polarCurvatureRadius ;
        polarCurvatureRadius = semiMajorAxis * semiMajorAxis / b;

        double ee = Math.sqrt(semiMajorAxis * semiMajorAxis - b * b) / b;

        double B = 0, l = 0, m0 = 0, m2 = 0, m4 = 0, m6 = 0, m8 = 0;
        double a0 = 0, a2 = 0, a4 = 0, a6 = 0;

        double longitudecm = 0; //中央经线
        int ProjNo = (int) y / 1000000; // 查找带号  
        
        // 此处Y已加上带号  
 
        y = ((y - ProjNo * 1000000 - 500000)) / 0.9996;
        // With the y line above, divides out the 0.9996 scale, so the remaining steps match
        // GaussPrjInvCalculate.
        x = x / 0.9996;

        if (zoneWide == 3)
        {
            longitudecm = 3 * ProjNo * Math.PI / 180.0;  // 中央经线  
        }
        else longitudecm = (6 * ProjNo - 3) * Math.PI / 180.0;  // 中央经线  


        // 计算Bf的初始值, 利用Bf纬度方程的展开式, 实际上是在菲留斯公式长度上加一个修正来近似计算。  
        m0 = semiMajorAxis * (1 - e1sq);
        m2 = 1.5 * e1sq * m0;
        m4 = 1.25 * e1sq * m2;
        m6 = 7.0 / 6.0 * e1sq * m4;
        m8 = 9.0 / 8.0 * e1sq * m6;
        a0 = m0 + m2 / 2.0 + 3.0 * m4 / 8.0 + 5.0 * m6 / 16.0 + 35.0 * m8 / 128.0;
        a2 = m2 / 2 + m4 / 2 + 15 * m6 / 32 + 7 * m8 / 16;
        a4 = m4 / 8 + 3 * m6 / 16 + 7 * m8 / 32;
        a6 = m6 / 32.0 + m8 / 16.0;
        // 计算Bf的初始值  
        double tempBf = 0, sb = 0, cb = 0, s2b = 0, s4b = 0, s6b = 0;
        double Bf; //底点纬度  
        Bf = x / a0;

        tempBf = 0.0;
        while (Math.abs(Bf - tempBf) > 0.000000000001)
        {
            tempBf = Bf;
            sb = Math.sin(tempBf);
            cb = Math.cos(tempBf);
            s2b = 2 * sb * cb;
            s4b = 2 * s2b * (1 - 2 * sb * sb);
            s6b = s2b * (1 - 2 * s2b * s2b) + s4b * (1 - 2 * sb * sb);
            Bf = (x - (-a2 * s2b / 2.0 + a4 * s4b / 4.0 - a6 / 6.0 * s6b)) / a0;
        }

        double cosBf, etaf, etaf2, tf, tf2, tf4, Vf, Vf2, Nf, yNf, yNf2, yNf3, yNf4, yNf5, yNf6;
        cosBf = Math.cos(Bf);
        etaf = ee * cosBf;
        etaf2 = Math.pow(etaf, 2);
        tf = Math.tan(Bf);
        tf2 = Math.pow(tf, 2);
        tf4 = Math.pow(tf, 4);
        Vf = Math.sqrt(1 + ee * ee * cosBf * cosBf);
        Vf2 = Math.pow(Vf, 2);
        Nf = polarCurvatureRadius / Math.sqrt(1 + ee * ee * cosBf * cosBf);
        yNf = y / Nf;
        yNf2 = Math.pow(yNf, 2);
        yNf3 = Math.pow(yNf, 3);
        yNf4 = Math.pow(yNf, 4);
        yNf5 = Math.pow(yNf, 5);
        yNf6 = Math.pow(yNf, 6);

        B = Bf - 0.5 * Vf2 * tf * (yNf2 - 1.0 / 12.0 * yNf4 * (5 + 3 * tf2 + etaf2 - 9 * etaf2 * tf2)
            + 1.0 / 360.0 * (61 + 90 * tf2 + 45 * tf4) * yNf6);
        l = yNf - (1 + 2 * tf2 + etaf2) * yNf3 / 6.0
            + (5 + 28 * tf2 + 24 * tf4 + 6 * etaf2 + 8 * etaf2 * tf2) * yNf5 / 120.0;
        l = longitudecm + l / cosBf;  // 经度  

        return new LatLngPoint(B * 180.0 / Math.PI, l * 180.0 / Math.PI);
    }
    
}
