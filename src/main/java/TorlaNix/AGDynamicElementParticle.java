/*
 * A drawable element whose size, center, rotation angle and color each ease toward separate
 * objective values on every update, at a step of the property's own speed times updateSpeed times
 * deltaTime. Each update runs only the first queued objective act, dropping it once it reports
 * finished, then every effect act, then the easing steps. Changing the angle orbits both the
 * center and the objective center around the rotation center, while setCenter drags the rotation
 * center along unless staticRotationCenter is set. Position and size relations and the two
 * visibility flags adapt the element when the canvas dimensions change.
 */
package TorlaNix;

import TormeNex.AGArrayList;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGMovementStyle;
import VelmeVo.AGObjective;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActChangeSize;
import JalraDex.AGActComposed;

import PelraNo.PelraNo_2;

import SolroVel.AGRelation;
import SolroVel.AGRelationPosition;
import SolroVel.AGRelationSize;

import QualeLin.AGBasicString;

public class AGDynamicElementParticle extends AGDrawableElement{

    /**
     * Multiplier for the center easing step; the step is movementSpeed * deltaTime * updateSpeed.
     */
    protected float movementSpeed = 1;
    /**
     * Field initializers run after the superclass constructor, so shape already exists here; the
     * target starts at the current center, so nothing moves until a new objective center is set.
     */
    private AG2DPoint objectiveCenter = shape.center.copy();

    /**
     * Replaced by setPositionRelation, overwritten by init and deleted by release.
     */
    public AGRelationPosition positionRelation = AGRelationPosition.get(AGRelationPosition.Constants.Null).copy();
    
    public AGRelationSize sizeRelation = AGRelationSize.get(AGRelationSize.Constants.Null).copy();

    /**
     * Queue of acts: update runs only index 0 and removes it once finished, so the next one starts
     * on the following update.
     */
    AGArrayList<PelraNo_2> objectives = new AGArrayList<PelraNo_2>();
    
    /**
     * Every effect runs on each update and update never removes any; only clearEffects empties the
     * list.
     */
    AGArrayList<AGActBasic> effects = new AGArrayList<AGActBasic>();

    protected AGRotation rotation;
    protected boolean canRotate;
    /**
     * When true, setCenter leaves the rotation center where it is instead of shifting it by the
     * same offset.
     */
    private boolean staticRotationCenter;
    protected float rotationSpeed;
    /**
     * Target angle that update eases the current angle toward, at a step of updateSpeed *
     * deltaTime * rotationSpeed.
     */
    private float objectiveAngle;

    public float sizeSpeed;
    private float objectiveSize;

    public float colorSpeed;
    protected AGColor objectiveColor;

    /**
     * Shared multiplier for every easing step; with the defaults sizeSpeed .05 and updateSpeed 15,
     * a deltaTime of 0.016 gives a size step of 0.012.
     */
    protected float updateSpeed;

    /**
     * Set by touch and cleared by unTouch; untouchElement reads it to decide whether to call
     * unTouch.
     */
    protected boolean touched;
    protected boolean canTouch;

    protected AGBasicString ID;

    public boolean topFloating;

    public boolean visibleOnlyHorizontal;
    public boolean visibleOnlyVertical;

    /**
     * The rotation center starts on the given center, and objectiveSize starts equal to sizeRatio,
     * so no size easing happens until a new objective size is set.
     */
    public AGDynamicElementParticle(AG2DRectTexture v_texCoords, AG2DPoint v_center, float sizeRatio){
        super(v_texCoords, v_center, sizeRatio);
        rotation = AGRotation.AGRotationMake(v_center.x, v_center.y, 0);
        canRotate = true;
        staticRotationCenter = false;
        rotationSpeed = 1;
        objectiveAngle = 0;

        sizeSpeed = .05f;
        objectiveSize = sizeRatio;

        colorSpeed = 1f;
        // Opaque white target on a 0 to 255 scale; update eases the current color toward it.
        objectiveColor = AGColor.AGColorMake(255f, 255f, 255f, 255f);

        updateSpeed = 15;

        touched = false;
        canTouch = true;

        ID = new AGBasicString("");

        topFloating = false;

        visibleOnlyHorizontal = false;
        visibleOnlyVertical = false;
    }

    /**
     * After the superclass release, deletes the ID, both act lists, the objective center and both
     * relations.
     */
    @Override
    public void release() {
        super.release();
        AGTemplateFunctions.Delete(ID);

        AGTemplateFunctions.Delete(objectives);
        AGTemplateFunctions.Delete(effects);
        AGTemplateFunctions.Delete(objectiveCenter);

        AGTemplateFunctions.Delete(positionRelation);
        
        AGTemplateFunctions.Delete(sizeRelation);
    }

