package QuataLin;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;

import VelmeVo.RenlaLioState;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGAct;
import JalraDex.AGActComposed;
import JalraDex.AGActMenuManager;

import SolroVel.AGRelationPosition;

import AGStore.AGStoreObject;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin_2;

import QuataVio.AGViewManaged;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import EltaTia.ObjectStore;

/**
 * Builds the element lists of the different types of menus.
 */

public class AGMenus extends AGMenu{
	
	// MARK: ---- Public Methods
	
	public AGArrayList<TorlaNix_2> menuLivesStoreExpand(TorlaNix_2 pmenu, TorlaNix_2 menu, AGMenu menuSelected){
		
		// Builds the element list for the store page that sells the life expansion. Positions are
		// computed unscaled and applySize at the end scales the whole list by the menu ratio, so
		// anything built here must be added to vector to be scaled.
		AGArrayList<TorlaNix_2> vector = new AGArrayList<TorlaNix_2>();
		AGComposedElement base,base2;
		QualeLin_2 lblMonedas;
		AGAct comprar;
		
		/*TITULO*/
		vector.add(createTitle(pmenu, menu, DalneRex_2.shared().get("EnergyCharm")));
		
		/*BASE GOLD*/
		base = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(pmenu.shape.center.x, pmenu.shape.center.y + pmenu.shape.size.height*+0.315f), 1);
		base.setColorAndObjective(AGColor.AGColorMake(0, 0, 0, 60));
		base.initWithSquareRounded(base.elements, 380.0f, 60.0f, 0.12f);
		vector.add(base);
		
		lblMonedas = new QualeLin_2(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(base.shape.size.width*0.4f, base.shape.size.height), DalneRex_2.shared().get("Total"));
        // Places the label at the left edge of base, moved right by half its own width plus 10
        // units of padding, with each offset scaled by the menu ratio.
        lblMonedas.setCenterAndObjective(base.shape.center.x - base.shape.size.width*0.5f*menu.shape.size.ratio + lblMonedas.getWidth()*0.5f*menu.shape.size.ratio + 10.0f*menu.shape.size.ratio , base.shape.center.y);
        vector.add(lblMonedas);
        
