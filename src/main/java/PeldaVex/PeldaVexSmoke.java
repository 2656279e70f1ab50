/*
 * Smoke puff that drifts at (v_objetivoX, v_objetivoY) plus a small random offset. It grows to
 * v_sizeFinal while fading from alpha 20–40 to 0, and it marks itself for removal once alpha drops
 * below 1.
 */
package PeldaVex;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

public class PeldaVexSmoke extends PeldaVex_2{

	float objetivoX,objetivoY;
	int desviacionX,desviacionY;
	public PeldaVexSmoke(AG2DPoint v_center,AG2DRectTexture v_texCoords,float v_objetivoX,float v_objetivoY,float v_colorSpeed,
						   float v_sizeSpeed,float v_sizeFinal,float vel){ 
        super(v_center,v_texCoords,AG2DPoint.AG2DPointMake(0, 0));
		// Ratio of the inherited update speed to the new one, computed before updateSpeed is
		// overwritten. If updateSpeed were 60 and vel 30, the ratio would be 2. A vel of 0 makes
		// the ratio infinite or NaN.
		float speedRatio = updateSpeed/vel;
		updateSpeed = vel;

		// The colour and size speeds are multiplied by that ratio, so changing vel also changes
		// how fast the puff fades and grows.
		colorSpeed = v_colorSpeed*(speedRatio);
		sizeSpeed = v_sizeSpeed*(speedRatio);
		movementSpeed = 1f;
        setSize(0.1f);
		setObjectiveSize(v_sizeFinal);
		
		AGColor nuevo = AGColor.AGColorMake(255, 255, 255, AGMath.random(20,40));
		setColor(nuevo);
		
		AGColor finalc = AGColor.AGColorMake(255, 255, 255, 0);
		setObjectiveColor(finalc);
		
		// Whole-number deviation from -2 to 2 per axis is added to the requested drift.
		desviacionX = AGMath.random(-2, 2);
        desviacionY = AGMath.random(-2, 2);
        velocity.x = desviacionX+v_objetivoX;
        velocity.y = desviacionY+v_objetivoY;
        
	}
	public void update(double elapsedTime){
		
		super.update(elapsedTime);
		
		if (this.getColor().getAlpha() < 1) {
			
			eliminat = true;
			
		}
		
	}
}
