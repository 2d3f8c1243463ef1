package com.obnotix.util;

public class HarvenSin {
    /**
     * 半正矢函数 hav(theta) = sin(theta/2)^2
     * @param theta 角度差（弧度）
     * @return    sin(theta/2)^2
     */
    private static double HaverSin(
            double theta
    ){
        // The input is expected in radians.
        double v = Math.sin(theta/2);
        return v * v;
    }

    /*赤道半径*/
    static double EARTH_RADIUS = 6378.137;

    /**
     * 求平面上任意两点间的直线距离
     * @param x1 坐标x1
     * @param y1 坐标y1
     * @param x2 坐标x2
     * @param y2 坐标y2
     * @return 两点间的直线距离,常用的平面上的距离计算方式
     */
    public static double Distance1(double x1,double y1,double x2,double y2){
        double Lx=x1-x2;
        double Ly=y1-y2;
        // The result is in the same units as the inputs, with no Earth model applied.
        return Math.sqrt(Lx*Lx+Ly*Ly);
    }

    /**
     * 返回两点之间的距离的大圆距离（球面的两点间的最佳距离）
     *  1. 计算方法：
     *          大圆距离
     *          ①两点的经纬度利用半正矢公式计算，算出角度距离
     *          ②角度距离*赤道半径=地表（大圆距离）
     *
     * @param lat1 点1 的纬度（WGS84坐标系）
     * @param lon1 点1 的经度（WGS84坐标系）
     * @param lat2 点2的纬度（WGS84坐标系）
     * @param lon2 点2的经度（WGS84坐标系）
     * @return        两地间大圆距离,单位米
     */
    public static double Distance2(
            double lat1,
            double lon1,
            double lat2,
            double lon2
    ){
        // All four values are converted to radians before any trigonometry.
        lat1 = ToRadians(lat1);
        lon1 = ToRadians(lon1);
        lat2 = ToRadians(lat2);
        lon2 = ToRadians(lon2);

        /*经度差*/
        double vLon = Math.abs(lon1 - lon2);

        /*纬度差*/
        double vLat = Math.abs(lat1 - lat2);

        /*半正矢公式计算*/
        double h = HaverSin(vLat) + Math.cos(lat1)*Math.cos(lat2)*HaverSin(vLon);
        // 2*R*asin(sqrt(h)) 即大圆弧长，半径单位为千米，乘1000换算为米
        double distance = 2*1000*EARTH_RADIUS * Math.asin(Math.sqrt(h));

        // EARTH_RADIUS is in kilometres, so the ×1000 gives metres. Using the equatorial radius
        // makes this a spherical approximation.
        return distance;
    }

    /***拟合公式系数*/
    static double[] coefficients = new double[]{
            0.99708030039460450000, 0.00045230907371357807,
            -0.00017584686845657142, 5.025780007095726E-07};

    /**
     *计算地球两个位置坐标直接的距离（平面直角坐标系）
     *
     *采用平面直角坐标系的计算方式：
     *  1.经度差转长度=经度差*半径*cos(中点的纬度)；
     *  2.纬度差转长度=纬度差*半径；
     *  3.math库求两条直角边平方和的平方根
     *
     * @param fromLat 开始位置纬度(WGS84坐标系)
     * @param fromLng 开始位置经度(WGS84坐标系)
     * @param toLat 结束位置纬度(WGS84坐标系）
     * @param toLng 结束位置经度(WGS84坐标系)
     * @return 位置坐标之间的距离，单位千米；
     */
    public static double distanceSimplify1(
            double fromLat, double fromLng,
            double toLat, double toLng){
        /*经度差*/
        double dx = fromLng - toLng; // 经度差
        /*纬度差*/
        double dy = fromLat - toLat; // 纬度差
        /*纬度均值*/
        double b = (fromLat + toLat) / 2.0;
        /*平面直角坐标系x*/
        double Lx = ToRadians(dx) * EARTH_RADIUS * Math.cos(ToRadians(b));
        /*平面直角坐标系y*/
        double Ly = EARTH_RADIUS * (ToRadians(dy));
        // This result is in kilometres, unlike Distance2 and distanceSimplify2, which return
        // metres.
        return Math.sqrt(Lx * Lx + Ly * Ly);
    }

    /**
     * 计算地球两个位置坐标直接的距离，单位米（平面直角坐标系）
     *  采用平面直角坐标系的计算方式：拟合函数
     *  1.计算经度间y轴上的距离 = 经度差*半径*（a+b*中点纬度+c*中点纬度^2+d*中点纬度^3）
     *  2.计算纬度间x轴上的距离 = 纬度差*半径
     *  3.Math库计算平方求x轴和y轴的距离
     * @param fromLat 开始位置纬度(WGS84坐标系)
     * @param fromLng 开始位置经度(WGS84坐标系)
     * @param toLat 结束位置纬度(WGS84坐标系）
     * @param toLng 结束位置经度(WGS84坐标系)
     * @return 位置坐标之间的距离，单位米；
     */
    public static double distanceSimplify2(
            double fromLat, double fromLng,
            double toLat, double toLng){
        /*经度差*/
        double dx = fromLng - toLng; // 经度差
        /*纬度差*/
        double dy = fromLat - toLat; // 纬度差
        /*纬度均值*/
        double b = (fromLat + toLat) / 2;
        /*平面直角坐标系x*/
        double Lx =(coefficients[3] * b * b * b + coefficients[2] * b * b
                + coefficients[1] * b + coefficients[0]) * ToRadians(dx)* EARTH_RADIUS;
        /*平面直角坐标系y*/
        double Ly = EARTH_RADIUS * (ToRadians(dy));
        // The polynomial is evaluated on the mean latitude in degrees, not radians, so
        // coefficients must stay fitted to degrees. At b = 0 the factor is 0.99708, not the 1 that
        // cos(0) gives.
        return Math.sqrt(Lx * Lx + Ly * Ly)*1000;
    }

    /**
     * 将度转化为弧度（经纬度依次转换）
     *  1. 经纬度（三角函数）转换必须为弧度
     * @param degrees   需要转换度
     * @return    degrees对应的弧度
     */
    private static double ToRadians(
            double degrees
    ){
        // For example, 180 gives π and 90 gives π/2.
        return degrees*Math.PI/180.0;
    }

    /**
     * 将弧度转换成为度数（弧度依次转换）
     * @param radian        弧度
     * @return            弧度转成对应的度数
     */
    public static double ToDegrees(
            double radian
    ){
        return radian*180.0/Math.PI;
    }
}
