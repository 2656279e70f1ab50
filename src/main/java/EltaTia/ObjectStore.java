/*
 * Catalogue of purchasable store items, kept in a static array indexed by the ordinal of the
 * nested Constants enum, with lookups by enum entry, by integer and by store string ID. Purchase
 * handling compares the incoming identifier with the AllTests entry's store ID. On a match it
 * marks the primary currency as unlimited, saves the unlock flag and resets each level pack's
 * button. The array order must match the enum order, because get reads objects[value.value]
 * directly.
 */
package EltaTia;

import AGConstants.AGConstants_2;

import RalnoLix.AG;

import VelmeVo.PelraNoStoreType;

import VeldaNo.PelraNoStore;

import ZaltaZa.AGInformationManager;

import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

import GameElements.PacksOfLevels;

import NorleTix.GMMenu;

public class ObjectStore
{
	/**
	 * Equals the number of enum entries before LIMIT, here 6, and bounds the scan in getByID.
	 */
	public final static int limit = Constants.LIMIT.value;

	public static PelraNoStore objects[] =
	{
		new PelraNoStore(Constants.Null.value,null,(AG2DRectTexture.AG2DRectTextureMake(0, 0, 0, 0, 0, 0)),0,"description",false,PelraNoStoreType.Others),
		new PelraNoStore(Constants.Pack_Lives.value,null,(AG2DRectTexture.AG2DRectTextureMake(0, 0, 0, 0, 1024, 1024)),20,"pack_lives_description",true,PelraNoStoreType.Lives),
		new PelraNoStore(Constants.Expand_lives.value,null,(AG2DRectTexture.AG2DRectTextureMake(354, 166, 85, 103, 1024, 1024)),200,"expand_lives_description",false,PelraNoStoreType.Lives),
		new PelraNoStore(Constants.Half_time_replenish.value,null,(AG2DRectTexture.AG2DRectTextureMake(0, 0, 0, 0, 1024, 1024)),200,"half_time_replenish_description",false,PelraNoStoreType.Lives),
		new PelraNoStore(Constants.RemoveADS.value,"remove_ads",AGConstants_2.textureIconSFX,0,"description",false,PelraNoStoreType.Others),
		new PelraNoStore(Constants.AllTests.value,"all_tests",(AG2DRectTexture.AG2DRectTextureMake(681, 218, 86, 61, 1024, 1024)),0,"unlock_all_tests",false,PelraNoStoreType.PrimaryCurrency)
	};

	public static PelraNoStore get(Constants value)
	{
		return objects[value.value];
	}
	public static Constants getConstant(int value) throws IllegalArgumentException{

		try{
			return Constants.values()[value];
		}catch (ArrayIndexOutOfBoundsException e) {
			// Turns an out-of-range index, such as a negative one, into an
			// IllegalArgumentException that carries the bad value.
			throw new IllegalArgumentException("Unknown enum ObjectStore.Constants :" + value);
		}

	}
	public static PelraNoStore getByID(String stringID)
	{
		
		// Starts from the Null entry, so an unmatched ID returns it rather than null. The loop
		// does not stop at a match, so with duplicate IDs the last one wins.
		PelraNoStore b = get(Constants.Null);
		
		for(int index=0;index<limit;index++)
		{
			
			PelraNoStore c = get(getConstant(index));
			
			if(  AGBasicString.compareStrings(stringID,c.stringIDStore) )
			{
				b = c;
			}
			
		}		
		
		return b;
	}
	
	public static void procesarCompra(String identifier,boolean recuperado)
	{

		
		
		// Only the AllTests identifier has any effect; any other identifier leaves all state
		// unchanged.
		if(  AGBasicString.compareStrings(identifier, get(Constants.AllTests).stringIDStore  )  )
		{
			AG.EM().MMC().primary.value.isUnlimited = true;
			AGInformationManager.saveBoolean("unlockedAllTests", true);
			for(int i = 0; i < PacksOfLevels.limit; i++) {
				PacksOfLevels p = PacksOfLevels.getByNum(i);
				if(p != null) {
					if(p.buttonRef != null)
						p.buttonRef.reset();
					// Runs once for each non-null pack, whether or not that pack has a button.
					AG.EM().MM().removeMenu(GMMenu.Constants.PackLocked.value);
				}
			}
		}
		
	}
	
	

	public enum Constants
	{
		Null,
		Pack_Lives,
		Expand_lives,
		Half_time_replenish,
		RemoveADS,
		AllTests,
		
		LIMIT;

		public int value;

		/**
		 * The value caches the ordinal, so Null is 0, AllTests is 5 and LIMIT is 6, matching the
		 * array positions.
		 */
		Constants() {
			value = ordinal();
		}
	}

}
