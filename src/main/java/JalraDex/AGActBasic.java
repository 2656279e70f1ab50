/*
 * Models one act applied to a game element. Its objective, cast to AGBasicObjective, does the work
 * through activityObjective and isFinished and receives the act itself. The act's payload is
 * exposed through overridable getters, which return neutral defaults here and subclass data in
 * subclasses. applyModifierWithSound plays the sound and runs the objective; unless the objective
 * finishes directly, it keeps applied set so repeat calls are skipped until isFinished clears it.
 * copy builds an act with the same objective and init copies the rest, while release deletes owned
 * strings, lists, nested acts and the managed element before the superclass release.
 */
package JalraDex;

import TormeNex.AGArrayList;

import AGBasics.AGNumber;

import SoldeLin.SoldeLin_2;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGBasicObjective;
import VelmeVo.AGBasicOpenGraph;
import VelmeVo.AGButtonState;
import VelmeVo.AGEnumBase;
import VelmeVo.AGFBActionType;
import VelmeVo.AGIdioma;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import DallaTix.DallaTixUser;

import DalneRex.AGLanguage;

import TeltaTo.AGView;

import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;

import BraraTec.AGCurrency;

import PelraNo.PelraNo_2;

import SolroVel.AGRelationPosition;

import QualeLin.AGBasicString;

import NorleTix.GMMenu;

public class AGActBasic extends PelraNo_2
{
    /**
     * Must hold an AGBasicObjective whenever the act is applied or checked, since
     * applyModifierWithSound and isFinished cast it to that type.
     */
    public AGEnumBase objective;
    public AGElement elem;  //Elemento al que se aplica el modificador
    public boolean applied; //Si ya se aplico el modificador (para evitar que se aplique el mismo modificador 2 veces al mismo elemento)
    public AGSound soundID;   //ID del sonido que se reproducira cuando se aplique el modificador
    protected boolean soundPlayed;    //Si el sonido ya se reprodujo
    /**
     * When true, applyModifierWithSound logs whether it applies or skips;
     * AGActComposed.addObjective copies its own value onto each child it adds.
     */
    public boolean log;
    
    /**
     * Owned by the act: release deletes the list and init gives each copy its own list of new
     * strings. sendRequestFB stores the caller's list as is, so that list passes to the act.
     */
    public AGArrayList<AGBasicString> usersTo;
    public AGFBActionType actionType;
    public AGBasicOpenGraph og;
    public AGBasicString data, requestTitle, requestMessage;
    public DallaTixUser usr;
    public AGCurrency currency;
    /**
     * Both nested acts are owned: their setters delete the act held before and their getters hand
     * out copies, so a held act is deleted only by a setter or by release.
     */
    public AGActBasic videoRewardActivity, actForUse;
    public AG2DRectTexture tex;
    public AG2DRect rectForUse;
    /**
     * General-purpose slots for objectives; shareScreenShot, for example, puts its text in
     * stringForUse and its capture area in rectForUse.
     */
    public boolean boolForUse, boolForUse2, boolForUse3;
    public float floatForUse;
    public AGBasicString stringForUse, stringForUse2;
    
    /**
     * elemForRef is only a reference and is never deleted, while elemMemoryManaged below is owned:
     * release deletes it and init deep-copies it.
     */
    public AGElement elemForRef;
    public AGElement elemMemoryManaged;
    public AGNumber<Integer> integerRef;
    /**
     * release empties this list with clearPointers before deleting the list object itself.
     */
    public AGArrayList<PelraNo_2> references;
    
    public AGActBasic(AGEnumBase newObjective)
    {
        super();
        
        this.setObjective(newObjective);
        elem = null;
        applied = false;
        // A Null sound object rather than null, because applyModifierWithSound and
        // AGActComposed.update call playSound on it without a check.
        soundID = AGSound.get(AGSound.Constants.Null);
        soundPlayed = false;
        log = false;
        usersTo = null;
        actionType = AGFBActionType.askfor;
        og = null;
        data = null;
        requestTitle = null;
        requestMessage = null;
        usr = null;
        currency = null;
        videoRewardActivity = null;
        actForUse = null;
        tex = null;
        // rectForUse and both stringForUse values start as real objects because init and
        // shareScreenShot write into them with set instead of replacing them.
        rectForUse=AG2DRect.AG2DRectMake(0, 0, 0, 0);
        boolForUse=false;
        boolForUse2=false;
        boolForUse3=false;
        floatForUse=0.0f;
        stringForUse=new AGBasicString("");
        stringForUse2=new AGBasicString("");
        elemForRef=null;
        elemMemoryManaged = null;
        integerRef=null;
        references = new AGArrayList<PelraNo_2>();
    }
    
