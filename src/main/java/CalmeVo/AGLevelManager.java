package CalmeVo;

import TormeNex.AGGameArray;

import AGBasics.AGNumber;

import GarraRel.AGTemplateFunctions;

import PelraNo.PelraNo_2;

public class AGLevelManager extends PelraNo_2
{
	public AGNumber<Long> selectedLevel;//Número de nivel seleccionado
    public boolean unlimitedMode;

	public AGLevelManager()
	{
		this.selectedLevel = new AGNumber<Long>(0L);
        this.unlimitedMode = false;
	}

	public void release()
	{
		// selectedLevel belongs to this manager and is deleted here. Don't use it after release.
		AGTemplateFunctions.Delete(this.selectedLevel);
		super.release();
	}

	public void initLevel(AGGameArray buttonsGame, AGGameArray buttonsMenu)//Función para el inicio del nivel
	{

	}

	public void setSelectedLevel(long v_selectedLevel)//Función para seleccionar el nivel
	{
		// This updates the existing AGNumber in place, so code holding selectedLevel sees the new
		// level.
		this.selectedLevel.set(v_selectedLevel);
	}
}
