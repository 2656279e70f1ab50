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
public class AGLanguageTest {
	@Before
	public void context() {
		AG.context = RuntimeEnvironment.getApplication();
	}

	/** A language gives the texts of its _game.txt and _engine.txt files, its built-in ones, and "" for an unknown key. */
	@Test
	public void languageLoadsItsGameAndEngineFiles() {
		AGLanguage texts = new AGLanguage();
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
			AGInformationManager.saveBoolean(AGLanguage.selectedPreviousLanguageKey, true);
			AGInformationManager.saveString(AGLanguage.selectedLanguageKey, "fr");
			assertEquals("French", new AGLanguage().selectedLanguage.english_name);
			AGInformationManager.saveString(AGLanguage.selectedLanguageKey, "xx");
			assertEquals("English", new AGLanguage().selectedLanguage.english_name);
			AGInformationManager.saveBoolean(AGLanguage.selectedPreviousLanguageKey, false);
			assertEquals("German", new AGLanguage().selectedLanguage.english_name);
		} finally {
			Locale.setDefault(device);
		}
	}
}
