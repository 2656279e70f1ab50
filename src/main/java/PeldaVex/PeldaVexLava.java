/*
 * Lava droplet that falls under gravity which weakens over time. It shifts from a pale yellow to a
 * deeper orange and spins toward a random angle, and it marks itself for removal once its centre
 * drops below limiteY (35 by default, public).
 */
package PeldaVex;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

public class PeldaVexLava extends PeldaVex_2{
	
		public float limiteY;
		public PeldaVexLava(AG2DPoint v_center,AG2DRectTexture v_texCoords){ 
	        super(v_center,v_texCoords,AG2DPoint.AG2DPointMake(0, 0));
	        //Leve ir disminuyendo la graevdad hasta 0.
	        gravity = 12.5f;
            setSize(0.1f);
            setRotationAngle(AGMath.random(0, 360));
            sizeSpeed = 0.005f;
            
            AGColor colorInicial = AGColor.AGColorMake(255, 255, 76, 200);
            AGColor colorFinal = AGColor.AGColorMake(255, AGMath.random(95, 105), 0, 220);
            // Colour speed ranges from 0.30 to 0.60, so each droplet changes hue at its own pace.
            colorSpeed = AGMath.random(30, 60)/100f;

            setColor(colorInicial);
            setObjectiveColor(colorFinal);
            
            hasGravity = true;
            
            setObjectiveRotationAngle(AGMath.random(-360, 360));
            rotationSpeed = AGMath.random(100, 200)/100f;
            
            limiteY = 35.0f;
		}
		public void update(double elapsedTime){
			
			super.update(elapsedTime);
			
			if (gravity > 0.0f) {
				// Gravity drops by 2 per second and reaches zero after about 6.25 s. The last step
				// can leave it slightly negative, for example 0.01 - 2*0.016 = -0.022, and then it
				// stops changing.
				gravity -= 2*elapsedTime;
			}
			
			if (shape.center.y < limiteY) {
				eliminat = true;
			}
		}


}
