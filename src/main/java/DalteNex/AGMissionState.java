/*
 * Tracks a player's progress on one AGMission: the current level and whether its reward was paid.
 */
package DalteNex;

import PelraNo.PelraNo_2;

public class AGMissionState extends PelraNo_2
{
    public int actualLevel = 0;

    public AGMission mission;

    public boolean missionRewarded;

    public AGMissionState(AGMission v_mission)
    {
        mission = v_mission;

        missionRewarded = false;

        updateMission();
    }

    @Override
    public void release()
    {
        super.release();
    }

    public void updateMission()
    {

    }

    public boolean hasReceivedReward()
    {
        return missionRewarded;
    }

    public boolean isCompleted()
    {
        // Completion needs actualLevel to equal objectiveLevel exactly.
        return actualLevel == mission.objectiveLevel;
    }
}
