/*
 * Keeps a fixed table of 75 user slots, each loaded from and saved to persistent storage through
 * AGInformationManager as one delimited string. Building the static users array constructs every
 * slot, and each constructor calls loadUser, so stored data is read as soon as the class is
 * initialised. createNewUser and deleteUser fill or clear slots through initUser and clearUser,
 * which save at once, and then refresh the main menu's user view. testResults raises a slot's best
 * score and, when that also beats the stored all-users best, records the new value and sends it to
 * the leaderboard of the selected pack.
 */
package GameElements;

import TormeNex.AGArrayList;

import AGBasics.AGNumber;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGEnumBase;

import ZaltaZa.AGInformationManager;

import DalneRex.AGLanguage;

import QuataLin.AGMenus;

import JalraDex.AGActBasic;

import QualeLin.AGBasicString;
import QualeLin.AGText;

import ElveVik.Tx;

import GameManager.GM;

import Menus.MainMenu;

public class Users extends AGEnumBase
{
	/**
	 * Equals 75, the ordinal of LIMIT, which is also the length of users. Loops and the range
	 * check in deleteUser stop below it.
	 */
	public final static int limit = Constants.LIMIT.value;
	
	/**
	 * value copies the ordinal, so User1 is 0, User75 is 74, and LIMIT serves only as the count.
	 */
	public enum Constants
	{
		User1, User2, User3, User4, User5, User6, User7, User8, User9, User10, User11, User12, User13, User14, User15, User16, User17, User18, User19, User20, User21, User22, User23, User24, User25, User26, User27, User28, User29, User30, 
		User31, User32, User33, User34, User35, User36, User37, User38, User39, User40, User41, User42, User43, User44, User45, User46, User47, User48, User49, User50, User51, User52, User53, User54, User55, User56, User57, User58, User59, User60, 
		User61, User62, User63, User64, User65, User66, User67, User68, User69, User70, User71, User72, User73, User74, User75,
		LIMIT;
		public int value;
		
		private Constants()
		{
			value = ordinal();
		}
	}
	
	/**
	 * Index i holds the slot built from the constant with ordinal i, and get and getByNum rely on
	 * this. The entries must therefore stay in Constants order.
	 */
	public static Users[] users = new Users[]
	{
		new Users(Constants.User1), new Users(Constants.User2), new Users(Constants.User3), new Users(Constants.User4), new Users(Constants.User5), new Users(Constants.User6), new Users(Constants.User7), new Users(Constants.User8), new Users(Constants.User9), new Users(Constants.User10),
		new Users(Constants.User11), new Users(Constants.User12), new Users(Constants.User13), new Users(Constants.User14), new Users(Constants.User15), new Users(Constants.User16), new Users(Constants.User17), new Users(Constants.User18), new Users(Constants.User19), new Users(Constants.User20),
		new Users(Constants.User21), new Users(Constants.User22), new Users(Constants.User23), new Users(Constants.User24), new Users(Constants.User25), new Users(Constants.User26), new Users(Constants.User27), new Users(Constants.User28), new Users(Constants.User29), new Users(Constants.User30),
		new Users(Constants.User31), new Users(Constants.User32), new Users(Constants.User33), new Users(Constants.User34), new Users(Constants.User35), new Users(Constants.User36), new Users(Constants.User37), new Users(Constants.User38), new Users(Constants.User39), new Users(Constants.User40),
		new Users(Constants.User41), new Users(Constants.User42), new Users(Constants.User43), new Users(Constants.User44), new Users(Constants.User45), new Users(Constants.User46), new Users(Constants.User47), new Users(Constants.User48), new Users(Constants.User49), new Users(Constants.User50),
		new Users(Constants.User51), new Users(Constants.User52), new Users(Constants.User53), new Users(Constants.User54), new Users(Constants.User55), new Users(Constants.User56), new Users(Constants.User57), new Users(Constants.User58), new Users(Constants.User59), new Users(Constants.User60),
		new Users(Constants.User61), new Users(Constants.User62), new Users(Constants.User63), new Users(Constants.User64), new Users(Constants.User65), new Users(Constants.User66), new Users(Constants.User67), new Users(Constants.User68), new Users(Constants.User69), new Users(Constants.User70),
		new Users(Constants.User71), new Users(Constants.User72), new Users(Constants.User73), new Users(Constants.User74), new Users(Constants.User75)
	};
	
