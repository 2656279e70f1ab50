/*
 * Collects up to five typed values, one each of boolean, int, float, long and double, each with
 * its own key. saveValues writes them to AGInformationManager. Each setter stores the value,
 * records the key and raises that type's flag, and saveValues writes only the flagged types.
 * Setting a type again replaces its earlier value and key, since each type has one slot.
 */
package JalraDex;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;

import ZaltaZa.AGInformationManager;

import QualeLin.AGBasicString;

public class AGActInformationManager extends AGActBasic {
	private AGBasicString boolKey;
	private AGBasicString intKey;
	private AGBasicString floatKey;
	private AGBasicString longKey;
	private AGBasicString doubleKey;

	/**
	 * No shown method clears these flags, so a type, once set, is written on every later
	 * saveValues call.
	 */
	private boolean saveBool;
	private boolean saveInt;
	private boolean saveFloat;
	private boolean saveLong;
	private boolean saveDouble;
	
	private boolean boolValue;
	private int intValue;
	private float floatValue;
	private long longValue;
	private double doubleValue;
	
	public AGActInformationManager()
	{
		super(AGObjective.get(AGObjective.Constants.SaveValue));
		
		// Empty holders exist from the start so setters can set keys without null checks; release
		// deletes all five.
		boolKey = new AGBasicString(null);
		intKey = new AGBasicString(null);
		floatKey = new AGBasicString(null);
		longKey = new AGBasicString(null);
		doubleKey = new AGBasicString(null);
		
		saveBool = false;
		saveInt = false;
		saveFloat = false;
		saveLong = false;
		saveDouble = false;
		
		boolValue = false;
		intValue = 0;
		floatValue = 0.f;
		longValue = 0;
		doubleValue = 0.;
	}
	
	/**
	 * The copy holds the same pending values and keys, so a copied act saves what this one would.
	 */
	@Override
	public AGActInformationManager copy()
	{
		AGActInformationManager toReturn = new AGActInformationManager();
		toReturn.init(this);
		// Only flagged types are replayed, so the copy's flags match this act's and unflagged
		// slots keep constructor defaults.
		if (saveBool) toReturn.setBool(boolValue, boolKey.get());
		if (saveInt) toReturn.setInt(intValue, intKey.get());
		if (saveFloat) toReturn.setFloat(floatValue, floatKey.get());
		if (saveLong) toReturn.setLong(longValue, longKey.get());
		if (saveDouble) toReturn.setDouble(doubleValue, doubleKey.get());
		return toReturn;
	}

	public void release()
	{
		AGTemplateFunctions.Delete(boolKey);
		AGTemplateFunctions.Delete(intKey);
		AGTemplateFunctions.Delete(floatKey);
		AGTemplateFunctions.Delete(longKey);
		AGTemplateFunctions.Delete(doubleKey);
	}
	
	public void setBool(boolean value, String key)
	{
		boolValue = value;
		saveBool = true;
		
		boolKey.set(key);
	}

	public void setInt(int value, String key)
	{
		intValue = value;
		saveInt = true;
		
		intKey.set(key);
	}

	public void setFloat(float value, String key)
	{
		floatValue = value;
		saveFloat = true;
		
		floatKey.set(key);
	}
	
	public void setLong(long value, String key)
	{
		longValue = value;
		saveLong = true;
		
		longKey.set(key);
	}

	public void setDouble(double value, String key)
	{
		doubleValue = value;
		saveDouble = true;
		
		doubleKey.set(key);
	}
	
	public void saveValues()
	{
		// Each type is written under its own key, so two types can share one key string and each
		// is saved separately.
		if (saveBool)
		{
			AGInformationManager.saveBoolean(boolKey.get(), boolValue);
		}
		
		if (saveInt)
		{
			AGInformationManager.saveInt(intKey.get(), intValue);
		}
		
		if (saveFloat)
		{
			AGInformationManager.saveFloat(floatKey.get(), floatValue);
		}
		
		if (saveLong)
		{
			AGInformationManager.saveLong(longKey.get(), longValue);
		}
		
		if (saveDouble)
		{
			AGInformationManager.saveDouble(doubleKey.get(), doubleValue);
		}
	}
}