    /**
     * Passes texCoords through unchanged along with a copied center and the current ratio, then
     * init copies the remaining state onto the new particle.
     */
    public AGDynamicElementParticle copy(){
        AGDynamicElementParticle toReturn = new AGDynamicElementParticle(texCoords, shape.center.copy(), shape.size.ratio);

        toReturn.init(this);
        return toReturn;
    }

    /**
     * Objectives are appended as copies of the source's acts, so acts already in this list stay in
     * front of them; effects are not copied at all.
     */
    public void init(AGDynamicElementParticle value){
        super.init(value);
        positionRelation.set(value.positionRelation);
        movementSpeed = value.movementSpeed;
        objectiveCenter.set(value.objectiveCenter);
        sizeRelation.set(value.sizeRelation);
        for (int i = 0; i < value.objectives.size(); i++){
            objectives.add(value.objectives.get(i).copy());
        }
        rotation.set(value.rotation);
        canRotate = value.canRotate;
        staticRotationCenter = value.staticRotationCenter;
        rotationSpeed = value.rotationSpeed;
        objectiveAngle = value.objectiveAngle;
        sizeSpeed = value.sizeSpeed;
        objectiveSize = value.objectiveSize;
        colorSpeed = value.colorSpeed;
        objectiveColor.set(value.objectiveColor);
        updateSpeed = value.updateSpeed;
        touched = value.touched;
        canTouch = value.canTouch;
        ID.set(value.ID.get());
    }

    /**
     * Runs in a fixed order: the head objective, then all effects, then easing of size, center,
     * angle and each color channel, so acts that change objectives or speeds take effect in the
     * same update.
     */
    public void update(double deltaTime){

        if (objectives.size() > 0){
            // Every queued objective must be an AGActBasic; addObjective accepts any PelraNo_2,
            // and anything else fails this cast.
            AGActBasic act = (AGActBasic)objectives.get(0);
            // The act first applies its modifier to this particle, then advances by deltaTime, and
            // is only then checked for completion.
            act.applyModifier(this);
            act.update(deltaTime);
            if (act.isFinished(this)){ objectives.remove(0); }
        }

        for (int i = 0; i < effects.size(); i++){
            effects.get(i).applyModifier(this);
            effects.get(i).update(deltaTime);
        }

        // change is the approximated ratio minus the current ratio, so setSize receives the
        // approximated value itself.
        if (objectiveSize != shape.size.ratio){
            float change = shape.size.ratio;
            change = GarraRel_2.aproximaValores(shape.size.ratio, objectiveSize, sizeSpeed * deltaTime * updateSpeed, AGMovementStyle.Constant) - change;
            setSize(shape.size.ratio + change);
        }

        // Both axes advance along the unit vector toward the objective with the same step, and
        // setCenter moves the rotation center too unless it is static.
        if (shape.center.x != objectiveCenter.x || shape.center.y != objectiveCenter.y){
            setCenter(
                GarraRel_2.aproximaValorVector(shape.center.x, objectiveCenter.x, AG2DPoint.vectorUnitariX(shape.center, objectiveCenter), movementSpeed * deltaTime * updateSpeed),
                GarraRel_2.aproximaValorVector(shape.center.y, objectiveCenter.y, AG2DPoint.vectorUnitariY(shape.center, objectiveCenter), movementSpeed * deltaTime * updateSpeed)
            );
        }

        // Going through setRotationAngle makes the center orbit the rotation center while the
        // angle eases.
        if (rotation.getAngle() != objectiveAngle){
            setRotationAngle(GarraRel_2.aproximaValores(getRotationAngle(), objectiveAngle, updateSpeed * deltaTime * rotationSpeed, AGMovementStyle.Constant));
        }

        // Each channel eases independently at the same step; alpha goes through getAlpha and
        // setAlpha instead of the field.
        if (color.r != objectiveColor.r){
            color.r = GarraRel_2.aproximaValores(color.r, objectiveColor.r, colorSpeed * deltaTime * updateSpeed, AGMovementStyle.Constant);
        }
        if (color.g != objectiveColor.g){
            color.g = GarraRel_2.aproximaValores(color.g, objectiveColor.g, colorSpeed * deltaTime * updateSpeed, AGMovementStyle.Constant);
        }
        if (color.b != objectiveColor.b){
            color.b = GarraRel_2.aproximaValores(color.b, objectiveColor.b, colorSpeed * deltaTime * updateSpeed, AGMovementStyle.Constant);
        }
        if (color.a != objectiveColor.a){
            color.setAlpha(GarraRel_2.aproximaValores(color.getAlpha(), objectiveColor.getAlpha(), colorSpeed * deltaTime * updateSpeed, AGMovementStyle.Constant));
        }
    }

