/*
 * Flame tongue that rises at v_heigth while drifting sideways by a random amount within ±v_width.
 * Each frame its horizontal velocity is reduced by a fixed amount, so the drift slows and can
 * reverse. It marks itself for removal when its size ratio equals the 0.15 objective.
 */
package PeldaVex;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

public class PeldaVexLlama extends PeldaVex_2{
	
	AG2DPoint vectorOpuesto;
	public PeldaVexLlama(AG2DPoint v_center,AG2DRectTexture v_texCoords,float v_size,float v_width,float v_heigth){ 
        super(v_center,v_texCoords,AG2DPoint.AG2DPointMake(0, 0));
        setSize(v_size);
		setObjectiveSize(0.15f);
		
		this.velocity.y = v_heigth;
		velocity.x = AGMath.random(-1*v_width,v_width);
		
		// The comparison point shares the particle's y, so the vector carries only the horizontal
		// drift.
		AG2DPoint puntoOpuesto = AG2DPoint.AG2DPointMake(shape.center.x+velocity.x, shape.center.y);
		
		vectorOpuesto = AG2DPoint.vectorEntre2Puntos(shape.center,puntoOpuesto);
		
	}
	public void update(double elapsedTime){
		
		super.update(elapsedTime);
		// Only x is braked; the upward speed set in the constructor is left to the superclass.
		velocity.x -= vectorOpuesto.x*elapsedTime;
		
		if (shape.size.ratio == this.getObjectiveSize()) {
			
			eliminat = true;
			
		}
	}
}
