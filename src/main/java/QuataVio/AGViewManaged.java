/*
 * Navigates a stack of menus inside a clipped view by sliding the current content out and a new
 * scrolling page in. It also keeps one displayed button whose look and action switch between
 * registered states. generateSubview pushes or pops the menu stack, queues move-and-delete
 * objectives on the existing children, and changes the button state. It then adds an
 * AGViewScrollingElement offset by one movement step, which slides back to the view's center. The
 * button state change is run as a queued chain of objectives on the displayed button, so its look
 * changes over several frames rather than at once.
 */
package QuataVio;

import TormeNex.AGArrayList;

import RenlaLio.AGButton;

import ZalroLio.AGDictionary;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGButtonState;
import VelmeVo.AGObjective;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;

import QuataLin.AGMenu;

import JalraDex.AGAct;
import JalraDex.AGActAddElement;
import JalraDex.AGActBasic;
import JalraDex.AGActChangeAct;
import JalraDex.AGActChangeTexture;
import JalraDex.AGActElementModifier;

import SolroVel.AGRelationPosition;

public class AGViewManaged
extends AGViewElement
{
    public
    AGArrayList<AGMenu> menus;

    public
    AGButton managedButton;

    public
    AGButtonState actualState;

    /**
     * Maps each button state to a template button whose texture, activity and children are copied
     * into the displayed button when that state becomes active.
     */
    AGDictionary<AGButtonState,AGElement> managedButtonStates;

    public AGViewManaged(final AG2DPoint v_center, final AG2DSize v_size)
    {
        super(v_center,v_size);

        menus = new AGArrayList<AGMenu>();
        managedButton = null;
        actualState = AGButtonState.Null;
        managedButtonStates = new AGDictionary<AGButtonState, AGElement>();

        margin = AG2DRect.AG2DRectMake(0,0,0,0);
    }

    @Override
    public void release()
    {
        // Only the list's pointers are cleared before deletion, so the menus themselves are not
        // deleted here.
        menus.clearPointers();
        AGTemplateFunctions.Delete(menus);
        AGTemplateFunctions.Delete(managedButtonStates);

        super.release();
    }

    public void addManagedButtonState(final AGButtonState state,final AGButton button,boolean actual)
    {
        button.isManagedButton = true;
        managedButtonStates.add(state,button);

        if (actual)
        {
            // The displayed button is a copy, which keeps the registered template unchanged. The
            // dictionary's array is added to the copy's arrayOfArrays, so the registered state
            // buttons are held among the displayed button's arrays.
            managedButton = button.copy();

            managedButton.arrayOfArrays.add(managedButtonStates.array);

            actualState = state;
            addExternalElement(managedButton);
        }
    }

    public void changeManagedButtonState(final AGButtonState state)
    {
        AGButton ref = (AGButton)managedButtonStates.objectForKey(state);

        // Does nothing without a displayed button, for a state that was never registered, or for
        // the state already shown.
        if (managedButton != null && ref != null && state != actualState)
        {

            float previousUpdateSpeed = managedButton.getUpdateSpeed();

            // Touch is disabled while the chain runs, and the final EnableButton objective turns
            // it back on.
            managedButton.setCanTouch(false);

            // The queued chain sets update speed 100, shrinks to 0.1, swaps the texture, deletes
            // the children, swaps the activity, adds the new children, grows back to sizeToReturn
            // and restores the previous speed.
            managedButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),false,100,0));
            managedButton.addObjective(new AGActElementModifier(AGObjective.get(AGObjective.Constants.Size),0.1f,0,true));
            managedButton.addObjective(new AGActChangeTexture(ref.texCoords));
            managedButton.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElements)));
            managedButton.addObjective(new AGActChangeAct(ref.activityID.copy(),false));

            AGArrayList<AGElement> objects = new AGArrayList<AGElement>();
            for(int index = 0; index < ref.elements.size();index++)
            {
                AGElement copia = ref.elements.get(index).copy();
                // Copies start at size 0.1 so that they grow together with the button instead of
                // appearing at full size.
                copia.setSizeAndObjective(0.1f);

                objects.add(copia);
            }

            managedButton.addObjective(new AGActAddElement(objects));
            managedButton.addObjective(new AGActElementModifier(AGObjective.get(AGObjective.Constants.Size),managedButton.sizeToReturn,0,true));
            managedButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),false,previousUpdateSpeed,0));
            managedButton.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.EnableButton)));


            actualState = state;
        }
    }

    public void generateSubview(final AGMenu menu,final AGRelationPosition moveDirection,final AGButtonState v_buttonState,boolean isNext)
    {
        AGMenu menuToUse = menu;
        AGButtonState buttonState = v_buttonState;

        // Going forward pushes the menu. Going back pops the top entry and shows the new top, or
        // the passed menu if the stack is now empty. When more than one menu remains, the button
        // state is forced to Previous.
        if (isNext)
        {
            menus.add(menu);
        }
        else
        {
            menus.removePointer(menus.size()-1);

            if (menus.size() > 0)
            {
                menuToUse = menus.get(menus.size()-1);
            }

            if (menus.size() > 1)
            {
                buttonState = AGButtonState.Previous;
            }

        }


        // Offset from the view's center to where the new page starts. If it is (w,0), the new page
        // starts one width to the right and the old pages move one width left.
        AG2DPoint addToOrigen = moveDirection.getDirection(shape.size.width,shape.size.height);

        if (elements.size() > 0)
        {
            setCanTouch(false);

            for(int index = 0; index < elements.size();index++)
            {
                AGElement elem = elements.get(index);
                // Each old page slides out and then deletes itself. Only the first one re-enables
                // touch on this view, once it has finished moving.
                elem.addObjective(new AGActElementModifier(AGObjective.get(AGObjective.Constants.Center),elem.shape.center.x-addToOrigen.x,elem.shape.center.y-addToOrigen.y,true));
                if (index == 0)
                {
                    AGActBasic enable = new AGActBasic(AGObjective.get(AGObjective.Constants.EnableButton));
                    enable.setElement(this);
                    elem.addObjective(enable);
                }

                elem.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
            }

            // The button state changes only when there was content to replace, so the first page
            // leaves the button as it is.
            changeManagedButtonState(buttonState);
        }

        AG2DPoint cnt = AG2DPoint.AG2DPointMake(shape.center.x+addToOrigen.x,shape.center.y+addToOrigen.y);

        AGViewScrollingElement elem = new AGViewScrollingElement(cnt, AG2DSize.AG2DSizeMake(shape.size.width,shape.size.height),margin);

        elem.addArray(menuToUse.getMenuArray(elem,this,menuToUse),menuToUse.isInfinite,menuToUse.isHorizontal,menuToUse.freeDistribution,0);


        // The new page starts offset by one step and moves to the view's center, so it arrives as
        // the old pages leave.
        elem.addObjective(new AGActElementModifier(AGObjective.get(AGObjective.Constants.Center),shape.center.x,shape.center.y,true));

        addElement(elem);
        AGTemplateFunctions.Delete(addToOrigen);
    }
}
