/*
 * Runs a list of child acts one after another on one element. Applying does not run the children:
 * it binds the element and enables the act. update then applies the current child and advances
 * when the child finishes directly or reports isFinished. After the last child it marks finished,
 * returns to the first child and stays enabled only when looping. applyModifierExtern also queues
 * a copy in a static list that updateActs steps, dropping non-loop copies once they finish.
 */
package JalraDex;

import TormeNex.AGArrayList;

import TorlaNix.AGElement;

import VelmeVo.AGBasicObjective;
import VelmeVo.AGObjective;

public class AGActComposed extends AGActBasic
{
    public AGArrayList<AGActBasic> modificadores = new AGArrayList<AGActBasic>();   //Modificadores que pertenecen a este modificador compuesto
    boolean isLoop;  //Si el modificador compuesto se repite o no
    int actualModifier; //Modificador de la lista que se está aplicando
    boolean enabled;    //Si el modificador compuesto esta activo, o no
    boolean finished;   //Si el modificador compuesto ya terminó (para devolverlo al IsFinished y resetearlo despues del mismo)
    /**
     * Set from haveSound on every apply. The sound plays once per run, at child 0, and soundPlayed
     * is cleared when the run ends so the next run plays it again.
     */
    public boolean soundEnabled;
    /**
     * When true, one update call takes as many steps as there are children; otherwise it takes
     * one.
     */
    public boolean todoSeguido;
    
    /**
     * Shared by every instance and filled only by applyModifierExtern with copies, so the queued
     * run is separate from the act the caller holds.
     */
    static AGArrayList<AGActBasic> composedActsToUpdate = new AGArrayList<AGActBasic>();
    
    public AGActComposed(boolean loop)
    {
        super(AGObjective.get(AGObjective.Constants.Null));
        
        isLoop = loop;
        actualModifier=0;
        enabled=false;
        finished=false;
        soundEnabled=true;
        todoSeguido=false;
    }
    
    @Override
    public AGActComposed copy()
    {
        AGActComposed toReturn = new AGActComposed(isLoop);
        toReturn.init(this);
        return toReturn;
    }
    
    public void init(AGActComposed value)
    {
        super.init(value);
        
        for(int i = 0; i < value.modificadores.size(); i++)
        {
            modificadores.add(value.modificadores.get(i).copy());
        }
        actualModifier = value.actualModifier;
        enabled = value.enabled;
        todoSeguido = value.todoSeguido;
        finished = value.finished;
    }
    
    @Override
    public boolean isEnabled()
    {
        return enabled;
    }
    
    @Override
    public boolean isLoopAct()
    {
        return isLoop;
    }
    
    @Override
    public boolean update(double deltaTime)
    {
        boolean directFinish=false;
        int cantidad=1;
        if (todoSeguido)
        {
            cantidad=modificadores.size();
        }
        for (int j = 0; j < cantidad; j++)
        {
            if (enabled)
            {
                if (actualModifier<modificadores.size())
                {
                    if (actualModifier==0 && !soundPlayed && soundEnabled)
                    {
                        soundID.playSound();
                        soundPlayed=true;
                    }
                    directFinish=((AGBasicObjective)modificadores.get(actualModifier).objective).directFinish;
                    
                    modificadores.get(actualModifier).applyModifier(elem);
                    if (!directFinish)
                    {
                        // A waiting child advances only when its own update returns false and it
                        // reports finished. For a plain AGActBasic child, its applied flag keeps
                        // the repeated applyModifier calls from restarting it meanwhile.
                        directFinish=modificadores.get(actualModifier).update(deltaTime);
                        if(!directFinish && modificadores.get(actualModifier).isFinished(elem))
                        {
                            actualModifier += 1;
                        }
                    }
                    else
                    {
                        actualModifier += 1;
                    }
                    if (actualModifier>=modificadores.size())
                    {
                        finished=true;
                        soundPlayed=false;
                        if (!isLoop)
                        {
                            enabled=false;
                        }
                        // The index wraps to 0 in both cases; a non-loop act is also disabled, so
                        // later updates do nothing and return false.
                        actualModifier=0;
                    }
                }
            }
        }
        return directFinish;
    }
    
    @Override
    public void applyModifierExtern(AGElement element)
    {
        applyModifier(element);
        composedActsToUpdate.add(this.copy());
    }
    
    @Override
    public boolean applyModifier(AGElement element) //Se aplica el modificador al elemento
    {
        return applyModifierWithSound(element, true);
    }
    
    @Override
    public boolean applyModifierWithSound(AGElement element, boolean haveSound) //Se aplica el modificador al elemento
    {
        if(elem == null)
        {
            elem = element;
        }
        enabled = true;
        soundEnabled=haveSound;
        return true;
    }
    public boolean isFinished(AGElement element)
    {
        boolean toReturn = finished;
        if (finished)
        {
            // Only loops clear the flag on read, so each lap is reported once; a finished non-loop
            // act keeps reporting true until reset.
            if (isLoop)
            {
                finished = false;
            }
        }
        return toReturn;
    }
    
    public void addObjective(AGActBasic modifier)
    {
        // The log flag is copied at the time of adding, so later changes to log do not reach
        // children already added.
        modifier.log = log;
        modificadores.add(modifier);
    }
    
    public void reset()
    {
        super.reset();
        finished = false;
        for(int i = 0; i < modificadores.size(); i++)
        {
            modificadores.get(i).reset();
        }
    }
    
    /**
     * The index advances past acts that are not removed. Finished non-loop acts are removed.
     */
    public static void updateActs(float deltaTime)
    {
        for(int i = 0; i < composedActsToUpdate.size();)
        {
            AGActBasic act = composedActsToUpdate.get(i);
            act.update(deltaTime);
            // The argument is null because this class's isFinished ignores it; for a loop, this
            // read also clears finished.
            if(act.isFinished(null))
            {
                if(!act.isLoopAct())
                {
                    composedActsToUpdate.remove(i);
                }
                else
                {
                    i++;
                }
            }
            else
            {
                i++;
            }
        }
    }
}
