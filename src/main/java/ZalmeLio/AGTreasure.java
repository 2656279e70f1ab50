/*
 * Defines a fixed set of three treasure chests, each with a cooldown, a texture, prize multipliers
 * and a flag that allows the primary currency. Each chest stores its next-open deadline as
 * absolute seconds under its key, and currentTime holds the remaining seconds, clamped at zero.
 * The deadline is read when the chest is built and again before notifications are scheduled.
 * openTreasure pays a random prize in a currency and starts a new cooldown once the remaining time
 * is zero. Before that, it shows a menu with the remaining time.
 */
package ZalmeLio;

import AGBasics.AGNumber;

import RenlaLio.AGButton;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AGEnumBaseWithKey;

import ZaltaZa.AGInformationManager;

import DalneRex.AGLanguage;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import QuataLin.AGMenus;

import JalraDex.AGActMenuManagerBasic;

import BraraTec.AGCurrency;

import QualeLin.AGBasicString;

import BrataTo.AGTime;

public class AGTreasure
extends AGEnumBaseWithKey
{
    public enum Constants
    {
        Cofre4Horas,
        Cofre8Horas,
        Cofre24Horas,
        LIMIT;

        public int value;
        Constants()
        {
            value = ordinal();
        }

    }
    /**
     * The count of chest kinds (3), since each constant's value is its ordinal.
     */
    public final static int limit = Constants.LIMIT.value;

    /**
     * Indexed by each constant's value, so the entry order must match the order of the Constants
     * declarations for get to return the right chest.
     */
    static AGTreasure[] array =
    {
            new AGTreasure(Constants.Cofre4Horas,"box",          86400.0,   AGConstants_2.textureCofre4h, 1, 1, false),
            new AGTreasure(Constants.Cofre8Horas,"treasure_box", 172800.0,  AGConstants_2.textureCofre8h, 1, 2, false),
            new AGTreasure(Constants.Cofre24Horas,"treasure_chest",259200.0, AGConstants_2.textureCofre24h,1, 3, true)
    };


    public double secondsCofreAvailable;
    /**
     * Held as an AGNumber so that a view can read the live remaining time by reference.
     */
    public AGNumber<Float> currentTime;
    public AG2DRectTexture texture;
    public int prixMinMultiplier;
    public int prixMaxMultiplier;
    public boolean allCurrencies;

    public
    AGTreasure(Constants v_value,String v_key,double v_secondsCofreAvailable,AG2DRectTexture v_texture,int v_prixMinMultiplier,int v_prixMaxMultiplier,boolean v_allCurrencies)
    {
        super(v_value.value,v_key);
        secondsCofreAvailable = v_secondsCofreAvailable;
        currentTime = new AGNumber<Float>(0.0f);
        texture = v_texture;
        prixMinMultiplier = v_prixMinMultiplier;
        prixMaxMultiplier = v_prixMaxMultiplier;
        allCurrencies = v_allCurrencies;
        // Runs during static initialization of the table, so every chest reads or creates its
        // stored deadline as soon as the class loads.
        updateTime();
    }

    @Override
    public void release()
    {
        super.release();
    }

    public void setTime(float time)
    {
        currentTime.set(time);
        // Remaining time never drops below 0, so a value of 0 means the chest is ready.
        if (currentTime.get() < 0.0f)
        {
            currentTime.set(0.0f);
        }
    }

    public void updateTime()
    {
        // The stored value is an absolute deadline in seconds. With no stored value the default is
        // now plus the cooldown, which is then saved, so a chest never opened reports its full
        // cooldown once and then counts down.
        double now = AGTime.currentSecondsTime();
        double fallback = now+secondsCofreAvailable;
        double deadline = AGInformationManager.getDouble(key.get(),fallback);
        if (deadline == fallback)
        {
            AGInformationManager.saveDouble(key.get(),deadline);
        }
        setTime((float) (deadline - now));
    }

    public void update(float deltaTime)
    {
        // Counts down between deadline refreshes, using the frame delta in seconds.
        setTime(currentTime.get()-deltaTime);
    }

    static
    public void updateTreasures(float deltaTime)
    {

    }


    public void addLocalNotifications()
    {
        updateTime();

        if (currentTime.get() <= 0)
        {
            // Both branches pass a delay in hours. 1/(60*2) hours is 30 seconds, so a chest that
            // is already ready is announced shortly afterwards.
            GarraRel_2.addGeneralNotification(1/(60.0f*2.0f),AGLanguage.shared().get("missed_treasure"),AGLanguage.shared().get("collect_treasure"));
        }
        else
        {
            GarraRel_2.addGeneralNotification(currentTime.get()/3600.0f,AGLanguage.shared().get("available_treasure"),AGLanguage.shared().get("collect_treasure"));
        }
    }

    public void openTreasure()
    {
        if (currentTime.get() <= 0)
        {
            AGCurrency currency = AG.EM().MMC().secondary;
            // The secondary currency is the default, with a base of 3. The primary currency, with
            // a base of 1, is used when the secondary one is missing, or for chests with
            // allCurrencies when the random roll from 0 to 100 is 10 or less.
            int currencyValue = 3;

            if ((allCurrencies && AGMath.random(0,100) <= 10) || currency == null)
            {
                currency = AG.EM().MMC().primary;
                currencyValue = 1;
            }


            // The prize is drawn between the multipliers scaled by the base. For example, the last
            // chest with the secondary currency draws between 3 and 9.
            int prix = AGMath.random(prixMinMultiplier * currencyValue, prixMaxMultiplier * currencyValue);


            currency.giveReward(prix,null);

            double currentTimeSeconds = AGTime.currentSecondsTime();
            double nxt = currentTimeSeconds+secondsCofreAvailable;

            // The next deadline is saved before the remaining time is set, so the cooldown
            // survives a restart. The remaining time then becomes the full cooldown.
            AGInformationManager.saveDouble(key.get(),nxt);
            setTime((float) (nxt-currentTimeSeconds));
        }
        else
        {
            // Shows the remaining time with letters and all three units through
            // AGTime.convertSecondsInTimeStringVariable.
            AGMenus.createInformationMenuWithAcceptActAndClose(texture,
                                                                AGBasicString.capitalize(AGLanguage.shared().get("treasure_chest")),
                                                                AGBasicString.capitalize(AGLanguage.shared().get("closed")),
                                                                AGBasicString.format("%@ %@",AGLanguage.shared().get("closed_treasure"),AGTime.convertSecondsInTimeStringVariable(currentTime.get().longValue(),false,true)),
                                                                true,true,false,null,null);
        }
    }

    public static AGTreasure get(Constants value)
    {
        return(array[value.value]);
    }

    public static AGTreasure getByValue(int value)
    {
        return(array[value]);
    }


    public static void onResume()
    {

    }


    public static void onPause()
    {

    }


    static public AGButton createUIButton()
    {
        // The menu button carries the icon of the second chest at 1.25 scale, and its activity
        // opens the Treasures menu.
        AGButton button = new AGButton(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(0, 0));
        AGIcon icon = new AGIcon(AGConstants_2.textureCofre8h,button.shape.center.copy(),1.25f);
        button.addElement(icon);
        button.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Treasures),true));

        return button;
    }
}
