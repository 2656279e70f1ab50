/*
 * Spark particle that starts white at alpha 1 and, once its alpha equals 255, holds there for
 * timeMaxIluminacion seconds before targeting alpha 0. It marks itself for removal once alpha
 * reads 0.
 */
package PeldaVex;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

public class PeldaVexEspurna extends PeldaVex_2{

	public float timeMaxIluminacion;
	float counterMaxIluminacion;
	

	public PeldaVexEspurna(AG2DPoint v_center,AG2DRectTexture v_texCoords,float v_size){ 
        super(v_center,v_texCoords,AG2DPoint.AG2DPointMake(0, 0));
        setSizeAndObjective(v_size);
		
		AGColor colorInicial = AGColor.AGColorMake(255, 255, 255, 1);
		setColor(colorInicial);
		colorSpeed = 10;
		
		// Zero by default, so the fade-out is requested on the first update that sees alpha 255;
		// callers can raise it afterwards.
		timeMaxIluminacion = 0.0f;
		counterMaxIluminacion = 0.0f;
        
	}
	public void update(double elapsedTime){
		
		super.update(elapsedTime);
		
		// Only exact alphas 255 and 0 act; any other alpha leaves the counter unchanged.
		if (getColor().getAlpha() == 255) {
			
			counterMaxIluminacion += elapsedTime;
			
			if (counterMaxIluminacion >= timeMaxIluminacion) {

				AGColor colorCambio = AGColor.AGColorMake(255, 255, 255, 0);
				setObjectiveColor(colorCambio);
				counterMaxIluminacion = 0.0f;
				
			}
		}
		else if (getColor().getAlpha() == 0){
			
			eliminat = true;
			
		}
	}
}