    @Override
    public void release()
    {
        // Shared references such as elem, objective, soundID, og, usr, currency, elemForRef and
        // integerRef are only cleared, since init lets copies share them; owned objects are
        // deleted.
        this.elem = null;
        this.objective = null;
        this.soundID = null;
        
        if(usersTo!=null)
        {
            AGTemplateFunctions.Delete(usersTo);
        }
        if(data != null)
        {
            AGTemplateFunctions.Delete(data);
        }
        if(requestTitle != null)
        {
            AGTemplateFunctions.Delete(requestTitle);
        }
        if(requestMessage != null)
        {
            AGTemplateFunctions.Delete(requestMessage);
        }
        this.og = null;
        this.usr = null;
        this.currency=null;
        if (videoRewardActivity!=null)
        {
            AGTemplateFunctions.Delete(videoRewardActivity);
        }
        if (actForUse!=null)
        {
            AGTemplateFunctions.Delete(actForUse);
        }
        // No null check is needed here because the constructor always creates both strings.
        AGTemplateFunctions.Delete(stringForUse);
        AGTemplateFunctions.Delete(stringForUse2);
        elemForRef=null;
        if (elemMemoryManaged!=null)
        {
            AGTemplateFunctions.Delete(elemMemoryManaged);
        }
        elemMemoryManaged = null;
        this.integerRef=null;
        references.clearPointers();
        AGTemplateFunctions.Delete(references);
        
        // The superclass release runs last, after this class's own fields are freed.
        super.release();
    }
    @Override
    public AGActBasic copy()
    {
        // Subclasses override copy to construct their own type and then call init, so subclass
        // state that init does not copy must go through the constructor, as AGActChangeColor does
        // with its color.
        AGActBasic toReturn = new AGActBasic(objective);
        toReturn.init(this);
        return toReturn;
    }
    /**
     * usersTo, data, requestTitle, requestMessage, rectForUse, stringForUse, stringForUse2 and
     * elemMemoryManaged are deep-copied, so each copy can release its own. elem, og, usr,
     * currency, tex, elemForRef and integerRef stay shared, and references is a new list of the
     * same elements. The nested acts come through getters that return copies.
     */
    public void init(AGActBasic value)
    {
        super.init(value);
        elem = value.elem;  //Elemento al que se aplica el modificador
        applied = value.applied; //Si ya se aplico el modificador (para evitar que se aplique el mismo modificador 2 veces al mismo elemento)
        soundID = value.soundID;   //ID del sonido que se reproducira cuando se aplique el modificador
        soundPlayed = value.soundPlayed;    //Si el sonido ya se reprodujo
        log = value.log;
        if (value.usersTo!=null)
        {
            usersTo = new AGArrayList<AGBasicString>();
            for (int i = 0; i < value.usersTo.size(); i++)
            {
                usersTo.add(new AGBasicString(value.usersTo.get(i).get()));
            }
        }
        actionType = value.actionType;
        og = value.og;
        if (value.data!=null)
        {
            data = new AGBasicString(value.data.get());
        }
        if (value.requestTitle!=null)
        {
            requestTitle = new AGBasicString(value.requestTitle.get());
        }
        if (value.requestMessage!=null)
        {
            requestMessage = new AGBasicString(value.requestMessage.get());
        }
        tex = value.tex;
        rectForUse.set(value.rectForUse);
        floatForUse = value.floatForUse;
        stringForUse.set(value.stringForUse.get());
        stringForUse2.set(value.stringForUse2.get());
        boolForUse = value.boolForUse;
        boolForUse2 = value.boolForUse2;
        boolForUse3 = value.boolForUse3;
        usr = value.usr;
        currency = value.currency;
        videoRewardActivity = value.getVideoRewardActivity();
        actForUse = value.getActForUse();
        elemForRef = value.elemForRef;
        integerRef = value.integerRef;
        references = value.references.copySamePointers();
        if (value.elemMemoryManaged!=null)
        {
            elemMemoryManaged=value.elemMemoryManaged.copy();
        }
    }
    /**
     * The getters from value through getCancelledShareAct are hooks for the objective. This class
     * returns 0, null, false, true or Null constants, and each subclass overrides only the ones
     * its payload needs.
     */
    public float value()
    {
        return 0;
    }
    public float value2()
    {
        return 0;
    }
    public AGBasicString getString()
    {
        return null;
    }
    public AGBasicString getInterchangeString()
    {
        return null;
    }
    /**
     * True here; AGActComposed returns its enabled flag instead.
     */
    public boolean isEnabled()
    {
        return true;
    }
    /**
     * False here, which makes isFinished report true at once and lets the act be applied again on
     * the next call.
     */
    public boolean waitForFinish()
    {
        return false;
    }
    public AGArrayList<AGElement> getElementsToAdd()
    {
        return null;
    }
    public AGActBasic getNewActivity()
    {
        return null;
    }
    /**
     * Unlike the other getters, this one is backed by a field, so AGActChangeTexture only has to
     * set tex.
     */
    public AG2DRectTexture getTexCoords()
    {
        return this.tex;
    }
    public AGMenu getMenu()
    {
        return GMMenu.get(GMMenu.Constants.Null);
    }
    public AGButtonState buttonState()
    {
        return AGButtonState.Null;
    }
    public AGRelationPosition getMoveDirection()
    {
        return AGRelationPosition.get(AGRelationPosition.Constants.Null);
    }
    public AG2DSize getSize()
    {
        return null;
    }
    public AGView getView()
    {
        return null;
    }
    public boolean getDirect()
    {
        return false;
    }
    public AGColor getColor()
    {
        return AGColor.AGColorWhite;
    }
    /**
     * Defaults to the language currently selected in the shared AGLanguage; AGActChangeLanguage
     * returns its own language instead.
     */
    public AGIdioma getIdioma()
    {
        return AGLanguage.shared().selectedLanguage;
    }
    public boolean isLoopAct()
    {
        return false;
    }
    public SoldeLin_2 getHandler()
    {
        return null;
    }
    
