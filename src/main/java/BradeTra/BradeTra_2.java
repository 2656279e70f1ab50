/*
 * Plain data holder that ties a char to its base glyph rectangle, its symbol glyph and a
 * separation distance; BradeTraMake fills all four fields and returns the new instance.
 */
package BradeTra;

import BrabeRix.AG2DRectTexture;

public class BradeTra_2 {
	
	public AG2DRectTexture baseCaracter;
	public char caracter;
	public float distanceSeparation;
	public AG2DRectTexture simbolCaracter;
	
	public static BradeTra_2 BradeTraMake(char car , AG2DRectTexture base, AG2DRectTexture simbol,float distance)
	{
		BradeTra_2 c = new BradeTra_2();
		c.caracter				 = car;
		c.baseCaracter		 = base;
		c.simbolCaracter	 = simbol;
		c.distanceSeparation = distance;
		
		return c;
	}
}
