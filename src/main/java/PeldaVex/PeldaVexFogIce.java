/*
 * Icy fog puff placed at a random point inside a circle of radius v_radio around the given centre.
 * It fades in from alpha 0 to at most 50. It then queues objectives in this order: a random
 * rotation, growth to 2.5, a SetUpdateSpeed of 45, shrinking to 0.1, and deletion.
 */
package PeldaVex;

import VelmeVo.AGObjective;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import JalraDex.AGAct;

public class PeldaVexFogIce extends PeldaVex_2{

	int ranX,ranY;

	public PeldaVexFogIce(AG2DPoint v_center,AG2DRectTexture v_texCoords,float v_radio){ 
        super(v_center,v_texCoords,AG2DPoint.AG2DPointMake(0, 0));
		// Picks a point on the circle: for r = 5 and ranX = 3, ranY is sqrt(25 - 9) = 4. Both
		// values are ints, so other cases truncate.
		ranX = AGMath.random(-1*v_radio,v_radio);
		ranY = (int)Math.sqrt((v_radio*v_radio) - (ranX*ranX));
		
		int signo = AGMath.random(0, 1);
		if (signo == 0) {
			ranY *= -1;
		}
		
		
		// A random swap of the two offsets means the sqrt-derived value is not always the vertical
		// one.
		int xY = AGMath.random(0, 1);
		if (xY == 0) {
			int aux = ranX;
			ranX = ranY;
			ranY = aux;
		}
		
		
		// Scales the circle point by a factor from 0 to 1, so the puff lands anywhere from the
		// centre out to the rim.
		float mod = AGMath.random(0, 100)/100f;
		
		setCenter(shape.center.x+ranX*mod, shape.center.y+ranY*mod);
		setSize(1);
        
        AGColor nuevo = AGColor.AGColorMake(255, 255, 255, 0);
        this.setColor(nuevo);
        
        AGColor finalc;
        // Puffs placed near the centre (small mod) end up fainter; at the rim the target alpha is
        // 50.
        finalc = AGColor.AGColorMake(255, 255, 255, 50*mod);
        setObjectiveColor(finalc);
        
        //Rotación
        addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation),false,AGMath.random(0, 360),0));

        addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),true,2.5f,0));
		// Set after the objectives are queued but before any update runs; it is the rate for both
		// size objectives.
		sizeSpeed = 0.02f;
        addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),true,45,0));
        addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),true,0.1f,0));
        addObjective(new AGAct(AGObjective.get(AGObjective.Constants.DeleteElement),true,0,0));
        

    }
	public void update(double elapsedTime){
		
		super.update(elapsedTime);
		
	}
}
