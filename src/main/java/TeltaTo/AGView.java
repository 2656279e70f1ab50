/*
 * Base game screen that subclasses extend through empty hooks such as initTextures, Update, Render
 * and handleAccelerometer. The constructor only records the name and display, and initialize then
 * resets scrolling, runs initBasicParameters, initTextures and initArrays in that order and marks
 * the view initialized. buttonsMenu is registered with the shared array manager, which also
 * receives every touch phase; right-hand buttons are laid out in an arc and kept both in that
 * array and in botonesCirculoDerecha. After enableAccelerometer, the view itself is the sensor
 * listener: onPause unregisters it, onResume registers it again, and readings are remapped by
 * screen rotation before handleAccelerometer. release and reload act on arrays and textures only
 * once initialize has run.
 */
package TeltaTo;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;

import QuavaNo.AGBannersManager;

import RenlaLio.AGButtonComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGElement;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGButtonState;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import DalneRex.AGLanguage;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActChangeText;
import JalraDex.AGActComposed;
import JalraDex.AGActMenuManager;

import PelraNo.PelraNo_2;

import SolroVel.AGRelationPosition;

import QualeLin.AGBasicString;
import QualeLin.AGText;

import ElveVik.ElveVik_2;

import NorleTix.GMMenu;

import EltaTia.ObjectStore;

import GameManager.GM;

import GoogleAnalytics.GoogleAnalytics_2;

import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;

public class AGView extends PelraNo_2 implements SensorEventListener{
    //variables
    public AGBasicString viewName;
    /**
     * Set to true only at the end of initialize; release and reload check it, and copy carries it
     * over.
     */
    public boolean initialized;
    /**
     * Stays null until initArrays runs, so initializeBasicButtons and addButtonDerecha need
     * initialize to have run first.
     */
    public AGGameArray buttonsMenu;
    /**
     * Texture for the left circular menu, read by initializeBasicButtons; it is public, so a
     * subclass can swap it before that call.
     */
    public AG2DRectTexture buttonTextureBotoneraIzquierda;
    /**
     * Created in initialize; its size decides where the next right-hand button is placed.
     */
    public AGArrayList<AGElement> botonesCirculoDerecha;
    //ACELEROMETRO
    public SensorManager sensorManager;
    /**
     * Null until enableAccelerometer, and stays null on devices without an accelerometer.
     */
    public Sensor motionManager;
    /**
     * Taken in the constructor; its current rotation drives adjustAccelOrientation on every
     * reading.
     */
    public Display mDisplay ;
    //Destruccion, release, stop,...
    public void release(){
        //Borramos objetos del MainViewInterface
        AGTemplateFunctions.Delete(viewName);
        // sensorManager is non-null only after enableAccelerometer has run.
        if(sensorManager != null){
            //Se usa esta función cuando queremos quitar el registro del acelerometro
            sensorManager.unregisterListener(this);
        }
        // The lists, arrays and textures below exist only after initialize, so without it their
        // teardown is skipped.
        if(initialized){
            //Quitamos los botones de derecha
            botonesCirculoDerecha.clearPointers();
            AGTemplateFunctions.Delete(botonesCirculoDerecha);
            // Clears every array held by the array manager, not just buttonsMenu.
            AG.EM().AM().arrayOfArrays.clear();
            // Each texture is released before the list itself is emptied on the next step.
            for(int i = 0; i < AG.EM().TM().texturesArray.size();i++){
                AG.EM().TM().texturesArray.get(i).release();
            }
            AG.EM().TM().texturesArray.clear();
            GM.G().clearView();
            AGBannersManager.shared().agAds.clearPromotionsReferences();
        }
    }
    public AGView copy(){
        // The new view gets the same name; the constructor resets the sensor fields and
        // buttonsMenu to null, so only what init copies is carried over.
        AGView toReturn  = new AGView(viewName.get());
        
        toReturn.init(this);
        
        return(toReturn);
    }
    