    public void setUpdateSpeed(float value){
        updateSpeed = value;
    }
    public float getUpdateSpeed(){ return updateSpeed; }

    /**
     * The offset is taken before super.setCenter overwrites the center; moving the center from
     * (10,10) to (12,15) shifts a rotation center at (0,0) to (2,5).
     */
    public void setCenter(float x, float y){
        float difX = x - shape.center.x;
        float difY = y - shape.center.y;
        super.setCenter(x, y);
        if (!staticRotationCenter){
            rotation.setRotationCenter(
                    rotation.rotationCenter.x + difX,
                    rotation.rotationCenter.y + difY
            );
        }
    }

    /**
     * Returns the live point, so writes through it change the target directly.
     */
    public AG2DPoint getObjectiveCenter(){
        return objectiveCenter;
    }

    public void setObjectiveCenter(float x, float y){
        objectiveCenter.x = x;
        objectiveCenter.y = y;
    }

    /**
     * value.copy() must produce an AGRelationPosition or the cast throws; the old relation is
     * deleted first.
     */
    public void setPositionRelation(AGRelation value){
        AGTemplateFunctions.Delete(positionRelation);
        positionRelation = (AGRelationPosition) value.copy();
    }

    public float getObjectiveSize(){
        return objectiveSize;
    }

    public void setObjectiveSize(float value){
        objectiveSize = value;
    }
    
    public void setSizeRelation(AGRelationSize value){
        AGTemplateFunctions.Delete(sizeRelation);
        sizeRelation = value.copy();
    }

    public boolean isStaticRotationCenter() {return this.staticRotationCenter;}

    public void setStaticRotationCenter(boolean value){
        this.staticRotationCenter = value;
    }

    public float getRotationAngle(){ return rotation.getAngle(); }
    
    public AGRotation getRotation(){ return rotation; }

    /**
     * Only when the angle changes, rotation is allowed and the center is off the rotation center,
     * the center and objective center are orbited by the angle difference; the angle itself is
     * always stored.
     */
    public void setRotationAngle(float value){

        if (value != getRotationAngle()){
            if (canRotate &&
                    (shape.center.x != rotation.rotationCenter.x || shape.center.y != rotation.rotationCenter.y)
            ){

                // Old minus new angle, in radians; going from 30 to 90 degrees gives -60 degrees,
                // about -1.047.
                float rad = (float)((getRotationAngle() - value) * (Math.PI / 180));
                float cos = (float) Math.cos(rad);
                float sin = (float) Math.sin(rad);

                AG2DPoint newCenter = AGRotation.centerBySinAndCos(
                        shape.center.x, shape.center.y,
                        getRotation().rotationCenter,
                        cos, sin
                );

                AG2DPoint newObjectiveCenter = AGRotation.centerBySinAndCos(
                        objectiveCenter.x, objectiveCenter.y,
                        getRotation().rotationCenter,
                        cos, sin
                );

                // Move the center without dragging the rotation center along
                boolean p = staticRotationCenter;
                staticRotationCenter = true;
                setCenter(newCenter.x, newCenter.y);
                // Restores the caller's staticRotationCenter setting once the orbited center is in
                // place.
                staticRotationCenter = p;

                // The objective center is rotated as well, or the center easing would pull the
                // element back to its unrotated target.
                setObjectiveCenter(newObjectiveCenter.x, newObjectiveCenter.y);

                AGTemplateFunctions.Delete(newCenter);
                AGTemplateFunctions.Delete(newObjectiveCenter);
            }
        }
        rotation.setAngle(value);
    }
    
    public void setRotationCenter(float x, float y){
        rotation.setRotationCenter(x, y);
    }

    public void setCanRotate(boolean value){ canRotate = value; }

    public void setRotationSpeed(float value){ rotationSpeed = value; }

    public boolean getCanRotate(){ return canRotate; }

    public void setObjectiveRotationAngle(float value){ objectiveAngle = value; }

    public float getObjectiveRotationAngle(){ return objectiveAngle; }

    public AGColor getObjectiveColor(){ return objectiveColor; }

