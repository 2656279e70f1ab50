package QuataLin;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDrawableElement;
import TorlaNix.AGDynamicElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import VelmeVo.QualeLinAlign;

import DallaTix.AGFB;
import DallaTix.AGFBRequest;
import DallaTix.AGFBRequestButton;
import DallaTix.AGFBRequestsManager;
import DallaTix.DallaTixUser;

import VeldaNo.PelraNoStore;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;
import QualeLin.QualeLin_2;
import QuataVio.AGViewScrollingElement;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

// Menu builders for Facebook friends, requests, invitations, restoring purchases,
// waiting and purchase results.
public class AGMenus extends AGMenu {
	 
	public static AGViewScrollingElement createUsersScrollingMenu(TorlaNix_2 view, boolean app_user, float moveY){
		// The list is moved by moveY and loses 2*|moveY| of height. For example, moveY = 20 gives
		// a 360-high view whose center is 20 higher.
		AGViewScrollingElement friends = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - view.shape.size.height * 0.05f + moveY), AG2DSize.AG2DSizeMake(576.0f, 400.0f - 2.0f * Math.abs(moveY)), AG2DRect.AG2DRectNull);
		AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
		for (int i = 0; i < AGFB.sharedFB().friends.size(); i++) {
			final DallaTixUser usr = AGFB.sharedFB().friends.get(i);
			// Non-user flags are cleared for every friend, listed or not. User flags are set only
			// on listed app users and are otherwise left as they were.
			usr.selectedNonUser = false;
			usr.activedNonUser = false;
			if (usr.app_user == app_user){
				// Every friend shown starts selected and active. The tick reference is cleared
				// here and set again at 87 to this build's tick.
				if (app_user) {
					usr.selectedUser = true;
					usr.activedUser = true;
					usr.refTickUser = null;
				} else {
					usr.selectedNonUser = true;
					usr.activedNonUser = true;
					usr.refTickNonUser = null;
				}
				// Generamos el botón completo y sus elementos

				final RenlaLioComposed userButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(270, 76), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.8f);
				// Buttons are made at the origin; the scrolling view places them when the array is
				// added at 112.
				elements.add(userButton);
				
				// The x offset is left edge + 0.45 * photo width + quarter of the button. With
				// width 270 and a 50-wide photo this is -135 + 22.5 + 67.5 = -45. usr.userImage
				// must not be null.
				final AGDrawableElement baseFoto = new AGDrawableElement(AGConstants_2.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(userButton.shape.center.x - userButton.shape.size.width * 0.5f + (usr.userImage.original.size.width * 0.5f * 0.9f) + userButton.shape.size.width * 0.25f, 0), 0.8f);
				userButton.addElement(baseFoto);
				final AGComposedElement fotoUsuarioTx = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1);
				fotoUsuarioTx.elements.refTexture = AG.EM().TM().textureOnline;
				userButton.addElement(fotoUsuarioTx);
				final AGIcon foto = new AGIcon(usr.userImage, baseFoto.shape.center.copy(), 0.9f);
				fotoUsuarioTx.addElement(foto);
				
				// The x offset is -135 + 22.5 + 13.5 = -99, so the tick sits left of the photo.
				// The base is then narrowed to 90% of its width.
				AGDrawableElement baseTick = new AGDrawableElement(AGConstants_2.textureRectanguloGrisOvalado, AG2DPoint.AG2DPointMake(userButton.shape.center.x - userButton.shape.size.width * 0.5f + 22.5f + userButton.shape.size.width * 0.05f, 0), 0.55f);
				baseTick.shape.size.width *= 0.9f;
				userButton.addElement(baseTick);
				AGIcon tickIcon = new AGIcon(Tx.textureIconPositive, baseTick.shape.center.copy(), 0.6f);
				userButton.addElement(tickIcon);
				// The tick is kept on the user, who is also handed to the toggle objective at
				// 96/100, so later code reaching the user can find this button's tick.
				if (app_user){
					usr.refTickUser = tickIcon;
				} else {
					usr.refTickNonUser = tickIcon;
				}
				// Configuramos su actividad
				final AGActComposed userButtonAct = new AGActComposed(false);
				if (app_user){
					AGActBasic activeUnactive = new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookUserActiveInactiveUser));
					activeUnactive.usr = usr;
					userButtonAct.addObjective(activeUnactive);
				} else {
					AGActBasic activeUnactive = new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookUserActiveInactiveNonUser));
					activeUnactive.usr = usr;
					userButtonAct.addObjective(activeUnactive);
				}
				// Added after the toggle, so each tap first flips this friend and then runs the
				// selector's menu handling.
				userButtonAct.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.MultiFriendSelectorManageMenu)));
				userButton.setActivity(userButtonAct);
				
				// Starts at 0.22 * 270 = 59.4 right of center and is 143.1 wide, so the
				// left-aligned name spans about -12 to 131, clear of the tick and photo.
				final QualeLin_2 nombre = new QualeLin_2(AG2DPoint.AG2DPointMake(userButton.shape.center.x + userButton.shape.size.width * 0.22f, userButton.shape.center.y), AG2DSize.AG2DSizeMake(userButton.shape.size.width * 0.53f, userButton.shape.size.height * 0.8f), usr.first_name);
				nombre.alignment = QualeLinAlign.IzquierdaCentrado;
				nombre.setTextSizeAndObjective(0.8f);
				userButton.addElement(nombre);
			}
		}
		friends.addArray(elements, false, false, false, 0.0f);
		return friends;
	}
	
	public AGArrayList<TorlaNix_2> menuAllFullMessagesFB(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected){
		AGArrayList<TorlaNix_2> buttons = new AGArrayList<TorlaNix_2>();
		buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("all_full")));
		QualeLin_2 message = new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - view.shape.size.height * 0.16f), AG2DSize.AG2DSizeMake(view.shape.size.width * 0.86f, view.shape.size.height * 0.5f), DalneRex_2.shared().get("all_full_message"));
		message.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		message.setTextSizeAndObjective(1);
		message.haveShadow = false;
		buttons.add(message);
		return buttons;
	}
	
	public AGArrayList<TorlaNix_2> menuPeticionesMenu(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected){
		AGArrayList<TorlaNix_2> buttons = new AGArrayList<TorlaNix_2>();
		buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("PeticionesTitle")));
		if (AGFB.sharedFB().RM.haveRequests()){
			AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
			for (int i = 0; i < AGFB.sharedFB().RM.requests.size(); i++) {
				AGFBRequest request = AGFB.sharedFB().RM.requests.get(i);
				// Both references are cleared on every request before its button is rebuilt, so
				// none still points at a button from an earlier build of this menu.
				request.activityRef = null;
				request.buttonRef = null;
				AGFBRequestButton requestButton = new AGFBRequestButton(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(500, 115), request);
				elements.add(requestButton);
			}
			AGViewScrollingElement elem = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + view.shape.size.height * 0.01f), AG2DSize.AG2DSizeMake(520, 480), AG2DRect.AG2DRectNull);
			elem.addArray(elements, false, false, false, 6);
			buttons.add(elem);
			
			// Generamos el boton de aceptar
			RenlaLioComposed acceptPeticionesButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x - 100, view.shape.center.y - 285), AG2DSize.AG2DSizeMake(300, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
			// Configuramos el texto de accept
			QualeLin_2 textButtonAccept = new QualeLin_2(AG2DPoint.AG2DPointMake(acceptPeticionesButton.shape.center.x, acceptPeticionesButton.shape.center.y), AG2DSize.AG2DSizeMake(acceptPeticionesButton.shape.size.width * 0.75f, acceptPeticionesButton.shape.size.height * 0.75f), DalneRex_2.shared().get("accept"));
			textButtonAccept.haveShadow = false;
			textButtonAccept.alignment = QualeLinAlign.Center;
			textButtonAccept.setTextSizeAndObjective(1.15f);
			textButtonAccept.strokeSize = 1;
			textButtonAccept.setColorAndObjective(AGColor.AGColorWhite);
			acceptPeticionesButton.addElement(textButtonAccept);
			// The accept button starts dimmed and untouchable. The static reference stored below
			// is the handle the requests manager gets for changing that later.
			acceptPeticionesButton.applyColorAndObjectiveValue(0.5f);
			acceptPeticionesButton.setCanTouch(false);
			// Static reference, replaced on each build of this menu.
			AGFBRequestsManager.acceptPeticionesButtonRef = acceptPeticionesButton;
			AGActComposed acceptPeticiones = new AGActComposed(false);
			acceptPeticiones.setSound(AGSound.get(AGSound.Constants.PopupClick));
			acceptPeticiones.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RequestsAcceptRequests)));
			// Added after the accept objective, so the menu closes only once the requests have
			// been handled.
			acceptPeticiones.addObjective(closeMenuFunction(menuSelected, managedMenu));
			acceptPeticionesButton.setActivity(acceptPeticiones);
			buttons.add(acceptPeticionesButton);
			
			// With no texture, this base is only a 200x88 touch area spanning y -330 to -242 from
			// the view center. It covers the label (54 high at -310) and the 45x45 box at -264, so
			// one tap anywhere on them runs the select-all toggle.
			RenlaLioComposed baseSelectAll = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x + 157, view.shape.center.y - 286), AG2DSize.AG2DSizeMake(200, 88), null, AGColor.AGColorWhite, 1);
			buttons.add(baseSelectAll);
			QualeLin_2 selectAllText = new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x + 157, view.shape.center.y - 310), AG2DSize.AG2DSizeMake(190, 54), DalneRex_2.shared().get("SelectAll"));
			selectAllText.haveShadow = false;
			selectAllText.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
			selectAllText.setTextSizeAndObjective(0.9f);
			buttons.add(selectAllText);
			RenlaLioComposed selectAllButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x + 157, view.shape.center.y - 264), AG2DSize.AG2DSizeMake(45, 45), Tx.textureMenuWhite, AGColor.AGColorWhite, 0.85f);
			baseSelectAll.addElement(selectAllButton);
			// The box itself takes no touches and the tick hangs off the base, so only the base's
			// activity runs on a tap.
			selectAllButton.setCanTouch(false);
			AGIcon tickIconSelectAll = new AGIcon(Tx.textureIconPositive, selectAllButton.shape.center.copy(), 0.6f);
			baseSelectAll.addElement(tickIconSelectAll);
			AGFBRequestsManager.tickToHide = tickIconSelectAll;
			AGActComposed actBase = new AGActComposed(false);
			actBase.setSound(AGSound.get(AGSound.Constants.PopupClick));
			actBase.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RequestsSelectUnselectAll)));
			baseSelectAll.setActivity(actBase);
			// Must run after the accept button and the select-all tick are stored in
			// AGFBRequestsManager at 155 and 175, so the check can reach both once the list
			// exists.
			AGFB.sharedFB().RM.checkAcceptPeticionesButton();
		} else {
			QualeLin_2 textNoMsg = new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 40), AG2DSize.AG2DSizeMake(view.shape.size.width - 192, 80), DalneRex_2.shared().get("textNoMsg"));
			textNoMsg.setTextSizeAndObjective(1.4f);
			textNoMsg.strokeSize = 1;
			textNoMsg.shadowOffset.setValues(2.0f, -3.0f);
			buttons.add(textNoMsg);
			RenlaLioComposed facebook = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 120.0f), AG2DSize.AG2DSizeMake(380, 90), Tx.textureButtonComplexBlue, AGColor.AGColorWhite, 1.0f);
			QualeLin_2 txt = new QualeLin_2(AG2DPoint.AG2DPointMake(facebook.shape.center.x + 25.0f, facebook.shape.center.y), AG2DSize.AG2DSizeMake(facebook.shape.size.width * 0.70f, facebook.shape.size.height * 0.64f), DalneRex_2.shared().get("InviteFriends"));
			txt.setTextSizeAndObjective(1.1f);
			GMMenu.configureTextForMenu(txt);
			facebook.addElement(txt);
			// The icon sits 148 left of center on a 380-wide button, whose left edge is at -190.
			// The label is shifted 25 right to leave room for it.
			AGDynamicElement fbIcon = new AGDynamicElement(AGConstants_2.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(facebook.shape.center.x - 148, facebook.shape.center.y), 1.05f);
			fbIcon.setRotationAndObjective(-10.0f);
			facebook.addElement(fbIcon);
			facebook.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookInviteFriends)));
			buttons.add(facebook);
		}
		return buttons;
	}
	
	public AGArrayList<TorlaNix_2> menuRestorePurchases(TorlaNix_2 view, TorlaNix_2 managedMenu){
		AGArrayList<TorlaNix_2> buttons = new AGArrayList<TorlaNix_2>();
		buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("RestorePurchases")));
		QualeLin_2 animosText = new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - view.shape.size.height * 0.02f), AG2DSize.AG2DSizeMake(526, 180), DalneRex_2.shared().get("RestoreWording"));
		animosText.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		animosText.setTextSizeAndObjective(1);
		animosText.setColorAndObjective(AGColor.AGColorTextBase);
		animosText.haveShadow = false;
		buttons.add(animosText);
		final AG2DPoint fbButtonCenter = AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - view.shape.size.height * 0.32f);
		RenlaLioComposed facebook = new RenlaLioComposed(fbButtonCenter, AG2DSize.AG2DSizeMake(390, 90), Tx.textureButtonComplexBlue, AGColor.AGColorWhite, 1.0f);
		QualeLin_2 txt = new QualeLin_2(facebook.shape.center.copy(), facebook.shape.size.copy(), DalneRex_2.shared().get("Restore"));
		txt.setTextSizeAndObjective(1.1f);
		GMMenu.configureTextForMenu(txt);
		facebook.addElement(txt);
		facebook.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.RestorePurchases)));
		buttons.add(facebook);
		// Scales every element built above by the menu's size ratio. Anything added after this
		// call is not scaled.
		applySize(buttons, managedMenu.shape.size.ratio);
		return buttons;
	}
	
	public AGArrayList<TorlaNix_2> menuWaiting(TorlaNix_2 view, TorlaNix_2 managedMenu){
		AGArrayList<TorlaNix_2> buttons = new AGArrayList<TorlaNix_2>();
		buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("Waiting")));
		buttons.add(GarraRel_2.generateWaiter(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 40), 1.2f, AGConstants_2.ballBlack));
		return buttons;
	}
	
	public AGArrayList<TorlaNix_2> menuFailedPurchaseItem(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected){
		AGArrayList<TorlaNix_2> buttons = new AGArrayList<TorlaNix_2>();
		buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("FailedGoldBuy")));
		// The glow and the store icon share the same center, 70 above the view center.
		buttons.add(AGMenus.createBrillo(view.shape.center.x, view.shape.center.y + 70));
		PelraNoStore ref = AG.EM().ST().getRef();
		buttons.add(ref.icon(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 70), 150.0f, 150.0f, 180.0f, 180.0f));
		// Generamos el fondo del texto
		AGComposedElement baseDescription = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 110), 1.0f);
		baseDescription.initWithComposedTexture(Tx.textureMenuBlueBase, baseDescription.elements, 480, 120, AGColor.AGColorWhite, 0.9f);
		buttons.add(baseDescription);
		// Generamos el texto de la descripcion
		QualeLin_2 description = new QualeLin_2(baseDescription.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130), DalneRex_2.shared().get("FailedPurchase"));
		description.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		description.setTextSizeAndObjective(1);
		description.haveShadow = false;
		description.setColorAndObjective(AGColor.AGColorBlueText);
		buttons.add(description);
		// Generamos el boton que cierra el menu
		RenlaLioComposed buyButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 225), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		// This button only closes the menu; it does not buy anything.
		buyButton.setActivity(AGMenus.closeMenuFunction(menuSelected, managedMenu));
		buttons.add(buyButton);
		buyButton.applyBright();
		QualeLin_2 priceText = new QualeLin_2(buyButton.shape.center.copy(), AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.80f, buyButton.shape.size.height * 0.66f), DalneRex_2.shared().get("Ok"));
		priceText.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(priceText);
		buyButton.addElement(priceText);
		return buttons;
	}

	public AGArrayList<TorlaNix_2> menuPurchasedItem(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected){
		AGArrayList<TorlaNix_2> buttons = new AGArrayList<TorlaNix_2>();
		buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("SuccessfulPurchase")));
		buttons.add(createBrillo(view.shape.center.x, view.shape.center.y + 70));
		// The copy is the one recentered. menuSelected.useElement must be set before this menu is
		// built.
		TorlaNix_2 icon = menuSelected.useElement.copy();
		icon.setCenterAndObjective(view.shape.center.x, view.shape.center.y + 70);
		buttons.add(icon);
		// Generamos el fondo del texto
		AGComposedElement baseDescription = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 110), 1.0f);
		baseDescription.initWithComposedTexture(Tx.textureMenuBlueBase, baseDescription.elements, 480, 120, AGColor.AGColorWhite, 0.9f);
		buttons.add(baseDescription);
		// Generamos el texto de la descripcion
		QualeLin_2 description = new QualeLin_2(baseDescription.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130), DalneRex_2.shared().get("PurchaseCompleted"));
		description.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		description.setTextSizeAndObjective(0.95f);
		description.haveShadow = false;
		description.setColorAndObjective(AGColor.AGColorBlueText);
		buttons.add(description);
		// Generamos el boton que cierra el menu
		RenlaLioComposed buyButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 225), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		buyButton.setActivity(AGMenus.closeMenuFunction(menuSelected, managedMenu));
		buttons.add(buyButton);
		buyButton.applyBright();
		QualeLin_2 priceText = new QualeLin_2(buyButton.shape.center.copy(), AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.80f, buyButton.shape.size.height * 0.66f), DalneRex_2.shared().get("Ok"));
		priceText.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(priceText);
		buyButton.addElement(priceText);
		return buttons;
	}

}
