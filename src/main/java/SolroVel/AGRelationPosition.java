/*
 * Keeps a UI element anchored to an edge, a corner or the centre of the screen when the screen
 * size changes. fixRelationPosition reads the relation's enum value and calls one or two per-axis
 * helpers. Each helper moves the element's centre and objective through AGElement and keeps the
 * other axis from element.shape.center. An optional centerPointer gives a fixed offset from the
 * edge, scaled by the inherited multiplier and clamped by checkLimits. Shared instances, one per
 * constant, live in enginePositionRelations and are fetched with get or getByValue.
 */
package SolroVel;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;

public class AGRelationPosition extends AGRelation
{
    /**
     * LIMIT is the last constant, so this equals the number of real constants, 16, and one past
     * the last valid index.
     */
    public static final int limit = Constants.LIMIT.value;

    public enum Constants
    {
        Null,
        Left,           //Pegado al borde izquierdo.
        Right,          //Pegado al borde derecho.
        Top,            //Pegado al borde superior.
        Bottom,         //Pegado al borde inferior.
        CenteredWidth,  //Centrado en el eje horizontal.
        CenteredHeight, //Centrado en el eje vertical.
        Centered,       //Centrado.
        TopRight,       //Pegado a la esquina superior derecha.
        Relative,       //Elemento sin objetivo, posición especial relativa.
        BottomCenteredWidth,
        TopCenteredWidth,
        RightCenteredHeight,
        BottomRight,
        BottomLeft,
        BottomRelativeWidth,
        LIMIT;

        public int value = this.ordinal();
        /**
         * A negative or too-large value makes the array access fail, and the method rethrows that
         * failure as IllegalArgumentException.
         */
        public static Constants get(int value) throws IllegalArgumentException
        {
            try
            {
                return Constants.values()[value];
            }
            catch(ArrayIndexOutOfBoundsException e)
            {
                throw new IllegalArgumentException("Unknown enum AGRelationPosition.Constants :" + value);
            }
        }
    }

    /**
     * Entries are ordered by ordinal so that index equals value. Because get and getByValue hand
     * out these shared objects, changing one (for example with setCenterPointer) affects every
     * user of that constant.
     */
    public static AGRelationPosition[] enginePositionRelations = {new AGRelationPosition(Constants.Null.value),
                                                                new AGRelationPosition(Constants.Left.value),
                                                                new AGRelationPosition(Constants.Right.value),
                                                                new AGRelationPosition(Constants.Top.value),
                                                                new AGRelationPosition(Constants.Bottom.value),
                                                                new AGRelationPosition(Constants.CenteredWidth.value),
                                                                new AGRelationPosition(Constants.CenteredHeight.value),
                                                                new AGRelationPosition(Constants.Centered.value),
                                                                new AGRelationPosition(Constants.TopRight.value),
                                                                new AGRelationPosition(Constants.Relative.value),
                                                                new AGRelationPosition(Constants.BottomCenteredWidth.value),
                                                                new AGRelationPosition(Constants.TopCenteredWidth.value),
                                                                new AGRelationPosition(Constants.RightCenteredHeight.value),
                                                                new AGRelationPosition(Constants.BottomRight.value),
                                                                new AGRelationPosition(Constants.BottomLeft.value),
                                                                new AGRelationPosition(Constants.BottomRelativeWidth.value)} ;
    /**
     * This is an ownership flag. When it is true, the relation owns centerPointer: release deletes
     * it, and init and set copy it instead of sharing it. When it is false, the point is only
     * referenced.
     */
    boolean deleteCenterPointer;
    AG2DPoint centerPointer = null;

    @Override
    public void release()
    {
        if (this.deleteCenterPointer)
        {
            AGTemplateFunctions.Delete((this.centerPointer));
        }
        this.centerPointer = null;

        super.release();
    }

    @Override
    public AGRelationPosition copy()
    {
        AGRelationPosition toReturn =  new AGRelationPosition(this.value);
        toReturn.init(this);
        return toReturn;
    }

    public void init(AGRelationPosition toCopy)
    {
        super.init(toCopy);

        this.deleteCenterPointer = toCopy.deleteCenterPointer;
        // When the source owns its point, that point must be non-null, because it is copied.
        if (this.deleteCenterPointer)
        {
            this.centerPointer = toCopy.centerPointer.copy();
        }
        else
        {
            this.centerPointer = toCopy.centerPointer;
        }
    }

    /**
     * Returns a one-axis vector for edge constants: Right gives (x, 0), Left (-x, 0), Top (0, y)
     * and Bottom (0, -y). Every other constant gives (0, 0).
     */
    public AG2DPoint getDirection(float x, float y)
    {
        AG2DPoint toReturn = AG2DPoint.AG2DPointMake(0 ,0 );
        switch (Constants.get(this.value))
        {
            case Right:
                toReturn.x = x;
                break;
            case Left:
                toReturn.x = -x;
                break;
            case Top:
                toReturn.y = y;
                break;
            case Bottom:
                toReturn.y = -y;
                break;
        }

        return toReturn;
    }

