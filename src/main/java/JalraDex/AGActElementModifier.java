/*
 * Wraps a base act so its effect reaches the element once: applyModifier forwards to the parent
 * only on the first call, and every call reports true.
 */
package JalraDex;

import TorlaNix.AGElement;

import VelmeVo.AGBasicObjective;

/********************************************************************************/
//Modificador que solo se aplica una vez sobre el elemento
public class AGActElementModifier extends AGAct {

	public boolean applied = false;
	public AGActElementModifier(AGBasicObjective v_objective, float v_v, float v_v2, boolean v_wait){
		super(v_objective, v_wait, v_v, v_v2);
	}
	public AGActElementModifier copy() {
		AGActElementModifier toReturn = new AGActElementModifier((AGBasicObjective)objective, v, v2, waitToFinish);
		toReturn.init(this);
		return toReturn;
	}
	
	public void init(AGActElementModifier value)
	{
		super.init(value);
		
		// The flag is copied, so copying an already applied act yields one that never applies.
		applied = value.applied;
	}
	public boolean applyModifier(AGElement elem)    {
		if (!applied)
		{
			super.applyModifier(elem);
			applied =true;
		}
		return true;
	}
	
}
