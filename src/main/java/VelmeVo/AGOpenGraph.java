/*
 * Engine-defined shareable objects, stored in engineGraphObjects, that extend AGBasicOpenGraph
 * with per-type reactions to incoming requests. The static lookups treat engine entries and game
 * entries from GMOpenGraph as one numbered range. Engine entries come first, from 0 up to limit
 * minus one, and game entries are fetched with indices from limit up to the sum of both limits.
 * Receiving a send request for Vida grants a life while lives can still be bought.
 */
package VelmeVo;

import RalnoLix.AG;

import DallaTix.DallaTixUser;

import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

import ElveVik.Tx;

import NorleTix.GMOpenGraph;

public class AGOpenGraph extends AGBasicOpenGraph
{
    public static final int limit = Constants.LIMIT.value;
    public enum Constants
    {
        Vida,
        LIMIT;

        public int value = ordinal();

        /**
         * values() also contains LIMIT, so a code of 1 returns LIMIT, while a negative code or one
         * of 2 or more raises IllegalArgumentException.
         */
        public static Constants get(int value) throws IllegalArgumentException
        {
            try
            {
                return Constants.values()[value];
            }
            catch (ArrayIndexOutOfBoundsException e)
            {
                throw new IllegalArgumentException("Unknown enum AGOpenGraph.Constants :" + value);
            }
        }
    }
    
    static AGOpenGraph engineGraphObjects[] = new AGOpenGraph[]
    {
        new AGOpenGraph(Constants.Vida.value, "OG_OBJECT_ID", "title_vida_og", "https://games.example/og/Vida.php", "askfor_vida", "send_vida", Tx.textureIconLives5, "title_vida_send", "title_vida_askfor", null, "message_vida_send", "message_vida_askfor", null)
    };

    public AGOpenGraph(int v_value, String og_id, String v_title, String v_url, String v_askfor_text, String v_send_text, AG2DRectTexture v_iconTexPointer, String titleSend, String titleAskfor, String titleTurn, String messageSend, String messageAskfor, String messageTurn)
    {
        super(true, v_value, og_id, v_title, v_url, v_askfor_text, v_send_text, v_iconTexPointer, titleSend, titleAskfor, titleTurn, messageSend, messageAskfor, messageTurn);
    }
    @Override
    public void release()
    {
        super.release();
    }
    @Override
    public boolean ogSendActivity(String data, DallaTixUser from)
    {
        boolean actived = false;
        // Constants.get throws for codes outside 0 to 1, so this override expects an engine
        // entry's value.
        final Constants c = Constants.get(value);
        switch(c)
        {
            case Vida:
                // Adds exactly one life, and only while the life manager reports lives left to
                // buy; otherwise the request has no effect and false is returned.
                if(AG.EM().LM().getLivesToBuy()>0)
                {
                    AG.EM().LM().setLives(AG.EM().LM().getLives()+1);
                    actived = true;
                }
                break;
            default:
                break;
        }
        
        return actived;
    }
    @Override
    public boolean ogAskforActivity()
    {
        boolean actived = false;
        final Constants c = Constants.get(value);
        switch(c)
        {
            // No type has its own ask-for reaction, so this always returns false.
            default:
                return actived;
        }
    }

    public static AGOpenGraph get(Constants value)
    {
        return engineGraphObjects[value.value];
    }
    
    public static AGOpenGraph getByValue(int value)
    {
        return engineGraphObjects[value];
    }  
    
    public static AGBasicOpenGraph getByNameGeneral(String value)
    {
        AGBasicOpenGraph toReturn = null;
        // Within each range the last matching entry wins, since the loops never stop early; the
        // game range is searched only when no engine entry matched, and null means no match in
        // either range.
        for(int index=0; index<AGOpenGraph.limit; ++index)
        {
            final AGBasicOpenGraph ref = AGOpenGraph.getByValue(index);
            if(AGBasicString.compareStrings(ref.object_id, value))
            {
                toReturn = ref;
            }
        }
        if(toReturn==null)
        {
            for(int index=AGOpenGraph.limit; index<GMOpenGraph.limit + AGOpenGraph.limit; ++index)
            {
                final AGBasicOpenGraph ref = GMOpenGraph.getByValue(index);
                if(AGBasicString.compareStrings(ref.object_id, value))
                {
                    toReturn = ref;
                }
            }
        }
        return toReturn;
    }

    public static AGBasicOpenGraph getByValueGeneral(int value)
    {
        AGBasicOpenGraph toReturn = null;
        for(int index=0; index<AGOpenGraph.limit; ++index)
        {
            AGBasicOpenGraph ref = AGOpenGraph.getByValue(index);
            if(ref.value==value)
            {
                toReturn = ref;
            }
        }
        if(toReturn==null)
        {
            for(int index=AGOpenGraph.limit; index<GMOpenGraph.limit + AGOpenGraph.limit; ++index)
            {
                AGBasicOpenGraph ref = GMOpenGraph.getByValue(index);
                if(ref.value==value)
                {
                    toReturn = ref;
                }
            }
        }
        return toReturn;
    }
}
