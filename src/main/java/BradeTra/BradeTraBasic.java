/*
 * Wraps one character glyph as a rectangle in a 1024 by 1024 texture and draws it scaled, at a
 * given position and colour. copy rebuilds an instance from the stored rectangle and then copies
 * the base state through init.
 */
package BradeTra;

import RalnoLix.AG;

import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import PelraNo.PelraNo_2;

public class BradeTraBasic extends PelraNo_2{
	
	public AG2DRectTexture baseCaracter;
	 
	public BradeTraBasic(float x,float y, float w,float h )
	{		
		baseCaracter = AG2DRectTexture.AG2DRectTextureMake(	x,
															y,
															w,
															h,
															1024.0f,
															1024.0f);
	}
		
	public BradeTraBasic copy() {
		BradeTraBasic toReturn = new BradeTraBasic(baseCaracter.original.origin.x, baseCaracter.original.origin.y, baseCaracter.original.size.width, baseCaracter.original.size.height);
		toReturn.init(this);
		
		return toReturn;
	}
	
	public void init(BradeTraBasic value) {
		super.init(value);
	}
			    

	/**
	 * The drawn size is the glyph's original size times size. For example, a 32x48 glyph at size
	 * 0.5 is drawn 16x24 at (x, y).
	 */
	public void draw(float x, float y, AGColor color, float size) {
		AG.EM().TM().drawCharacter1(	x,
								y,
								baseCaracter.original.size.width*size,
								baseCaracter.original.size.height*size,
								baseCaracter,
								color);
	}
}
