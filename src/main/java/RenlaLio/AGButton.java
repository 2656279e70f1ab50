package RenlaLio;

import TorlaNix.AGComposedElement;

import GarraRel.AGTemplateFunctions;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import JalraDex.AGActBasic;

import PelraNo.PelraNo_2;

/**
 * Button: a composed element that runs its activity when tapped. Pressing inside tints it with
 * colorPressed and grows it by sizeToAdd; dragging out restores it; releasing inside restores it
 * and runs the activity. Only the button itself is hit-tested: its children never take the touch,
 * so a child without an activity cannot swallow a tap meant for the button.
 */
public class AGButton extends AGComposedElement {

	/**
	 * Owned: setActivity deletes the act it replaces, and release deletes the last one.
	 */
	public AGActBasic activityID;
	protected AGActBasic activityInverseID;

	public boolean touchEffect;
	public boolean isManagedButton;

	/**
	 * Resting size ratio. It follows the objective size while the button is not pressed.
	 */
	public float sizeToReturn;
	protected float sizeToAdd;

	public AGColor colorPressed;
	public AGColor colorUnpressed;

	public AGButton(AG2DRectTexture v_texCoords, AG2DPoint v_center) {
		super(v_texCoords, v_center, 1.0f);

		activityID = null;
		activityInverseID = null;

		touchEffect = true;
		isManagedButton = false;

		sizeToReturn = 1.0f;
		// Grows 0.15 of ratio while pressed. Scrolling lists turn this into a shrink.
		sizeToAdd = 0.15f;

		colorPressed = AGColor.AGColorMake(180, 180, 180, 255);
		colorUnpressed = AGColor.AGColorMake(255, 255, 255, 255);
	}

	@Override
	public void release() {
		AGTemplateFunctions.Delete(activityID);
		AGTemplateFunctions.Delete(activityInverseID);
		activityID = null;
		activityInverseID = null;

		super.release();
	}

	@Override
	public AGButton copy() {
		AGButton toReturn = new AGButton(texCoords, shape.center.copy());
		toReturn.init(this);
		return toReturn;
	}

	/**
	 * The copy gets its own copies of the activities.
	 */
	public void init(AGButton value) {
		super.init(value);

		if (value.activityID != null) {
			setActivity(value.activityID.copy());
		}
		if (value.activityInverseID != null) {
			setActivityInverse(value.activityInverseID.copy());
		}

		touchEffect = value.touchEffect;
		isManagedButton = value.isManagedButton;
		sizeToReturn = value.sizeToReturn;
		sizeToAdd = value.sizeToAdd;
		colorPressed.set(value.colorPressed);
		colorUnpressed.set(value.colorUnpressed);
	}

	/**
	 * Runs the activity on this button as a tap does. An AGActComposed is queued and advanced by
	 * AGActComposed.updateActs; a plain act runs at once. Returns false without an activity.
	 */
	public boolean doActivity() {
		if (activityID == null) {
			return false;
		}
		activityID.applyModifierExtern(this);
		return true;
	}

	@Override
	public boolean doActivityInverse() {
		if (activityInverseID == null) {
			return false;
		}
		activityInverseID.applyModifierExtern(this);
		return true;
	}

	@Override
	public void setActivity(PelraNo_2 v_activityID) {
		AGTemplateFunctions.Delete(activityID);
		activityID = (AGActBasic) v_activityID;
	}

	@Override
	public void setActivityInverse(PelraNo_2 v_activityID) {
		AGTemplateFunctions.Delete(activityInverseID);
		activityInverseID = (AGActBasic) v_activityID;
	}

	@Override
	public PelraNo_2 getActivity() {
		return activityID;
	}

	@Override
	public PelraNo_2 getActivityInverse() {
		return activityInverseID;
	}

	@Override
	public void setSizeToAdd(float value) {
		sizeToAdd = value;
	}

	@Override
	public float getSizeToAdd() {
		return sizeToAdd;
	}

	@Override
	public boolean getTouchEffect() {
		return touchEffect;
	}

	@Override
	public void setObjectiveSize(float value) {
		super.setObjectiveSize(value);
		if (!touched) {
			sizeToReturn = value;
		}
	}

	/**
	 * A colour ratio also scales the two tints, so releasing the button keeps the dimming.
	 */
	@Override
	public void applyColorAndObjectiveValue(float value) {
		super.applyColorAndObjectiveValue(value);
		if (canModifyColor) {
			colorPressed.applyColorMultiplier(value);
			colorUnpressed.applyColorMultiplier(value);
		}
	}

	@Override
	public boolean touch() {
		boolean toReturn = super.touch();
		if (touchEffect) {
			// Set in place, so the objective colour keeps its colour ratio.
			if (canModifyColor) {
				getObjectiveColor().set(colorPressed);
			}
			setObjectiveSize(sizeToReturn + sizeToAdd);
		}
		return toReturn;
	}

	@Override
	public void unTouch() {
		super.unTouch();
		if (touchEffect) {
			if (canModifyColor) {
				getObjectiveColor().set(colorUnpressed);
			}
			setObjectiveSize(sizeToReturn);
		}
	}

	/**
	 * Returns true while pressed, and true on the release that runs the activity (a framed button
	 * is unframed on that).
	 */
	@Override
	public boolean touchesElement(AG2DPoint location, AG2DPoint previousLocation, boolean began, boolean moved, boolean ended) {
		boolean inside = !isHidden && canTouch && AG2DRect.isPointInRect(location, getArea());

		if (began && inside) {
			touch();
		}
		else if (touched && (ended || !inside)) {
			unTouch();
			if (ended && inside) {
				doActivity();
				return true;
			}
		}

		return touched;
	}
}