    /**
     * Starts at the rect's centre and moves to the matching edge or corner. For a rect from X1=0
     * to X2=100 and Y1=0 to Y2=50, Right gives (100, 25) and TopRight gives (100, 50). Centered
     * and the remaining constants keep the centre.
     */
    public AG2DPoint positionOfSquare(final AG2DRect rect)
    {
        AG2DPoint toReturn = AG2DPoint.AG2DPointMake(rect.centerX() ,rect.centerY() );
        switch (Constants.get(this.value))
        {
            case Right:
                toReturn.x = rect.X2();
                break;
            case Left:
                toReturn.x = rect.X1();
                break;
            case Top:
                toReturn.y = rect.Y2();
                break;
            case Bottom:
                toReturn.y = rect.Y1();
                break;
            case TopRight:
                toReturn.x = rect.X2();
                toReturn.y = rect.Y2();
                break;
        }

        return toReturn;
    }

    public void set(final AGRelationPosition value)
    {
        super.set(value);
        this.deleteCenterPointer = value.deleteCenterPointer;
        if (!value.deleteCenterPointer)
        {
            this.centerPointer = value.centerPointer;
        }
        else
        {
            this.centerPointer = value.centerPointer.copy();
        }
    }

    public void setCenterPointer(AG2DPoint value, boolean v_deleteCenterPointer)
    {
        // A point the relation owns is deleted before it is replaced, so replacing an owned point
        // never leaks it. A borrowed point is simply dropped.
        if (this.centerPointer != null && deleteCenterPointer)
        {
            AGTemplateFunctions.Delete((this.centerPointer));
        }
        this.centerPointer = null;

        this.centerPointer = value;
        this.deleteCenterPointer = v_deleteCenterPointer;
    }

    public AGRelationPosition(int v_value)
    {
        super(v_value);
        this.deleteCenterPointer = false;
        this.centerPointer = null;
    }

    /**
     * The ratios divide by the previous size, so a lastWidth or lastHeight of zero yields infinite
     * or NaN ratios. Null and LIMIT match no case and leave the element unchanged.
     */
    public void fixRelationPosition(float lastWidth, float newWidth,float lastHeight,float newHeight ,final AGElement element)
    {
        final float widthRatio = newWidth/lastWidth;
        final float heightRatio = newHeight/lastHeight;

        switch (Constants.get(this.value))
        {
            case Right:
                this.fixRelationPositionRight(lastWidth, newWidth, element);
                break;
            case Left:
                this.fixRelationPositionLeft(element);
                break;
            case Top:
                this.fixRelationPositionTop(lastHeight, newHeight,element);
                break;
            case Bottom:
                this.fixRelationPositionBottom(element);
                break;
            case CenteredHeight:
                this.fixRelationPositionCenteredHeight(newHeight, widthRatio, element);
                break;
            case CenteredWidth:
                this.fixRelationPositionCenteredWidth(newWidth, heightRatio, element);
                break;
            case TopRight:
                this.fixRelationPositionTop(lastHeight,newHeight, element);
                this.fixRelationPositionRight(lastWidth, newWidth, element);
                break;
            case Centered:
                this.fixRelationPositionCentered(newWidth, newHeight, element);
                break;

            // Passing heightRatio 1 makes the centered-width step leave y as the Bottom step set
            // it.
            case BottomCenteredWidth:
            {
                this.fixRelationPositionBottom(element);
                this.fixRelationPositionCenteredWidth(newWidth,1,element);
            }
            break;

            case TopCenteredWidth:
                {
                    this.fixRelationPositionTop(lastHeight, newHeight, element);
                    this.fixRelationPositionCenteredWidth(newWidth, 1, element);
                }
                break;

            case Relative:
                this.fixRelationPositionRelative(widthRatio, heightRatio, element);
                break;

            case RightCenteredHeight:
                {
                    this.fixRelationPositionRight(lastWidth, newWidth, element);
                    // x follows the Right rule and y is put at half the new height.
                    element.setCenterAndObjective(element.shape.center.x, 0.5f * newHeight);
                }
                break;

            case BottomRight:
                {
                    this.fixRelationPositionBottom(element);
                    this.fixRelationPositionRight(lastWidth, newWidth, element);
                }
                break;

            case BottomLeft:
            {
                this.fixRelationPositionBottom(element);
                this.fixRelationPositionLeft(element);
            }
            break;

            case BottomRelativeWidth:
            {
                this.fixRelationPositionBottom(element);
                // After the Bottom step, x is scaled by the width ratio, as in Relative.
                element.setCenterAndObjective(element.shape.center.x * widthRatio, element.shape.center.y);
            }
            break;

        }
    }

