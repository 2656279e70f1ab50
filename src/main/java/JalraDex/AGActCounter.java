package JalraDex;

import TorlaNix.AGElement;

//Modificador compuesto con un contador (generalmente de veces o de tiempo), hasta que no se cumpla el condicionante
//de un modificador, no se ejecutará el siguiente.
//Se chequeará la condición solo después de actualizar cada AGAct.
public class AGActCounter extends AGActComposed {

	public AGActCounter()
	{
		super(false);
	}

	public boolean update(double deltaTime) {
		boolean directFinish = false;

		if (actualModifier < modificadores.size())
		{
			directFinish = modificadores.get(actualModifier).update(deltaTime);
			// Moves on only when the current modifier has finished and update did not report a
			// direct finish.
			if (!directFinish && modificadores.get(actualModifier).isFinished(elem))
			{
				actualModifier++;

				//Cuando se pase del último modificador se volverá a empezar.
				if (actualModifier == modificadores.size())
				{
					// Passing the last modifier resets the index to 0, so the sequence repeats.
					reset();
				}
			}
		}

		return directFinish;
	}
	
	public AGActCounter copy() {
		AGActCounter toReturn = new AGActCounter();
		toReturn.init(this);
		return toReturn;
	}
	
	void init(AGActCounter value) {
		super.init(value);
		
		isLoop = value.isLoop;
	}
	
	public boolean applyModifier(AGElement elem) {

		// A stored element takes precedence over the argument.
		if (this.elem != null)
			elem = this.elem;
		
		if (actualModifier < modificadores.size())
		{
			modificadores.get(actualModifier).applyModifier(elem);
		}
		return true;
	}
	
	public boolean isFinished(AGElement elem) {
		// Needs a non-empty list; reset keeps actualModifier below the size.
		return modificadores.get(actualModifier).isFinished(elem);
	}
	
	public void reset()
	{
		super.reset();
		actualModifier = 0;
	}

}
