/*
 * Container view that adds two extra element lists to a composed element. Decoration elements are
 * drawn before and outside the clipping region. External elements are drawn after clipping ends,
 * get first claim on touches, and can widen the touch area. draw flushes the draw batch around a
 * scissor rectangle computed from the shape in screen pixels, so the base, the children and the
 * text are clipped to the view. Touches the children do not take are tracked as this view's own
 * touched state.
 */
package QuataVio;

import TormeNex.AGGameArray;

import RenlaLio.AGButton;

import AGConstants.AGConstants_2;

import CybeNo.AGDrawManager;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;

import RalvoTix.AGTexture;

public class AGViewElement extends AGComposedElement
{
    public
    AGGameArray decorationElements;

    private
    AGGameArray externalElements;

    public
    AG2DRect margin;

    public
    AGButton arrowDerecha;

    public
    AGButton arrowIzquierda;

    public
    boolean applyCut;

    public AGViewElement(final AG2DPoint v_center, final AG2DSize v_size)
    {
        super(AGConstants_2.textureNull, v_center, 1);

        updateSpeed = 1500;
        shape.size.set(v_size);
        // The size is copied into the shape and the passed object is then deleted, so callers give
        // up the AG2DSize they pass in.
        AGTemplateFunctions.Delete(v_size);
        showBase = true;

        decorationElements = new AGGameArray(null,true,true);
        decorationElements.init(true, false, false, true, false, false,false);

        // Both arrays are registered in arrayOfArrays, so the base class handles them together
        // with its own children.
        arrayOfArrays.add(decorationElements);

        externalElements = new AGGameArray(null,true,true);
        externalElements.init(true, false, false, true, false, false,false);
        arrayOfArrays.add(externalElements);

        margin = AG2DRect.AG2DRectNull.copy();

        arrowDerecha = null;
        arrowIzquierda = null;

        applyCut = true;
    }

    /**
     * The first non-null button is stored and added as an external element. Later calls only copy
     * the new button's activity onto the existing arrow and delete the passed button.
     */
    public void setArrowIzquierda(final AGButton value)
    {
        if (arrowIzquierda == null)
        {
            arrowIzquierda = value;
            if (arrowIzquierda != null)
            {
                addExternalElement(arrowIzquierda);
            }
        }
        else
        {
            arrowIzquierda.setActivity(value.activityID.copy());
            AGTemplateFunctions.Delete(value);
        }
    }

    public void setArrowDerecha(final AGButton value)
    {
        if (arrowDerecha == null)
        {
            arrowDerecha = value;
            if (arrowDerecha != null)
            {
                addExternalElement(arrowDerecha);
            }
        }
        else
        {
            arrowDerecha.setActivity(value.activityID.copy());
            AGTemplateFunctions.Delete(value);
        }
    }

    @Override
    public void setApplyCut(boolean value)
    {
        applyCut = value;
    }

    @Override
    public void draw()
    {
        if (!isHidden)
        {
            // Decorations are drawn before the scissor is set, so they are never clipped to the
            // view.
            decorationElements.draw();

            // Flushes pending geometry so that the scissor change affects only what is drawn after
            // it.
            AG.EM().DM().finishDraw();
            AG.EM().DM().drawWithTexture(null);

            if (applyCut)
            {
                GarraRel_2.applyScissorStateHandlingPrevious(getScissorRegion());
            }

            drawBase();

            super.draw();

            // The reference texture is kept here and restored after the external elements are
            // drawn, so drawing continues with the texture that was active before this step.
            AGTexture ref = AGDrawManager.refTexture;

            super.drawText();
            AG.EM().DM().finishDraw();

            if (applyCut)
            {
                GarraRel_2.restoreScissorState();
            }

            externalElements.draw();
            AG.EM().DM().drawWithTexture(ref);
        }
    }

    /**
     * Left empty because the text is drawn inside draw, within the clipped region, through
     * super.drawText.
     */
    @Override
    public void drawText()
    {

    }

