/*
 * A rectangle centred on its shape centre and drawn without a texture. draw picks one of three
 * modes: a two-colour gradient when isGradient is set, otherwise a solid fill, otherwise an
 * outline of four strips strokeSize thick. The constructor copies the given size into the shape
 * and then hands that size object to Delete. It defaults to filled, with no gradient, a white
 * gradient colour and a zero stroke.
 */
package ObteBex;

import AGConstants.AGConstants_2;

import TorlaNix.AGDynamicElement;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

public class AGDrawableSquare extends AGDynamicElement {

	public boolean isFilled;
	public int strokeSize;
	public boolean isGradient;
	public AGColor gradientColor;
	public AGRotation gradientRotation;
	
	public AGDrawableSquare(AG2DPoint v_center, AG2DSize v_size, AGColor v_color) {
		super(AGConstants_2.textureNull, v_center, 1.0f);

		shape.size.set(v_size);
        // Delete runs after the values are copied out, so callers pass a size they will not use
        // again; AGComposedElement builds a fresh size for each square.
        AGTemplateFunctions.Delete(v_size);

		color.set(v_color);
		objectiveColor.set(v_color);

        isFilled = true;
        strokeSize = 0;
        isGradient = false;

        gradientColor = AGColor.AGColorMake(255.0f, 255.0f, 255.0f, 255.0f);
        // The gradient rotation pivots on the centre as it stands at construction, with angle 0.
        gradientRotation = AGRotation.AGRotationMake(shape.center.x, shape.center.y, 0);

	}

	public void draw(){
		if(!isHidden) {
            AG.EM().DM().drawWithoutTexture();

            if(isGradient){
                // Both gradient and fill take the corner at centre minus half the size, plus the
                // full width and height.
                AG.EM().DM().drawGradientWithColors(color, gradientColor, shape.center.x - shape.size.width * 0.5f, shape.center.y - shape.size.height * 0.5f, shape.size.width, shape.size.height, gradientRotation);
            } else {
                if(isFilled){
                    AG.EM().DM().drawInRect1(shape.center.x - shape.size.width * 0.5f, shape.center.y - shape.size.height * 0.5f, shape.size.width, shape.size.height, color);
                } else {
                    // The strips lie inside the bounds along each edge. For example, a 100x40
                    // rectangle at (0,0) with stroke 2 gets strips at x=48 and x=-50 (each 2 wide)
                    // and at y=18 and y=-20 (each 2 high). With the default strokeSize of 0, every
                    // strip has zero thickness.
                    AG.EM().DM().drawInRect1(shape.center.x + shape.size.width * 0.5f - strokeSize, shape.center.y - shape.size.height * 0.5f, strokeSize, shape.size.height, color);
                    AG.EM().DM().drawInRect1(shape.center.x - shape.size.width * 0.5f, shape.center.y - shape.size.height * 0.5f, strokeSize, shape.size.height, color);
                    AG.EM().DM().drawInRect1(shape.center.x - shape.size.width * 0.5f, shape.center.y + shape.size.height * 0.5f - strokeSize, shape.size.width, strokeSize, color);
                    AG.EM().DM().drawInRect1(shape.center.x - shape.size.width * 0.5f, shape.center.y - shape.size.height * 0.5f, shape.size.width, strokeSize, color);
                }
            }
        }
	}
}
