/*
 * Adds per-frame animation to the drawable element. update runs the first queued act in
 * objectives, removing it once finished unless it loops. It then applies every act in effects and
 * moves size ratio, center, rotation angle and each color channel toward their objective values,
 * with steps scaled by deltaTime and updateSpeed. Most setters only change the objective values,
 * so the visible change builds up over later update calls. When the rotation center differs from
 * the element center, setRotationAngle swings both center and objectiveCenter around it.
 * Orientation changes pass through the position and size relations and then checkVisiblity, which
 * can switch isHidden.
 */
package TorlaNix;

import TormeNex.AGArrayList;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AG2DShape;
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

public class AGDynamicElement extends AGDrawableElement{
    /**
     * Center step per update is movementSpeed*deltaTime*updateSpeed, e.g. 1 * 0.016 * 15 = 0.24
     * units.
     */
    public float movementSpeed = 1;
    /**
     * Target that update moves the center toward; setRotationAngle swings it together with the
     * center.
     */
    protected AG2DPoint objectiveCenter;
    public AGRelationPosition positionRelation;
    public AGRelationSize sizeRelation;
    /**
     * Processed head first; update casts the head to AGActBasic, so entries are expected to be of
     * that type.
     */
    AGArrayList<PelraNo_2> objectives;
    /**
     * Every entry is applied on each update, unlike objectives; update never removes them, only
     * clearEffects does.
     */
    AGArrayList<AGActBasic> effects;
    
    protected boolean canRotate = true;//si debe rotar o no sobre si mismo
    private boolean staticRotationCenter = false;//true = si debe rotar respecto al centro fijo, false = si debe rotar en relacion al centro del elemento
    protected float rotationSpeed = 1;
    private float objectiveAngle = 0.0f;
    
    public float sizeSpeed = 0.05f;
    /**
     * Starts at the constructor's ratio, so no resizing happens until setObjectiveSize changes it.
     */
    private float objectiveSize;
    
    public float colorSpeed;
    protected AGColor objectiveColor;
    protected float updateSpeed;//velocidad con la que se actualiza
    protected boolean touched, canTouch;
    protected AGBasicString ID;
    
    public boolean topFloating;//siempre al frente
    public boolean visibleOnlyHorizontal, visibleOnlyVertical;
    
    public AGDynamicElement(AG2DRectTexture v_texCoords, AG2DPoint v_center, float sizeRatio){
        super(v_texCoords, v_center, sizeRatio);
        objectiveCenter = shape.center.copy();
        objectives = new AGArrayList<>();
        effects = new AGArrayList<>();
        // Each relation is a copy of the Null entry returned by get; init updates it in place and
        // release deletes it.
        positionRelation = AGRelationPosition.get(AGRelationPosition.Constants.Null).copy();
        sizeRelation = AGRelationSize.get(AGRelationSize.Constants.Null).copy();
        objectiveSize = sizeRatio;
        colorSpeed = 1;
        objectiveColor = AGColor.AGColorMake(255, 255, 255, 255);
        // Multiplies every step in update, so the default 15 makes movement, size, rotation and
        // color 15 times faster than a factor of 1.
        updateSpeed = 15.0f;
        touched = false;
        canTouch = true;
        ID = new AGBasicString("");
        topFloating = false;
        visibleOnlyHorizontal = visibleOnlyVertical = false;
    }
    
    @Override public void release(){
        super.release();
        AGTemplateFunctions.Delete(ID);
        AGTemplateFunctions.Delete(objectives);
        AGTemplateFunctions.Delete(effects);
        AGTemplateFunctions.Delete(objectiveCenter);
        AGTemplateFunctions.Delete(positionRelation);
        AGTemplateFunctions.Delete(sizeRelation);
    }
    
    @Override
    public AGDynamicElement copy(){
        AGDynamicElement toReturn = new AGDynamicElement(texCoords, shape.center.copy(), shape.size.ratio);
        toReturn.init(this);
        return toReturn;
    }
    
