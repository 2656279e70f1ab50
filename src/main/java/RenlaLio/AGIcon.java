package RenlaLio;

import TorlaNix.AGComposedElement;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

/**
 * A plain picture: draws its texture region, plus any children, and takes no taps of its own.
 */
public class AGIcon extends AGComposedElement {

	public AGIcon(AG2DRectTexture v_texCoords, AG2DPoint v_center, float sizeRatio) {
		super(v_texCoords, v_center, sizeRatio);
	}

	@Override
	public AGIcon copy() {
		AGIcon toReturn = new AGIcon(texCoords, shape.center.copy(), shape.size.ratio);
		toReturn.init(this);
		return toReturn;
	}

	public void init(AGIcon value) {
		super.init(value);
	}
}
