package QuateRio;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AGBlendingModes;

import BrabeRix.AG2DSize;

import QualeLin.AGBasicString;

import BrataTo.AGTime;

import GameManager.GM;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11ExtensionPack;

/** This class is the OpenGL view. Here is where the openGL renderer is made 
 * and all the elements are drawn.
 
 @class    AGGLSurfaceView
 @subClass GLSurfaceView
 @implements GLSurfaceView.Renderer
 */

public class AGGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {

    //--openGLThings
    public static GL10 GLES10 = null;
    /**
     * setGL casts the same object to GL11 and GL11ExtensionPack. A GL object that lacks either
     * interface throws ClassCastException.
     */
    public static GL11 GLES11 = null;
    public static GL11ExtensionPack GLES11Ext = null;
    public static final String TAG = AGGLSurfaceView.class.getSimpleName();
    DisplayMetrics metrics;

    //--properties

    static public void setGL(GL10 gl)
    {GLES10 = gl; GLES11 = (GL11)gl; GLES11Ext = (GL11ExtensionPack)gl;}

    /**
     * The view starts paused, so onDrawFrame draws nothing until onResume clears this flag.
     */
    public boolean pausedByAppState = true;
    public boolean pausedByEngine = false;

    //--------------------------------------------------------------------------------------------------
    // initializers
    //--------------------------------------------------------------------------------------------------

    public AGGLSurfaceView(Context context, AG2DSize deviceBounds)
    {
        // setRenderer starts the GL thread. GLSurfaceView allows it only once per view.
        super(context);

        //--set up openGLThings
        setRenderer(this);

        // The metrics are read before AG.initialize, which receives them. onSurfaceChanged later
        // uses their density.
        metrics = getResources().getDisplayMetrics();

        //--init engine
        AG.initialize(deviceBounds, metrics);

    }



	public void dealloc()
	{}

    //--initializer for the glSurfaceView
    public void initGLConfiguration()
    {
        //-----OPEN GL SPECIFIC
		/* Varios OpenGL modes initialization. Disabling depth test
		because we are dealing with 2d and don't have any advantage
		having that option active. 
		Blending is important for alpha, is set to default 
		*/ 
        GLES10.glDisable(GLES10.GL_DEPTH_TEST);			

        // Blending lets alpha in textures and colors show. The actual blend function comes from
        // setBlendingMode below.
        GLES10.glEnable(GL10.GL_BLEND);

        //--we are gonna set the blending mode to normal
        AG.EM().DM().setBlendingMode(AGBlendingModes.Normal, true);

        // Vertex and color arrays are enabled once here. Draw code relies on them staying enabled.
        GLES10.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        GLES10.glEnableClientState(GL10.GL_COLOR_ARRAY);

        //--inti VBO
        AG.EM().DM().initVBO();

    }

    //--------------------------------------------------------------------------------------------------
    // RENDER & RENDERER METHODS
    //--------------------------------------------------------------------------------------------------

    /** This is where render happen. Is called on every frame.
     *
     @overriden
     */
    @Override
    public void onDrawFrame(GL10 unused)
    {
        //we set up our GL reference
        setGL(unused);

        //all of our renderer and update is going to be created here.
        if(!pausedByEngine && !pausedByAppState)
        {
            // Order per frame: draw the views, update the frame manager with the current time,
            // then update the current view.
            Render(unused);
            AG.EM().FM().update(AGTime.currentSecondsTime()); //updating the frame manager

            //--update the viewmanager (update the current view)
            AG.EM().VM().Update();
        }
    }

