/*
 * Frame-by-frame sprite that keeps a list of texture regions and shows one at a time in texCoords.
 * update advances to the next region each time the timer reaches activeTime, wrapping to the
 * first. draw either anchors the current frame to the bottom of the shape or falls back to the
 * base drawing, depending on attachedPoint. animationDuration and finishInNextStep let an owner,
 * such as RensaLioState, detect the end of one pass through the frames.
 */
package RensaLio;

import TormeNex.AGArrayList;

import TorlaNix.AGDrawableElement;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGMovementStyle;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import SolroVel.AGRelationPosition;

public class AGAnimatedElement extends AGDrawableElement
{

    protected AGRelationPosition attachedPoint; // desde dónde va a realizar la ampliación de la textura para no
    // estropearse
    protected AGArrayList<AG2DRectTexture> regions;

    /**
     * Index into regions of the frame held in texCoords; it stays within 0..regions.size()-1.
     */
    int activeRegion;
    float activeTime;
    float timer;

    public AGAnimatedElement(AG2DPoint v_center, float sizeRatio, float v_activeTime,
                             AGArrayList<AG2DRectTexture> v_regions, AGRelationPosition v_attachedPoint)
    {

        super(AG2DRectTexture.getNoNullTexture(v_regions), v_center, sizeRatio);

        // Starts on the first region, so v_regions must hold at least one entry or get(0) throws.
        texCoords = v_regions.get(0);

        attachedPoint = v_attachedPoint;

        regions = v_regions;

        activeRegion = 0;

        activeTime = v_activeTime;
        timer = 0;
    }

    @Override
    public void release()
    {

        attachedPoint = null; // no lo borro porque es el struct
        // puntero

        if (regions != null)
        {
            // Only the references are dropped before the list is deleted, so the regions
            // themselves are not deleted through this list.
            regions.clearPointers();
            AGTemplateFunctions.Delete(regions); // es un array de pointers que ya se delete´an, no hay q volver a
            // hacerlo
        }

        super.release();
    }

    @Override
    public void draw()
    {

        // Frames with no original width are not drawn at all, whatever attachedPoint is.
        if (texCoords.originalWidth > 0)
        {

            switch (AGRelationPosition.Constants.get(attachedPoint.value))
            {
                case Bottom:
                    // Bottom draws the frame at its original size times the ratio, centred
                    // horizontally on the shape with its lower edge on the shape's lower edge, so
                    // a taller frame grows upward. Any other value besides Relative draws nothing.
                    float xIz = shape.center.x - texCoords.original.size.width * shape.size.ratio * 0.5f;
                    float yAb = shape.center.y - shape.size.height * 0.5f;
                    AG.EM().TM().drawInRectWithClip3(xIz, yAb, texCoords.original.size.width * shape.size.ratio,
                            texCoords.original.size.height * shape.size.ratio, texCoords);
                    break;

                case Relative:
                    super.draw();
                    break;

                default:
                    break;
            }

        }
    }

    @Override
    public void update(double deltaTime)
    {
        timer = GarraRel_2.aproximaValores(timer, activeTime, deltaTime, AGMovementStyle.Constant);
        // This is exact equality: the region changes only on the step where aproximaValores
        // returns activeTime itself, and the timer then restarts at 0.
        if (timer == activeTime)
        {
            activeRegion++;
            if (activeRegion >= regions.size())
            {
                activeRegion = 0;
            }
            texCoords = regions.get(activeRegion);
            timer = 0;
        }
    }

    public float animationDuration()
    {
        // Counts region changes rather than frames: 4 regions at 0.1 s give 0.3 s.
        return (regions.size() - 1) * activeTime;
    }

    public boolean finishInNextStep(double deltaTime)
    {
        // True when this step would complete the wait on the last region, which is the step on
        // which update wraps back to region 0.
        return GarraRel_2.aproximaValores(timer, activeTime, deltaTime, AGMovementStyle.Constant) == activeTime && activeRegion >= regions.size() - 1;
    }
}
