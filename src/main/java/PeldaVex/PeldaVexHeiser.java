/*
 * Steam particle launched along the given direction that fades from alpha 70 to 0 while growing
 * from 0.10 to 0.35. Each frame update brakes its velocity by a vector that itself grows, and it
 * marks itself for removal once alpha drops below 1.
 */
package PeldaVex;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

public class PeldaVexHeiser extends PeldaVex_2{

	private float desviacionX,desviacionY;
	AG2DPoint vectorOpuesto;
	public PeldaVexHeiser(AG2DPoint v_center,AG2DRectTexture v_texCoords,float v_direccionX,float v_direccionY){
        super(v_center,v_texCoords,AG2DPoint.AG2DPointMake(v_direccionX, v_direccionY));
        setSize(0.10f);
		AGColor nuevo;
			nuevo = AGColor.AGColorMake(255, 255, 255, 70);
		setColor(nuevo);
		
		colorSpeed = 1.75f;
		
		AGColor finalc;

			finalc = AGColor.AGColorMake(255, 255, 255, 0);
		
		setObjectiveColor(finalc);
        
        // Random deviation from -1.0 to 1.0 in steps of 0.1 per axis, so particles from the same
        // direction spread apart.
        desviacionX = AGMath.random(-10, 10)/10f;
        desviacionY = AGMath.random(-10, 10)/10f;

        setObjectiveSize(0.35f);
        sizeSpeed = 0.005f;
        	
		// The braking vector is 15% of the launch direction plus the deviation; for direction
		// (10,0) and no deviation it is (1.5,0).
		vectorOpuesto = AG2DPoint.AG2DPointMake(v_direccionX*0.15f+desviacionX, v_direccionY*0.15f+desviacionY);
        
	}
	public void update(double elapsedTime){
		
		super.update(elapsedTime);

		velocity.x -= vectorOpuesto.x*elapsedTime;
		velocity.y -= vectorOpuesto.y*elapsedTime;
		
		//Crece la velocidad a medida que nace y cae.
		vectorOpuesto.x *= (1 + elapsedTime);
		// Growth compounds: at elapsedTime 0.016 the vector grows 1.6% per frame, about 2.7 times
		// per second.
		vectorOpuesto.y *= (1 + elapsedTime);
		
		if (this.getColor().getAlpha() < 1) {
			
			eliminat = true;
			
		}

	}
}