    /** Here we set the surface Changed to update the myView to the screen.

     @overriden
     */
    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height)
    {
        //we set up our GL reference
        setGL(unused);

        //------------
        Log.e("QuateRio", "OnSurfaceChanged");

        //--real width and real height. We should use this in our screen
        //--so the game will work the same on every device.
        float realWidth = (width/metrics.density) * AG.EM().SCM().screenRatio;
        // The pixel size is converted to density-independent units and scaled by screenRatio.
        // Example: 1080 px at density 3.0 gives 360, times screenRatio.
        float realHeight = (height/metrics.density) * AG.EM().SCM().screenRatio;

        // This runs before setScreenSize, while canvasWidth and canvasHeight still hold the old
        // size. Buttons get both old and new sizes to reposition. It is skipped until the first
        // view init.
        if(AG.EM().VM().initialInit)
        {
            GM.G().fixButtonsByOrientationChange(AG.EM().SCM().canvasWidth(), realWidth, AG.EM().SCM().canvasHeight(), realHeight);
            AG.EM().AM().fixButtonsByOrientationChange(AG.EM().SCM().canvasWidth(), realWidth, AG.EM().SCM().canvasHeight(), realHeight);
        }

        //--To our current zoom limits
        //--Set the new screen size.
        AG.EM().SCM().setScreenSize(realWidth, realHeight);
        AG.EM().SCM().zoomLimits();
        AG.EM().SCM().scroll(0,0); //to recalculate the limits of the screen.

        // orientationChange runs after the new screen size and limits are set, so views see the
        // new canvas.
        if(AG.EM().VM().initialInit)
            AG.EM().VM().orientationChange();

        //--set the new Viewport


        ////OPEN GL SPECIFIC
		/* We tell OpenGL to set up the viewport according
		 * the devices real viewport measures */
        GLES10.glMatrixMode(GL10.GL_PROJECTION);	//Selectin Mode, to assign the new projection matrix and viewport
        // Projection must be selected and reset first. Otherwise glOrthof would multiply onto the
        // previous surface's matrix.
        GLES10.glLoadIdentity(); //Clean the actual matrix of the previous modifications.

        //--set the new viewport
        GarraRel_2.setGLViewPort(0, 0, width, height);

        //--then we setup the new Ortografic and the projection measures.
        GLES10.glOrthof(0, AG.EM().SCM().canvasWidth(), 0, AG.EM().SCM().canvasHeight(), -1, 1); //(x-fLeft, x-fRight, y-fBottom, y-fTop, z-fNear, z-fFar)
    }

    /** On create the view it's called and it configure the initial settings
     on the glEnens etc.

     @overriden
     */

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config)
    {
        //we set up our GL reference
        setGL(unused);

        //--------------
        Log.e("QuateRio", "OnSurfaceCreated");

        ////OPEN GL SPECIFIC
		/* Clearcolor: this color is the background of the screen, usually we have to paint the entire screen
		 * so this color is not gonna be notorious. */
        GLES10.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);//(red, green, blue, alpha)

        //--inti engine
        AG.EM().initializeOpenGLThings();

        //init GL configuration
        initGLConfiguration();
    }

    //--------------------------------------------------------------------------------------------------
    // VIEW CONTROL METHODS
    //--------------------------------------------------------------------------------------------------

    //--on resume
    public void onResume()
    {
        // Only the app pause flag is cleared here. Frames still skip while pausedByEngine is true.
        pausedByAppState = false;

        // The lives manager resumes only after the engine finished initializing and the first view
        // init ran.
        if(AG.initializedCompleted && AG.EM().VM().initialInit)
            AG.EM().LM().onResume();

        AGBasicString.log("onResumeByAppState");
        super.onResume();
    }

    //-- override on pause
    public void onPause()
    {
        pausedByAppState = true;
        AGBasicString.log("onPauseByAppState");
        super.onPause();
    }

	/** This method PAUSES the renderer and the frame manager, and stops
	 the music and the time.
	 To resume the game we have onResumeByEngine
	 */
    public void onPauseByEngine()
    {
        // Engine pause leaves pausedByAppState untouched. Resume it with onResumeByEngine.
        AG.EM().SM().stopMusic();

        //--stop time
        AGTime.onPause();

        //--pause true
        pausedByEngine = true;
    }

	/** This method resumes the renderer and frame manager paused
	 on the onPauseByEngine method, and plays the music and the time again.
	 */

    public void onResumeByEngine()
    {
        AG.EM().SM().playMusic();

        //--resume time
        AGTime.onResume();

        //--pause false
        pausedByEngine = false;
        // Engine resume also clears the app pause flag, so rendering restarts even if onResume has
        // not run.
        pausedByAppState = false;
    }

    //--------------------------------------------------------------------------------------------------
    // RENDER OPENGL
    //--------------------------------------------------------------------------------------------------

    private void Render(GL10 gl)
    {
        // The depth buffer is cleared as well, although depth testing is disabled.
        GLES10.glClear(GLES10.GL_COLOR_BUFFER_BIT | GLES10.GL_DEPTH_BUFFER_BIT); //We clear the old colored screen

        //--------------------------------------------------------------------------
        //--render
        AG.EM().VM().Render(gl);

        //--Finish drawing one last time
        //--finish all the draws
        AG.EM().DM().finishAllDraws();

    }

    //--------------------------------------------------------------------------------------------------
    // GETTERS
    //--------------------------------------------------------------------------------------------------

    public boolean isPausedByAppState(){return pausedByAppState;}


} // END OF CLASS