    public AGBasicString getLink()
    {
        return null;
    }
    public AGBasicString getName()
    {
        return null;
    }
    public AGBasicString getCaption()
    {
        return null;
    }
    public AGBasicString getDescription()
    {
        return null;
    }
    public AGBasicString getPictureURL()
    {
        return null;
    }
    public int getCoinsReward()
    {
        return 0;
    }
    public AGBasicString getKeyReward()
    {
        return null;
    }
    public AGActBasic getSucceedShareAct()
    {
        return null;
    }
    public AGActBasic getCancelledShareAct()
    {
        return null;
    }
    
    /**
     * setValue, setValue2, setString and setInterchangeString do nothing here; AGActChangeText
     * overrides the string setters to store the value.
     */
    public void setValue(float value)
    {
        
    }
    public void setValue2(float value)
    {
        
    }
    public void setElement(AGElement element)
    {
        elem = element;
    }
    public void setSound(AGSound value)
    {
        soundID = value;
    }
    public void setObjective(AGEnumBase newObjective)
    {
        objective = newObjective;
    }
    public void setString(AGBasicString str)
    {
        
    }
    public void setInterchangeString(AGBasicString str)
    {
        
    }
    /**
     * The act held before is deleted first and value is kept as given, so the caller hands value
     * over and must not keep using the replaced act.
     */
    public void setVideoRewardActivity(AGActBasic value)
    {
        if (videoRewardActivity!=null)
        {
            AGTemplateFunctions.Delete(videoRewardActivity);
        }
        videoRewardActivity=value;
    }
    public void setActForUse(AGActBasic value)
    {
        if (actForUse!=null)
        {
            AGTemplateFunctions.Delete(actForUse);
        }
        actForUse=value;
    }
    /**
     * Returns a copy, so the caller owns the result and may release it without affecting the held
     * act; init relies on this to give each copy its own nested acts.
     */
    public AGActBasic getVideoRewardActivity()
    {
        if (videoRewardActivity!=null)
        {
            return videoRewardActivity.copy();
        }
        else
        {
            return null;
        }
    }
    public AGActBasic getActForUse()
    {
        if (actForUse!=null)
        {
            return actForUse.copy();
        }
        else
        {
            return null;
        }
    }
    /**
     * The return value tells AGActComposed.update whether the act finished in this step; the base
     * act always answers false.
     */
    public boolean update(double deltaTime)
    {
        return false;
    }
    /**
     * Entry point for outside callers; here it only applies, while AGActComposed also queues a
     * copy for updateActs.
     */
    public void applyModifierExtern(AGElement element)
    {
        applyModifier(element);
    }
    public boolean applyModifier(AGElement element)
    {
        return applyModifierWithSound(element, true);
    }
    public boolean applyModifierWithSound(AGElement element, boolean haveSound)
    {
        // An act still marked applied is skipped but still reports success, so a waiting act is
        // not restarted by repeated calls.
        if(applied)
        {
            if(log)
            {
            	AGBasicString.log("Act already applied");
            }
            
            return true;
        }
        else
        {
            if(log)
            {
            	AGBasicString.log("Applying act");
            }
            
            // A fixed elem set on the act wins over the element passed in.
            if(elem!=null)
            {
                element=elem;
            }
            
            AGBasicObjective basicObjective = (AGBasicObjective)objective;
            
            // Read before activityObjective runs and used afterwards: a direct objective never
            // sets applied, so the act can run again at once.
            boolean direct = basicObjective.directFinish;
            if (haveSound)
            {
                soundID.playSound();
            }
            
            basicObjective.activityObjective(this,element);
            
            if(!direct)
            {
                // applied stays true only while the objective is unfinished; for example, with
                // waitForFinish false, isFinished returns true and applied becomes false.
                applied=!isFinished(element);
                // A Wait objective is never left applied, so each call runs it again.
                if(objective.value == AGObjective.Constants.Wait.value)
                {
                    applied = false;
                }
            }
            
            // Returns true on every path.
            return true;
        }
    }
    public boolean isFinished(AGElement element)
    {
        boolean toReturn;
        // Without waiting, the act counts as finished immediately and applied is left as it is.
        if(!this.waitForFinish())
        {
            toReturn = true;
        }
        else
        {
            AGElement target;
            // Same rule as in applyModifierWithSound: when elem is set, it is checked instead of
            // the argument.
            if(elem != null)
            {
                target = elem;
            }
            else
            {
                target = element;
            }
            
            AGBasicObjective basicObjective = (AGBasicObjective)objective;
            toReturn = basicObjective.isFinished(this,target);
            // Checked again after the objective's check, so a waitForFinish that returns false at
            // this point still yields true.
            if(!this.waitForFinish())
            {
                toReturn = true;
            }
            if (toReturn)
            {
                // Clearing applied lets the next applyModifierWithSound run the objective again.
                applied=false;
            }
        }
        return toReturn;
    }
    /**
     * reset, customAct and saveValues are empty hooks; AGActComposed.reset calls this one before
     * resetting its children.
     */
    public void reset()
    {
        
    }
    
