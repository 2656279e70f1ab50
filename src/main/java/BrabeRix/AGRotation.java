/*
 * A rotation given as an angle in degrees around a center point, with static helpers that rotate a
 * point and convert between degrees and radians. centerByRotation turns the angle into cos and sin
 * and passes them to centerBySinAndCos, which does the rotation.
 */
package BrabeRix;

public class AGRotation {
	public AG2DPoint rotationCenter;
	public float angle;
	
	/**
	 * Shared presets centered at (0,0); the fields are non-final and the objects mutable, so set
	 * or setAngle on one changes it for every user.
	 */
	public static AGRotation AGRotation0 = AGRotationMake(0, 0, 0);
	public static AGRotation AGRotation45 = AGRotationMake(0, 0, 45);
	public static AGRotation AGRotation90 = AGRotationMake(0, 0, 90);
	public static AGRotation AGRotation135 = AGRotationMake(0, 0, 135);
	public static AGRotation AGRotation180 = AGRotationMake(0, 0, 180);
	public static AGRotation AGRotation225 = AGRotationMake(0, 0, 225);
	public static AGRotation AGRotation270 = AGRotationMake(0, 0, 270);
	public static AGRotation AGRotation315 = AGRotationMake(0, 0, 315);
	
	/**
	 * Copies into the existing rotationCenter object rather than sharing the source's point, so it
	 * needs a non-null center, as AGRotationMake provides.
	 */
	public void set(AGRotation v_rotation)
	{
		rotationCenter.set(v_rotation.rotationCenter);
		angle = v_rotation.angle;
	}

    public static AGRotation AGRotationMake(float x, float y, float v_angle)
    {
        AGRotation rotacio = new AGRotation();
        rotacio.rotationCenter = AG2DPoint.AG2DPointMake(x, y);
        rotacio.setAngle(v_angle);
        return rotacio;
    }

    public void setRotationCenter(float x, float y)
    {
        rotationCenter.x = x;
        rotationCenter.y = y;
    }

	public float getAngle()
	{
		return angle;
	}
	
	public void setAngle(float value)
	{
		angle = value; 
	}
	
	/**
	 * Translates (x, y) so the rotation center is the origin, applies the 2D rotation matrix with
	 * the given cos and sin, then translates back; both must come from the same angle.
	 */
	public static AG2DPoint centerBySinAndCos(float x, float y, AG2DPoint origenRotacion, float cos, float sin)
	{
		float x0 = x - origenRotacion.x;
		float y0 = y - origenRotacion.y;
				
		float xf = x0 * cos - y0 * sin + origenRotacion.x;
		float yf = x0 * sin + y0 * cos + origenRotacion.y;
		
		return AG2DPoint.AG2DPointMake(xf, yf);
		
	}
	
	/**
	 * Rotates by the negated angle: center (1,0), rotation center (0,0), angle 90 gives cos 0 and
	 * sin -1, so the result is (0,-1).
	 */
	public static AG2DPoint centerByRotation(AG2DPoint center, AGRotation rotation)
	{
		float angleRadian = AGRotation.degreesToRadianf(-rotation.angle);
		float cos = (float) Math.cos(angleRadian);
		float sin = (float) Math.sin(angleRadian);
		
		return centerBySinAndCos(center.x, center.y, rotation.rotationCenter, cos, sin);
	}
	
	
	public static double degreesToRadian(double degrees)
	{
		return Math.PI/180*degrees;
	}
	
	public static float degreesToRadianf(float degrees)
	{
		return (float) (degrees*(Math.PI/180));
	}
	
	public static double radiansToDegree(double radians)
	{
		return radians*180/Math.PI;
	}

}
