/*
 * Game-specific objectives, numbered after the base AGObjective range and run when an act triggers
 * them. activityObjective maps this.value back to a Constants entry and runs the matching action.
 * The actions select a level pack and training mode, change the question, spend one ticket to
 * start a test or else prompt for the currency store, and create, edit, delete or select users.
 * gameObjectives must list its entries in Constants order, because get indexes it by the value
 * minus the offset.
 */
package NorleTix;

import TorlaNix.AGElement;

import RalnoLix.AG;

import VelmeVo.AGBasicObjective;
import VelmeVo.AGObjective;

import DalneRex.AGLanguage;

import QuasaRix.AGMath;

import QuataLin.AGMenus;

import JalraDex.AGActBasic;
import JalraDex.AGActMenuManagerBasic;

import QualeLin.AGBasicString;

import GameElements.PacksOfLevels;
import GameElements.UserButton;
import GameElements.Users;

import Menus.MainGame;
import Menus.MainMenu;

public class GMObjective extends AGBasicObjective
{
	public final static String TAG = GMObjective.class.getSimpleName();
	/**
	 * The offset is AGObjective.limit + 1, which cancels out, so limit equals LIMIT's ordinal, 8,
	 * the length of gameObjectives.
	 */
	public final static int limit = Constants.LIMIT.value - AGObjective.limit -1;

	public static GMObjective[] gameObjectives =
	{
		new GMObjective(Constants.Null.value, false),
		new GMObjective(Constants.SelectPack.value, false),
		new GMObjective(Constants.ChangeQuestion.value, false),
		new GMObjective(Constants.GoTestWithTicket.value, false),
		new GMObjective(Constants.CreateNewUser.value, false),
		new GMObjective(Constants.EditUsers.value, false),
		new GMObjective(Constants.DeleteUser.value, false),
		new GMObjective(Constants.SelectUser.value, false),
	};

	public GMObjective(int v_value, boolean v_directFinish)
	{
		super(v_value, false, v_directFinish);

	}

	@Override
	public void release() {

		super.release();

	}





	public enum Constants
	{
		Null,
		SelectPack,
		ChangeQuestion,
		GoTestWithTicket,
		CreateNewUser,
		EditUsers,
		DeleteUser,
		SelectUser,

		LIMIT;

		public int value;
		Constants() {
			// Values start one past AGObjective.limit. For example, with a base limit of 10, Null
			// is 11 and SelectUser is 18, and get and getConstant subtract 11 to recover indexes 0
			// to 7.
			value = ordinal() + AGObjective.limit + 1;
		}
	}

	public static GMObjective get(Constants value){
		return gameObjectives[value.value - AGObjective.limit - 1];
	}


	public static Constants getConstant(int value) throws IllegalArgumentException
	{
		try{
			return Constants.values()[value - AGObjective.limit - 1];
		}catch (ArrayIndexOutOfBoundsException e) {
			throw new IllegalArgumentException("Unknown enum GMObjective Constant :" + value);
		}
	}

	/**
	 * Every game objective reports itself finished at once, whatever the act or element.
	 */
	@Override
	public boolean isFinished(AGActBasic act, AGElement element) {





		return true;
	}

	@Override
	public void activityObjective(AGActBasic act, AGElement element) {

		// The base activity runs before the game-specific action.
		super.activityObjective(act, element);

		Constants val = getConstant(this.value);
		switch (val)
		{


			case SelectPack:
			{
				// act.value() is rounded to a pack index. act.value2() rounded to 1 turns training
				// mode on, and any other value turns it off.
				PacksOfLevels.selected = PacksOfLevels.getByNum(AGMath.roundd(act.value()));
				PacksOfLevels.selected.enabledTrainingMode = AGMath.roundd(act.value2()) == 1 ? true : false;
			}
			break;
			case ChangeQuestion:
			{
				MainGame.ref.changeQuestion(act.boolForUse);
			}
			break;
			case GoTestWithTicket:
			{
				// A test costs one primary-currency unit. Only when canSpend(1) passes is the unit
				// spent, the view switched to a new MainGame and every menu removed.
				if(AG.EM().MMC().primary.canSpend(1)) {
					AG.EM().MMC().primary.spendCurrency(1, true, true);

					//ONLY ONE TICKET FOR THE MOMMENT

					AG.EM().VM().changeView(new MainGame());

					AG.EM().MM().removeAllMenus();
				}else {

					// Otherwise the primary currency is marked as selected and an information menu
					// asks for more tickets; its accept action opens the CurrencyStore menu.
					AG.EM().MMC().selected = AG.EM().MMC().primary;
					AGMenus.createInformationMenuWithAcceptActAndClose(AG.EM().MMC().primary.texture, "Tickets", AGBasicString.format("%@ %@!",AGLanguage.shared().get("need"),AGLanguage.shared().get(AG.EM().MMC().primary.name_plural.get())),AGLanguage.shared().get("need_more_tickets"),true,true,true,null,new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.CurrencyStore),true));

				}


			}
			break;
			case CreateNewUser:
			{
				Users.createNewUser(act);

			}
			break;
			case EditUsers:{
				// Toggles edit mode, then passes the new state to the button of each created user
				// that has one.
				MainMenu.ref.isEditing = !MainMenu.ref.isEditing;

				for(int index=0;index<Users.limit;index++){
					Users u = Users.getByNum(index);
					if(u.isCreated){
						if(u.buttonRef != null){
							((UserButton)u.buttonRef).manageEdit(MainMenu.ref.isEditing);
						}
					}
				}

				MainMenu.ref.newUserButton.setIsHidden(MainMenu.ref.isEditing);
				MainMenu.ref.editUsersButton.setIsHidden(MainMenu.ref.isEditing);
				// The finish button is visible exactly while editing, and the new-user and edit
				// buttons are hidden during that time.
				MainMenu.ref.finishEditUsersButton.setIsHidden(MainMenu.ref.isEditing ? false : true);


			}
			break;
			case DeleteUser:{

				// The user index comes from act.value(), rounded.
				Users.deleteUser(AGMath.roundd(act.value()));

			}
			break;
			case SelectUser:{

				// Same rounding as DeleteUser: act.value() picks the user index.
				Users.selected = Users.getByNum(AGMath.roundd(act.value()));

			}
			break;
			
			default:
				break;
		}

	}

	@Override
	public void log(AGActBasic act, AGElement element) {

		Constants val = getConstant(this.value);
		switch (val)
		{
			case Null:
			{
			}
			break;
			default:
				break;
		}
	}
}