    /**
     * Keeps the distance to the top edge, measuring y upward from 0. With lastHeight 800 and y 750
     * the distance is 50, so a newHeight of 600 gives y 550.
     */
    protected void fixRelationPositionTop(final float lastHeight,final float newHeight, final AGElement element)
    {
        final float distanceToTop = lastHeight - element.shape.center.y;
        element.setCenterAndObjective(element.shape.center.x, newHeight - distanceToTop);
    }

    protected void fixRelationPositionRelative(final float widthRatio, final float heightRatio, final AGElement element)
    {
        element.setCenterAndObjective(element.shape.center.x * widthRatio, element.shape.center.y * heightRatio);
    }

    /**
     * Without any pointer, this keeps the gap lastWidth - x to the right edge. With centerPointer,
     * x becomes newWidth - centerPointer.x * m, where m is the multiplierPointer value (or 1)
     * times multiplier, clamped. For example, newWidth 1000, centerPointer.x 40 and multiplier 1.5
     * give x 940. With only multiplierPointer set, nothing moves.
     */
    protected void fixRelationPositionRight(final float lastWidth, final float newWidth, final AGElement element)
    {
        if (this.centerPointer == null && this.multiplierPointer == null)
        {
            final float distanceToLeftBorder = lastWidth - element.shape.center.x;
            element.setCenterAndObjective(newWidth - distanceToLeftBorder, element.shape.center.y);
        }
        else if (this.centerPointer != null)
        {
            float mPointerValue = 1.0f;
            if (this.multiplierPointer != null)
            {
                mPointerValue = this.multiplierPointer.get();
            }
            mPointerValue *= multiplier;
            mPointerValue = checkLimits(mPointerValue);

            element.setCenterAndObjective(newWidth - this.centerPointer.x * mPointerValue,element.shape.center.y);


        }
    }

    /**
     * With no centerPointer, x is left alone, since the distance to the left edge does not depend
     * on the width. Otherwise x is centerPointer.x times the same clamped factor used by the Right
     * rule.
     */
    protected void fixRelationPositionLeft(final AGElement element)
    {
        if (this.centerPointer != null)
        {
            float mPointerValue = 1.0f;
            if (this.multiplierPointer != null)
            {
                mPointerValue = this.multiplierPointer.get();
            }
            mPointerValue *= multiplier;
            mPointerValue = checkLimits(mPointerValue);

            element.setCenterAndObjective(0 + this.centerPointer.x * mPointerValue,element.shape.center.y);


        }
    }

    /**
     * Works like the Left rule on the y axis: the distance from y 0 is kept unless a centerPointer
     * sets it to centerPointer.y times the clamped factor.
     */
    protected void fixRelationPositionBottom(final AGElement element)
    {
        if (this.centerPointer != null)
        {
            float mPointerValue = 1.0f;
            if (this.multiplierPointer != null)
            {
                mPointerValue = this.multiplierPointer.get();
            }
            mPointerValue *= multiplier;
            mPointerValue = checkLimits(mPointerValue);

            element.setCenterAndObjective(element.shape.center.x, this.centerPointer.y * mPointerValue);


        }
    }



    protected void fixRelationPositionCentered(final float newWidth,final float newHeight,final AGElement element)
    {
        element.setCenterAndObjective(newWidth * 0.5f ,0.5f * newHeight);
    }

    /**
     * Sets the centre directly and then shifts the objective centre by the same amounts, so any
     * offset between the two is preserved. For example, newWidth 800, x 300, y 100 and heightRatio
     * 1.5 give difX 100 and difY 50: the centre becomes (400, 150) and the objective moves by
     * (100, 50).
     */
    protected void fixRelationPositionCenteredWidth(final float newWidth,final float heightRatio,final AGElement element)
    {
        final float difX = newWidth * 0.5f - element.shape.center.x;
        final float difY = element.shape.center.y * heightRatio - element.shape.center.y;
        element.setCenter(newWidth * 0.5f,element.shape.center.y* heightRatio);
        final AG2DPoint op = element.getObjectiveCenter();
        element.setObjectiveCenter(op.x + difX, op.y + difY);
    }

    /**
     * Centres vertically and scales x by the width ratio, mirroring CenteredWidth.
     */
    protected void fixRelationPositionCenteredHeight(final float newHeight,final float widthRatio,final AGElement element)
    {
        element.setCenterAndObjective(element.shape.center.x * widthRatio, 0.5f * newHeight);
    }

   public static AGRelationPosition get(Constants value)
    {
        return enginePositionRelations[value.value];
    }

    /**
     * No range check is made here, so LIMIT or any other value outside 0–15 throws
     * ArrayIndexOutOfBoundsException rather than the IllegalArgumentException that Constants.get
     * throws.
     */
    public static AGRelationPosition getByValue(int value)
    {
        return enginePositionRelations[value];
    }
}
