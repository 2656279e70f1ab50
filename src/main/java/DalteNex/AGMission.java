/*
 * Describes one mission as an enum-style value with an objective level, text keys for its title
 * and body, and a coin reward, looked up by index in GMMissions.missions.
 */
package DalteNex;

import VelmeVo.AGEnumBase;

import QualeLin.AGBasicString;

import NorleTix.GMMissions;

public class AGMission extends AGEnumBase
{
    public static int limit = GMMissions.Constants.LIMIT.value;

    public int objectiveLevel;
    public String titleId;
    public String textId;
    public int coinsToReward;

    public AGMission(int v_value, int v_objectiveLevel, String v_titleId, String v_textId, int v_coinsToReward)
    {
        super(v_value);

        objectiveLevel = v_objectiveLevel;

        titleId = v_titleId;

        textId = v_textId;

        coinsToReward = v_coinsToReward;
    }

    @Override
    public void release()
    {

    }

    public static AGMission get(int value)
    {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return GMMissions.missions[value];
    }

    public String keyIdentifier()
    {
        // For value 3 this yields "Mission3".
        return AGBasicString.concatenate("Mission", AGBasicString.stringValueOfInt(value));
    }
}