		// Insets the icon from the right edge of base by half the width of its own texture, so it
		// sits flush with that edge.
		AGIcon btnAgregarGold = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(base.shape.center.x + base.shape.size.width*0.5f*menu.shape.size.ratio - AG.EM().MMC().primary.texture.original.size.width*0.5f*1.0f*menu.shape.size.ratio, base.shape.center.y), 1);
		vector.add(btnAgregarGold);
		
		lblMonedas = new QualeLin_2(AG2DPoint.AG2DPointMake(base.shape.center.x, base.shape.center.y-26.0f*menu.shape.size.ratio), AG2DSize.AG2DSizeMake(base.shape.size.width*0.4f, base.shape.size.height), null);
        // The right-aligned number shows the value of the primary currency, 26 units below the
        // centre of base.
        lblMonedas.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().primary.value));
        lblMonedas.alignment = QualeLinAlign.Derecha;
        vector.add(lblMonedas);
        
        /*BASE VIDAS*/
        base2 = new AGComposedElement(Tx.textureIconLives8, pmenu.shape.center.copy(), 1.65f);
		base2.setCenterAndObjective(pmenu.shape.center.x, pmenu.shape.center.y+pmenu.shape.size.height*0.114f);
		// The glow goes into the list before the lives icon, the same order menuLivesAdded uses
		// for its glow and icon.
		vector.add(createBrillo(base2.shape.center.x, base2.shape.center.y));
        vector.add(base2);
        
        /*BASE DESCRIPTION*/
        base = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(pmenu.shape.center.x, pmenu.shape.center.y-pmenu.shape.size.height*0.18f), 1);
		base.initWithComposedTexture(Tx.textureMenuBlueBase, base.elements, 480, 220, AGColor.AGColorWhite, 1.0f);
		vector.add(base);
		QualeLin_2 descriptionString = new QualeLin_2 (AG2DPoint.AG2DPointMake(base.shape.center.x, base.shape.center.y+pmenu.shape.size.height*0.075f), AG2DSize.AG2DSizeMake(432, 99), DalneRex_2.shared().get(ObjectStore.get(ObjectStore.Constants.Expand_lives).description));
		descriptionString.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		descriptionString.haveShadow = false;
		descriptionString.setColorAndObjective(AGColor.AGColorBlueText);
		descriptionString.setTextSizeAndObjective(0.9f);
		vector.add(descriptionString);
		
		/*ICONO 5*/
		AGIcon ic5 = new AGIcon(Tx.textureIconLives5 , AG2DPoint.AG2DPointMake(base.shape.center.x - pmenu.shape.size.width*0.2f, base.shape.center.y-pmenu.shape.size.height*0.05f), 0.9f);
		vector.add(ic5);
		QualeLin_2 stringIc5 = new QualeLin_2(AG2DPoint.AG2DPointMake(ic5.shape.center.x+pmenu.shape.size.width*0.005f, ic5.shape.center.y-pmenu.shape.size.height*0.0225f), ic5.shape.size.copy(), "5");
    	stringIc5.haveShadow = false;
		stringIc5.strokeSize = 1.0f;
		stringIc5.setTextSizeAndObjective(1.2f);
		vector.add(stringIc5);
		
		/*ICONO 8*/
    	AGIcon ic8 = new AGIcon(Tx.textureIconLives8,AG2DPoint.AG2DPointMake(base.shape.center.x+pmenu.shape.size.width*0.2f, base.shape.center.y-pmenu.shape.size.height*0.05f), 1.1f);
		vector.add(ic8);
		QualeLin_2 stringIc8 = new QualeLin_2(AG2DPoint.AG2DPointMake(ic8.shape.center.x+pmenu.shape.size.width*0.005f, ic8.shape.center.y-pmenu.shape.size.height*0.0225f), ic8.shape.size.copy(), "8");
		stringIc8.haveShadow = false;
		stringIc8.strokeSize = 1.0f;
		stringIc8.setTextSizeAndObjective(1.2f);
		vector.add(stringIc8);
		
		/*FLECHA*/
		QualeLin_2 flecha = new QualeLin_2 (AG2DPoint.AG2DPointMake(base.shape.center.x, base.shape.center.y-pmenu.shape.size.height*0.05f), AG2DSize.AG2DSizeMake(pmenu.shape.size.width*0.2f, pmenu.shape.size.height*0.2f), ">>>");
    	flecha.haveShadow = false;
    	flecha.setColorAndObjective(AGColor.AGColorBlueText);
        flecha.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        vector.add(flecha);
		
		float ex = pmenu.shape.size.height*0.385f;
		AG2DPoint positionButtonBuy = AG2DPoint.AG2DPointMake(pmenu.shape.center.x, pmenu.shape.center.y-ex);
		AG2DSize sizeButtonBuy = AG2DSize.AG2DSizeMake(360,92);
		RenlaLioComposed botonComprar = new RenlaLioComposed(positionButtonBuy, sizeButtonBuy, Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
		botonComprar.applyBright();
		/*EVENT*/
		AGActComposed actions = new AGActComposed(false);
		// The purchase act carries the Expand_lives value, so the button buys that store object.
		comprar = new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, ObjectStore.Constants.Expand_lives.value, 0);
		actions.addObjective(comprar);
		// Objectives are added in order: the purchase first, then closing the menu.
		actions.addObjective(closeMenuFunction(menuSelected, menu));
		botonComprar.setActivity(actions);
		vector.add(botonComprar);
		
		// The store object can be null, for example when the store has not returned it. The button
		// then shows the localized "Buy" text instead of a price.
		AGStoreObject storeObject = AG.EM().ST().getObject(ObjectStore.get(ObjectStore.Constants.Expand_lives).stringIDStore);
		String buyText = DalneRex_2.shared().get("Buy");
		if (storeObject!=null) {
			buyText = storeObject.priceFormatted.get();
		}
		
		AG2DSize sizeText = AG2DSize.AG2DSizeMake(botonComprar.shape.size.width * 0.8f, botonComprar.shape.size.height * 0.8f);
		QualeLin_2 textPriceButton = new QualeLin_2 (AG2DPoint.AG2DPointMake(botonComprar.shape.center.x, botonComprar.shape.center.y - 5.0f), sizeText, buyText);
        AGColor color = AGColor.AGColorMake(3.0f, 116.0f, 0.0f, 255.0f);
        textPriceButton.setStrokeColorAndObjective(color);
        textPriceButton.strokeSize = 2.0f;
        textPriceButton.setTextSizeAndObjective(1.1f);
        textPriceButton.shadowOffset.x = 4.0f;
        textPriceButton.shadowOffset.y = -3.0f;
        AGColor color2 = AGColor.AGColorMake(255.0f, 255.0f, 255.0f, 120.0f);
        textPriceButton.setShadowColorAndObjective(color2);
		// The price text is added to the button, not to vector, so it is placed as part of the
		// button.
		botonComprar.addElement(textPriceButton);
		
		/*FLECHAS*/
		AGViewManaged menuView = (AGViewManaged)menu;
        // Both arrows sit just outside the menu's left and right edges, 20% of the arrow texture
        // width beyond them. They use one texture, and the right one is flipped horizontally.
        RenlaLio_2 arrowDerecha = new RenlaLio_2(Tx.textureButtonArrow, AG2DPoint.AG2DPointMake(menuView.shape.center.x + menuView.shape.size.width * 0.5f + Tx.textureButtonArrow.original.size.width*0.2f, menuView.shape.center.y));
        arrowDerecha.invertedH = true;
        arrowDerecha.setActivity(new AGActMenuManager(get(Constants.LivesStore), menuView, RenlaLioState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Right), true));
        RenlaLio_2 arrowIzquierda = new RenlaLio_2(Tx.textureButtonArrow, AG2DPoint.AG2DPointMake(menuView.shape.center.x - menuView.shape.size.width * 0.5f - Tx.textureButtonArrow.original.size.width*0.2f, menuView.shape.center.y));
        arrowIzquierda.setActivity(new AGActMenuManager(get(Constants.LivesStore), menuView, RenlaLioState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Left), true));
		// The arrows are handed to the view rather than added to vector, so applySize does not
		// scale them.
		menuView.setArrowIzquierda(arrowIzquierda);
		menuView.setArrowDerecha(arrowDerecha);
		
		applySize(vector, menu.shape.size.ratio);
		
		return vector;
	}
	
	/**
	 * Builds the confirmation shown after lives are added. Unlike the store page, it never calls
	 * applySize and uses fixed offsets (+66, -110, -225).
	 */
	public AGArrayList<TorlaNix_2> menuLivesAdded(TorlaNix_2 pmenu, TorlaNix_2 menu,
			AGMenu menuSelected) {

		AGArrayList<TorlaNix_2> vector = new AGArrayList<TorlaNix_2>();
		AGComposedElement base, baseIc5;

		// title
		vector.add(createTitle(pmenu, menu, DalneRex_2.shared().get("LivesAdded")));

		// baseIc5
		baseIc5 = new AGComposedElement(AGConstants_2.textureNull,
				AG2DPoint.AG2DPointMake(pmenu.shape.center.x,
						pmenu.shape.center.y), 1);

		AG2DRectTexture tx = Tx.textureIconLives5;
		// Shows the 8-lives icon when the player has the lives charm and the 5-lives icon
		// otherwise.
		if (AG.EM().LM().haveCharmOfLive()) {
			tx = Tx.textureIconLives8;
		}

		baseIc5.addElement(new AGIcon(tx,
				AG2DPoint.AG2DPointMake(baseIc5.shape.center.x, baseIc5.shape.center.y), 1.5f));
		baseIc5.setCenterAndObjective(pmenu.shape.center.x,
				pmenu.shape.center.y+66);
		vector.add(createBrillo(baseIc5.shape.center.x, baseIc5.shape.center.y));
		vector.add(baseIc5);

		// number
		QualeLin_2 label = new QualeLin_2(baseIc5.shape.center.copy(), AG2DSize.AG2DSizeMake(120, 120),
				AGBasicString.concatenate("x",
						AGBasicString.stringValueOfInt(AG.EM().LM().livesAdded)));
		// Moves the count label down and to the right of the icon by 0.1 × 1.4 = 0.14 of the menu
		// width and 0.055 × 1.4 = 0.077 of its height.
		label.setCenterAndObjective(
				baseIc5.shape.center.x + pmenu.shape.size.width * 0.1f * 1.4f,
				baseIc5.shape.center.y - pmenu.shape.size.height * 0.055f * 1.4f );
		label.strokeSize = 2.0f;
		label.setStrokeColorAndObjective(AGColor.AGColorBlueText);
		label.setTextSizeAndObjective(1.26f);
		label.haveShadow = false;
		vector.add(label);

		// description
		base = new AGComposedElement(AGConstants_2.textureNull,
				AG2DPoint.AG2DPointMake(pmenu.shape.center.x,
						pmenu.shape.center.y - 110), 1);
		base.initWithComposedTexture(Tx.textureMenuBlueBase, base.elements,
				480, 120, AGColor.AGColorWhite, 0.9f);
		vector.add(base);

		QualeLin_2 descriptionString = new QualeLin_2(base.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130),
				AGBasicString.format("%d %@", AG.EM().LM().livesAdded,
						(AG.EM().LM().livesAdded > 1) ? DalneRex_2.shared()
								.get("lives_added_plural") : DalneRex_2.shared()
								.get("lives_added")));
		descriptionString.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		descriptionString.haveShadow = false;
		descriptionString.setColorAndObjective(AGColor.AGColorBlueText);
		vector.add(descriptionString);

		AG2DPoint positionButtonBuy = AG2DPoint.AG2DPointMake(pmenu.shape.center.x, pmenu.shape.center.y-225.0f);
		AG2DSize sizeButtonBuy = AG2DSize.AG2DSizeMake(360, 92);
		RenlaLioComposed botonOk = new RenlaLioComposed(positionButtonBuy,
				sizeButtonBuy, Tx.textureMenuGreenButtonGradient,
				AGColor.AGColorWhite, 0.85f);
		// The OK button only closes the menu and records no purchase.
		botonOk.setActivity(closeMenuFunction(menuSelected, menu));
		vector.add(botonOk);
		botonOk.applyBright();

		QualeLin_2 priceText = new QualeLin_2(botonOk.shape.center.copy(),
				AG2DSize.AG2DSizeMake(botonOk.shape.size.width * 0.8f, botonOk.shape.size.height * 0.66f),
				DalneRex_2.shared().get("Ok"));
		priceText.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(priceText);
		botonOk.addElement(priceText);

		return vector;
	}
	
}