    @Override
    public void setSize(float value)
    {
        if (margin != null)
        {
            // Resized by the difference between the new ratio and the current one, so this must
            // run before super.setSize changes shape.size.ratio.
            margin.resize(value - shape.size.ratio);
        }


        super.setSize(value);
    }

    @Override
    public AG2DRect getArea()
    {
        final AG2DRect area = super.getArea();

        // With fullArea set, the area is the union of this view and every external element, which
        // lets touches on arrows that sit outside the frame count.
        if (fullArea)
        {
            for (int iter = 0; iter < externalElements.size(); ++iter)
            {
                final AGElement element = externalElements.get(iter);
                area.addRect(element.getArea());
            }
        }

        return area;
    }

    @Override
    protected void touchBegan(AG2DPoint location,AG2DPoint previousLocation)
    {
        // Starts tracking only once, on the first contact inside the area.
        if (!touched && AG2DRect.isPointInRect(location,getArea()))
        {
            touch();
        }
    }

    @Override
    protected void touchMoved(AG2DPoint location,AG2DPoint previousLocation)
    {
        // Dragging outside the area cancels the touch.
        if (touched && !AG2DRect.isPointInRect(location,getArea()))
        {
            unTouch();
        }
    }

    @Override
    protected boolean touchEnded(AG2DPoint location,AG2DPoint previousLocation)
    {
        if (touched)
        {
            unTouch();
        }

        return false;
    }

    @Override
    public boolean touchesElement(AG2DPoint location,AG2DPoint previousLocation,boolean began, boolean moved, boolean ended)
    {
        boolean touchedElement = false;

        if (!isHidden && canTouch)
        {
            // External elements are asked first. If one takes the touch, or the point is outside
            // the view while clipping is on, the children are told to release any touch so hidden
            // parts cannot respond.
            touchedElement = externalElements.touch(location,previousLocation, began, moved, ended);

            if ((!AG2DRect.isPointInRect(location,getArea()) && applyCut) || touchedElement)
            {
                elements.untouch(location,previousLocation,began,moved,ended);
            }
            else
            {
                touchedElement = super.touchesElement(location,previousLocation,began,moved,ended);

                if (!touchedElement)
                {
                    if (began)
                    {
                        touchBegan(location,previousLocation);
                    }
                    else if (moved)
                    {
                        touchMoved(location,previousLocation);
                    }
                    else if (ended)
                    {
                        touchEnded(location,previousLocation);
                    }

                    // When no child takes the touch, the result is this view's own touched flag.
                    touchedElement = touched;
                }
            }
        }

        return touchedElement;
    }

    public void addDecorationElement(final AGElement element)
    {
        decorationElements.add(element);
    }

    public void addExternalElement(final AGElement element)
    {
        externalElements.add(element);
    }

    protected AG2DRect getScissorRegion()
    {
        // Scale from layout units to screen pixels: density times zoom, divided by screenRatio.
        final float sp = (1.0f/AG.EM().SCM().screenRatio)*AG.EM().SCM().screenDensity*AG.EM().SCM().appliedZoom;
        final float xExtra = (AG.EM().SCM().applyingZoom) ? (AG.EM().SCM().scrollingRect.origin.x*sp) : 0.0f;
        final float yExtra = (AG.EM().SCM().applyingZoom) ? (AG.EM().SCM().scrollingRect.origin.y*sp) : 0.0f;

        // Gives the lower-left corner and size in pixels. For example, center (100,50), size
        // (40,20) and scale 2 give (160,80,80,40), plus the scroll offset while a zoom is applied.
        return AG2DRect.AG2DRectMake((shape.center.x*sp) + xExtra - shape.size.width*0.5f*sp,(shape.center.y*sp) + yExtra - shape.size.height*0.5f*sp,shape.size.width*sp,shape.size.height*sp);
    }
}
