package Tapjoy;

import RalnoLix.AG;

import android.util.Log;

import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

/**
 * Listener of the offerwall placement (AG.offerwall). It is built in AG's static initialiser,
 * before AG.context exists, so it has no state to set up. AG.requestOfferwall asks for a new
 * placement only while AG.offerwall is null, so a failed or finished placement is dropped here.
 */
public class TapjoyDelegate implements TJPlacementListener
{
    public static final String TAG = TapjoyDelegate.class.getSimpleName();

    @Override
    public void onRequestSuccess(TJPlacement placement)
    {
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error)
    {
        Log.e(TAG, "Offerwall request failed: " + error.message);
        AG.offerwall = null;
    }

    @Override
    public void onContentReady(TJPlacement placement)
    {
    }

    @Override
    public void onContentShow(TJPlacement placement)
    {
    }

    /** The user may have earned currency: fetch the balance and get the next offerwall ready. */
    @Override
    public void onContentDismiss(TJPlacement placement)
    {
        AG.offerwall = null;
        AG.EM().MMC().updateCurrentBalanceTapjoy();
        AG.EM().requestOfferwall();
    }
}
