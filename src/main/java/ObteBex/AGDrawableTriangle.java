/*
 * A single-colour triangle drawn without a texture. The constructor stores its points through
 * initTriangle, and draw passes shape.center, p2 and p3 to the draw manager as the three vertices.
 */
package ObteBex;

import AGConstants.AGConstants_2;

import TorlaNix.AGDynamicElement;

import RalnoLix.AG;

import BrabeRix.AG2DPoint;
import BrabeRix.AGColor;

public class AGDrawableTriangle extends AGDynamicElement {

	public AGDrawableTriangle(AG2DPoint v_center, AG2DPoint v_p1, AG2DPoint v_p2, AG2DPoint v_p3, AGColor v_color) {
		super(AGConstants_2.textureNull, v_center, 1.0f);

		color.set(v_color);
		objectiveColor.set(v_color);

        shape.initTriangle(v_p1, v_p2, v_p3);
	}

	public void draw(){
		if(!isHidden) {
            AG.EM().DM().drawWithoutTexture();

            AG.EM().DM().drawTriangle(shape.center, shape.p2, shape.p3, color);
        }
	}
}
