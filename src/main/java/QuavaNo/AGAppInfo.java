/*
 * Represents one promoted app: it fetches the app's icon and display name from a server, tracks
 * whether the app is installed and rewarded, and reacts when the user activates it. getAppInfo
 * sends a request with this object as the handler, and handleConnection parses the reply into a
 * texture and a name. The loading and loaded flags keep requests from overlapping or repeating.
 * Activation first opens a store or web page and, once the app is installed, grants a one-time
 * reward. The promoted flag and the reward flag are stored persistently under keys built from
 * app_id.
 */
package QuavaNo;

import TormeNex.AGArrayList;

import AGBasics.AGDoubleString;

import RenlaLio.AGButtonComposed;

import SoldeLin.SoldeLin_2;

import EvroZo.AGConnectionResponse;
import EvroZo.AGConnectionStatics;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import DallaTix.AGFB;

import ZaltaZa.AGInformationManager;

import DalneRex.AGLanguage;

import ElveVik.ElveVik_2;

import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;
import QualeLin.AGText;

import RalvoTix.AGTexture;

import android.content.Intent;
import android.net.Uri;

import org.apache.http.HttpResponse;

public class AGAppInfo extends SoldeLin_2  {
	public AG2DRectTexture texture;
	public AGBasicString name;
	public AGBasicString app_id;
	public boolean loading;
	public boolean loaded;
	public boolean androidPromotion;
	public boolean iOSPromotoion;
	public boolean FacebookPromotion;
	public boolean promoted;

	/**
	 * For cross promotions, -1 means not installed and 1 means rewarded, as read by isInstalled
	 * and isRewarded.
	 */
	public int status;
	public AGText explanation;
	public AGButtonComposed activityButton;
	public AGText actionText;

	public AGAppInfo(String app)  {
		texture = null;
		name = new AGBasicString(null);
		app_id = new AGBasicString(app);

		loading = false;
		loaded = false;
		androidPromotion = false;
		iOSPromotoion = false;
		FacebookPromotion = false;
		promoted = false;

		status = -1;
		explanation = null;
		activityButton = null;
		actionText = null;

		// Overrides the false set above with the value stored under "promotedApp" plus the app id,
		// defaulting to false.
		promoted = AGInformationManager.getBoolean(AGBasicString.concatenate("promotedApp", app_id.get()), false);
	}

	@Override public void release() {
		texture = null;
		AGTemplateFunctions.Delete(name);
		AGTemplateFunctions.Delete(app_id);

		explanation = null;
		activityButton = null;
		actionText = null;

		super.release();
	}

	@Override public Object handleConnection(HttpResponse httpResponse, AGConnectionResponse type) {
		// Cleared first, so a failed reply leaves both flags false and a later getAppInfo call
		// sends the request again.
		loading = false;
		String ret = (String) super.handleConnection(httpResponse, type);
		if(ret != null) {
			AGArrayList<AGBasicString> array = AGBasicString.split(ret, ",");
			// Only a reply of exactly two comma-separated fields is used, for example "a,Game". A
			// name that itself contains a comma gives three fields and is ignored, so loaded stays
			// unchanged.
			if(array.size() == 2) {
				texture = AG.EM().TM().textureOnline.addImage(array.get(0).get(), true, "icon");

				name.set(array.get(1).get());
				loaded = true;

				if(AGBannersManager.shared().agAds != null)
					AGBannersManager.shared().agAds.updatePromotionsCounter();
			}

			AGTemplateFunctions.Delete(array);
		}
		else
			loaded = false;

		return null;
	}

	public void getAppInfo() {
		// Allows at most one request in flight and none after a successful load.
		if(!loaded && !loading) {
			loading = true;

			AGArrayList<AGDoubleString> parametros = new AGArrayList<AGDoubleString>();
			parametros.add(new AGDoubleString(new AGBasicString("app_id"), new AGBasicString(app_id.get())));
			parametros.add(new AGDoubleString(new AGBasicString("size"), new AGBasicString(AGTexture.useHighTexture() ? "medium" : "small")));
			// Passing this as the handler routes the reply to handleConnection.
			AGConnectionStatics.connectWithHandler(ElveVik_2.apiServer + "/php_general/appIconUrl.php", true, parametros, AGConnectionResponse.get(AGConnectionResponse.Constants.String), this);
			AGTemplateFunctions.Delete(parametros);
		}
	}

	public void update(double dt) {}

	public void appPromoted(boolean flag) {
		promoted = flag;

		AGInformationManager.saveBoolean(AGBasicString.concatenate("promotedApp", app_id.get()), promoted);
	}

	public boolean canPromote() {
		return loaded && !thisApp() && !isRewarded() && crossPromotionCondition();
	}

	public boolean isInstalled() {
		// Cross promotions rely on the status value, while other apps are checked against
		// installed packages on the device.
		return isCrossPromotion() ? status != -1 : GarraRel_2.isAppInstalled(app_id.get());
	}

	public boolean isRewarded() {
		// For cross promotions the saved Reward flag is not read, only status.
		return isCrossPromotion() ? status == 1 : AGInformationManager.getBoolean(AGBasicString.concatenate(app_id.get(), "Reward"), false);
	}

	public boolean thisApp() {
		return AGBasicString.compareStrings(app_id.get(), "net.ZalveRia.IntelligenceTest");
	}

	public boolean isCrossPromotion() {
		return (androidPromotion || iOSPromotoion || FacebookPromotion);
	}

	// Cross promotions require a Facebook connection
	public boolean crossPromotionCondition() {
		// True unless the app is a cross promotion and Facebook is not connected.
		return !(isCrossPromotion() && !AGFB.sharedFB().isConnected());
	}

	public void installedRewarded() {
		// The first activation sends the user to the app's page. Once the app is installed, a
		// later activation grants the reward.
		if(!isInstalled()) {
			if(iOSPromotoion) {
				AG.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://itunes.apple.com/app/" + app_id.get())));
			}
			else if(FacebookPromotion) {
				AG.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.facebook.com/" + app_id.get())));
			}
			else
				GarraRel_2.openAppInStore(app_id.get(), false);
		}
		else if(!isRewarded()) {
			// Grants 5 once, then saves the Reward flag so that a non-cross promotion is not
			// rewarded again.
			AG.EM().MMC().primary.giveReward(5, null);
			AGInformationManager.saveBoolean(AGBasicString.concatenate(app_id.get(), "Reward"), true);

			if(isCrossPromotion())
				AGBannersManager.shared().agAds.syncCrossPromotion(app_id.get());
			else
				AGBannersManager.shared().agAds.syncReward(app_id.get());

			activityButton.setIsHidden(true);
			explanation.setText(AGBasicString.format("%@ %@.", AGBasicString.capitalize(AGLanguage.shared().get("reward")), AGLanguage.shared().get("collected_f")));
			AGBannersManager.shared().agAds.updatePromotionsCounter();
		}
	}

	public boolean haveInterstitial() {
		return false;
	}

	public boolean canHaveInterstitial() {
		return false;
	}

	public void loadInterstitial() {}

	@Override public void handleActivity() {
		installedRewarded();
	}

	public void comeBack() {
		// Refreshes the prompts when the user returns with the app installed but not yet rewarded.
		// Each text is skipped if it is null.
		if(isInstalled() && !isRewarded()) {
			if(actionText != null)
				actionText.setText(AGBasicString.capitalize(AGLanguage.shared().get("collect")));

			if(explanation != null)
				explanation.setText(AGLanguage.shared().get("collect_reward"));
		}
	}
}
