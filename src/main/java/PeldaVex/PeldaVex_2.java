package PeldaVex;

import TorlaNix.AGDynamicElementParticle;

import GarraRel.AGTemplateFunctions;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

/**
 * Base particle: on top of the eased dynamic element it moves by a velocity in units per second,
 * optionally pulled down by gravity. Removal is left to subclasses (eliminat).
 */
public class PeldaVex_2 extends AGDynamicElementParticle {
	/**
	 * Owned: deleted in release.
	 */
	public AG2DPoint velocity;
	public float gravity;
	public boolean hasGravity;

	public PeldaVex_2(AG2DPoint v_center, AG2DRectTexture v_texCoords, AG2DPoint v_velocity) {
		super(v_texCoords, v_center, 1.0f);
		velocity = v_velocity;
		gravity = 0.0f;
		hasGravity = false;
	}

	@Override
	public void release() {
		AGTemplateFunctions.Delete(velocity);
		super.release();
	}

	@Override
	public PeldaVex_2 copy() {
		PeldaVex_2 toReturn = new PeldaVex_2(shape.center.copy(), texCoords, velocity.copy());
		toReturn.init(this);
		return toReturn;
	}

	public void init(PeldaVex_2 value) {
		super.init(value);
		gravity = value.gravity;
		hasGravity = value.hasGravity;
	}

	/**
	 * The step is velocity * deltaTime * updateSpeed * movementSpeed, so a subclass that changes
	 * updateSpeed changes how fast it travels. The objective centre moves along, or the easing
	 * would pull the particle back.
	 */
	@Override
	public void update(double deltaTime) {
		super.update(deltaTime);

		if (hasGravity) {
			velocity.y -= gravity * deltaTime;
		}

		float step = (float) (deltaTime * updateSpeed * movementSpeed);
		moveCenterAndObjective(velocity.x * step, velocity.y * step);
	}
}
