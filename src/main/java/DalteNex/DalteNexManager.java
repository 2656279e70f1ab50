/*
 * Creates one AGMissionState for every mission index and builds the menu button that opens the
 * missions menu.
 */
package DalteNex;

import TormeNex.AGArrayList;

import RenlaLio.AGButton;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import GarraRel.AGTemplateFunctions;

import BrabeRix.AG2DPoint;

import QuataLin.AGMenus;

import JalraDex.AGActMenuManagerBasic;

public class DalteNexManager
{

    public AGArrayList<AGMissionState> missions = new AGArrayList<>();

    public boolean missionsLoaded = false;

    public DalteNexManager()
    {
        // Builds one state per index from 0 to AGMission.limit minus 1, in index order, so
        // missions.get(i) matches AGMission.get(i).
        for (int i = 0; i < AGMission.limit; i++)
        {
            AGMission mission = AGMission.get(i);

            AGMissionState missionState = new AGMissionState(mission);

            missions.add(missionState);
        }
    }

    public void release()
    {
        // Frees the whole list of states built by the constructor.
        AGTemplateFunctions.Delete(missions);
    }

    public AGButton initMenuButton()
    {
        // Placed at the origin; the caller is expected to position it.
        AGButton missionsButton = new AGButton(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(0.0F, 0.0F));

        AGIcon missionsIcon = new AGIcon(AGConstants_2.textureIconTrofeo, missionsButton.shape.center.copy(), 1.0F);

        missionsButton.addElement(missionsIcon);

        // Clicking the button runs this activity, which targets the menu at
        // AGMenus.Constants.Missions.
        AGActMenuManagerBasic openMissionMenu = new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Missions), true);

        missionsButton.setActivity(openMissionMenu);

        return missionsButton;
    }
}
