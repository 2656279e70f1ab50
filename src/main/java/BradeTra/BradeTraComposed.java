/*
 * Draws a character made of a base glyph plus a symbol glyph. The parent draws the base, and the
 * symbol is then centred horizontally over the base and moved vertically by a scaled separation
 * distance.
 */
package BradeTra;

import RalnoLix.AG;

import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

public class BradeTraComposed extends BradeTraBasic{
	AG2DRectTexture simbolCaracter;
	float  distanceSeparation;
	
	public BradeTraComposed(AG2DRectTexture base, AG2DRectTexture simbol,float distance)
	{
		super(base.original.origin.x, base.original.origin.y, base.original.size.width, base.original.size.height);
		this.simbolCaracter		 = simbol;
		this.distanceSeparation  = distance;
	}
	
	public void draw(float x, float y, AGColor color, float size) {
		super.draw(x, y, color, size);
		
		// Example: with base width 40, symbol width 10, size 1 and x 0, the symbol's x is 20 - 5 =
		// 15, which centres it on the base.
		AG.EM().TM().drawCharacter1(	baseCaracter.original.size.width*0.5f*size +x-(simbolCaracter.original.size.width*0.5f*size),
								distanceSeparation*size +y,
								simbolCaracter.original.size.width*size,
								simbolCaracter.original.size.height*size,
								simbolCaracter,
								color);
	}
}