    /**
     * Relations, objectiveCenter, objectiveColor and ID are updated in place; objectives are
     * appended as copies after any this element already has. effects, topFloating and the
     * visibility flags are not copied.
     */
    public void init(AGDynamicElement value){
        super.init(value);
        positionRelation.set(value.positionRelation);
        movementSpeed = value.movementSpeed;
        objectiveCenter.set(value.objectiveCenter);
        sizeRelation.set(value.sizeRelation);
        for(int index = 0; index < value.objectives.size(); index++){
            objectives.add(value.objectives.get(index).copy());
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
    
    @Override
    public void update(double deltaTime){
        // Only the head objective advances per update; the next one starts on the update after the
        // head is removed.
        if(objectives.size() > 0){
            AGActBasic act = ((AGActBasic)objectives.get(0));
            
            act.applyModifier(this);
            act.update(deltaTime);
            
            // A loop act stays at the head, so objectives queued behind it never run.
            if(act.isFinished(this) == true && act.isLoopAct() == false){
                objectives.remove(0);
            }
        }
        
        for(int index = 0; index < effects.size(); index++){
            effects.get(index).applyModifier(this);
            effects.get(index).update(deltaTime);
        }
        
        // The change is a delta, the stepped ratio minus the current one, added back through
        // setSize; with defaults and deltaTime 0.016 the step is 0.05*0.016*15 = 0.012.
        if(objectiveSize != shape.size.ratio){
            float change = shape.size.ratio;
            change = GarraRel_2.aproximaValores(shape.size.ratio, objectiveSize, sizeSpeed*deltaTime*updateSpeed, AGMovementStyle.Constant) - change;
            setSize(shape.size.ratio + change);
        }
        
        // Each axis uses the matching component of the unit vector from center to objectiveCenter
        // with the same step length; going through setCenter also shifts the rotation center.
        if(shape.center.x != objectiveCenter.x || shape.center.y != objectiveCenter.y){
            setCenter(GarraRel_2.aproximaValorVector(shape.center.x, objectiveCenter.x, AG2DPoint.vectorUnitariX(shape.center, objectiveCenter), movementSpeed*deltaTime*updateSpeed), GarraRel_2.aproximaValorVector(shape.center.y, objectiveCenter.y, AG2DPoint.vectorUnitariY(shape.center, objectiveCenter), movementSpeed*deltaTime*updateSpeed));
        }
        if(rotation.getAngle() != objectiveAngle){
            // Goes through setRotationAngle, so an offset rotation center also swings the element
            // around it.
            setRotationAngle(GarraRel_2.aproximaValores(getRotationAngle(), objectiveAngle, updateSpeed*deltaTime*rotationSpeed, AGMovementStyle.Constant));
        }
        
        if(color.r != objectiveColor.r){
            color.r = GarraRel_2.aproximaValores(color.r, objectiveColor.r, colorSpeed*deltaTime*updateSpeed, AGMovementStyle.Constant);
        }
        if(color.g != objectiveColor.g){
            color.g = GarraRel_2.aproximaValores(color.g, objectiveColor.g, colorSpeed*deltaTime*updateSpeed, AGMovementStyle.Constant);
        }
        if(color.b != objectiveColor.b){
            color.b = GarraRel_2.aproximaValores(color.b, objectiveColor.b, colorSpeed*deltaTime*updateSpeed, AGMovementStyle.Constant);
        }
        // Alpha is read and written through getAlpha and setAlpha, while the check compares the a
        // fields directly.
        if(color.a != objectiveColor.a){
            color.setAlpha(GarraRel_2.aproximaValores(color.getAlpha(), objectiveColor.getAlpha(), colorSpeed*deltaTime*updateSpeed, AGMovementStyle.Constant));
        }
    }
    
    @Override public void setUpdateSpeed(float value){
        updateSpeed = value;
    }
    @Override public float getUpdateSpeed(){
        return updateSpeed;
    }
    
    @Override public void setMovementSpeed(float value){
        movementSpeed = value;
    }
    /**
     * difX and difY must be taken before super.setCenter moves the center. The rotation center
     * then moves by the same amount, e.g. moving (10,10) to (15,12) moves a rotation center at
     * (0,0) to (5,2).
     */
    @Override public void setCenter(float x, float y){
        float difX, difY;
        difX = x - shape.center.x;
        difY = y - shape.center.y;
        
        super.setCenter(x, y);
        if(staticRotationCenter == false){
            rotation.setRotationCenter(rotation.rotationCenter.x + difX, rotation.rotationCenter.y + difY);
        }
    }
    @Override public AG2DPoint getObjectiveCenter(){
        return objectiveCenter;
    }
    @Override public void setObjectiveCenter(float x, float y){
        objectiveCenter.x = x;
        objectiveCenter.y = y;
    }
    
    /**
     * Deletes the current relation before storing a copy of value; the cast throws
     * ClassCastException if the copy is not an AGRelationPosition.
     */
    @Override public void setPositionRelation(AGRelation value){
        AGTemplateFunctions.Delete(positionRelation);
        positionRelation = (AGRelationPosition)value.copy();
    }
    
    /**
     * Queued Center acts hold target coordinates in value and value2, so they are shifted by the
     * same offset as the center.
     */
    @Override public void moveCenterAndObjective(float difX, float difY){
        super.moveCenterAndObjective(difX, difY);
        
        for(int i = 0; i < objectives.size(); i++){
            PelraNo_2 obj = objectives.get(i);
            if(obj instanceof AGActBasic){
                AGActBasic act = (AGActBasic)obj;
                if(act.objective.value == AGObjective.Constants.Center.value){
                    act.setValue(act.value() + difX);
                    act.setValue2(act.value2() + difY);
                }
            }
        }
    }
   
    @Override public float getObjectiveSize(){
        return objectiveSize;
    }
    @Override public void setObjectiveSize(float value){
        objectiveSize = value;
    }
    
    public void setSizeRelation(AGRelationSize value){
        AGTemplateFunctions.Delete(sizeRelation);
        sizeRelation = value.copy();
    }
    
    @Override
    public boolean isStaticRotationCenter(){
        return staticRotationCenter;
    }
    @Override
    public void setStaticRotationCenter(boolean value){
        staticRotationCenter = value;
    }
    
    @Override public void setRotationAngle(float value){
        // With canRotate false or an unchanged angle, no swinging happens, but the angle is still
        // stored below.
        if(value != getRotationAngle() && canRotate == true){
            if(shape.center.x != rotation.rotationCenter.x || shape.center.y != rotation.rotationCenter.y){//si el centro de rotacion y el centro del objeto son distintos
                // Old minus new angle, converted from degrees to radians; going from 0 to 90
                // degrees gives about -1.5708.
                float rad = (float)((getRotationAngle() - value) * 0.017453292519943295);
                float cos = (float)Math.cos(rad);
                float sin = (float)Math.sin(rad);
                AG2DPoint newCenter = AGRotation.centerBySinAndCos(shape.center.x, shape.center.y, getRotation().rotationCenter, cos, sin);
                AG2DPoint newObjectiveCenter = AGRotation.centerBySinAndCos(objectiveCenter.x, objectiveCenter.y, getRotation().rotationCenter, cos, sin);
                // staticRotationCenter is forced true for this setCenter so the rotation center
                // stays fixed while the element moves around it; the previous flag is then
                // restored.
                boolean previous = staticRotationCenter;
                staticRotationCenter = true;
                setCenter(newCenter.x, newCenter.y);
                staticRotationCenter = previous;
                setObjectiveCenter(newObjectiveCenter.x, newObjectiveCenter.y);
                  
                AGTemplateFunctions.Delete(newCenter);
                AGTemplateFunctions.Delete(newObjectiveCenter);
            }
        }
        // Ellipse shapes are drawn from anguloInicial, so it shifts by the same angle difference
        // to turn the drawn ellipse.
        if(shape.value == AG2DShape.Constants.Ellipse.value || shape.value == AG2DShape.Constants.EllipseTubular.value){
            shape.anguloInicial += rotation.getAngle() - value;
        }
        rotation.setAngle(value);
    }
    @Override public void setRotationCenter(float x, float y){
        rotation.setRotationCenter(x, y);
    }
    public void setCanRotate(boolean value){
        canRotate = value;
    }
    public void setRotationSpeed(float value){
        rotationSpeed = value;
    }
    @Override public boolean getCanRotate(){
        return canRotate;
    }
    @Override 
    public void setObjectiveRotationAngle(float value){
        objectiveAngle = value;
    }
    @Override 
    public float getObjectiveRotationAngle(){
        return objectiveAngle;
    }
    
    @Override public AGColor getObjectiveColor(){return objectiveColor;}
    /**
     * Builds a new color from the components instead of keeping v_color; does nothing when
     * canModifyColor is false.
     */
    @Override public void setObjectiveColor(AGColor v_color){
        if(canModifyColor){
            objectiveColor = AGColor.AGColorMake(v_color.r, v_color.g, v_color.b, v_color.getAlpha());
        }
    }
    @Override public void applyColorAndObjectiveValue(float value){
        super.applyColorAndObjectiveValue(value);
        if(canModifyColor){
            objectiveColor.applyColorMultiplier(value);
        }
    }
    /**
     * Unlike the other objective color setters, this adds to objectiveColor whether or not
     * canModifyColor is set.
     */
    @Override public void addColorsObjectives(float r, float g, float b, float a){
        super.addColorsObjectives(r, g, b, a);
        objectiveColor.add(r, g, b, a);
    }
    
    @Override public boolean isTouched(){
        return touched;
    }
    /**
     * Marks the element touched but always returns false.
     */
    @Override public boolean touch(){
        super.touch();
        touched = true;
        return false;
    }
    @Override public void unTouch(){
        super.unTouch();
        touched = false;
    }
    @Override public boolean getCanTouch(){
        return canTouch;
    }
    @Override public void setCanTouch(boolean value){
        canTouch = value;
    }
    
    /**
     * Clears touched only when it is set, so unTouch and its super call run once per touch.
     */
    @Override public void untouchElement(AG2DPoint location, AG2DPoint previousLocation, boolean began, boolean moved, boolean ended){
        super.untouchElement(location, previousLocation, began, moved, ended);
        if(touched){
            unTouch();
        }
    }
    
    @Override public AGArrayList<PelraNo_2> getObjectives(){
        return objectives;
    }
    
    @Override 
    public void addObjective(PelraNo_2 objective){
        objectives.add(objective);
    }
    @Override
    public void addEffect(PelraNo_2 effect){
        effects.add((AGActBasic)effect);
    }
    @Override
    public void clearEffects(){
        effects.clear();
    }
    /**
     * Adds a composed act that sets update speed 1.5, changes size by 1.08, sets update speed 2.5,
     * then changes size by 1/1.08; the two factors multiply to 1. Update never removes effects, so
     * it runs until clearEffects.
     */
    public void applyBubbleEffect(){
        AGActComposed bubbleEffect = new AGActComposed(true);
        bubbleEffect.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed), true, 1.5f, 0));
        bubbleEffect.addObjective(new AGActChangeSize(shape.size, 1.08f, true));
        bubbleEffect.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed), true, 2.5f, 0));
        bubbleEffect.addObjective(new AGActChangeSize(shape.size, 1f/1.08f, true));
        
        addEffect(bubbleEffect);
    }
    
    /**
     * The position relation is fixed before the size relation, then visibility is checked against
     * the new dimensions.
     */
    @Override public void fixPositionByOrientationChange(float lastWidth, float newWidth, float lastHeight, float newHeight){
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
    
    @Override public void setID(String value){
        ID.set(value);
    }
    @Override public String getID(){
        return ID.get();
    }
    @Override public boolean isTopFloating(){
        return topFloating;
    }
    /**
     * Applies at once against the current canvas size.
     */
    public void setVisibleOnlyHorizontal(boolean value){
        visibleOnlyHorizontal = value;
        checkVisiblity(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight());
    }
    public void setVisibleOnlyVertical(boolean value){
        visibleOnlyVertical = value;
        checkVisiblity(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight());
    }
    /**
     * When both flags are set, the vertical rule runs last and decides isHidden; with neither set,
     * isHidden is not touched.
     */
    public void checkVisiblity(float width, float height){
        boolean isHorizontal = AGMath.isHorizontal(width, height);
        if(visibleOnlyHorizontal){
            if(!isHorizontal){
                isHidden = true;
            }else{
                isHidden = false;
            }
        }
        if(visibleOnlyVertical){
            if(!isHorizontal){
                isHidden = false;
            }else{
                isHidden = true;
            }
        }
    }
    
    /**
     * derecha picks the sign, giving a Rotation act of 360 or -360 degrees, followed by a
     * RotationAndObjective act with 0.
     */
    public void effectUnlimitedRotation(boolean derecha){
        AGActComposed rotationAct = new AGActComposed(true);
        rotationAct.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation), true, (derecha ? 1 : -1) * 360, 0));
        rotationAct.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.RotationAndObjective), true, 0, 0));
        addEffect(rotationAct);
    }
}
