/*
 * Holds one social-network user's profile data, online image texture, selection ticks and
 * per-level scores. The constructor registers the picture with the texture manager and binds
 * onlineLoad's Graph API callbacks. correctLoadFunction then refreshes name and picture through
 * the setters. initLocalUser fills the extra fields known for the local user and derives an
 * estimated birth year. processScoresString turns a comma list into the level score array.
 */
package DallaTix;

import TormeNex.AGArrayList;

import AGBasics.AGMethod;
import AGBasics.AGNumber;

import SoldeLin.SoldeLin_2;

import EvroZo.AGConnectionResponse;
import EvroZo.AGConnectionStatics;
import EvroZo.AGConnectionType;
import EvroZo.AGJSON;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

import com.facebook.GraphResponse;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class DallaTixUser extends SoldeLin_2
{
	public long num_id;
	public String token_for_business;
	
	//info del usuario
	public String fb_id;
	// user first name
	public String first_name;
	// user last name
	public String last_name;
	// user gender
	public String gender;
	// user email address
	public String email;
	
	public long activeScore;
	
	public int min_age;
	public int max_age;
	public int birth_year;

	// user default locale
	public String locale;
	// the picture url
	public String pictureProfileLink;
	
	public AG2DRectTexture userImage;
	
	//la puntuacion logrado por este usuario
	public long userScore;
	
	public boolean app_user;
	
	
	public boolean selectedUser;
	public boolean activedUser;
	public AGElement refTickUser;
	
	public boolean selectedNonUser;
	public boolean activedNonUser;
	public AGElement refTickNonUser;
	
	/**
	 * Bound in the constructor to correctLoadFunction/errorLoadFunction and passed to the friends
	 * query in onlineLoad; freed in release.
	 */
	AGMethod correctFunction=null;
	AGMethod errorFunction=null;

	public boolean canPublish;
	
	public AGBasicString levelsScoresString;
	public int actualLevel;
	public long actualScore;
	public AGArrayList<AGNumber<Long>> levelsScoresArray;
	
	
	public AGElement refElement;

	
	public DallaTixUser(String v_fb_id,String v_first_name,String v_pictureProfileLink,boolean v_local)
	{
		num_id=0;
		token_for_business=null;

		fb_id=v_fb_id;
		first_name=v_first_name;
		
		last_name=null;
		gender=null;
		email=null;
		activeScore=0;
		min_age=20;
		max_age=30;
		birth_year=1980;
		locale=null;
		pictureProfileLink=v_pictureProfileLink;
		
		//añadimos la imagen a descargar si no la tenemos. Si la tenemos simplemente recuperamos la textura
		if (pictureProfileLink==null)
		{
			// Without a link, the image is keyed by fb_id and not forced; with a link it is
			// registered by URL and forced to refresh. The group is "fb_local" for the local user
			// and "fb" otherwise. This runs before the null-to-"" replacements below, so addImage
			// sees the raw arguments.
			userImage=AG.EM().TM().textureOnline.addImage(fb_id,false,v_local==true?"fb_local":"fb");
		}
		else
		{
			//forzamos actualizacion de la imagen.
			userImage=AG.EM().TM().textureOnline.addImage(v_pictureProfileLink,true,v_local==true?"fb_local":"fb");
		}
		
		userScore=0;

		app_user=false;
		
		
		selectedUser=false;
		activedUser=false;
		refTickUser=null;
		
		selectedNonUser=false;
		activedNonUser=false;
		refTickNonUser=null;
		
		correctFunction=new AGMethod(this,"correctLoadFunction",AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook));
		errorFunction=new AGMethod(this,"errorLoadFunction",AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook));

		canPublish=false;
		
		levelsScoresString=new AGBasicString("");
		actualLevel=0;
		actualScore=0;
		levelsScoresArray=new AGArrayList<AGNumber<Long>>();		
		
		refElement=null;
		
		
		//si el nombre en algun punto es null lo convertimos a ""
		if (fb_id==null)
		{
			fb_id="";
		}
		if (first_name==null)
		{
			first_name="";
		}
		if (pictureProfileLink==null)
		{
			pictureProfileLink="";
		}
	}
	
	
	@Override
	public void release()
	{
		token_for_business=null;
		
		fb_id=null;
		first_name=null;
		last_name=null;
		gender=null;
		email=null;
		locale=null;
		pictureProfileLink=null;
		userImage=null;
		
		refTickUser=null;
		refTickNonUser=null;
		
		AGTemplateFunctions.Delete(correctFunction);
		AGTemplateFunctions.Delete(errorFunction);
		AGTemplateFunctions.Delete(levelsScoresString);
		AGTemplateFunctions.Delete(levelsScoresArray);
		

		refElement=null;
		
		super.release();
	}
	
	
	public void setFirstName(String v_firstName)
	{
		
		first_name=v_firstName;
		//si el nombre en algun punto es null lo convertimos a ""
		if (first_name==null)
		{
			first_name="";
		}
	}
	public void setPicture(String v_pictureLink)
	{
		pictureProfileLink=v_pictureLink;
		//si la imagen en algun punto es null lo convertimos a ""
		if (pictureProfileLink==null)
		{
			pictureProfileLink="";
		}
		
		//si hemos actualizado la imagen hay que forzar que se vuelva a descargar
		AG.EM().TM().textureOnline.updateImageLink(fb_id, pictureProfileLink);
		
	}
	
	
	public void onlineLoad()
	{
		//pedimos a /me/friends/{user-id} el nombre y la imagen del amigo
		AGConnectionStatics.connectGraphApi(AGBasicString.concatenate("/me/friends/", fb_id), AGBasicString.format("id, first_name, %@", AGFB.graphAPIpictureUrlFormat()), "fields", AGConnectionType.get(AGConnectionType.Constants.GET), correctFunction, errorFunction);
	}
	
	public void correctLoadFunction(GraphResponse v_response)
	{
		
		JSONObject requestsGraphObject=v_response.getJSONObject();
		JSONArray usersInfo=AGJSON.arrayOfJSONObject(requestsGraphObject, "data");
		// Only a response with exactly one user entry is applied; anything else leaves the current
		// name and picture unchanged.
		if (usersInfo.length()==1)
		{
			JSONObject user=AGJSON.JSONObjectOfArray(usersInfo, 0);
			if (user!=null)
			{
				setFirstName(AGJSON.stringOfJSONObject(user,"first_name"));
				
				String pictureUrl=AGJSON.stringOfJSONObject(AGJSON.JSONObjectofJSONObject(AGJSON.JSONObjectofJSONObject(user,"picture"),"data"),"url");
				setPicture(pictureUrl);
			}
		}
	}
	/**
	 * Failures are ignored, so the values from construction remain.
	 */
	public void errorLoadFunction(GraphResponse v_response)
	{
	}
	
	public void initLocalUser(String v_token_for_business,String v_last_name,String v_gender,String v_email,String v_locale,String minAge,String maxAge)
	{
		token_for_business=null;
		last_name=null;
		gender=null;
		email=null;
		locale=null;
		
		token_for_business=v_token_for_business;
		last_name=v_last_name;
		gender=v_gender;
		email=v_email;
		
		if (minAge!=null)
		{
			min_age=AGBasicString.intValueOfString(minAge);
		}
		if (maxAge!=null)
		{
			max_age=AGBasicString.intValueOfString(maxAge);
		}
		
		// When only one bound is given, the other is set 10 years away. If neither is given, the
		// previous values are kept, 20 and 30 by default.
		if (minAge==null && maxAge !=null)
		{
			//se establece un min_age menor unos 10 años al maxAge
			min_age=max_age-10;
		}
		if (minAge!=null && maxAge==null)
		{
			max_age=min_age+10;
		}
				
		// The birth year is the current year minus the midpoint of the age range, truncated. For
		// example, min 25 and max 30 give a midpoint of 27.5, and year Y yields (int)(Y-27.5) =
		// Y-28.
		birth_year=(int) (Calendar.getInstance().get(Calendar.YEAR) - (min_age+(max_age-min_age)*0.5f) );
		locale=v_locale;
		
		// Any argument that came in null ends up as "", as in the constructor.
		if (token_for_business==null) token_for_business="";
		if (last_name==null) last_name="";
		if (gender==null) gender="";
		if (email==null) email="";
		if (locale==null) locale="";
		
		
	}
	
	
	
	
	public void activeInactiveNonUser()
	{
		activedNonUser=!activedNonUser;
		if (refTickNonUser!=null)
		{
			
			// The tick is visible only while the user is active; this mirrors
			// setActiveStateNonUser with a toggle.
			refTickNonUser.setIsHidden(activedNonUser?false:true);
		}
	}
	public void setActiveStateNonUser(boolean v_actived)
	{
		activedNonUser=v_actived;
		if (refTickNonUser!=null)
		{
			refTickNonUser.setIsHidden(!activedNonUser);
		}
	}
	
	
	public void activeInactiveUser()
	{
		activedUser=!activedUser;
		
		if (refTickUser!=null)
		{
			refTickUser.setIsHidden(activedUser?false:true);
		}
	}
	
	public void setActiveStateUser(boolean v_actived)
	{
		activedUser=v_actived;
		if (refTickUser!=null)
		{
			refTickUser.setIsHidden(!activedUser);
		}
	}
	
	/**
	 * Stores the raw string and rebuilds the array from its comma-separated values, keeping only
	 * positive scores.
	 */
	public void processScoresString(String v_scoresString)
	{
		levelsScoresString.set(v_scoresString);
		levelsScoresArray.clear();
		
		AGArrayList<AGBasicString> totalLevels=AGBasicString.split(v_scoresString, ",");
		for (int i=0;i<totalLevels.size();i++)
		{
			AGBasicString scoreString=totalLevels.get(i);
			long scoreLong=AGBasicString.longValueOfString(scoreString.get());
			if (scoreLong>0)
			{
				levelsScoresArray.add(new AGNumber<Long>(scoreLong));
			}
		}
		// The level count is the number of positive entries. For example, "120,0,45" keeps
		// [120,45] and sets actualLevel to 2.
		actualLevel=levelsScoresArray.size();
		
		AGTemplateFunctions.Delete(totalLevels);
		
		
		
	}
	
	
	

}