    public void customAct()
    {
            
    }

    public void saveValues()
    {

    }
    
    public static AGActBasic sendRequestFB(AGBasicOpenGraph og, String requestTitle, String requestMessage, AGArrayList<AGBasicString> usersTo, AGFBActionType actionType, String data)
    {
        // Preset with a click sound. usersTo is kept as the caller's list, not copied, and release
        // later deletes it. Each non-null string is wrapped in a new AGBasicString, and a null one
        // leaves its field null.
        AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookSendRequest));
        act.setSound(AGSound.get(AGSound.Constants.PopupClick));
        act.usersTo = usersTo;
        act.actionType = actionType;
        act.og = og;
        if(requestTitle != null)
        {
            act.requestTitle = new AGBasicString(requestTitle);
        }
        if(requestMessage != null)
        {
            act.requestMessage = new AGBasicString(requestMessage);
        }
        if(data != null)
        {
            act.data = new AGBasicString(data);
        }
        
        return act;
    }
	
    public static AGActBasic askforOpenGraph(AGBasicOpenGraph og)
    {
        // og is shared: release only drops the reference, and init passes it to copies as is.
        AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookAskForOpenGraph));
        act.og = og;
        
        return act;
    }
    
    public static AGActBasic sendOpenGraph(AGBasicOpenGraph og)
    {
        AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookSendOpenGraph));
        act.og = og;
        
        return act;
    }
    
    public static AGActBasic shareScreenShot(String shareString, AG2DRect screenShotRect, AGElement elem)
    {
        // The text and area are written into the act's own stringForUse and rectForUse with set.
        // elem is fixed, so any element passed when applying is ignored.
        AGActBasic act = new AGActBasic(AGObjective.get(AGObjective.Constants.ShareScreenShot));
        act.stringForUse.set(shareString);
        act.rectForUse.set(screenShotRect);
        act.elem = elem;
        return act;
    }
}
