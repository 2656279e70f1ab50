/*
 * Light halo that cycles between alpha minAlpha and maximAlpha. It holds timeMaxIluminacion
 * seconds at full, then targets minAlpha, holds timeOscuro seconds at that level, and targets
 * maximAlpha again. The public timing and alpha fields can be changed after construction, and it
 * never removes itself.
 */
package PeldaVex;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

public class PeldaVexIluminacion extends PeldaVex_2{

	public float timeMaxIluminacion,timeOscuro;
	float counterMaxIluminacion;
	public float counterTimeOscuro;
	public int minAlpha,maximAlpha;

	public PeldaVexIluminacion(AG2DPoint v_center,AG2DRectTexture v_texCoords,float v_size){ 
        super(v_center,v_texCoords,AG2DPoint.AG2DPointMake(0, 0));
        setSizeAndObjective(v_size);
		
		AGColor colorInicial = AGColor.AGColorMake(255, 255, 255, 1);
		setColor(colorInicial);
		// Speed toward each new alpha target; with the defaults the cycle is 3 s bright, a fade, 3
		// s dark, then a fade back.
		colorSpeed = 10;
		
		timeMaxIluminacion = 3.0f;
		timeOscuro = 3.0f;
		counterMaxIluminacion = 0.0f;
		counterTimeOscuro = 0.0f;
		
		minAlpha = 0;
		maximAlpha = 255;
        
	}
	public void update(double elapsedTime){
		
		super.update(elapsedTime);
		
		//Comprobamos el estado de iluminación.
		if (getColor().getAlpha() >= maximAlpha) {
			
			counterMaxIluminacion += elapsedTime;
			
			if (counterMaxIluminacion >= timeMaxIluminacion) {

				AGColor colorCambio = AGColor.AGColorMake(255, 255, 255, minAlpha);
				setObjectiveColor(colorCambio);
				
				// Each counter resets when its phase ends, so every hold lasts its full time
				// again.
				counterMaxIluminacion = 0.0f;
			}
			
		}
		
		else if (getColor().getAlpha() == minAlpha){
			
			counterTimeOscuro += elapsedTime;
			if (counterTimeOscuro >= timeOscuro) {
				
				AGColor colorCambio = AGColor.AGColorMake(255, 255, 255, maximAlpha);
				setObjectiveColor(colorCambio);
				
				counterTimeOscuro = 0.0f;
				
			}

		}
	}
}
