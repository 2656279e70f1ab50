/*
 * Adds no behaviour of its own: release() and initLevel() forward straight to AGLevelManager, and
 * the button arrays pass through unchanged.
 */
package GameManager;

import TormeNex.AGGameArray;

import CalmeVo.AGLevelManager;

public class GMLevelManager extends AGLevelManager
{
    @Override
    public void release ()
    {
        super.release();
    }

    @Override
    public void initLevel (AGGameArray buttonsGame, AGGameArray buttonsMenu)
    {
        super.initLevel(buttonsGame, buttonsMenu);
    }
}
