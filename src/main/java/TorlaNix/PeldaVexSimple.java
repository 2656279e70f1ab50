/*
 * Updates a textured element from a velocity that gravity lowers on each call, keeps its rotation
 * along the velocity direction and flags it for removal once its center drops below y 0. Its size
 * can also drift toward a limit. copy() duplicates the center and velocity, then copies gravity
 * and size settings through init().
 */
package TorlaNix;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import VelmeVo.AGMovementStyle;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

public class PeldaVexSimple extends AGDrawableElement
{
    public AG2DPoint velocity;
    public float gravity;
    public float sizeVariatior;
    public float sizeLimit;
    public PeldaVexSimple(AG2DRectTexture v_texCoords, AG2DPoint v_center, AG2DPoint v_velocity, float sizeRatio)
    {
        super(v_texCoords, v_center, sizeRatio);
        velocity = v_velocity;
        gravity = 0.0f;
        sizeVariatior = 0.0f;
        // sizeLimit starts at the initial ratio, so the size only changes after sizeVariatior and
        // sizeLimit are set.
        sizeLimit = sizeRatio;
    }
    @Override
    public void release()
    {
        AGTemplateFunctions.Delete(velocity);
        super.release();
    }
    @Override
    public PeldaVexSimple copy()
    {
        PeldaVexSimple toReturn = new PeldaVexSimple(texCoords, shape.center.copy(), velocity.copy(), shape.size.ratio);
        toReturn.init(this);
        return toReturn;
    }
    public void init(PeldaVexSimple value)
    {
        super.init(value);
        gravity = value.gravity;
        sizeVariatior = value.sizeVariatior;
        sizeLimit = value.sizeLimit;
    }
    @Override
    public void update(double deltaTime)
    {
        // Gravity is applied per call regardless of deltaTime: a velocity y of 2 with gravity 0.5
        // becomes 1.5 before it is passed on.
        velocity.y = velocity.y - gravity;
        moveCenterAndObjective(velocity.x, velocity.y);
        setRotationAndObjective((float) (Math.atan2(velocity.y, velocity.x) * 57.29577951308232));

        if (shape.center.y < 0.0f) eliminat = true;

        if (sizeVariatior != 0) setSizeAndObjective(GarraRel_2.aproximaValores(shape.size.ratio, sizeLimit, sizeVariatior * deltaTime, AGMovementStyle.Constant));
    }
}
