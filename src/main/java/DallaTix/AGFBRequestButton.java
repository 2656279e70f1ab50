/*
 * Draws one request as a composed button row: a title, the other user's photo, an optional Open
 * Graph icon, and then request text with a toggle button, a waiter, or a finished tick.
 * initialize() builds every child from the request's flags (finalizada, waiting, actived). reset()
 * clears and rebuilds the row, so a flag change becomes visible. The toggle's activity is also
 * stored on the request as activityRef.
 */
package DallaTix;

import RenlaLio.AGButtonComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AGFBActionType;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import VelmeVo.AGTextAlign;

import DalneRex.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.AGText;

import ElveVik.Tx;

import NorleTix.GMFont;

public class AGFBRequestButton extends AGButtonComposed
{
    public AGFBRequest requestPointer;

    public AGFBRequestButton(AG2DPoint v_center, AG2DSize v_size, AGFBRequest v_requestPointer)
    {
        super( v_center,  v_size, Tx.textureMenuCyanDark, AGColor.AGColorWhite, 1.f);
        this.requestPointer = v_requestPointer;
        initialize();
    }
    
    @Override
    public void release()
    {
        super.release();
        this.requestPointer = null;
    }
    
    public void initialize()
    {
        // Finished requests stay visible but no longer react to touches.
        if( this.requestPointer.finalizada ){
            this.setCanTouch(false);
        }
        
        DallaTixUser usrToShow = this.requestPointer.from;
        
        // The row always shows the other party. If the local user's fb_id equals the sender's, the
        // recipient is shown instead.
        if( AGBasicString.compareStrings( AGFB.sharedFB().localUser.fb_id , usrToShow.fb_id )){
            usrToShow = this.requestPointer.to;
        }
        
        String tituloTexto;
        String texto;
        
        /* Cuando es turno con el juego */
        if(this.requestPointer.action_type == AGFBActionType.turn ){
            tituloTexto = AGLanguage.shared().get("turn_title");
            texto = AGBasicString.concatenate(usrToShow.first_name , AGBasicString.concatenate(" " ,AGLanguage.shared().get("turn_text")));
        }else {
            // Every non-turn request is set active each time initialize runs, so its tick starts
            // visible.
            this.requestPointer.actived = true;
            tituloTexto = AGLanguage.shared().get("askfor_title");
            // The ask-for texts are the default. A send request then overrides both the title and
            // the text.
            texto = AGLanguage.shared().get(this.requestPointer.object.askfor_text);
            
            if(this.requestPointer.action_type == AGFBActionType.send ){
                tituloTexto = AGLanguage.shared().get("send_title");
                texto = AGLanguage.shared().get(this.requestPointer.object.send_text);
            }
            
            // The text becomes first_name, a space, and the localized sentence.
            texto = AGBasicString.concatenate(usrToShow.first_name , AGBasicString.concatenate(" " ,texto));
        }
        
        // The title box sits 28 units above center and is 56% of the row's width by 36% of its
        // height.
        AGText tituloPeticion = new AGText(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y + 28.f), AG2DSize.AG2DSizeMake(this.shape.size.width * .56f, this.shape.size.height * .36f), tituloTexto);
        tituloPeticion.setColorAndObjective( AGColor.AGColorWhite );
        tituloPeticion.setTextSizeAndObjective(.9f);
        tituloPeticion.alignment = AGTextAlign.IzquierdaCentrado;
        this.addElement(tituloPeticion);
        
        // The photo base sits 38% of the row width left of center and is an 80x80 rounded square.
        AGComposedElement baseFoto = new AGComposedElement( AGConstants_2.textureNull , AG2DPoint.AG2DPointMake( this.shape.center.x - this.shape.size.width * 0.38f , this.shape.center.y) , 1.0f );
        AGColor colorBase = AGColor.AGColorMake( 0.0f , 0.0f , 0.0f , 20.f );
        baseFoto.setColorAndObjective(colorBase);
        baseFoto.initWithSquareRounded(baseFoto.elements, 80.f, 80.f, 0.12f);
        this.addElement( baseFoto );
        
        if( usrToShow!=null){
            AGComposedElement fbUserFoto = new AGComposedElement( AGConstants_2.textureNull , baseFoto.shape.center.copy() , 1.0f );
            fbUserFoto.elements.refTexture = AG.EM().TM().textureOnline;
            this.addElement( fbUserFoto );
            
            // The user image is centered on the photo frame, at scale 1.35.
            AGIcon userIcon = new AGIcon( usrToShow.userImage , fbUserFoto.shape.center.copy() , 1.35f );
            fbUserFoto.addElement(userIcon);
        }
        
