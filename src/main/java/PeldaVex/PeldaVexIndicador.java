/*
 * Indicator particle that starts at sizeInicial and fades toward alpha 0. It queues a resize to
 * sizeFinal followed by deletion. After its size ratio passes 1.0, update raises colorSpeed to 20,
 * so a large indicator fades quickly.
 */
package PeldaVex;

import VelmeVo.AGObjective;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import JalraDex.AGAct;

public class PeldaVexIndicador extends PeldaVex_2{
	
	public PeldaVexIndicador(AG2DPoint v_center,AG2DRectTexture v_texCoords,float sizeInicial,float sizeFinal){ 
        super(v_center,v_texCoords,AG2DPoint.AG2DPointMake(0, 0));
        setSize(sizeInicial);
		sizeSpeed = 0.005f;
		
		AGColor finalC = AGColor.AGColorMake(255, 255, 255, 0);
		setObjectiveColor(finalC);
		
        addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),true,sizeFinal,0));
        addObjective(new AGAct(AGObjective.get(AGObjective.Constants.DeleteElement),true,0,0));
        
	}
	public void update(double elapsedTime){
		
		super.update(elapsedTime);
		
		if (shape.size.ratio > 1.0f) {
			
			// Until the ratio exceeds 1.0 the fade uses the inherited colorSpeed; below that size
			// no change is made here.
			colorSpeed = 20;
			
		}
		
	}
}
