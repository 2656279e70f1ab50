/*
 * Fire particle thrown away from a target point and then pulled back toward it. The constructor
 * sets the opening velocity and two steering vectors, and update adds them to the velocity each
 * frame. The particle shrinks toward 0.010 and marks itself for removal when the size ratio equals
 * that objective.
 */
package PeldaVex;

import GarraRel.GarraRel_2;

import VelmeVo.AGMovementStyle;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

public class PeldaVexFire extends PeldaVex_2{

	AG2DPoint vectorOpuesto,perpendicular;
	public PeldaVexFire(AG2DPoint v_center,AG2DRectTexture v_texCoords,AG2DPoint v_objectiveCenter,float v_size){ 
        super(v_center,v_texCoords,AG2DPoint.AG2DPointMake(0, 0));
        setSize(v_size);
		setObjectiveSize(0.010f);
		// Shrink speed scales with the starting size, so larger flames take about as long as small
		// ones to reach 0.010.
		sizeSpeed = 0.018f*v_size*3.5f;
		setColorAndObjective(AGColor.AGColorYellow);
		vectorOpuesto = AG2DPoint.vectorEntre2Puntos(shape.center, v_objectiveCenter);
		// Initial velocity is 0.85 times the vector, reversed; after the vector is scaled by 1.5
		// below, update adds it as acceleration. Example: vector (10,0) gives velocity (-8.5,0)
		// and acceleration 15 per second, so x velocity crosses zero after about 0.57 s, ignoring
		// the sideways term.
		velocity.x = -vectorOpuesto.x*0.85f;
		velocity.y = -vectorOpuesto.y*0.85f;
		
		
		vectorOpuesto.x +=  vectorOpuesto.x*0.5f;
		vectorOpuesto.y +=  vectorOpuesto.y*0.5f;
		
		perpendicular = AG2DPoint.getPerpendicular(vectorOpuesto);
		// Each component gets its own random 60–100% factor, so the sideways push varies in size
		// and can tilt slightly.
		perpendicular.x = perpendicular.x*AGMath.random(60, 100)*0.01f;
		perpendicular.y = perpendicular.y*AGMath.random(60, 100)*0.01f;
		
	}
	public void update(double elapsedTime){
		
		super.update(elapsedTime);
		
		// The sideways push moves toward zero by 150 units per second, so it bends the path only
		// early on.
		perpendicular.x = GarraRel_2.aproximaValores(perpendicular.x,0.0f,elapsedTime*150,AGMovementStyle.Constant);
		perpendicular.y = GarraRel_2.aproximaValores(perpendicular.y,0.0f,elapsedTime*150,AGMovementStyle.Constant);
		
		velocity.x += (vectorOpuesto.x+perpendicular.x)*elapsedTime;
		velocity.y += (vectorOpuesto.y+perpendicular.y)*elapsedTime;
		
		if (shape.size.ratio == this.getObjectiveSize()) {
			
			eliminat = true;
			
		}
	}
	
}
