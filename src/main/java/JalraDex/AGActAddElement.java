/*
 * An action whose objective is AddElements. It carries a list of elements that callers read
 * through getElementsToAdd(). copy() and release() manage that list.
 */
package JalraDex;

import TormeNex.AGArrayList;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;

public class AGActAddElement extends AGAct
{
    AGArrayList<AGElement> elementsToAdd;

    public AGActAddElement(AGArrayList<AGElement> v_elementsToAdd)
    {
        super(AGObjective.get(AGObjective.Constants.AddElements), false, 0.0F, 0.0F);
        elementsToAdd = v_elementsToAdd;
    }

    @Override
    public void release()
    {
        if (elementsToAdd != null)
        {
            // clearPointers runs before Delete. A null list, as on a copy of an action that had
            // none, is skipped.
            elementsToAdd.clearPointers();

            AGTemplateFunctions.Delete(elementsToAdd);
        }

        super.release();
    }

    @Override
    public AGActAddElement copy()
    {
        // Built with null so that init alone decides whether the copy gets a list.
        AGActAddElement toReturn = new AGActAddElement(null);

        toReturn.init(this);

        return toReturn;
    }

    public void init(AGActAddElement value)
    {
        super.init(value);

        if (value.elementsToAdd != null)
        {
            // The copy gets its own new list holding the same element objects. Each action then
            // releases its own list rather than sharing one.
            elementsToAdd = new AGArrayList<>();
            for (int i = 0; i < value.elementsToAdd.size(); i++)
            {
                elementsToAdd.add(value.elementsToAdd.get(i));
            }
        }
    }

    @Override
    public AGArrayList<AGElement> getElementsToAdd()
    {
        return elementsToAdd;
    }
}