    /**
     * Replaces the objectiveColor object itself, so a reference obtained earlier from
     * getObjectiveColor no longer tracks the target.
     */
    public void setObjectiveColor(AGColor v_color){
        if (canModifyColor){
            objectiveColor = AGColor.AGColorMake(v_color.r, v_color.g, v_color.b, v_color.getAlpha());
        }
    }

    /**
     * Scales both the current and the objective color, so the easing does not undo the change.
     */
    public void applyColorAndObjectiveValue(float value){
        super.applyColorAndObjectiveValue(value);
        if (canModifyColor){
            objectiveColor.applyColorMultiplier(value);
        }
    }

    /**
     * Adds the same amounts to the objective color so that the eased color settles at the shifted
     * value.
     */
    public void addColorsObjectives(float r, float g, float b, float a){
        super.addColorsObjectives(r, g, b, a);
        objectiveColor.add(r, g, b, a);
    }

    /**
     * Always returns false after marking the particle touched.
     */
    public boolean touch() {
        super.touch();
        touched = true;
        return false;
    }
    public void unTouch(){
        super.unTouch();
        touched = false;
    }
    public boolean getCanTouch(){ return canTouch; }
    public void setCanTouch(boolean value){ canTouch = value; }

    public void untouchElement(AG2DPoint location, AG2DPoint previousLocation, boolean began, boolean moved, boolean ended){
        super.untouchElement(location, previousLocation, began, moved, ended);
        if (touched){ unTouch(); }
    }

    public AGArrayList<PelraNo_2> getObjectives(){ return this.objectives; }
    
    public void addObjective(PelraNo_2 objective){
        objectives.add(objective);
    }
    
    /**
     * The cast happens here, so an effect that is not an AGActBasic throws at once instead of
     * during update.
     */
    public void addEffect(PelraNo_2 effect){ effects.add((AGActBasic) effect); }
    
    public void clearEffects(){ effects.clear(); }

    /**
     * Two steps grow the size by 1.08 and then by 0.925925..., which is 1 / 1.08, so the size
     * returns to its start; the two update speed steps set 1.5 and 2.5. The composed act is added
     * as an effect, so it runs on every update.
     */
    public void applyBubbleEffect(){

        final AGActComposed bubbleEffect = new AGActComposed(true);
        bubbleEffect.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed), true, 1.5f, 0));
        bubbleEffect.addObjective(new AGActChangeSize(this.shape.size, 1.08f, true));

        bubbleEffect.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed), true, 2.5f, 0));
        bubbleEffect.addObjective(new AGActChangeSize(this.shape.size, 0.92592592592592592592592592592593f, true));
        addEffect(bubbleEffect);
    }
    
    /**
     * Position is fixed before size, and visibility is checked last against the new dimensions.
     */
    public void fixPositionByOrientationChange(float lastWidth, float newWidth, float lastHeight, float newHeight){
        fixRelationPosition(lastWidth, newWidth, lastHeight, newHeight);
        fixRelationSize(lastWidth, newWidth, lastHeight, newHeight);
        checkVisiblity(newWidth, newHeight);
    }
    
    public void fixRelationSize(float lastWidth, float newWidth, float lastHeight, float newHeight){

        sizeRelation.fixRelationSize(lastWidth, newWidth, lastHeight, newHeight, this);
    }

    protected void fixRelationPosition(float lastWidth, float newWidth, float lastHeight, float newHeight){
        positionRelation.fixRelationPosition(lastWidth, newWidth, lastHeight, newHeight, this);
    }
    
    public void setID(String value){
        this.ID.set(value);
    }
    
    public String getID(){
        return this.ID.get();
    }

    public boolean isTopFloating() { return this.topFloating; }

    /**
     * Applies at once using the current canvas size instead of waiting for an orientation change.
     */
    public void setVisibleOnlyHorizontal(boolean value){
        this.visibleOnlyHorizontal = value;
        checkVisiblity(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight());
    }

    public void setVisibleOnlyVertical(boolean value){
        this.visibleOnlyVertical = value;
        checkVisiblity(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight());
    }

    /**
     * isHidden is changed only when a flag is set; if both are set the vertical check runs last
     * and wins, so with both flags on a horizontal canvas the element ends hidden.
     */
    public void checkVisiblity(float width, float height){
        boolean isHorizontal = AGMath.isHorizontal(width, height);

        if (visibleOnlyHorizontal){
            if (!isHorizontal) {
                isHidden = true;
            } else {
                isHidden = false;
            }
        }

        if (visibleOnlyVertical){
            if (!isHorizontal) {
                isHidden = false;
            } else {
                isHidden = true;
            }
        }
    }
}
