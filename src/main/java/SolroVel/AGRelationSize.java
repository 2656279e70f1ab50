/*
 * Rescales a UI element when the screen size changes, according to its size relation.
 * fixRelationSize derives width and height ratios from the old and new sizes. It then either
 * applies a new scale factor through setSizeAndObjective or, for Relative, multiplies the shape's
 * width and height directly. MaxSize uses the inherited multiplier and clamp, and MenuSuperior
 * also moves the element to the top edge. Shared instances, one per constant and indexed by
 * ordinal, are returned by get and getByValue.
 */
package SolroVel;

import TorlaNix.AGElement;

import QuasaRix.AGMath;

import BrabeRix.AG2DRect;

import ElveVik.Tx;

public class AGRelationSize extends AGRelation
{
    public static final int limit = Constants.LIMIT.value;

    public enum Constants
    {
        Null,
        Width,     //Relación de tamaño relativa al ancho.
        Height,    //Relación de tamaño relativa a la altura.
        MinSize,   //Relación de tamaño para que el "elemento" ocupe el espacio minimo sin sobresalir, permitiendo una reducción del tamaño.
        Relative,  //Elemento sin relación de tamaño, comportamiento especial, el tamaño es proporcional al tamaño previo.
        MaxSize,   //Relación de tamaño para que ocupe el espacio máximo.
        MenuSuperior,
        LIMIT;

        public int value = this.ordinal();
        public static Constants get(int value) throws IllegalArgumentException
        {
            try
            {
                return Constants.values()[value];
            }
            catch(ArrayIndexOutOfBoundsException e)
            {
                throw new IllegalArgumentException("Unknown enum AGRelationSize.Constants :" + value);
            }
        }
    }

    /**
     * This array has seven entries, indexes 0–6, so LIMIT (7) is not a valid index.
     */
    static AGRelationSize[] engineSizeRelations = {new AGRelationSize(Constants.Null.value),
                                                    new AGRelationSize(Constants.Width.value),
                                                    new AGRelationSize(Constants.Height.value),
                                                    new AGRelationSize(Constants.MinSize.value),
                                                    new AGRelationSize(Constants.Relative.value),
                                                    new AGRelationSize(Constants.MaxSize.value),
                                                    new AGRelationSize(Constants.MenuSuperior.value)};

    @Override
    public void release()
    {

        super.release();
    }

    @Override
    public AGRelationSize copy()
    {
        AGRelationSize toReturn =  new AGRelationSize(this.value);
        toReturn.init(this);
        return toReturn;
    }

    public void init(AGRelationSize toCopy)
    {
        super.init(toCopy);

    }

    public AGRelationSize(int v_value)
    {
        super(v_value);
    }

    public void fixRelationSize(float lastWidth, float newWidth,float lastHeight,float newHeight ,final AGElement element)
    {
        final float widthRatio = newWidth/lastWidth;
        final float heightRatio = newHeight/lastHeight;

        switch (Constants.get(this.value))
        {
            case Width:
                // shape.size.ratio holds the element's current scale, so this multiplies that
                // scale by the change in width.
                element.setSizeAndObjective(element.shape.size.ratio * widthRatio);
                break;
            case Height:
                element.setSizeAndObjective(element.shape.size.ratio * heightRatio);
                break;
            // Dividing the area by the current ratio gives the unscaled size. The scale first fits
            // the width and switches to fitting the height if the height would overflow, and it is
            // never allowed above 1. For example, an unscaled 400x300 in a 200x300 screen gets a
            // width fit of 0.5, giving a height of 150, so 0.5 stays.
            case MinSize:
            {
                AG2DRect ar = element.getArea();
                ar.size.width =ar.size.width / element.shape.size.ratio;
                ar.size.height = ar.size.height / element.shape.size.ratio;
                element.setSizeAndObjective(AGMath.rounddf(newWidth) / AGMath.rounddf(ar.size.width));

                if (ar.size.height * (AGMath.rounddf(newWidth) / AGMath.rounddf(ar.size.width)) > newHeight)
                {
                    element.setSizeAndObjective(AGMath.rounddf(newHeight) / AGMath.rounddf(ar.size.height));
                }
                if (element.shape.size.ratio > 1)
                {
                    element.setSizeAndObjective(1f);
                }
            }
            break;

            case Relative:

                // Only the shape size changes and no objective is set; each dimension is
                // multiplied by the new size before dividing by the old one.
                element.shape.size.width = element.shape.size.width * newWidth / lastWidth;
                element.shape.size.height = element.shape.size.height * newHeight / lastHeight;
                break;

            // The scale is the multiplierPointer value, or 1, times multiplier, clamped to
            // [limitMin, limitMax]. With the default limits, a multiplier of 12 gives 10.
            case MaxSize:
            {
                float relation = 1;
                if (this.multiplierPointer != null)
                {
                    relation = this.multiplierPointer.get();
                }
                relation *= this.multiplier;
                relation = checkLimits(relation);
                element.setSizeAndObjective(relation);
            }
            break;

            case MenuSuperior:
                {
                    // The scale is the smaller screen side over twice the original width of
                    // Tx.textureMenuSuperior, capped at 1.15. A side of 1200 with a width of 400
                    // gives 1.5, which is capped to 1.15.
                    float ratioSize = AGMath.minFloat(newWidth , newHeight) / ( Tx.textureMenuSuperior.original.size.width * 2f) ;
                    if (ratioSize > 1.15f)
                    {
                        ratioSize = 1.15f;
                    }
                    element.setSizeAndObjective(ratioSize);
                    // Half the new height below newHeight puts the element's upper edge on the top
                    // of the screen, using y measured upward.
                    element.setCenterAndObjective(element.shape.center.x, newHeight - element.shape.size.height * 0.5f);
                }
                break;

        }
    }

    public static AGRelationSize get(Constants value)
    {
        return  engineSizeRelations[value.value];
    }

    public static AGRelationSize getByValue(int value)
    {
        // Out-of-range values, including LIMIT, throw ArrayIndexOutOfBoundsException.
        return  engineSizeRelations[value];
    }
}
