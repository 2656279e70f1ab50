/*
 * Supplies the complete ordered question list for a pack of levels. getQuestion maps a position
 * from 0 to 44 to one Question.Constants entry and fetches it through Question.get. The position
 * is the order in which questions are served, so moving a case moves that question within the
 * pack. Any other number, including a negative one, gives null, just as the base class does.
 * release is overridden with an empty body and does not call the base release.
 */
package GameElements.PacksLevels;

import GameElements.Question;

public class CompleteLevels extends LevelsGeneratorBase
{
	/**
	 * This generator keeps no state, so there is nothing to free; the base release it skips is
	 * also empty.
	 */
	@Override
	public void release()
	{}
	
	@Override
	public Question getQuestion(int selectedQuestion)
	{
		// Stays null unless one of the cases below assigns it.
		Question retVal = null;
		
		// There are 45 positions, 0 to 44, and each of the 45 constants is used once. A caller
		// counting upward from 0 first gets null at 45.
		switch (selectedQuestion)
		{
			// Position 0 holds the same constant that FastLevels also serves first.
			case 0:
				retVal = Question.get(Question.Constants.prueba_2_4_6_8_10);
				break;
			case 1:
				retVal = Question.get(Question.Constants.prueba_24_20_16_12_8);
				break;
			case 2:
				retVal = Question.get(Question.Constants.prueba_2_4_8_16_32);
				break;
			case 3:
				retVal = Question.get(Question.Constants.prueba_cuadrados_simple_1);
				break;
			case 4:
				retVal = Question.get(Question.Constants.prueba_a_c_e_g);				
				break;
			case 5:
				retVal = Question.get(Question.Constants.prueba_25_100_106_424_430_1720);
				break;
			case 6:
				retVal = Question.get(Question.Constants.prueba_cuadrados_simple_2);
				break;
			case 7:
				retVal = Question.get(Question.Constants.prueba_a_b_d_g);				
				break;
			case 8:
				retVal = Question.get(Question.Constants.prueba_144_121_100_81_64);
				break;
			case 9:
				retVal = Question.get(Question.Constants.prueba_cuadrados_media_2);
				break;		
			case 10:
				retVal = Question.get(Question.Constants.prueba_0_1_1_2_3_5_8);
				break;
			case 11:
				retVal = Question.get(Question.Constants.prueba_11_31_91_271_811);
				break;
			case 12:
				retVal = Question.get(Question.Constants.prueba_5_3_6_4_7);
				break;
			// The numbered entries are not in name order: prueba_cuadrados_simple_4 sits at 13,
			// before prueba_cuadrados_simple_3 at 14. Position, not the number in the name,
			// decides when a question appears.
			case 13:
				retVal = Question.get(Question.Constants.prueba_cuadrados_simple_4);
				break;
			case 14:
				retVal = Question.get(Question.Constants.prueba_cuadrados_simple_3);
				break;
			case 15:
				retVal = Question.get(Question.Constants.prueba_25_30_60_65_130_135);
				break;
			case 16:
				retVal = Question.get(Question.Constants.prueba_2_3_6_18_108);
				break;
			case 17:
				retVal = Question.get(Question.Constants.prueba_cuadrados_simple_5);
				break;
			case 18:
				retVal = Question.get(Question.Constants.prueba_13_25_74_295);
				break;
			case 19:
				retVal = Question.get(Question.Constants.prueba_cuadrados_media_7);
				break;
			case 20:
				retVal = Question.get(Question.Constants.prueba_100_99_97_94_90);
				break;
			case 21:
				retVal = Question.get(Question.Constants.prueba_2_3_5_9_17);
				break;
			case 22:
				retVal = Question.get(Question.Constants.prueba_a_d_g_j);				
				break;
			case 23:
				retVal = Question.get(Question.Constants.prueba_cuadrados_media_10);
				break;
			case 24:
				retVal = Question.get(Question.Constants.prueba_13_15_30_32_64_66);
				break;
			case 25:
				// Every one of the 15 constants that FastLevels uses also appears in this switch,
				// at different positions.
				retVal = Question.get(Question.Constants.prueba_2x3_1000_20_1_25);
				break;
			case 26:
				retVal = Question.get(Question.Constants.prueba_5_10_20_40);
				break;
			case 27:
				retVal = Question.get(Question.Constants.prueba_cuadrados_media_1);
				break;				
			case 28:
				retVal = Question.get(Question.Constants.prueba_cuadrados_media_3);
				break;
			case 29:
				retVal = Question.get(Question.Constants.prueba_cuadrados_media_8);
				break;
			case 30:
				retVal = Question.get(Question.Constants.prueba_1_4_3_6_5_8);
				break;
			case 31:
				retVal = Question.get(Question.Constants.prueba_7_9_12_16_21_27);
				break;
			case 32:
				retVal = Question.get(Question.Constants.prueba_cuadrados_simple_6);
				break;
			case 33:
				retVal = Question.get(Question.Constants.prueba_1_1_1_1_1_1x0);
				break;
			case 34:
				retVal = Question.get(Question.Constants.prueba_cuadrados_media_5);
				break;				
			case 35:
				retVal = Question.get(Question.Constants.prueba_cuadrados_simple_7);
				break;
			case 36:
				retVal = Question.get(Question.Constants.prueba_19_13_16_9_12_4_7_);
				break;
			case 37:
				retVal = Question.get(Question.Constants.prueba_cuadrados_media_6);
				break;
			case 38:
				retVal = Question.get(Question.Constants.prueba_cuadrados_media_4);
				break;
			case 39:
				retVal = Question.get(Question.Constants.prueba_3_3_3_3);
				break;
			case 40:
				retVal = Question.get(Question.Constants.prueba_18_25_19_22_20_19_21);
				break;	
			case 41:
				retVal = Question.get(Question.Constants.prueba_7_7_7_7_7_7);
				break;
			case 42:
				retVal = Question.get(Question.Constants.prueba_cuadrados_media_9);
				break;	
			case 43:
				retVal = Question.get(Question.Constants.prueba_4_4_4_4_4_4);
				break;
			case 44:
				retVal = Question.get(Question.Constants.prueba_cuadrados_media_11);
				break;				
			// Any position outside 0 to 44 ends here and leaves retVal null.
			default:
				break;
		}
		
		// There is a single exit, so the null default needs no separate return.
		return retVal;
	}
}
