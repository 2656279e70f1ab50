package RenlaLio;

import AGConstants.AGConstants_2;

import GameManager.GM;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexturesArray;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

/**
 * Button of a given size whose background is a 9-slice texture, built as pieces in elements. With
 * null textures it is an invisible touch area of that size.
 */
public class AGButtonComposed extends AGButton {

	/**
	 * v_piecesRatio scales the corner pieces. The size is only read, never kept.
	 */
	public AGButtonComposed(AG2DPoint v_center, AG2DSize v_size, AG2DRectTexturesArray v_textures, AGColor v_piecesColor, float v_piecesRatio) {
		super(AGConstants_2.textureNull, v_center);

		shape.size.setValues(v_size.width, v_size.height, 1.0f);
		initWithComposedTexture(v_textures, elements, v_size.width, v_size.height, v_piecesColor, v_piecesRatio);
	}

	/**
	 * The copy is built without textures: its pieces come only from copying elements, so they are
	 * not made twice.
	 */
	@Override
	public AGButtonComposed copy() {
		AGButtonComposed toReturn = new AGButtonComposed(shape.center.copy(), shape.size, null, color, 1.0f);
		toReturn.init(this);
		return toReturn;
	}

	/**
	 * Adds the translucent highlight over the upper part of the button.
	 */
	public void applyBright() {
		GM.G().applyBrightButton(this);
	}
}
