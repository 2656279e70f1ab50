/*
 * Defines a fixed table of three level packs (Fast, Complete and TimeTrial), each tying a save
 * key, name and description text keys, a level generator, a purchase id, a leaderboard key and a
 * training flag to one enum value. Packs are looked up by enum, by index, by save key or by store
 * id. Each pack also says whether it is available, hands out questions and builds the storage keys
 * for its saved game. The table index of a pack must equal its enum value.
 */
package GameElements;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGEnumBase;

import VeldaNo.PelraNoStore;

import ZaltaZa.AGInformationManager;

import QualeLin.AGBasicString;

import ElveVik.ElveVik_2;

import GameElements.PacksLevels.CompleteLevels;
import GameElements.PacksLevels.FastLevels;
import GameElements.PacksLevels.LevelsGeneratorBase;

import EltaTia.ObjectStore;

public class PacksOfLevels extends AGEnumBase {
	
	/**
	 * Each constant's value is its ordinal, so LIMIT equals the number of packs before it (3) and
	 * doubles as the table size.
	 */
	public enum Constants {
		Fast,
		Complete,
		TimeTrial,
		
		LIMIT,
		
		;
		public int value;
		Constants () {
			value = this.ordinal();
		}
	}
	
	public static final int limit = Constants.LIMIT.value;

	public AGBasicString saveKey;
	public AGBasicString nameKey;
	public AGBasicString descriptionKey;
	public int totalPreguntas;
	public ObjectStore.Constants purchaseId;
	public AGElement buttonRef;
	public String gameCenterLeaderBoardKey;
	public boolean trainingMode;
	public boolean enabledTrainingMode;
	
	public LevelsGeneratorBase levelGenerator;
	
	/**
	 * Counts the questions by asking the generator for index 0, 1, 2 and so on until it returns
	 * null. A generator with questions at 0 to 2 and null at 3 gives totalPreguntas 3. A generator
	 * that never returns null would stall this constructor.
	 */
	public PacksOfLevels (String v_key, String v_nameKey, Constants v_value, LevelsGeneratorBase v_levelGenerator, ObjectStore.Constants v_purchaseId, String v_gameCenterLeaderBoardKey, String v_descripyionKey, boolean v_trainingMode) {
		super(v_value.value);
		
		this.saveKey = new AGBasicString(v_key);
		this.nameKey = new AGBasicString(v_nameKey);
		this.descriptionKey = new AGBasicString(v_descripyionKey);
		this.levelGenerator = v_levelGenerator;
		this.totalPreguntas = 0;
		for (int i = 0; this.levelGenerator.getQuestion(i) != null; i++) {
			this.totalPreguntas++;
		}
		
		AGBasicString.log("Total Levels: %d", this.totalPreguntas);
		
		this.purchaseId = v_purchaseId;
		this.buttonRef = null;
		this.gameCenterLeaderBoardKey = v_gameCenterLeaderBoardKey;
		this.trainingMode = v_trainingMode;
		this.enabledTrainingMode = false;
	}
	
	/**
	 * Frees the strings and the generator this pack created or received, then lets the base class
	 * release.
	 */
	public void release() {
		AGTemplateFunctions.Delete(this.saveKey);
		AGTemplateFunctions.Delete(this.nameKey);
		AGTemplateFunctions.Delete(this.descriptionKey);
		AGTemplateFunctions.Delete (this.levelGenerator);
		this.buttonRef = null;
		super.release();
	}
	
	/**
	 * Entries are listed in enum order, because get and getByNum index this array directly with
	 * the enum value.
	 */
	public static PacksOfLevels[] packsOfLevels = {
		new PacksOfLevels ("fast", "fast", Constants.Fast, new FastLevels(), ObjectStore.Constants.Null, "", "fast_desc", false),
		new PacksOfLevels ("complete", "complete", Constants.Complete, new CompleteLevels(), ObjectStore.Constants.Null, "", "complete_test_desc", false),
		new PacksOfLevels ("time_trial", "time_trial", Constants.TimeTrial, new FastLevels(), ObjectStore.Constants.Null, "", "time_trial_desc", true),
	};
	
	public static PacksOfLevels get (Constants value) { return packsOfLevels[value.value]; }
	public static PacksOfLevels getByNum (int value) { return packsOfLevels[value]; }
	public static PacksOfLevels selected = null;
	
	/**
	 * Scans every pack but keeps only the first whose saveKey matches, and returns null when none
	 * match.
	 */
	public static PacksOfLevels getByKey (String value) {
		PacksOfLevels retVal = null;
		for (int i = 0; i < limit; i++) {
			if (retVal == null) {
				PacksOfLevels pack = getByNum(i);
				if (AGBasicString.compareStrings(pack.saveKey.get(), value)) {
					retVal = pack;
				}
			}
		}
		return retVal;
	}
	
	/**
	 * Packs with a Null purchaseId are skipped without a store lookup, so only purchasable packs
	 * can match a store string id.
	 */
	public PacksOfLevels getByStoreKey (String value) {
		PacksOfLevels retVal = null;
		for (int i = 0; i < limit; i++) {
			if (retVal == null) {
				PacksOfLevels pack = getByNum(i);
				if (pack.purchaseId != ObjectStore.Constants.Null) {
					PelraNoStore obj = ObjectStore.get(pack.purchaseId);
					if (AGBasicString.compareStrings(obj.stringIDStore, value)) {
						retVal = pack;
					}
				}
			}
		}
		return retVal;
	}
	
	/**
	 * Fast is always open. Other packs open when the global unlock check passes or when a saved
	 * game exists for this pack; a missing saved flag counts as false.
	 */
	public boolean isAvailable() {
		if ((this.value == PacksOfLevels.Constants.Fast.value) || ElveVik_2.unlockedPacks() || AGInformationManager.getBoolean(this.haveSavedGameKey(), false)) {
			return true;
		}
		return false;
	}
	
	/**
	 * TimeTrial ignores i and builds a sequence from dificultad. Other packs ignore dificultad and
	 * read question i from their generator, which yields null past the last question.
	 */
	public Question getPregunta (int i, int dificultad) {
		return (this.value == PacksOfLevels.Constants.TimeTrial.value)?(Question.generateSequence(dificultad)):this.levelGenerator.getQuestion(i);
	}
	
	/**
	 * This key and the two below combine the pack's saveKey with a fixed suffix, giving each pack
	 * its own stored entries.
	 */
	public String haveSavedGameKey () {
		return AGBasicString.concatenate(this.saveKey.get(), "haveSavedGameKey");
	}
	
	public String saveTimeKey() {
		return AGBasicString.concatenate(this.saveKey.get(), "TimeAvailable");
	}
	
	public String savePreguntaActualKey() {
		return AGBasicString.concatenate(this.saveKey.get(), "PreguntaActual");
	}
}
