/*
 * Supplies a shorter 15-question pack. getQuestion maps positions 0 to 14 to Question.Constants
 * entries fetched through Question.get, and any other position gives null. Every constant it uses
 * is also part of CompleteLevels, where the order is different.
 */
package GameElements.PacksLevels;

import GameElements.Question;

public class FastLevels extends LevelsGeneratorBase
{
	@Override
	public void release()
	{
		// Unlike CompleteLevels, this forwards to the base release, which is empty.
		super.release();
	}
	
	@Override
	public Question getQuestion(int selectedQuestion)
	{
		Question retVal = null;
		
		// Position order is serving order, and a caller counting upward first gets null at 15.
		switch (selectedQuestion)
		{
			case 0:
				retVal = Question.get(Question.Constants.prueba_2_4_6_8_10);
				break;
			case 1:
				retVal = Question.get(Question.Constants.prueba_2_3_6_18_108);
				break;
			case 2:
				retVal = Question.get(Question.Constants.prueba_5_10_20_40);
				break;	
			case 3:
				retVal = Question.get(Question.Constants.prueba_a_d_g_j);				
				break;
			case 4:
				retVal = Question.get(Question.Constants.prueba_cuadrados_simple_1);
				break;
			case 5:
				retVal = Question.get(Question.Constants.prueba_cuadrados_simple_2);
				break;
			case 6:
				retVal = Question.get(Question.Constants.prueba_cuadrados_simple_3);
				break;		
			case 7:
				retVal = Question.get(Question.Constants.prueba_cuadrados_simple_5);
				break;
			case 8:
				retVal = Question.get(Question.Constants.prueba_cuadrados_media_2);
				break;
			case 9:
				retVal = Question.get(Question.Constants.prueba_144_121_100_81_64);
				break;					
			case 10:
				retVal = Question.get(Question.Constants.prueba_1_1_1_1_1_1x0);
				break;
			case 11:
				retVal = Question.get(Question.Constants.prueba_cuadrados_media_3);
				break;
			case 12:
				retVal = Question.get(Question.Constants.prueba_cuadrados_media_9);
				break;
			case 13:
				retVal = Question.get(Question.Constants.prueba_18_25_19_22_20_19_21);
				break;
			case 14:
				retVal = Question.get(Question.Constants.prueba_13_25_74_295);
				break;				
			default:
				break;
		}
		
		return retVal;
	}
}
