/*
 * Sand grain driven entirely by one composed effect added at the end of the constructor. In that
 * effect the grain sets its speed, rotates, and resizes to v_initSize. It then moves through a
 * series of width- and height-scaled centre offsets, resizes to v_finalSize along the way, slows
 * down twice, and finally deletes itself. Its alpha meanwhile moves from v_maxAlpha toward
 * v_minAlpha.
 */
package PeldaVex;

import TorlaNix.AGDynamicElement;

import VelmeVo.AGObjective;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import JalraDex.AGAct;
import JalraDex.AGActComposed;

/**
 * Extends AGDynamicElement rather than PeldaVex_2, so all of its motion comes from the composed
 * effect.
 */
public class PeldaVexSand extends AGDynamicElement{
	
	public PeldaVexSand(AG2DPoint v_center,AG2DRectTexture v_texCoords,float v_width,float v_height,float v_velocidad,int v_maxAlpha,int v_minAlpha,float v_initSize,float v_finalSize){
        // The 0.1 passed here is only a starting size; the effect's Size steps resize the grain.
        super(v_texCoords,v_center,0.1f);
        
		sizeSpeed = 0.005f;
		
		AGColor inicial = AGColor.AGColorMake(255, 255, 255,v_maxAlpha);
		setColor(inicial);
		// A slow colour speed spreads the alpha change over the grain's whole path.
		colorSpeed = 0.05f;
		
		AGColor finalC = AGColor.AGColorMake(255, 255, 255, v_minAlpha);
		setObjectiveColor(finalC);
		
		setRotationAngle(AGMath.random(0, 360));
		
		AGActComposed sandEffect = new AGActComposed(false);
		sandEffect.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),true,v_velocidad,0));

		sandEffect.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation),false,AGMath.random(0, 36000),0));
		sandEffect.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),false,v_initSize,0));
		// The x factors of all the CenterAdder steps add up to 1.0 of v_width, and the y factors
		// to -0.14 of v_height. The path dips twice, climbs three times and dips once at the end,
		// for a net drop of 0.14 of the height.
		sandEffect.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder),true,0.16f*v_width,-0.57f*v_height));
		sandEffect.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder),true,0.16f*v_width,-0.28f*v_height));
		sandEffect.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder),true,0.16f*v_width,0.28f*v_height));

		sandEffect.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder),true,0.06f*v_width,0.19f*v_height));
		sandEffect.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size),false,v_finalSize,0));
		sandEffect.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder),true,0.1f*v_width,0.24f*v_height));
		
		// Later moves run at 77% and then 55% of v_velocidad, so the grain slows near the end.
		sandEffect.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),true,0.77f*v_velocidad,0));
		sandEffect.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder),true,0.24f*v_width,0.14f*v_height));
		
		sandEffect.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),true,0.55f*v_velocidad,0));
		sandEffect.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder),true,0.12f*v_width,-0.14f*v_height));
        
		// Deletion is the last step, so the grain stays alive until every offset has been applied.
		sandEffect.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.DeleteElement),false,0,0));
		
		addEffect(sandEffect);

		
		
	}
	public void update(double elapsedTime){
		super.update(elapsedTime);
	}
}
