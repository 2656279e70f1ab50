/*
 * Describes one store item: its id string, icon texture, coin amount, description, type and
 * purchase kind. A primary or secondary currency item with zero coins is flagged unlimited. icon
 * builds a size-clamped element, adding a cross overlay and a horizontal flip for the item whose
 * id matches ObjectStore's RemoveADS entry. Non-consumable purchases are kept as a boolean under
 * stringIDStore, written by saveBuyLocalMemory and read by isBought.
 */
package VeldaNo;

import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import VelmeVo.AGEnumBase;
import VelmeVo.PelraNoStoreType;

import ZaltaZa.AGInformationManager;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

import EltaTia.ObjectStore;

import android.util.Log;

public class PelraNoStore extends AGEnumBase
{
    public static final String TAG = PelraNoStore.class.getSimpleName();
    public String stringIDStore;
	public AG2DRectTexture texture;
	public int coinsValue;//Value to get in the store.
    public boolean isUnlimited;
	public String description;
    public boolean isConsumable; //Multiple purchases (consumables) or a single purchase.
    public PelraNoStoreType type;
    public boolean tapjoyOfferwall;
    public boolean rewardedVideoAd;
    public boolean customInterstitialRewarded;

	public PelraNoStore(int v_value, String v_stringIDStore, AG2DRectTexture v_texture, int v_coinsValue, String v_description, boolean v_isConsumable, PelraNoStoreType v_type)
	{
        super(v_value);
		this.stringIDStore = v_stringIDStore;
		this.texture = v_texture;
		this.coinsValue = v_coinsValue;
        this.isUnlimited = false;

        // For example, PrimaryCurrency with coinsValue 0 becomes unlimited, while the same 0 on
        // any other type does not.
        if ((v_type == PelraNoStoreType.PrimaryCurrency || v_type == PelraNoStoreType.SecondaryCurrency) && this.coinsValue == 0)
        {
            this.isUnlimited = true;
        }

		this.description = v_description;
		this.isConsumable = v_isConsumable;
        this.type = v_type;
        this.tapjoyOfferwall = false;
        this.rewardedVideoAd = false;
        this.customInterstitialRewarded = false;
	}

	public void release()
	{
        this.stringIDStore = null;
		super.release();
	}

	public AGElement icon(AG2DPoint center, float limitInferiorWidth, float limitInferiorHeight, float limitSuperiorWidth, float limitSuperiorHeight)
	{
		AGComposedElement icon = new AGComposedElement(this.texture, center, 2.0f);

        String adsId = ObjectStore.get(ObjectStore.Constants.RemoveADS).stringIDStore;

        Log.e(TAG, "StringIdStore: " + this.stringIDStore + ", adsId: " + adsId );

        // Both ids are null-checked first, so the comparison only runs when both exist.
        if (this.stringIDStore != null && adsId != null && AGBasicString.compareStrings(this.stringIDStore, ObjectStore.get(ObjectStore.Constants.RemoveADS).stringIDStore))
		{
            icon.invertedH = true;
			// The cross sits 0.4 of the icon width to one side and 0.24 of its height off centre,
			// at 0.4 of the icon's ratio.
			AGIcon cruzRoja = new AGIcon(AGConstants_2.textureIconCross, AG2DPoint.AG2DPointMake(icon.shape.center.x + (icon.shape.size.width * 0.4f), icon.shape.center.y - (icon.shape.size.height * 0.24f)), icon.shape.size.ratio * 0.4f);
			icon.addElement(cruzRoja);
		}

		// Each check reads the size left by the one before and rescales by the limit over the
		// texture's original size. For example, original width 100 and limitSuperiorWidth 80 give
		// a ratio of 0.8. Upper limits run last, so they win when the limits conflict.
		if (icon.shape.size.width < limitInferiorWidth)
		{
			icon.setSizeAndObjective(limitInferiorWidth / icon.texCoords.original.size.width);
		}

		if (icon.shape.size.height < limitInferiorHeight)
		{
			icon.setSizeAndObjective(limitInferiorHeight / icon.texCoords.original.size.height);
		}

		if (icon.shape.size.width > limitSuperiorWidth)
		{
			icon.setSizeAndObjective(limitSuperiorWidth / icon.texCoords.original.size.width);
		}

		if (icon.shape.size.height > limitSuperiorHeight)
		{
			icon.setSizeAndObjective(limitSuperiorHeight / icon.texCoords.original.size.height);
		}

		return icon;
	}

	public boolean isBought()
	{
        boolean retVal = false;

        // Consumables never count as bought, whatever is stored under their id.
        if ( !isConsumable && AGInformationManager.getBoolean(this.stringIDStore, false) )
		{
			retVal = true;
		}

		return retVal;
	}

	public void saveBuyLocalMemory()
	{
		if (!this.isConsumable)
		{
			AGInformationManager.saveBoolean(this.stringIDStore, true);
		}
	}
}
