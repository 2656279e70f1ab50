/*
 * Fog sheet drawn at size 4 and alpha 150 that turns slowly around its spawn point. Its rotation
 * objective is 36000 at a speed of 0.5, and it has no removal condition of its own.
 */
package PeldaVex;

import VelmeVo.AGObjective;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import JalraDex.AGAct;

public class PeldaVexFog extends PeldaVex_2{

	
	public PeldaVexFog(AG2DPoint v_center,AG2DRectTexture v_texCoords,float v_rot){ 
        super(v_center,v_texCoords,AG2DPoint.AG2DPointMake(0, 0));
        setRotationAndObjective(v_rot);
        setSizeAndObjective(4);
        // The pivot is the spawn point, so the sheet turns in place instead of orbiting another
        // point.
        setRotationCenter(v_center.x, v_center.y);
        
        AGColor nuevo = AGColor.AGColorMake(255, 255, 255, 150);
        this.setColorAndObjective(nuevo);
        
        this.setRotationSpeed(0.5f);
        
        addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation),false,36000,0));

	}
	public void update(double elapsedTime){
		
		super.update(elapsedTime);
		
	}
}
