/*
 * A base element that holds a square shape, a rotation and a color, with a set of hooks that do
 * nothing or return fixed defaults here. Its concrete methods change the current center, size,
 * angle and color; each AndObjective helper calls the setter and then the matching objective hook,
 * which is empty in this class. It also tests vertical visibility against the zoomed canvas, draws
 * an untextured base by shape type, and shifts the element by scrolling amounts scaled per axis.
 */
package TorlaNix;

import TormeNex.AGArrayList;

import AGConstants.AGConstants_2;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AG2DShape;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import PelraNo.PelraNo_2;

import SolroVel.AGRelation;

public class AGElement extends PelraNo_2 {

    public boolean testCenterRotation = false;

    /**
     * Built as a square from the constructor's center and size.
     */
    public AG2DShape shape;
    protected AGRotation rotation;
    public boolean eliminat;
    public AGColor color;
    /**
     * Gates setColorAndObjective and applyColorAndObjectiveValue; setColor and addColors do not
     * check it.
     */
    public boolean canModifyColor;

    // MARCACIONES --------------------------------------------
    public boolean showBase;
    // MARCACIONES --------------------------------------------

    //SCROLLING -------------------------------------------
    public boolean isScrollingXAdjusted;
    /**
     * When set, adjustScrollingX recomputes scrollingRatioX from the canvas, zoom and scrolling
     * rect.
     */
    public boolean isScrollingYAdjusted;

    /**
     * Scale applied to scroll offsets in fixPositionByScrolling; the default of 1 moves the
     * element by the full scroll.
     */
    public float scrollingRatioX;
    public float scrollingRatioY;
    //SCROLLING -------------------------------------------

    public AGElement(AG2DPoint v_center, AG2DSize v_size, AGColor v_color){

        shape = new AG2DShape(AG2DShape.Constants.Square, AG2DShape.Constants.Square);
        shape.initSquare(v_center, v_size);
        // The rotation center starts on the element's center with an angle of 0.
        rotation = AGRotation.AGRotationMake(v_center.x, v_center.y, 0);
        eliminat = false;
        // Built from the components of v_color instead of storing v_color itself.
        color = AGColor.AGColorMake(v_color.r, v_color.g, v_color.b, v_color.getAlpha());
        canModifyColor = true;
        showBase = false;
        isScrollingXAdjusted = false;
        isScrollingYAdjusted = false;

        scrollingRatioX = 1;
        scrollingRatioY = 1;
    }

    //Manual memory management
    public void release(){
        // The shape is deleted before the superclass release runs.
        AGTemplateFunctions.Delete(shape);
        super.release();
    }

    /**
     * init then copies eliminat, showBase, size and color; rotation, canModifyColor and the
     * scrolling fields keep their constructor values.
     */
    public AGElement copy(){
        AGElement toReturn = new AGElement(shape.center.copy(), shape.size.copy(), color);
        toReturn.init(this);

        return toReturn;
    }

    public void init(AGElement value){
        super.init(value);
        this.eliminat = value.eliminat;
        this.showBase = value.showBase;
        this.shape.size.set(value.shape.size);
        this.color.set(value.color);
    }

    /**
     * Empty hook with no behavior in this class.
     */
    public void updateBubble(double deltaTime, int f, int c){ /*SIEMPRE VACIO*/ }

    public void update(double deltaTime){ /*SIEMPRE VACIO*/ }

    public void setUpdateSpeed(float value){ /*SIEMPRE VACIO*/ }
    public float getUpdateSpeed(){ return 0; }

    public void setMovementSpeed(float value){ /*SIEMPRE VACIO*/ }

    /**
     * Checks only the vertical extent; a height of 40 with center y -15 gives a bottom edge at 5,
     * which still counts as on screen.
     */
    public boolean isInScreen(){
        float midHeight = shape.size.height * 0.5f;
        float canvasHeight = AG.EM().SCM().canvasHeight();

        if (AG.EM().SCM().applyingZoom){
            // With zoom on, the visible height is the canvas height divided by zoomRatio, so 800
            // at ratio 2 gives 400.
            canvasHeight = AG.EM().SCM().canvasHeight() / AG.EM().SCM().zoomRatio;
        }

        return (shape.center.y + midHeight >= 0 && shape.center.y - midHeight <= canvasHeight);
    }

    public void setTexCoords(AG2DRectTexture tex){ /*SIEMPRE VACIO*/ }
    public AG2DRectTexture getTexCoords(){ return AGConstants_2.textureNull; }

    public void draw(){ /*SIEMPRE VACIO*/ }
    public void drawText(){ /*SIEMPRE VACIO*/ }

