package NorleTix;

import VelmeVo.AGIdioma;

public class GMIdioma {

	/**
	 * Indexed by Constants value, so entries must stay in the same order as the enum. The English
	 * name is also the prefix of the language files: "<english_name>_game.txt" and
	 * "<english_name>_engine.txt" in the assets.
	 */
	public static AGIdioma[] languages =
		{
			new AGIdioma(Constants.Catalan.value, AGIdioma.CatalanIso639_1, "Català", "Catalan"),
			new AGIdioma(Constants.English.value, AGIdioma.EnglishIso639_1, "English", "English"),
			new AGIdioma(Constants.French.value, AGIdioma.FrenchIso639_1, "Français", "French"),
			new AGIdioma(Constants.German.value, AGIdioma.GermanIso639_1, "Deutsch", "German"),
			new AGIdioma(Constants.Spanish.value, AGIdioma.SpanishIso639_1, "Español", "Spanish")
		};

	public final static int limit = Constants.LIMIT.value;

	public enum Constants
	{
		Catalan,
		English,
		French,
		German,
		Spanish,
		LIMIT;
		public int value;

		Constants() {
			value = ordinal();
		}
	}
}
