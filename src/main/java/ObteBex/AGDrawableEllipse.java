/*
 * An ellipse drawn without a texture. The constructor sets its current and target colour and
 * builds a full 360-degree outline with 18 sides in the shared shape. copy rebuilds one from the
 * current centre, size and colour, then init restores its arc settings. draw passes half the width
 * and half the height to the draw manager as the two radii.
 */
package ObteBex;

import AGConstants.AGConstants_2;

import TorlaNix.AGDynamicElement;

import RalnoLix.AG;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

public class AGDrawableEllipse extends AGDynamicElement {

    public AGDrawableEllipse(AG2DPoint v_center, AG2DSize v_size, AGColor v_color) {
        super(AGConstants_2.textureNull, v_center, 1.0f);

        color.set(v_color);
        objectiveColor.set(v_color);

        shape.initEllipse(v_center.copy(), v_size, 360.0f, 0.0f, 18);

    }

    @Override
    public AGDrawableEllipse copy() {
        AGDrawableEllipse toReturn = new AGDrawableEllipse(shape.center.copy(), shape.size.copy(), color);
        toReturn.init(this);

        return toReturn;
    }

    public void init(AGDrawableEllipse value){
        super.init(value);

        // These lines overwrite the 18 sides and 360-degree sweep that the constructor set, so a
        // copy keeps a partial arc, such as the 90-degree corners built by AGComposedElement.
        shape.lados = value.shape.lados;
        shape.angulo = value.shape.angulo;
        shape.anguloInicial = value.shape.anguloInicial;
    }

    @Override
    public void draw() {
        if(!isHidden) {
            AG.EM().DM().drawWithoutTexture();

            AG.EM().DM().drawEllipse(shape.center, shape.size.width * 0.5f, shape.size.height * 0.5f, color, shape.angulo, shape.anguloInicial, shape.lados);
        }
    }
}