    public void init(AGView value){
        // Base state is copied first, then the initialized flag.
        super.init(value);
        initialized = value.initialized;
    }
    //Reanudar,continuar
    public void onResume(){
        // Registers at SENSOR_DELAY_NORMAL, while enableAccelerometer uses SENSOR_DELAY_GAME, so
        // after a pause and resume the sampling rate is the normal one.
        if(sensorManager != null){
            //IMPORTANTE CON EL ACELEROMETRO
            sensorManager.registerListener(this, motionManager, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }
    public void onPause(){
        if(sensorManager != null){
            sensorManager.unregisterListener(this);
        }
    }
    //constructor
    public AGView(String v_viewName){
        viewName = new AGBasicString(v_viewName);
        initialized = false;
        buttonsMenu = null;
        buttonTextureBotoneraIzquierda = AGConstants_2.textureButtonMenu;
        /* Para que funcione el accelerometro */
        sensorManager = null;
        motionManager = null;
        // Needs AG.mainActivity to be set before any view is constructed.
        mDisplay = AG.mainActivity.getWindowManager().getDefaultDisplay();
    }
    //inits
    public void initialize(){
        GoogleAnalytics_2.shared().screenView(viewName.get());
        
        //Parámetros básicos
        AG.EM().SCM().inerciaScrolling.setValues(0, 0);
        // A new list is made on each initialize, dropping any right-hand buttons from a previous
        // run.
        botonesCirculoDerecha = new AGArrayList<AGElement>();
        
        // The hooks run in this order, so an overridden initTextures runs before initArrays builds
        // the button array.
        initBasicParameters();
        initTextures();
        initArrays();
        
        // Set only after the arrays exist, so an earlier release or reload does not touch them.
        initialized = true;
        
        //Comprobamos si queremos dar el pop-up de valorar
        AG.EM().rateGame();
        if(AGBasicString.compareStrings(viewName.get(),"MainMenu")){
        }
    }
    //metodos
    public void initBasicParameters(){
        GarraRel_2.setClearColor(AGColor.AGColorBlack);
        AG.EM().SCM().disableZoom(true, true);
        AG.EM().SCM().disableScrolling();
    }
    public void initArrays(){
        // Registering with the array manager is what lets the touchesBegan, touchesMoved and
        // touchesEnded forwards reach these buttons.
        buttonsMenu = new AGGameArray(AG.EM().TM().atlasButtonsTexture,true,true);
        buttonsMenu.init(true, false, false, true, true, true, false);
        AG.EM().AM().addArray(buttonsMenu);
    }
    public void initTextures(){
        
    }
    /**
     * Builds the left circular menu with a 45*ratio button. It then adds the missions button (only
     * when missions are also enabled globally) and the promotions button through addButtonDerecha,
     * and finally the top menu.
     */
    public void initializeBasicButtons(float ratio, AGElement iconoBotonBase,AGElement icon3rd,PelraNo_2 act3rd, AGElement iconButton4,PelraNo_2 activityButton4OrDirectActivity, boolean directActivity, boolean facebook,boolean missions,boolean promotions,boolean treasures,boolean top, AG2DRectTexture topMenuTexture){
        
        
        
        //instanciamos el menú circular
        GarraRel_2.circularMenuWithButtonTexture(buttonTextureBotoneraIzquierda,iconoBotonBase,45.0f * ratio, 45.0f * ratio,buttonsMenu,(AGIcon) icon3rd, (AGActBasic)act3rd,iconButton4,(AGActBasic)activityButton4OrDirectActivity,directActivity,ratio);
        //Si pulsamos el botón de misiones, nos sale el menu de misiones
        if(missions && ElveVik_2.missionsEnabled){
            // Goes through addButtonDerecha so it gets the arc placement.
            addButtonDerecha(AG.EM().MSM().initMenuButton());
        }
        
        //menu promociones
        if(promotions){
            addButtonDerecha(AGBannersManager.shared().agAds.createUIButton());
        }
        if (top) {
            // The top menu is added straight to buttonsMenu and is not counted among the
            // right-hand buttons.
            buttonsMenu.add(GarraRel_2.topMenu(topMenuTexture));
        }
    }
    public void addButtonDerecha(AGElement button){
        // Positions below are set with the element related to the right side.
        button.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.Right));
        // The first button anchors the arc at (canvasWidth - 45, 45) at full size.
        if(botonesCirculoDerecha.size() == 0){
            button.setCenterAndObjective(AG.EM().SCM().canvasWidth() - 45.0f,45.0f);
            button.setSizeAndObjective(1.0f);
        }
        else if(botonesCirculoDerecha.size() > 0 && botonesCirculoDerecha.size() <= 3){
            //Los botones se colocan en arco alrededor del primero
            button.setSizeAndObjective(0.75f);
            float angularDistanceBetweenButtons = 45.0f;
            float radius = 90.0f;
            // Angles run 90, 45 and 0 degrees for the 2nd to 4th buttons. With radius 90, the 2nd
            // lands at (W-45, 135), the 3rd at about (W-108.6, 108.6) and the 4th at (W-135, 45).
            float angle = 90.0f - (botonesCirculoDerecha.size()-1)*angularDistanceBetweenButtons;
            button.setCenterAndObjective(-(AGMath.cosf(AGRotation.degreesToRadianf(angle)) * radius) + (AG.EM().SCM().canvasWidth() - 45.0f),AGMath.sinf(AGRotation.degreesToRadianf(angle)) * radius + 45.0f);
        }
        else{
            //Con muchos botones, se recolocan todos más pequeños y juntos
            for(int i = 1; i < botonesCirculoDerecha.size();i++){
                AGElement elem = botonesCirculoDerecha.get(i);
                elem.setSizeAndObjective(0.65f);
                float angularDistanceBetweenButtons = 36.5f;
                float radius = 90.0f;
                float angle = 100.0f - (i-1)*angularDistanceBetweenButtons;
                elem.setCenterAndObjective(-(AGMath.cosf(AGRotation.degreesToRadianf(angle)) * radius) + (AG.EM().SCM().canvasWidth() - 45.0f),AGMath.sinf(AGRotation.degreesToRadianf(angle)) * radius + 45.0f);
            }
            button.setSizeAndObjective(0.65f);
            float angularDistanceBetweenButtons = 36.5f;
            float radius = 90.0f;
            // With four buttons already present, the angle is 100 - 3*36.5 = -9.5 degrees. That
            // gives about (W-133.8, 30.1), slightly above the anchor line; each further button
            // continues clockwise.
            float angle = 100.0f - (botonesCirculoDerecha.size()-1)*angularDistanceBetweenButtons;
            button.setCenterAndObjective(-(AGMath.cosf(AGRotation.degreesToRadianf(angle)) * radius) + (AG.EM().SCM().canvasWidth() - 45.0f),AGMath.sinf(AGRotation.degreesToRadianf(angle)) * radius + 45.0f);
        }
        // Kept in both lists: the right-hand list drives layout and cleanup, and buttonsMenu
        // handles drawing and touches.
        botonesCirculoDerecha.add(button);
        buttonsMenu.add(button);
    }
    public void removeButtonDerecha(String value){
        for(int i = 0; i < botonesCirculoDerecha.size();i++){
            AGElement elem = botonesCirculoDerecha.get(i);
            // Matching elements are flagged eliminat and dropped from the right-hand list. They
            // are not removed from buttonsMenu here, and the positions of the remaining buttons
            // are not recomputed.
            if(AGBasicString.compareStrings(elem.getID(),value)){
                elem.eliminat = true;
                botonesCirculoDerecha.removePointer(i);
            }
        }
    }
    public void menuOptions(AGArrayList<AGElement> buttons, AGElement view, AGElement managedMenu,AGMenu menuSelected){
    }
    /* Este menú, para su correcta visualización, depende si la música o la SFX está activada o desactivada */
    public void soundMenuButton(AGArrayList<AGElement> buttons, AGElement view, AGElement managedMenu,AGMenu menuSelected, boolean forMusic){
        AGActComposed activityMusicStatus;
        AGButtonComposed HCButton;
        // Builds a toggle button for music or for SFX, chosen by forMusic, showing the icon, a red
        // bar and an on/off label.
        HCButton = GMMenu.createOptionsMenuButton(null,
                (forMusic ? AGConstants_2.textureIconMusic : AGConstants_2.textureIconSFX),
                null,
                null);
        HCButton.setSizeAndObjective(1);
        // The bar sits near the button's left edge, shifted by half the music icon's width plus
        // 24, at scale 0.85.
        AGIcon redMusicBar = new AGIcon(AGConstants_2.textureIconNegativeRed,AG2DPoint.AG2DPointMake(HCButton.shape.center.x - HCButton.shape.size.width*0.5f + AGConstants_2.textureIconMusic.original.size.width*0.5f + 24 ,HCButton.shape.center.y),0.85f);
        
        // The bar is hidden while the sound is on, so a visible bar means off.
        if(forMusic ? AG.EM().SM().musicStatus : AG.EM().SM().sfxStatus){
            redMusicBar.setIsHidden(true);
        }

        HCButton.addElement(redMusicBar);
        
        // Read right after addElement so the index points at the red bar; the HideElementOfArray
        // objective below uses it.
        long posRedBar = HCButton.elements.size()-1;
        
        boolean condition = forMusic ? AG.EM().SM().musicStatus : AG.EM().SM().sfxStatus;
        
        // The label shows the current status, capitalized.
        String musicText = AGBasicString.capitalize(AGBasicString.format("%@",
        (condition ? AGLanguage.shared().get("on") : AGLanguage.shared().get("off"))));
        
        
        AGText musicStatus[] = new AGText[1];
        musicStatus[0] = new AGText(HCButton.shape.center.copy(), AG2DSize.AG2DSizeMake(220,70),musicText);
        // The label is nudged 17 right and 2 down from the button center.
        musicStatus[0].setCenterAndObjective(musicStatus[0].shape.center.x + 17,musicStatus[0].shape.center.y+2);
        musicStatus[0].setTextSizeAndObjective(0.85f);
        musicStatus[0].colorize(GM.G().optionsMenuButtonTextColor);
        
        HCButton.addElement(musicStatus[0]);
        
        // One click plays the popup sound, toggles the red bar, flips the music or SFX status and
        // swaps the label.
        activityMusicStatus = new AGActComposed(false);
        activityMusicStatus.setSound(AGSound.get(AGSound.Constants.PopupClick));
        activityMusicStatus.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.HideElementOfArray),false,posRedBar,0.0f));
        
        if (forMusic) {
            activityMusicStatus.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.SoundMusicStatus)));
        } else {
            activityMusicStatus.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.SoundSFXStatus)));
        }

        // Starts with the opposite of the current label and keeps the current one as the
        // interchange string. With music on, the pair is off/on.
        AGActChangeText changeMusicText = new AGActChangeText(AGBasicString.capitalize(AGBasicString.format("%@",
        (!condition ? AGLanguage.shared().get("on") : AGLanguage.shared().get("off")))));
        changeMusicText.setInterchangeString(new AGBasicString(AGBasicString.capitalize(AGBasicString.format("%@", (condition ? AGLanguage.shared().get("on") : AGLanguage.shared().get("off"))))));
        changeMusicText.setElement(musicStatus[0]);
        
        activityMusicStatus.addObjective(changeMusicText);
        
        HCButton.setActivity(activityMusicStatus);

        
        // The final scale is applied after every element has been placed at scale 1.
        HCButton.setSizeAndObjective(1.4f);
        buttons.add(HCButton);
    }
    
    //Menú para poder quitar los anuncios
    public void removeAdsMenuButton(AGArrayList<AGElement> buttons, AGElement view, AGElement managedMenu,AGMenu menuSelected){
        // Only offered while ads are enabled. The button opens the RemoveADS menu through the menu
        // manager, coming in from the right with the Previous button state.
        if(AGBannersManager.adsEnabled){
            AGButtonComposed HCButton;
            
            HCButton = GMMenu.createOptionsMenuButton(
                        ObjectStore.get(ObjectStore.Constants.RemoveADS).icon(
                                AG2DPoint.AG2DPointMake(0,0),
                                50,50,50,50),
                        null,
                        new AGActMenuManager(AGMenus.get(AGMenus.Constants.RemoveADS),managedMenu,AGButtonState.Previous,AGRelationPosition.get(AGRelationPosition.Constants.Right),true),
                        AGLanguage.shared().get("remove_ads"));
            buttons.add(HCButton);
        }
    }
    //métodos
    public void reload(){
        // Textures are reloaded only after initialize, but the clear color is reapplied in every
        // case.
        if(initialized){
            AG.EM().TM().reloadTexturesArray();
        }
        GarraRel_2.setClearColor(GarraRel_2.clearColor);
    }
    public void Update(){
        
    }
    public void Render(){
        
    }
    public void touchesBegan(){
        // The three touch methods pass one flag each (began, moved, ended) to the array manager.
        AG.EM().AM().touchesArrayManager(true, false, false);
    }
    public void touchesMoved(){
        AG.EM().AM().touchesArrayManager(false, true, false);
    }
    public void touchesEnded(){
        AG.EM().AM().touchesArrayManager(false, false, true);
    }
    public void orientationChange(){
    }
    /* Si se llama a esta función, el manager de arrays resetea su estado. */
    public void reset(){
        AG.EM().AM().reset();
    }
    /*=== ACELEROMETRO ===*/
    @SuppressWarnings("deprecation")
        /** Se debe llamar a esta funcion después de estar inicializado. Se supone que si el juego lo necesita, se deberia activar en el inicio... */
        public void enableAccelerometer() {
            // Obtenemos el servicio de sensores
            sensorManager = (SensorManager) AG.mainActivity.getSystemService(AG.context.SENSOR_SERVICE);
            // Null when the device has no accelerometer, in which case nothing is registered.
            motionManager = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (motionManager != null) {
                //IMPORTANTE CON EL ACELEROMETRO
                sensorManager.registerListener(this, motionManager, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    /** La función debe ser sobrecargada. Recibe 3 floats con el valor del acelerometro en los 3 ejes del teléfono. */
    public void handleAccelerometer(float xAxis, float yAxis, float zAxis){ 
    		
    }
    /*== Implementacion de SensorEventListener ==*/
    final public void onAccuracyChanged(Sensor sensor, int accuracy){
    
    }
    final public void onSensorChanged(SensorEvent event){
        // Readings are dropped while the view manager reports a view change.
        if(!AG.EM().VM().changingView){
            // The display rotation (0 to 3) picks the axis mapping applied to the raw x, y and z
            // values.
            float[] testValues = adjustAccelOrientation(mDisplay.getRotation(), event.values);
            handleAccelerometer(testValues[0],testValues[1],testValues[2]);
        }
    }
    public float [] adjustAccelOrientation(int rotation, float [] values) {
        //Ajusta los ejes del acelerometro según la rotación de la pantalla: signo de x, signo de y, índice de x, índice de y
        float[] adjustedValues = new float[3];
        // Rows are x sign, y sign, x source index and y source index. At ROTATION_0, x = values[0]
        // and y = -values[1]; at ROTATION_90, x = -values[1] and y = -values[0].
        int[][] axisSwap = {
            { 1, -1, 0, 1 }, //ROTATION_0
            { -1, -1, 1, 0 }, //ROTATION_90
            { -1, 1, 0, 1 }, //ROTATION_180
            { 1, 1, 1, 0 } //ROTATION_270
        };

        // The rotation is used directly as the row index, so it must be one of the four Surface
        // rotation values.
        int[] as = axisSwap[rotation];
        adjustedValues[0] = (float) as[0] * values[as[2]];
        adjustedValues[1] = (float) as[1] * values[as[3]];
        // The z axis is passed through unchanged in every rotation.
        adjustedValues[2] = values[2];
        return adjustedValues;
    }
    /** Función necesaria para el facebook manager*/
    public void fbUserLoggedIn(){
    	
    }
    /** Función necesaria para el facebook manager*/
    public void fbUserLoggedOut(){
    	
    }
    /** Recibe la imagen seleccionada */
    public void handlePickedImage(Bitmap bitmap){
    	
    }
    /** Indica que el usuario canceló la selección de la imagen*/
    public void cancelHandlePickedImage(){
    	
    }
    /**
     * Captura el botón "back".
     *
     * @return the boolean
     */
    public boolean onBackPressed(){
        // The menu manager's result is returned as is, and tells the caller whether the back press
        // was handled.
        boolean consumed = AG.EM().MM().removeLast();
        
        
        return consumed;
    }
}
