/*
 * Tracks wall-clock time for the app in seconds, formats second counts as clock or lettered
 * strings, and carries elapsed time across pauses. onPause first runs onResume, so any time since
 * the last checkpoint is applied, and then writes a new "timeBeforePause" timestamp. The next
 * onResume measures the gap from that stored timestamp. It passes the gap to the banners manager
 * and, once the engine has finished initializing, to the currency code. The static fields and the
 * persisted keys are shared by every caller, since all members are static apart from the empty
 * constructor and release.
 */
package BrataTo;

import QuavaNo.AGBannersManager;

import RalnoLix.AG;

import ZaltaZa.AGInformationManager;

import DalneRex.AGLanguage;

import QuasaRix.AGMath;

import QualeLin.AGBasicString;

public class AGTime
{
    public
    static long returnedTimes = 0;

    /**
     * Loaded once, when the class initializes, from the "timeInvertedInApp" key, with 0 as the
     * default when nothing is stored.
     */
    public
    static float timeInApp = AGInformationManager.getFloat("timeInvertedInApp", 0.0f);

    public AGTime()
    {

    }

    public void release()
    {

    }

    static
    public void returnApp()
    {
        // returnedTimes keeps the stored count from before this call, and the stored count is
        // raised by one, so a first call leaves returnedTimes at 0 and saves 1.
        returnedTimes = AGInformationManager.getLong("TotalGamesPlayed",0);
        AGInformationManager.saveLong("TotalGamesPlayed",(returnedTimes + 1));
    }

    static
    public double currentSecondsTime()
    {
        // Converts milliseconds to fractional seconds, e.g. 1500 ms gives 1.5.
        return (System.currentTimeMillis() * 0.001);
    };

    static
    public String convertSecondsInTimeString(long time)
    {
        // Whole hours, e.g. 3725 s gives 1; the remainder of 125 s then gives 2 minutes and 5
        // seconds, so the result is "01:02:05", and 125 s alone gives "02:05".
        int hours = (int)((time / 3600) - AGMath.residuo(time / 3600, 1.0));
        long remainingTime = time % 3600;
        int minutes = (int) ((remainingTime / 60) - AGMath.residuo(remainingTime / 60, 1.0));
        int seconds = AGMath.roundd(remainingTime % 60);

        if (hours > 0)
        {
            return String.format("%02d:%02d:%02d",hours,minutes,seconds);
        }
        else
        {
            return String.format("%02d:%02d",minutes,seconds);
        }
    }

    static
    public String convertSecondsInTimeStringVariable(long time,boolean twoElements,boolean letters)
    {
        int hours = (int)((time / 3600) - AGMath.residuo(time / 3600, 1.0));
        long remainingTime = time % 3600;
        int minutes = (int) ((remainingTime / 60) - AGMath.residuo(remainingTime / 60, 1.0));
        int seconds = AGMath.roundd(remainingTime % 60);

        if (letters)
        {
            if (hours > 0)
            {
                if (twoElements)
                {
                    // A leading number above 9 is padded to two digits, otherwise it is printed
                    // with one digit. Each unit label is a short prefix of the localized word
                    // taken with AGBasicString.cut.
                    return String.format(hours > 9 ? "%02d%s %02d%s" : "%01d%s %02d%s",
                            hours,AGBasicString.cut(AGLanguage.shared().get("hour"),0,1),
                            minutes,AGBasicString.cut(AGLanguage.shared().get("minutes"),0,3));
                }
                else
                {
                    return String.format(hours > 9 ? "%02d%s %02d%s %02d%s" : "%01d%s %02d%s %02d%s",
                                                                                  hours,
                                                                                  AGBasicString.cut(AGLanguage.shared().get("hour"),0,1),
                                                                                  minutes,
                                                                                  AGBasicString.cut(AGLanguage.shared().get("minutes"),0,3),
                                                                                  seconds,
                                                                                  AGBasicString.cut(AGLanguage.shared().get("second"),0,1));
                }
            }
            else
            {
                return String.format(minutes > 9 ? "%02d%s %02d%s" : "%01d%s %02d%s",
                                                                                        minutes,AGBasicString.cut(AGLanguage.shared().get("minutes"),0,3),
                                                                                        seconds,AGBasicString.cut(AGLanguage.shared().get("second"),0,1));
            }
        }
        else
        {
            // Without letters, twoElements drops the seconds, so 3725 s gives "1:02". When hours
            // is 0 the minutes:seconds form is used whatever twoElements holds.
            if (hours > 0)
            {
                if (twoElements)
                {
                    return String.format(hours > 9 ? "%02d:%02d" : "%01d:%02d",hours,minutes);
                }
                else
                {
                    return String.format(hours > 9 ? "%02d:%02d:%02d" : "%01d:%02d:%02d",hours,minutes,seconds);
                }
            }
            else
            {
                return String.format(minutes > 9 ? "%02d:%02d" : "%01d:%02d",minutes,seconds);
            }
        }
    }

    static
    public void onResume()
    {
        // Runs only when the GL view reports a pause from the app state or from the engine, so a
        // resume without an earlier pause does nothing.
        if (AG.mainActivity.glView.pausedByAppState || AG.mainActivity.glView.pausedByEngine)
        {
            // The current time is the default, so with no stored timestamp the elapsed time comes
            // out near zero.
            double previousTimeInSeconds = AGInformationManager.getDouble("timeBeforePause",currentSecondsTime());

            // Saving the new checkpoint before the time is handed on means the same gap is not
            // counted twice by a later call.
            AGInformationManager.saveDouble("timeBeforePause", currentSecondsTime());

            double elapsedTime = (currentSecondsTime() - previousTimeInSeconds);

            AGBannersManager.shared().updateVideo(elapsedTime);

            AGInformationManager.saveFloat("timeVideosXCurrency",AGBannersManager.shared().timeToEnableVideoAgain.get());

            // Level and currency updates are skipped until initialization has completed, but the
            // video cooldown above is still advanced.
            if (AG.initializedCompleted && AG.EM().VM().initialInit)
            {
                AG.EM().LM().onResume();
                AG.EM().MMC().update(elapsedTime);
                AG.EM().MMC().primary.saveDoubleOfferInMemory();
            }

            AGBasicString.log("BrataTo. Elapsed Time: %f",elapsedTime);
        }
    }

    static
    public void onPause()
    {
        // Applies the time since the last checkpoint before a new checkpoint is stored, so no gap
        // is lost when the app goes to the background.
        onResume();
        AGInformationManager.saveDouble("timeBeforePause",currentSecondsTime());
        AGInformationManager.saveFloat("timeVideosXCurrency",AGBannersManager.shared().timeToEnableVideoAgain.get());
        AG.EM().MMC().primary.saveDoubleOfferInMemory();
    }
}
