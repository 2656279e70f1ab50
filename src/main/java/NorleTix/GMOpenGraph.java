/*
 * Game-specific Open Graph actions numbered after the base AGOpenGraph range. The table is empty
 * and the enum holds only the LIMIT marker, so limit is 0. The send and ask-for handlers resolve
 * this.value to a Constants entry and switch on it. With only a default branch, both return false.
 */
package NorleTix;

import VelmeVo.AGBasicOpenGraph;
import VelmeVo.AGOpenGraph;

import DallaTix.DallaTixUser;

import BrabeRix.AG2DRectTexture;

public class GMOpenGraph extends AGBasicOpenGraph
{

	public final static int limit = Constants.LIMIT.value - AGOpenGraph.limit;
	static GMOpenGraph[] gameOpenGraphs =
		{
		};

	public GMOpenGraph(int v_value, String og_id, String v_title, String v_url,String v_askfor_text,String v_send_text, AG2DRectTexture v_iconTexPointer, String titleSend, String titleAskfor, String titleTurn, String messageSend, String messageAskfor, String messageTurn) {
		// The first argument to super is fixed to false for every game Open Graph entry.
		super(false,v_value, og_id, v_title, v_url, v_askfor_text, v_send_text,v_iconTexPointer, titleSend, titleAskfor, titleTurn, messageSend, messageAskfor, messageTurn)   ;
	}

	public static GMOpenGraph get(Constants value) {
		return gameOpenGraphs[value.value-AGOpenGraph.limit];
	}

	public static GMOpenGraph getByValue(int value)
	{
		return gameOpenGraphs[value- AGOpenGraph.limit];
	}


	@Override
	public void release() {

		super.release();
	}

	@Override
	public boolean ogSendActivity(String data, DallaTixUser from)
	{
		boolean actived = false;
		// Constants.get throws IllegalArgumentException before the switch runs if this.value lies
		// outside the game range.
		Constants lcon = Constants.get(this.value);
		switch (lcon)
		{
		default:
			break;
		}
		return actived;
	}

	@Override
	public boolean ogAskforActivity() {

		boolean actived = false;
		Constants lcon = Constants.get(this.value);
		switch (lcon)
		{
		
		
		default:
			break;
		
		}
		return actived;
	}

	public enum Constants
	{
		LIMIT;
		
		public int value;


		Constants() {
			value = ordinal() + AGOpenGraph.limit;
		}
		
		public static Constants get(int value) throws IllegalArgumentException
		{
			try{
				// Subtracting AGOpenGraph.limit turns a global value back into an ordinal. For
				// example, a value equal to AGOpenGraph.limit gives LIMIT, and anything lower
				// throws.
				return Constants.values()[value - AGOpenGraph.limit];
			}catch (ArrayIndexOutOfBoundsException e) {
				throw new IllegalArgumentException("Unknown enum GMOpenGraph.Constants :" + value);
			}
		}
	}


}