	/** Aqui se almacena el objeto Users seleccionado. */
	public static Users selected = null;
	/** Esto es para almacenar el valor vinculado con el switch de seleccion del genero. */
	public static AGNumber<Integer> selectedGender = new AGNumber<Integer>((Integer)0);
	/** Determina si el usuario ha sido creado o no. */
	public boolean isCreated = false;
	/** Nombre del usuario. */
	public AGBasicString name = new AGBasicString("");
	/** Apellido del usuario. */
	public AGBasicString surname = new AGBasicString("");
	/** Genero del usuario. */
	public boolean gender = false;
	/** Este es el puntaje mas alto realizado por este usuario. */
	public int highestCI = 0;
	/** Referencia al boton de la vista para este usuario. */
	public AGElement buttonRef = null; 
	
	//###################################################################
	
	public Users(Constants v_value)
	{
		super(v_value.value);		
		// Field initialisers have already run by this point, so any saved record overwrites the
		// defaults declared above.
		loadUser();
	}
	
	//###################################################################
	
	@Override public void release()
	{
		// Frees the two string holders this slot created. buttonRef is only cleared, not deleted,
		// before the superclass releases.
		AGTemplateFunctions.Delete(name);
		AGTemplateFunctions.Delete(surname);
		buttonRef = null;
		super.release();
	}
	
	//###################################################################
	
	public void initUser(int v_gender, String v_name, String v_surname)
	{
		// Marks the slot as taken and writes it to storage at once. A v_gender of 0 gives false
		// and any other number gives true, and the best score restarts at 0.
		isCreated = true;
		name.set(v_name);
		surname.set(v_surname);
		gender = (v_gender==0)?false:true;
		highestCI = 0;
		saveUser();		
	}
	
	public void clearUser()
	{
		// Restores the defaults and saves, so the stored record has isCreated false and the slot
		// counts as free again.
		isCreated = false;
		name.set("");
		surname.set("");
		gender = false;
		highestCI = 0;
		saveUser();
	}
	
	public void loadUser()
	{
		// obtengo la informacion almacenada de este usuario
		// el formato es isCreated___bool;;;name___texto;;;surname___texto;;;gender___bool;;;highestCI___int
		String info = AGInformationManager.getString(AGBasicString.format("usuario%d", value), "");
		// obtengo cada linea (parejas de keyvalue)
		AGArrayList<AGBasicString> pairValuesArray = AGBasicString.split(info, ";;;");
		
		// Each piece should be one key___value pair. A piece that splits into any other number of
		// parts is skipped, so a name containing ___ leaves that field unchanged.
		if (pairValuesArray.size() > 0)
		{
			for (int i = 0;i < pairValuesArray.size();i++)
			{
				AGBasicString pairValue = pairValuesArray.get(i);
				AGArrayList<AGBasicString> key_value = AGBasicString.split(pairValue.get(), "___");
				
				if (key_value.size() == 2)
				{
					String key = key_value.get(0).get();
					String stringValue = key_value.get(1).get();
					
					// Only the exact text false reads as false; any other value reads as true.
					// Unknown keys are ignored.
					if (AGBasicString.compareStrings(key, "isCreated"))
						isCreated = (AGBasicString.compareStrings(stringValue, "false"))?false:true;
					
					if (AGBasicString.compareStrings(key, "name"))
						name.set(stringValue);
					
					if (AGBasicString.compareStrings(key, "surname"))
						surname.set(stringValue);
					
					if (AGBasicString.compareStrings(key, "gender"))
						gender = (AGBasicString.compareStrings(stringValue, "false"))?false:true;
					
					if (AGBasicString.compareStrings(key, "highestCI"))
						highestCI = AGBasicString.intValueOfString(stringValue);
				}
				// The split list is deleted on every pass, whether or not its pair was applied.
				AGTemplateFunctions.Delete(key_value);
			} 
		}
		
		AGTemplateFunctions.Delete(pairValuesArray);
	}
	
	public void saveUser()
	{
		// Writes the same layout that loadUser parses. For example, a slot with best score 120
		// ends in ;;;highestCI___120.
		String stringToSave = AGBasicString.format("isCreated___%@;;;name___%@;;;surname___%@;;;gender___%@;;;highestCI___%d", (isCreated)?"true":"false", name.get(), surname.get(), (gender)?"true":"false", highestCI);
		AGInformationManager.saveString(AGBasicString.format("usuario%d", value), stringToSave);
	}
	
