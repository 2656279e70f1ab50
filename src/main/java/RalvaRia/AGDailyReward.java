/*
 * Runs a five-day daily reward cycle kept in persistent storage under three keys: the last stamp
 * time in seconds, the current day index, and a pending-gift flag. hasGift compares the current
 * time with a window from one to two periods after the stamp. Depending on the result, it starts,
 * advances or restarts the cycle, and each new stamp schedules a return notification.
 * checkDailyReward opens the reward menu when hasGift is true, and giveGift later pays the current
 * day's gift and clears the pending flag.
 */
package RalvaRia;

import QuavaNo.AGBannersManager;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.PelraNoStoreType;

import ZaltaZa.AGInformationManager;

import DalneRex.AGLanguage;

import QuataLin.AGMenus;

import QualeLin.AGBasicString;

import BrataTo.AGTime;

import ElveVik.ElveVik_2;

import GameManager.GM;

import android.util.Log;

public class AGDailyReward {

    public static String lastTimeKey = "lastTimeDailyRewardKey";
    public static String dailyDayKey = "DayDailyRewardKey";
    public static String giftDailyKey = "giftDailyKey";

    /**
     * Length of one period. A claim counts only strictly between one and two periods after the
     * last stamp.
     */
    public static double timePeriodeInHour = 24;
    private static final String TAG = AGDailyReward.class.getSimpleName();

    /**
     * Restarts the cycle: it stamps the current time, sets the day index to 0 and marks a gift as
     * pending.
     */
    public static void init(){
        Log.e("Daily Reward", "Iniciamos Daily Reward");
        setTime();
        AGInformationManager.saveInt(dailyDayKey, 0);
        AGInformationManager.saveBoolean(giftDailyKey, true);
    }

    public static void checkDailyReward(){

        if(hasGift()) {
            // The rewarded-video count is reset only on the path where the reward menu is shown.
            AGBannersManager.shared().resetRewardedVideosCount();
            AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.DailyReward), false);
        } else {
            Log.e(TAG,"No le toca premio");
        }

    }

    public static boolean hasGift(){
        boolean result = false;

        Log.e("Daily Reward", "Comprovamos si ya le toca premio");

        // A stored time below 1, including the default 0 for a missing key, counts as a first run,
        // and the first run always gets a gift.
        if(AGInformationManager.getDouble(lastTimeKey, 0) < 1){

            Log.e("Daily Reward","Es la primera vez, por tanto si le toca y se lo mostramos, asi alentamos a que vuelva al dia siguiente a por su recompensa.");

            init();
            result = true;

        } else if(isInsideTime()){

            Log.e("Daily Reward", "Le toca premio!!!!!, le restavan " + (getTimeLimitSup() - AGTime.currentSecondsTime()) + " segundos");

            setTime();
            // The day index runs 0, 1, 2, 3, 4 and then wraps: from 4 it goes back to 0 instead of
            // 5. setTime runs first, so the next window is measured from this claim.
            if(AGInformationManager.getInt(dailyDayKey, 0) < 4){
                AGInformationManager.saveInt(dailyDayKey, AGInformationManager.getInt(dailyDayKey, 0) + 1);
            } else {
                AGInformationManager.saveInt(dailyDayKey, 0);
            }

            AGInformationManager.saveBoolean(giftDailyKey, true);
            result = true;
        } else if(AGTime.currentSecondsTime() > getTimeLimitSup()){

            Log.e("Daily Reward","Se paso del periodo valido , no hay premio y se reinicia el daily reward al dia inicial");

            init();
            result = true;
        } else {

            Log.e("Daily Reward","Todavia no esta en periodo de recibir premio, debe pasar mas tiempo , te faltan " + (getTimeLimitInf() - AGTime.currentSecondsTime()));

        }

        return result;
    }

    public static boolean isInsideTime(){
        // Both comparisons are strict, so a time exactly on either limit counts as outside the
        // window.
        return (AGTime.currentSecondsTime() > getTimeLimitInf() && AGTime.currentSecondsTime() < getTimeLimitSup());
    }

    public static void giveGift(){

        if(AGInformationManager.getBoolean(giftDailyKey, true)){

            // Each entry in giftsArray pairs an amount (first) with a store type (second), read at
            // the current day index. Primary currency is added directly, and the Others type is
            // handed to GM with the day index. For every type, the pending flag is cleared
            // afterwards.
            if(ElveVik_2.giftsArray[AGInformationManager.getInt(dailyDayKey, 0)].second == PelraNoStoreType.PrimaryCurrency) {

                AG.EM().MMC().primary.addCurrency(ElveVik_2.giftsArray[AGInformationManager.getInt(dailyDayKey, 0)].first, true, true);
                AGBasicString.log("Entregamos premio de %d primaryCurrency", ElveVik_2.giftsArray[AGInformationManager.getInt(dailyDayKey, 0)].first);
            } else if(ElveVik_2.giftsArray[AGInformationManager.getInt(dailyDayKey, 0)].second == PelraNoStoreType.SecondaryCurrency) {

            } if(ElveVik_2.giftsArray[AGInformationManager.getInt(dailyDayKey, 0)].second == PelraNoStoreType.Others){

                GM.G().dailyRewardGift(AGInformationManager.getInt(dailyDayKey, 0));

            }

            AGInformationManager.saveBoolean(giftDailyKey, false);
        } else {
            AGBasicString.log("No hay premio que dar");
        }
    }

    public static double getTimeLimitInf(){
        // With the default 24 hours and a stamp at 1000 s, the lower limit is 1000 + 86400 = 87400
        // s.
        return AGInformationManager.getDouble(lastTimeKey, 0) + hoursToSeconds();
    }

    public static double getTimeLimitSup(){
        // With the same numbers, the upper limit is 1000 + 172800 = 173800 s.
        return AGInformationManager.getDouble(lastTimeKey, 0) + (hoursToSeconds() * 2);
    }

    public static int getGiftValue(int day){
        return (int)ElveVik_2.giftsArray[day].first;
    }

    public static void setTime(){
        Log.e("Daily Reward","Ponemos tiempo actualizado al momento de ahora");
        AGInformationManager.saveDouble(lastTimeKey, getTime());
        // Each stamp also schedules a general notification for timePeriodeInHour hours later,
        // using localised texts.
        GarraRel_2.addGeneralNotification((float)timePeriodeInHour, AGLanguage.shared().get("come_back"), AGLanguage.shared().get("collect_reward"));
    }

    public static double getTime(){
        return AGTime.currentSecondsTime();

    }

    public static double hoursToSeconds(){
        return timePeriodeInHour * 60 * 60;
    }



}