    /**
     * Switches to untextured drawing, draws the outline matching the shape type, then re-enables
     * texturing with null; any other shape type draws nothing.
     */
    public void drawBase(){
        if (showBase){
            AG.EM().DM().drawWithoutTexture();
            if (shape.value == AG2DShape.Constants.Square.value){
                final AG2DRect r = getArea();
                AG.EM().DM().drawInRect2(r, color);
            } else if (shape.value == AG2DShape.Constants.Ellipse.value){
                AG.EM().DM().drawEllipse(shape.center, shape.size.width * .5f, shape.size.height * .5f, color, shape.angulo, shape.anguloInicial, shape.lados);
            } else if (shape.value == AG2DShape.Constants.Triangle.value){
                AG.EM().DM().drawTriangle(shape.center, shape.p2, shape.p3, color);
            }
            AG.EM().DM().drawWithTexture(null);
        }
    }

    public void setCenter(float x, float y){
        shape.center.x = x;
        shape.center.y = y;
    }

    /**
     * Returns AG2DPointNull here, so moveCenterAndObjective offsets that point's coordinates, and
     * setObjectiveCenter ignores the result in this class.
     */
    public AG2DPoint getObjectiveCenter(){ return AG2DPoint.AG2DPointNull; }
    public void setObjectiveCenter(float x, float y){ /*SIEMPRE VACIO*/ }

    public void setCenterAndObjective(float x, float y){
        setCenter(x, y);
        setObjectiveCenter(x, y);
    }

    /**
     * The objective is read again after setCenter, so a subclass whose setCenter changes the
     * objective affects the second call.
     */
    public void moveCenterAndObjective(float difX, float difY){
        setCenter(shape.center.x + difX, shape.center.y + difY);
        setObjectiveCenter(getObjectiveCenter().x + difX, getObjectiveCenter().y + difY);
    }

    public void setPositionRelation(AGRelation value) { /*SIEMPRE VACIO*/}

    /**
     * changeSize receives the difference from the current ratio; going from 1 to 1.5 passes 0.5.
     */
    public void setSize(float value){
        AG2DSize.changeSize(shape.size, value - shape.size.ratio);
    }

    /**
     * The top-left corner is the center minus half the size; center (100,50) and size 40x20 give
     * the rect (80,40,40,20).
     */
    public AG2DRect getArea(){
        return AG2DRect.AG2DRectMake(shape.center.x - (shape.size.width * .5f), shape.center.y - (shape.size.height * .5f), shape.size.width, shape.size.height);
    }

    public void setSizeToAdd(float value){ /*SIEMPRE VACIO*/ }
    public float getSizeToAdd(){ return 0; }

    public float getObjectiveSize(){ return 0; }
    public void setObjectiveSize(float value){ /*SIEMPRE VACIO*/ }

    public void setSizeAndObjective(float value){
        setSize(value);
        setObjectiveSize(value);
    }

    public boolean isStaticRotationCenter() { return false; }
    public void setStaticRotationCenter(boolean value){ /*SIEMPRE VACIO*/ }

    public float getRotationAngle(){ return rotation.getAngle(); }

    public AGRotation getRotation(){ return rotation; }

    public void setRotationAngle(float value){ rotation.setAngle(value); }

    public void setRotationCenter(float x, float y) { /*SIEMPRE VACIO*/ }

    public boolean getCanRotate(){ return true; }

    public void setInvertedH(boolean value) { /*SIEMPRE VACIO*/ }
    public void setInvertedV(boolean value) { /*SIEMPRE VACIO*/ }
    public boolean getInvertedH(){ return false; }
    public boolean getInvertedV(){ return false; }

    public void setObjectiveRotationAngle(float value){ /*SIEMPRE VACIO*/ }
    public float getObjectiveRotationAngle(){ return 0; }

    public void setRotationAndObjective(float value){
        setRotationAngle(value);
        setObjectiveRotationAngle(value);
    }

    public AGColor getColor(){ return color; }

    /**
     * Replaces the color object instead of writing into it, so earlier references from getColor
     * keep the old values.
     */
    public void setColor(AGColor v_color) {
        this.color = AGColor.AGColorMake(v_color.r, v_color.g, v_color.b, v_color.getAlpha());
    }

    public void addColors(float r, float g, float b, float a){
        color.add(r, g, b, a);
    }

    /**
     * Returns null here; callers of the base version must handle that.
     */
    public AGColor getObjectiveColor(){ return null; }

    public void setObjectiveColor(AGColor v_color) { /*SIEMPRE VACIO*/ }

    public void setColorAndObjective(AGColor v_color){
        if (canModifyColor){
            setColor(v_color);
            setObjectiveColor(v_color);
        }
    }
    public void applyColorAndObjectiveValue(float value){
        if (canModifyColor){
            color.applyColorMultiplier(value);
        }
    }
    public void addColorsObjectives(float r, float g, float b, float a){ /*SIEMPRE VACIO*/}

