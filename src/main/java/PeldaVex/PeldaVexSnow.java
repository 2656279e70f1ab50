/*
 * Snowflake that falls under constant gravity 2.5 with a sideways drift of 5 to 15 and a downward
 * speed of 15 to 21. Its size is 0.2 scaled by 80–120%, and it spins toward a random angle within
 * ±720.
 */
package PeldaVex;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

public class PeldaVexSnow extends PeldaVex_2{

	public float limiteY;
	public PeldaVexSnow(AG2DPoint v_center,AG2DRectTexture v_texCoords){
        super(v_center,v_texCoords,AG2DPoint.AG2DPointMake(0, 0));
            hasGravity = true;
            gravity = 2.5f;

            setSizeAndObjective((float)(0.2f*(AGMath.random(80, 120)/100.0)));
            
			velocity.x = AGMath.random(5, 15);
            velocity.y = -18+ AGMath.random(-3, 3);
            
            setObjectiveRotationAngle(AGMath.random(-720, 720));
            setRotationSpeed(2.0f);
        
            // Public limit with a default of 0; callers move it to set where flakes are removed.
            limiteY = 0.0f;
	}
	public void update(double elapsedTime){
		
		super.update(elapsedTime);
		
		// Removed once the particle is completely below limiteY
		if (shape.center.y+shape.size.height/2 < limiteY) {
			eliminat = true;
		}
		
	}
}
