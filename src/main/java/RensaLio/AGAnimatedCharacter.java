/*
 * Animated character that keeps one child element per animation state and forwards draw and update
 * only to the child selected by actualStateAnimation, leaving the other children idle.
 */
package RensaLio;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;

import BrabeRix.AG2DPoint;

public class AGAnimatedCharacter extends AGComposedElement
{
    public int actualStateAnimation = 0;

    public AGAnimatedCharacter(AG2DPoint v_center, float sizeRatio)
    {
        super(AGConstants_2.textureNull, v_center, sizeRatio);
    }

    @Override
    public void draw()
    {
        elements.get(actualStateAnimation).draw();
    }

    @Override
    public void update(double deltaTime)
    {
        elements.get(actualStateAnimation).update(deltaTime);
    }
}
