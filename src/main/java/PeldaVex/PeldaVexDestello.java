/*
 * Flash particle that starts tiny at 0.010 and queues three objectives in order: grow to
 * sizeFinal, shrink back to 0.010, then delete itself; update only defers to the superclass.
 */
package PeldaVex;

import VelmeVo.AGObjective;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import JalraDex.AGAct;

public class PeldaVexDestello extends PeldaVex_2{

	public PeldaVexDestello(AG2DPoint v_center,AG2DRectTexture v_texCoords,float sizeFinal){ 
        super(v_center,v_texCoords,AG2DPoint.AG2DPointMake(0, 0));
        setSize(0.010f);
		// sizeSpeed is the rate for both size objectives, so a larger sizeFinal makes the flash
		// last longer.
		sizeSpeed = 0.005f;
		
        addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),true,sizeFinal,0));
        addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),true,0.010f,0));
        addObjective(new AGAct(AGObjective.get(AGObjective.Constants.DeleteElement),true,0,0));
        
	}
	public void update(double elapsedTime){
		
		super.update(elapsedTime);
		
	}
}
