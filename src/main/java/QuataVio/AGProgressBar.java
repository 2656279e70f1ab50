/*
 * Draws a horizontal bar whose width follows the ratio of a current value to a target value,
 * clamped to the range 0 to 1. Each value is read live from an AGNumber reference when one is
 * given, and from a fixed number otherwise. draw shrinks the shape from the size and center copied
 * at construction, keeps the left edge fixed, and then hands drawing to AGViewElement.
 */
package QuataVio;

import AGBasics.AGNumber;

import GarraRel.AGTemplateFunctions;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;

public class AGProgressBar<T extends Number>
extends AGViewElement
{

    // progress bar size
    AG2DSize originalSize;
    //center
    AG2DPoint originalCenter;
    // progress value
    T valorActual;
    // objective value
    T valorObjetivo;

    AGNumber<T> valorActualRef;
    AGNumber<T> valorObjetivoRef;

    public AGProgressBar(AG2DPoint v_center, AG2DSize v_size, AGNumber<T> v_valorActualRef, AGNumber<T> v_valorObjetivoRef,T v_valorActual,T v_valorObjetivo)
    {
        super(v_center,v_size);
        margin = AG2DRect.AG2DRectMake(0, 0, 0, 0);
        fullArea = true;
        showBase = false;

        // Copied after the super constructor has set the shape, so they hold the full-bar geometry
        // that every draw scales down from.
        originalSize = shape.size.copy();
        originalCenter = shape.center.copy();

        valorActual = v_valorActual;
        valorObjetivo = v_valorObjetivo;
        valorActualRef = v_valorActualRef;
        valorObjetivoRef = v_valorObjetivoRef;
    }

    @Override
    public void release()
    {
        AGTemplateFunctions.Delete(originalSize);
        AGTemplateFunctions.Delete(originalCenter);

        valorActualRef = null;
        valorObjetivoRef = null;

        super.release();
    }

    @Override
    public void draw()
    {
        // A 0/0 ratio is NaN and fails the >= 0 test below, so it becomes 0. A positive value over
        // 0 is infinite and is clamped to 1.
        float ratio = va()/vo();

        if (ratio > 1.0f)
        {
            ratio = 1.0f;
        }

        if (!(ratio >= 0.0f))
        {
            ratio = 0.0f;
        }

        shape.size.width = originalSize.width*ratio*shape.size.ratio;
        // Holds the left edge at originalCenter.x - half the scaled full width. For example, width
        // 100, center 50, size ratio 1 and progress 0.25 give width 25 and center 12.5, with the
        // left edge at 0. objectiveCenter is set as well so that movement toward the objective
        // does not pull the bar back.
        shape.center.x = objectiveCenter.x = originalCenter.x - originalSize.width*0.5f*shape.size.ratio + shape.size.width*0.5f;

        super.draw();
    }

    float va()
    {
        return ((valorActualRef != null) ? valorActualRef.get().floatValue() : valorActual.floatValue());
    }

    float vo()
    {
        return ((valorObjetivoRef != null) ? valorObjetivoRef.get().floatValue() : valorObjetivo.floatValue());
    }
}