    /**
     * Reports hidden by default.
     */
    public boolean getIsHidden(){ return true; }
    public void setIsHidden(boolean value){ /*SIEMPRE VACIO*/ }

    public void setID(String value){ /*SIEMPRE VACIO*/ }
    public String getID(){ return ""; }

    public AGArrayList<AGElement> getElements(){ return null; }

    public void setActivity(PelraNo_2 v_activityID){ /*SIEMPRE VACIO*/ }
    public void setActivityInverse(PelraNo_2 v_activityID){ /*SIEMPRE VACIO*/ }
    public boolean doActivityInverse() { return false; }
    public PelraNo_2 getActivity() { return null; }
    public PelraNo_2 getActivityInverse() { return null; }

    //LABEL
    public void setText(final String value){ /*SIEMPRE VACIO*/ }
    public float getTextSize(){ return 1; }
    public void setTextSize(final float value){ /*SIEMPRE VACIO*/ }
    public void setTextSizeObjective(final float value){ /*SIEMPRE VACIO*/ }
    public void setTextSizeAndObjective(final float value){ /*SIEMPRE VACIO*/ }

    //Custom touch work
    public boolean isTouched(){return false;}

    public boolean touch() { return false; }

    public void unTouch(){ /*SIEMPRE VACIO*/ }

    protected void touchBegan(AG2DPoint location, AG2DPoint previousLocation){ /*SIEMPRE VACIO*/ }
    protected void touchMoved(AG2DPoint location, AG2DPoint previousLocation){ /*SIEMPRE VACIO*/ }
    protected boolean touchEnded(AG2DPoint location, AG2DPoint previousLocation){ return false; }

    public void untouchElement(AG2DPoint location, AG2DPoint previousLocation, boolean began, boolean moved, boolean ended){ /*SIEMPRE VACIO*/}

    public boolean touchesElement(AG2DPoint location, AG2DPoint previousLocation, boolean began, boolean moved, boolean ended){
        return false;
    }

    //TOUCHITEM
    public boolean getCanTouch(){ return false; }
    public void setCanTouch(boolean value){ /*SIEMPRE VACIO*/ }
    public boolean getTouchEffect(){ return  true; }

    public AGArrayList<PelraNo_2> getObjectives(){ return null; }

    public void addObjective(PelraNo_2 objective){ /*SIEMPRE VACIO*/ }
    public void addElement(AGElement element){ /*SIEMPRE VACIO*/ }
    public void addEffect(PelraNo_2 effect) {/*SIEMPRE VACIO*/}
    public void clearEffects() {/*SIEMPRE VACIO*/}

    public void next(){ /*SIEMPRE VACIO*/ }
    public void previous(){ /*SIEMPRE VACIO*/ }

    public void setCanScroll(boolean value){ /*SIEMPRE VACIO*/ }

    public void fixPositionByOrientationChange(float lastWidth, float newWidth, float lastHeight, float newHeight){ /*SIEMPRE VACIO*/ }

    /**
     * A scrollingRatioX of 0.5 and a width of 100 move the center and the objective by 50 on X.
     */
    public void fixPositionByScrolling(float width, float height){
        moveCenterAndObjective(
                scrollingRatioX * width,
                scrollingRatioY * height
        );
    }

    public void adjustScrollingX(){
        //los factores x y y se usan para calcular el scrolling respecto a los bordes máximos de la pantalla y del fondo
        //El fondo tiene más espacio a la derecha que la pantalla. Entonces: Los scrolling no deberían ser iguales

        //esta imagen tiene x unidades de espacio a la derecha de la pantalla (pixeles)
        //El fondo tiene y unidades de espacio a la derecha de la pantalla (pixeles)

        //El valor de espacio derecho de una imagen se debe calcular respecto al ScrollingX
        if (isScrollingXAdjusted){
            // Canvas width divided by zoomRatio, the amount of background shown across the screen.
            float mostradoXPantallaFondo = (AG.EM().SCM().canvasWidth() / AG.EM().SCM().zoomRatio);
            float restanteImagenFondo = getArea().X2() - mostradoXPantallaFondo;
            float restanteScrollingXFondo = AG.EM().SCM().scrollingRect.size.width - mostradoXPantallaFondo;
            // Canvas 1000, zoom 1, area right edge 1500 and scrolling width 2000 give 500 / 1000,
            // a ratio of 0.5.
            scrollingRatioX = restanteImagenFondo / restanteScrollingXFondo;
        }
    }

    public void fixPositionByBanner(boolean isBannerLoaded){ /*SIEMPRE VACIO*/ }

    public boolean isTopFloating() { return false; }

    public void setApplyCut(boolean value){}

    public void reset(){}

    //Shows where the TorlaNix is
    public void enmarca(){ AG.EM().AM().enmarcaElemento(this, false); }
}
