/*
 * Animation state of an AGAnimatedCharacter. After each update it records whether its key element
 * is about to finish, and on the next update it resets the character to state 0 before updating
 * its children, so the reset lags one step behind the finish.
 */
package RensaLio;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;

import BrabeRix.AG2DPoint;

public class RensaLioState extends AGComposedElement
{
    public AGAnimatedElement keyElement = null;
    public boolean resetAnimationCharacter = false;

    public AGAnimatedCharacter father;

    public RensaLioState(AGAnimatedCharacter v_father, AG2DPoint v_center, float sizeRatio)
    {
        super(AGConstants_2.textureNull, v_center, sizeRatio);
        father = v_father;
    }

    @Override
    public void update(double deltaTime)
    {
        if (resetAnimationCharacter)
        {
            father.actualStateAnimation = 0;
        }
        // keyElement must be set through addKeyElement before the first update.
        resetAnimationCharacter = keyElement.finishInNextStep(deltaTime);
        super.update(deltaTime);
    }

    public void addKeyElement(AGAnimatedElement key)
    {
        addElement(key);
        keyElement = key;
    }
}
