package GameElements;

import RalnoLix.AG;

import BrabeRix.AGColor;
import BrabeRix.AGRotation;

/**
 * The game's visual style, shared by every view and the loading screen: the GL clear colour and
 * the full-canvas gradient (central colour in the middle, border colour at the top and bottom
 * edges, the same halves AGViewManager draws while changing view).
 */
public class GameStyle {
	static GameStyle sharedStyle = null;

	public AGColor clearColor;

	public GameStyle() {
		// The border colour, so anything the gradient does not cover matches its edges.
		this.clearColor = AGColor.AGColorBorderGradientChangeView;
	}

	public static GameStyle gs() {
		if (sharedStyle == null) {
			sharedStyle = new GameStyle();
		}
		return sharedStyle;
	}

	/**
	 * Paints the screen background behind all arrays, without zoom. The arrays apply their own
	 * camera and texture when drawn afterwards.
	 */
	public void drawBackground() {
		AG.EM().SCM().applyCamera(false);
		this.drawGradient(255.0f);
	}

	/**
	 * Paints the full canvas as the gradient at alpha (0-255). Gradients are drawn untextured, so
	 * the buttons atlas is bound again afterwards for whatever the caller draws next (the loading
	 * screen draws its logo from it).
	 */
	public void drawGradient(float alpha) {
		float width = AG.EM().SCM().canvasWidth();
		float half = AG.EM().SCM().canvasHeight() * 0.5f;
		AGColor central = AGColor.AGColorCentralGradientChangeView;
		AGColor border = AGColor.AGColorBorderGradientChangeView;

		AG.EM().DM().drawWithoutTexture();
		// drawGradient puts the first colour on the upper edge of each rect and the second on the
		// lower one.
		AG.EM().DM().drawGradient(central.r, central.g, central.b, alpha, border.r, border.g, border.b, alpha, 0.0f, 0.0f, width, half, AGRotation.AGRotation0);
		AG.EM().DM().drawGradient(border.r, border.g, border.b, alpha, central.r, central.g, central.b, alpha, 0.0f, half, width, half, AGRotation.AGRotation0);
		AG.EM().DM().drawWithTexture(AG.EM().TM().atlasButtonsTexture);
	}
}