	public void testResults(int result)
	{
		// Only a strictly higher result counts: with highestCI at 80, a result of 80 changes
		// nothing, while a result of 95 is saved.
		if (highestCI < result)
		{
			highestCI = result;
			saveUser();
			
			// The all-users best defaults to 0. If this slot's new best is 95 and the stored best
			// is 90, then 95 is stored and sent; against a stored 100, nothing further happens.
			// PacksOfLevels.selected must already be set before this line is reached.
			if (highestCI > AGInformationManager.getInt("PuntuacionMasAltaTodosUsuarios", 0))
			{
				AGInformationManager.saveInt("PuntuacionMasAltaTodosUsuarios", highestCI);	
				
				/*
				 esto es para usar GameCenter y enviar el highscore obtenido para un usuario
				 a un leaderboard determinado (el id del paquete de dificultad que haya sido seleccionado)
				 */
				GM.G().sendGameCenterHighScore(highestCI, PacksOfLevels.selected.gameCenterLeaderBoardKey);
			}				
		}
	}
	
	//###################################################################
	
	public static Users get(Constants value)
	{
		// There is no bounds check, so get(Constants.LIMIT) throws ArrayIndexOutOfBoundsException.
		return users[value.value];
	}
	
	public static Users getByNum(int value)
	{
		// Numbers outside 0 to 74 throw ArrayIndexOutOfBoundsException, so callers range-check
		// first, as deleteUser does.
		return users[value];
	}

	//###################################################################
	
	public static void createNewUser(AGActBasic act)
	{
		// When no slot is free, an information menu is shown instead and no slot is taken.
		if (totalFreeUsers() > 0)
		{
			AGBasicString.log("Gender Value: %d", selectedGender.get());
			int userGender = selectedGender.get();
			String name = AGLanguage.shared().get("your_name");
			String surname = "";
			
			// Exactly two references are read as the name and surname text fields and cast to
			// AGText. With any other count, the translated your_name text and an empty surname are
			// used.
			if (act.references.size() == 2)	// si hay dos elementos string, significa q colocaron el nombre y apellido
			{
				AGText v_nombre = (AGText)act.references.get(0);
				AGText v_apellido = (AGText)act.references.get(1);
				
				name = v_nombre.text.get();
				surname = v_apellido.text.get();
				
				// A blank name falls back to the translated default, but a blank surname stays
				// empty.
				if (name.length() == 0)
					name = AGLanguage.shared().get("your_name");			
			}	
			
			AGBasicString.log("Gender: %d, name: %@, surname: %@", userGender, name, surname);
			
			Users u = getFreeUser();
			if (u != null)
			{
				u.initUser(userGender, name, surname);
				MainMenu.ref.updateUsersView();
			}
			else
				AGBasicString.log("ERROR - Usuario null al crear nuevo usuario, cuando en teoria tendria que haber un usuario libre");
		}
		else 
		{
			AGMenus.createInformationMenuWithAcceptActAndClose(Tx.textureIconNegative, AGBasicString.capitalize(AGLanguage.shared().get("information")), AGBasicString.capitalize(AGLanguage.shared().get("users")), AGBasicString.capitalize(AGLanguage.shared().get("remove_user")), true, true, false, null, null);	
		}
	}
	
	public static void deleteUser(int selectedUser)
	{
		// Out-of-range numbers and slots that are already free are ignored, so the view is
		// refreshed only when a slot really changes.
		if (selectedUser >= 0 && selectedUser < limit)
		{
			Users u = getByNum(selectedUser);
			if (u.isCreated)
			{
				u.clearUser();	
				MainMenu.ref.updateUsersView();
			}
		}
	}

	//###################################################################
	
	public static int totalCreatedUsers()
	{
		// This counts the complement of totalFreeUsers, so the two results always add up to limit.
		int retVal = 0;
		
		for(int i = 0; i < limit;i++)
		{
			Users u = Users.getByNum(i);
			if (u.isCreated)
				retVal++;
		}
		
		return retVal;
	}
	
	public static int totalFreeUsers()
	{
		int retVal = 0;
		
		for(int i = 0; i < limit;i++)
		{
			Users u = Users.getByNum(i);
			if (u.isCreated == false)
				retVal++;
		}
		
		return retVal;
	}
	
	public static Users getFreeUser()
	{
		boolean freeUser = false;
		int i = 0;
		Users u = null;
		
		// Scans from index 0 and stops at the first slot whose isCreated is false, so new users
		// fill the lowest free index. For example, with slots 0 and 1 taken, slot 2 is returned.
		while (!freeUser && i < limit)
		{
			u = Users.getByNum(i);
			
			if (u.isCreated == false)
				freeUser = true;
			else
				i++;    
		}
		
		return u;
	}
}
