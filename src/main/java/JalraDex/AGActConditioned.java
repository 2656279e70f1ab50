/*
 * Composite act whose child modifiers run only while a condition holds; otherwise an optional
 * fallback act runs. The condition has two modes. In function mode, a method is invoked and its
 * Boolean result is compared with a desired value. In number mode, two long numbers are tested
 * with an AGRelation relation. Whichever setter runs last decides the mode. The delete flags
 * decide whether this act owns the numbers, which governs both release and copy.
 */
package JalraDex;

import AGBasics.AGMethod;
import AGBasics.AGNumber;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import SolroVel.AGRelation;

/************************************************************************************/
//Modificador compuesto, para crear condiciones: ACTIVAR UN CONJUNTO X DE MODIFICADORES SI Y solo Si SE CUMPLE UNA CONDICIÓN.
public class AGActConditioned extends AGActComposed{

	/**
	 * First operand of the number check; its value is read fresh on each applyModifier call.
	 */
	AGNumber<Long> condition;
	/**
	 * When true, release deletes condition, and init gives a copy its own AGNumber with the same
	 * value instead of sharing it.
	 */
	boolean deleteCondition;

	AGNumber<Long> conditioned;
	boolean deleteConditioned;
    /**
     * Selects the mode applyModifier uses; each setter overwrites it.
     */
    boolean isFunctionConditioned = false;
    
    AGMethod conditionFunction;
    boolean desiredConditionFunction;
    public AGRelation.Constants conditionRelation;
    
	/**
	 * Fallback applied with a null element when the condition fails; it is owned, so release
	 * deletes it and copies deep-copy it.
	 */
	public AGActBasic actNoCondition;
	
	public AGActConditioned(boolean v_isLoop) {
		super(v_isLoop);
		// The number setter runs last, so a new act starts in number mode with null operands,
		// which must be set before applyModifier dereferences them.
		setConditionByFunction(null, false);
		setConditionByNumber(null, false, null, false, AGRelation.Constants.Equal);
		actNoCondition = null;
	}
	//If an elements is copied, and it is not setted, it didn't be release, to not release double, they must be setted with atention
	public void release(){
		if (deleteCondition) {
			AGTemplateFunctions.Delete(condition);
		}
		condition = null;
		
		if (deleteConditioned) {
			AGTemplateFunctions.Delete(conditioned);
		}
		conditioned = null;
		
		if (actNoCondition != null)
		{
			AGTemplateFunctions.Delete(actNoCondition);
		}
	}
	
	public AGActConditioned copy() {
		AGActConditioned toReturn = new AGActConditioned(isLoop);
		toReturn.init(this);
		return toReturn;
	}
	
	public void init(AGActConditioned value) {
		super.init(value);
		
		deleteCondition = value.deleteCondition;
		deleteConditioned = value.deleteConditioned;
		
		isFunctionConditioned = value.isFunctionConditioned;
		conditionFunction = value.conditionFunction;
		desiredConditionFunction = value.desiredConditionFunction;
		conditionRelation = value.conditionRelation;
		// Deep copy so each act deletes only its own fallback.
		actNoCondition = (value.actNoCondition != null) ? value.actNoCondition.copy() : null;
		
		// Unowned numbers are shared by reference; owned ones are cloned so releasing one act
		// cannot free the other's number.
		if (!deleteCondition) {
			condition = value.condition;
		}
		else {
			condition = new AGNumber<Long>(value.condition.get());
		}
		
		if (!deleteConditioned) {
			conditioned = value.conditioned;
		}
		else {
			conditioned = new AGNumber<Long>(value.conditioned.get());
		}
	}
	
	public void setConditionByNumber(AGNumber<Long> v_condition, boolean toDeleteCondition, AGNumber<Long> v_conditioned, boolean toDeleteConditioned, AGRelation.Constants v_conditionRelation)
	{
		condition = v_condition;
		deleteCondition = toDeleteCondition;
		
		conditioned = v_conditioned;
		deleteConditioned = toDeleteConditioned;

		// Switching to number mode leaves conditionFunction set but ignored.
		isFunctionConditioned = false;
		conditionRelation = v_conditionRelation;
	}
	
	//desiredCondition: Condition that functionConditioned has to have to execute the action, or the other way
	public void setConditionByFunction(AGMethod v_conditionFunction, boolean v_desiredCondition)
	{
		// Number fields and delete flags are left untouched here.
		isFunctionConditioned = true;
		conditionFunction = v_conditionFunction;
		desiredConditionFunction = v_desiredCondition;
	}
	
	public boolean update(double deltaTime) {
		boolean toReturn = super.update(deltaTime);
		
		if (actNoCondition != null)
		{
			// The fallback is advanced every tick, even while the condition holds, and its result
			// is discarded.
			actNoCondition.update(deltaTime);
		}
		
		return toReturn;
	}
	
	public boolean applyModifier(AGElement elem) {

		boolean conditionCompleted = false;

		if (isFunctionConditioned)
		{
			// A null method never completes the condition, so the fallback runs instead.
			if (conditionFunction != null)
			{
				boolean result = false;
				Object devuelto = conditionFunction.invoke();

				// A non-Boolean or null return counts as false, so with desiredConditionFunction
				// false a null return still completes the condition.
				if (devuelto instanceof Boolean)
				{
					result = (Boolean)(devuelto);
				}

				if (result == desiredConditionFunction)
				{
					conditionCompleted = true;
				}
			}
		}
		else
		{
			conditionCompleted = AGRelation.cumpleCondicionNumber(condition.get(), conditioned.get(), conditionRelation);
		}

		if (conditionCompleted)
		{
			super.applyModifier(elem);
		}
		else if (actNoCondition != null)
		{
			// The fallback gets null, not elem.
			actNoCondition.applyModifier(null);
		}

		// Reports whether the condition held, not whether the children finished.
		return conditionCompleted;
	}
}
