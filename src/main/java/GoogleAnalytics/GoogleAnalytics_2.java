/*
 * A lazily created singleton: shared() builds the instance on its first call and returns it after
 * that. shutDown() deletes it and resets both statics, so a later shared() call builds a fresh
 * one. release() and screenView() have empty bodies, so calls to them do nothing here.
 */
package GoogleAnalytics;

import GarraRel.AGTemplateFunctions;

public class GoogleAnalytics_2
{
    public static GoogleAnalytics_2 singleton = null;
    public static boolean initialized = false;

    public static GoogleAnalytics_2 shared()
    {
        if (!initialized)
        {
            singleton = new GoogleAnalytics_2();
            initialized = true;
        }

        return singleton;

    }


    public static void shutDown()
    {
        if (initialized)
        {
            if (singleton != null)
            {
                AGTemplateFunctions.Delete(singleton);
                singleton = null;
                initialized = false;
            }
        }
    }

    public void release()
    {

    }

    public void screenView(String screen)
    {

    }

}