        /* Icono del objeto de Open Graph de la peticion */
        if(this.requestPointer.action_type != AGFBActionType.turn && this.requestPointer.object != null){
            AG2DRectTexture tx = this.requestPointer.object.getOgIcon(this.requestPointer.data);
            
            if(tx!=null){
                // The scale makes the icon 50 units tall. For example, a texture 100 tall is drawn
                // at 0.5.
                AGDynamicElement ogIcon = new AGDynamicElement( tx , AG2DPoint.AG2DPointMake( this.shape.center.x - this.shape.size.width * 0.31f , this.shape.center.y  - this.shape.size.height * 0.23f) , 50.f / tx.original.size.height );
                this.addElement( ogIcon );
            }
        }
        
        // Only unfinished requests get the text and a toggle or waiter. Finished ones get just the
        // tick below.
        if( this.requestPointer.finalizada == false ){
            
            AGText textoPeticion = new AGText(AG2DPoint.AG2DPointMake(this.shape.center.x + 12.f , this.shape.center.y - 30 ), AG2DSize.AG2DSizeMake(this.shape.size.width * .56f, this.shape.size.height * .44f), texto);
            textoPeticion.haveShadow = false;
            textoPeticion.alignment = AGTextAlign.Izquierda;
            textoPeticion.setColorAndObjective( AGColor.AGColorBlueText );
            textoPeticion.fontStyle = AGFontStyle.get( GMFont.Constants.Helvetica );
            textoPeticion.setTextSizeAndObjective(.74f);
            this.addElement(textoPeticion);
            
            if( this.requestPointer.waiting == false)
            {
                // The 80x80 toggle sits 38.5% of the row width right of center.
                AGButtonComposed sendButton = new AGButtonComposed( AG2DPoint.AG2DPointMake( this.shape.center.x + this.shape.size.width * 0.385f , this.shape.center.y + this.shape.size.height * .01f ), AG2DSize.AG2DSizeMake(80, 80), Tx.textureMenuWhite, AGColor.AGColorWhite, 0.85f);
                this.addElement(sendButton);
                
                AGIcon tickIcon = new AGIcon( Tx.textureIconPositive , sendButton.shape.center.copy() , 1.0f);
                // The tick's visibility mirrors actived, so the toggle always shows the current
                // state.
                tickIcon.isHidden = !this.requestPointer.actived ;
                sendButton.addElement(tickIcon);
                
                // Objectives are added in this order: flip the tick's visibility, flip the
                // request's actived flag, then check the accept button.
                AGActComposed act = new AGActComposed(false);
                act.setSound( AGSound.get(AGSound.Constants.PopupClick) );
                
                AGActBasic hideUnhide = new AGActBasic( AGObjective.get(AGObjective.Constants.HideUnhide) );
                hideUnhide.setElement(tickIcon);
                act.addObjective(hideUnhide);
                
                AGAct activeUnactive = new AGAct( AGObjective.get(AGObjective.Constants.RequestsActiveUnactiveRequest) , false , 0.f, 0.f );
                activeUnactive.request = this.requestPointer;
                act.addObjective( activeUnactive );
                
                act.addObjective( new AGActBasic( AGObjective.get(AGObjective.Constants.RequestsCheckAcceptPeticionesButton) ));
                
                this.setActivity(act);
                this.requestPointer.activityRef = act;
            }else {
                // While waiting, a spinner replaces the toggle, 58 units in from the row's right
                // edge.
                this.addElement( GarraRel_2.generateWaiter(  AG2DPoint.AG2DPointMake( this.shape.center.x + this.shape.size.width * 0.5f - 58.f , this.shape.center.y) , 0.4f ,AGConstants_2.ballBlack));
            }
        }else{
            // Peticion finalizada: mostramos el tick
            
                AGIcon positiveTick = new AGIcon( Tx.textureIconPositive , AG2DPoint.AG2DPointMake( this.shape.center.x  , this.shape.center.y - 12.f) , 0.8f );
                this.addElement( positiveTick );
        }
    }
    
    @Override
    public void reset()
    {
        // All children are removed and the background is rebuilt at a fixed 500x115, whatever size
        // the constructor got. initialize() then reads the current request flags.
        this.elements.clear();
        this.initWithComposedTexture( Tx.textureMenuCyanDark , this.elements, 500.f, 115.f ,  AGColor.AGColorWhite , 1.0f );
        this.initialize();
    }

}
