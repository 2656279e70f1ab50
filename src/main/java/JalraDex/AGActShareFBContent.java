/*
 * Holds the data for publishing a Facebook post: a link, title, caption, description and picture.
 * It also holds a coin reward with its key, plus follow-up acts for a finished or cancelled share.
 * Each string is wrapped in its own AGBasicString, and getters return those holders themselves.
 * The act owns the holders and both follow-up acts. release deletes them, and copy builds fresh
 * holders and deep-copies the acts, so no two acts share anything either one deletes.
 */
package JalraDex;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;

import QualeLin.AGBasicString;

/******************************************************************************/
//Clase que guarda la información que hará falta para publicar un post en FB
public class AGActShareFBContent extends AGActBasic {
	protected AGBasicString link;
	protected AGBasicString name;
	protected AGBasicString caption;
	protected AGBasicString description;
	protected AGBasicString pictureURL;
	/**
	 * Plain int, passed to a copy as is.
	 */
	protected int coinsReward;
	protected AGBasicString keyReward;
	protected AGActBasic succeedShareAct;
	protected AGActBasic cancelledShareAct;

	//Permite compartir un link, con un texto descripción, una imagen, y un título (name).
	public AGActShareFBContent(String v_link, String v_name, String v_caption,
			String v_description, String v_pictureURL, int v_coinsReward,
			String v_keyReward, AGActBasic v_succeedShareAct, AGActBasic v_cancelledShareAct) {
		super(AGObjective.get(AGObjective.Constants.FacebookShareContent));
		
		link = new AGBasicString(v_link);
		name = new AGBasicString(v_name);
		caption = new AGBasicString(v_caption);
		description = new AGBasicString(v_description);
		pictureURL = new AGBasicString(v_pictureURL);
		coinsReward = v_coinsReward;
		keyReward = new AGBasicString(v_keyReward);
		succeedShareAct = v_succeedShareAct;
		cancelledShareAct = v_cancelledShareAct;
	}
	
	//If an elements is copied, and it is not setted, it didn't be release, to not release double, they must be setted with atention
	public void release() {
		AGTemplateFunctions.Delete(link);
		AGTemplateFunctions.Delete(name);
		AGTemplateFunctions.Delete(caption);
		AGTemplateFunctions.Delete(description);
		AGTemplateFunctions.Delete(pictureURL);
		AGTemplateFunctions.Delete(keyReward);

		// Follow-up acts are optional, so only present ones are deleted.
		if (succeedShareAct != null)
		{
			AGTemplateFunctions.Delete(succeedShareAct);
		}
		
		if (cancelledShareAct != null)
		{
			AGTemplateFunctions.Delete(cancelledShareAct);
		}
	}
	
	public AGActShareFBContent copy() {
		// Follow-up acts are copied first so the new act receives its own instances rather than
		// this act's.
		AGActBasic succeeded = null;
		if (succeedShareAct != null)
		{
			succeeded = succeedShareAct.copy();
		}
		AGActBasic cancelled = null;
		if (cancelledShareAct != null)
		{
			cancelled = cancelledShareAct.copy();
		}
		AGActShareFBContent toReturn = new AGActShareFBContent(link.get(), name.get(), caption.get(), description.get(), pictureURL.get(), coinsReward, keyReward.get(), succeeded, cancelled);
		// Base state is copied after construction, since the constructor sets only the share data
		// and objective.
		toReturn.init(this);
		return toReturn;
	}
	
	public void init(AGActShareFBContent value) {
		super.init(value);
	}

	public AGBasicString getLink() {
		return link;
	}

	public AGBasicString getName() {
		return name;
	}

	public AGBasicString getCaption() {
		return caption;
	}

	public AGBasicString getDescription() {
		return description;
	}

	public AGBasicString getPictureURL() {
		return pictureURL;
	}

	public int getCoinsReward() {
		return coinsReward;
	}

	public AGBasicString getKeyReward() {
		return keyReward;
	}

	/**
	 * The returned act stays owned by this one and is deleted when this act is released.
	 */
	public AGActBasic getSucceedShareAct() {
		return succeedShareAct;
	}

	public AGActBasic getCancelledShareAct() {
		return cancelledShareAct;
	}
}
