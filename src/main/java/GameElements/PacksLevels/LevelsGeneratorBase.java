/*
 * Default generator: release does nothing and getQuestion returns null for every position.
 */
package GameElements.PacksLevels;

import GameElements.Question;

public class LevelsGeneratorBase
{	
	public LevelsGeneratorBase()
	{}
	
	public void release()
	{}
	
	public Question getQuestion(int selectedQuestion)
	{
		return null;
	}
}
