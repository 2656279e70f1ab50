package DalneRex;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import NorleTix.GMIdioma;
import RalnoLix.AG;
import VelmeVo.AGIdioma;
import ZaltaZa.AGInformationManager;

@RunWith(RobolectricTestRunner.class)
public class DalneRex_2Test {
	@Before
	public void context() {
		AG.context = RuntimeEnvironment.getApplication();
	}

	/** A language gives the texts of its _game.txt and _engine.txt files, its built-in ones, and "" for an unknown key. */
	@Test
	public void languageLoadsItsGameAndEngineFiles() {
		DalneRex_2 texts = new DalneRex_2();
		texts.setLanguage(AGIdioma.get(GMIdioma.Constants.German));
		assertEquals("fertig", texts.get("done"));
		assertEquals("Abbrechen", texts.get("Cancel"));
		assertEquals("Verbinde dich mit Facebook", texts.get("ConnectFB"));
		assertEquals("", texts.get("no_such_key"));
	}

	/** At start-up the saved language wins over the device locale, an unknown code gives English, and without a saved one the locale is used. */
	@Test
	public void startUpPicksSavedLanguageThenLocale() {
		Locale device = Locale.getDefault();
		try {
			Locale.setDefault(Locale.GERMAN);
			AGInformationManager.saveBoolean(DalneRex_2.selectedPreviousLanguageKey, true);
			AGInformationManager.saveString(DalneRex_2.selectedLanguageKey, "fr");
			assertEquals("French", new DalneRex_2().selectedLanguage.english_name);
			AGInformationManager.saveString(DalneRex_2.selectedLanguageKey, "xx");
			assertEquals("English", new DalneRex_2().selectedLanguage.english_name);
			AGInformationManager.saveBoolean(DalneRex_2.selectedPreviousLanguageKey, false);
			assertEquals("German", new DalneRex_2().selectedLanguage.english_name);
		} finally {
			Locale.setDefault(device);
		}
	}
}
