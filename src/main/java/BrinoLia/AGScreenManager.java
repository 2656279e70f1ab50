/*
 * Maps physical pixels to a density-scaled orthographic canvas and runs pinch zoom and drag
 * scrolling over a rectangle larger than that canvas. Touch drags enter through scrollingView,
 * which either scrolls at once or queues the move for updateScrolling. updateScrolling runs each
 * frame: it re-clamps after zoom changes, applies queued moves, decays inertia and runs the steps
 * set up by centerMapTo. scroll is the one place that clamps scrollingRect.origin so the zoomed
 * rectangle keeps covering the canvas, and zoomRatio together with that origin feeds applyCamera's
 * projection and the touch-to-canvas conversion.
 */
package BrinoLia;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import QuateRio.AGGLSurfaceView;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;

import QualeLin.AGBasicString;

import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.ScaleGestureDetector;
import android.view.Surface;

public class AGScreenManager {
	public float screenDensity;
	public float screenRatio;
	public AG2DSize orthofSize;
	public float appliedScreenWidth;
	public float appliedScreenHeight;
	private boolean applyScrollByZoom;
	private boolean zoomEnabled;
	public float zoomRatio;
	public float appliedZoom;
	public boolean applyingZoom;
	public float zoomMax;
	private boolean zoomMaxEnabled;
	private boolean zoomMinEnabled;
	private boolean scrollingEnabled;
	public boolean stopScrolling;
	public AG2DPoint inerciaScrolling;
	public AG2DRect scrollingRect;
	
	public float programmedScrollX;
	public float programmedScrollY;
	public float repeatedSteps;
	public AG2DPoint pointZoom;
	public AG2DPoint previousPointZoom;
	public AG2DPoint point;
	public AG2DPoint previousPoint;
	public float objectiveScrollX;
	public float objectiveScrollY;
	public float acumulativeDistanceScrolling;
	
	public AGScreenManager (AG2DSize screenSize, float screenDensity) {
		this.screenDensity = screenDensity;
		
		// Scale so that the shortest side is 480 units, never below 1
		screenRatio = 480 / AGMath.minFloat(screenSize.width / screenDensity, screenSize.height / screenDensity);
		if (screenRatio < 1) {
			screenRatio = 1;
		}
		
      // With 1080x1920 pixels at density 3 the sides are 360x640, screenRatio is 480/360 = 1.333
      // and the canvas becomes 480x853.3.
      orthofSize = AG2DSize.AG2DSizeMake(screenSize.width / screenDensity * screenRatio, screenSize.height / screenDensity * screenRatio);
      appliedScreenWidth = orthofSize.width;
      appliedScreenHeight = orthofSize.height;
      applyScrollByZoom = false;
      
      zoomEnabled = false;
      zoomRatio = 1f;
      appliedZoom = 1f;
      applyingZoom = false;
      zoomMax = 2.5f;
      zoomMaxEnabled = true;
      zoomMinEnabled = true;
      
      scrollingEnabled = false;
      stopScrolling = false;
      inerciaScrolling = AG2DPoint.AG2DPointMake(0, 0);
      scrollingRect = AG2DRect.AG2DRectMake(0, 0, 0, 0);
      
		programmedScrollX = 0;
		programmedScrollY = 0;
		repeatedSteps = 0;
		pointZoom = AG2DPoint.AG2DPointMake(0, 0);
		previousPointZoom = AG2DPoint.AG2DPointMake(0, 0);
		point = AG2DPoint.AG2DPointMake(0, 0);
		previousPoint = AG2DPoint.AG2DPointMake(0, 0);
		objectiveScrollX = 0;
		objectiveScrollY = 0;
		acumulativeDistanceScrolling = 0;
	}
	
	public void release() {
		AGTemplateFunctions.Delete(orthofSize);
		AGTemplateFunctions.Delete(inerciaScrolling);
		AGTemplateFunctions.Delete(pointZoom);
		AGTemplateFunctions.Delete(previousPointZoom);
		AGTemplateFunctions.Delete(point);
		AGTemplateFunctions.Delete(previousPoint);
	}
	
   /**
    * Takes sizes already in canvas units, bypassing screenRatio, and resets the applied size as if
    * zoom were 1 before VM adjusts anything that depends on it.
    */
   public void setScreenSize (float screenWidth, float screenHeight) {
       orthofSize.width = appliedScreenWidth = screenWidth;
       orthofSize.height = appliedScreenHeight = screenHeight;
       AG.EM().VM().fixChangeScreenSize();
   }
    
    public float canvasWidth () {
        return orthofSize.width;
    }
    
    public float canvasHeight () {
        return orthofSize.height;
    }
    
    /**
     * Multiplying by screenDensity/screenRatio undoes the constructor's scaling, so a 480-unit
     * canvas at density 3 and ratio 1.333 gives back 1080 pixels.
     */
    public float deviceWidth () {
    	return canvasWidth() / (screenRatio / screenDensity);
    }
    
    public float deviceHeight () {
    	return canvasHeight() / (screenRatio / screenDensity);
    }
    
    public boolean deviceNaturalPortrait () {
    	int displayRotation = AG.mainActivity.getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        AG.mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int displayWidth = displayMetrics.widthPixels;
        int displayHeight = displayMetrics.heightPixels;

        // Rotation 90 with a 1920x1080 display means the unrotated device is 1080x1920, so it
        // counts as naturally portrait.
        boolean deviceNaturalPortrait = false;
        
        // Portrait in its natural rotation, or landscape when rotated a quarter turn
        if ((displayRotation == Surface.ROTATION_0 || displayRotation == Surface.ROTATION_180) && displayHeight > displayWidth || (displayRotation == Surface.ROTATION_90 || displayRotation == Surface.ROTATION_270) && displayWidth > displayHeight) {
           deviceNaturalPortrait = true;
        }
        
        return deviceNaturalPortrait;
    }
    
    /**
     * Rotation is relative to the device's natural orientation, so on a naturally landscape device
     * ROTATION_90 means portrait; each branch's default always replaces the initial -1.
     */
    public int getScreenOrientation () {
        int screenOrientation = -1;
        int displayRotation = AG.mainActivity.getWindowManager().getDefaultDisplay().getRotation();

        if (deviceNaturalPortrait()) {
        	switch (displayRotation) {
        	case Surface.ROTATION_0:
        		screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        		break;
        	case Surface.ROTATION_90:
        		screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        		break;
        	case Surface.ROTATION_180:
        		screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        		break;
        	case Surface.ROTATION_270:
        		screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        		break;
        	default:
        		AGBasicString.log("Unknown screen orientation. Defaulting to portrait.");
        		screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;              
        	}
        }
        else {
        	switch (displayRotation) {
        	case Surface.ROTATION_0:
        		screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        		break;
        	case Surface.ROTATION_90:
        		screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        		break;
        	case Surface.ROTATION_180:
        		screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        		break;
        	case Surface.ROTATION_270:
        		screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        		break;
        	default:
        		AGBasicString.log("Unknown screen orientation. Defaulting to landscape.");
        		screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        	}
        }
        
        return screenOrientation;
    }
    
    /**
     * The new ratio is stored unclamped; limits only apply once zoomLimits runs, via applyZoom,
     * enableScrolling or adjustScrollingViewToScreen.
     */
    public void enableZoom (float newZoomRatio, boolean minAnchor, boolean maxAnchor) {
        zoomEnabled = true;
        zoomRatio = newZoomRatio;
        zoomMinEnabled = minAnchor;
        zoomMaxEnabled = maxAnchor;
    }
    
    /**
     * Resets the ratio to 1 but still stores both anchor flags, so they take effect if zoom is
     * later re-enabled.
     */
    public void disableZoom (boolean minMaxAnchor, boolean maxAnchor) {
      zoomRatio = 1f;
      zoomEnabled = false;
      zoomMinEnabled = minMaxAnchor;
      zoomMaxEnabled = maxAnchor;
    }
    
    /**
     * While scrolling is on, the minimum comes from the rectangle and ignores zoomMinEnabled; the
     * maximum is checked last, so it wins when both limits conflict.
     */
    public void zoomLimits () {
        if (scrollingEnabled) {
           zoomMinLimitsByRect(scrollingRect);
        }
        else {
           if (zoomRatio < 0.33f && zoomMinEnabled) {
              zoomRatio = 0.33f;
           }
        }

        if (zoomRatio > zoomMax && zoomMaxEnabled) {
           zoomRatio = zoomMax;
        }
    }
    
    /**
     * Only ever raises zoomRatio: a 960-wide rectangle at zoom 0.4 spans 384 < 480 canvas units,
     * so zoom becomes 0.5; the height check can raise it again, and a zero size gives an infinite
     * ratio.
     */
    public void zoomMinLimitsByRect (AG2DRect limitScrollingRect) {
        if ((limitScrollingRect.size.width) * zoomRatio < orthofSize.width) {
          zoomRatio = orthofSize.width / (limitScrollingRect.size.width);
        }

        if ((limitScrollingRect.size.height) * zoomRatio < orthofSize.height) {
           zoomRatio = orthofSize.height / (limitScrollingRect.size.height);
        }
    }
    
    /**
     * Ignored while a menu is shown or elementoEnmarcado is set; the gesture's factor multiplies
     * the current ratio, so 1.2 with factor 1.1 asks for 1.32.
     */
    public void zoom (ScaleGestureDetector gestureDetector) {
        if (zoomEnabled && !AG.EM().MM().isShowingMenu && AG.EM().AM().elementoEnmarcado == null) {
           float prevZoomRatio = zoomRatio;

           prevZoomRatio *= gestureDetector.getScaleFactor(); /* Zoom final */
           applyZoom(prevZoomRatio);
        }
    }
    
    public void applyZoom (float newZoomRatio) {
      zoomRatio = newZoomRatio;
      zoomLimits();
      // The origin is not re-clamped here; the flag makes the next updateScrolling do it with
      // scroll(0, 0).
      applyScrollByZoom = true;
   }
    
    /**
     * Setting zoom to 0 lets zoomLimits raise it to the smallest allowed value, fitting the
     * rectangle to the screen.
     */
    public void adjustScrollingViewToScreen () {
    	zoomRatio = 0;
    	zoomLimits();
    	// stopScrolling is cleared briefly so scroll(0, 0) can re-clamp the origin for the new
    	// zoom, then restored.
    	boolean previousStopScrolling = stopScrolling;
    	stopScrolling = false;
      scroll(0, 0);
      stopScrolling = previousStopScrolling;
    }
    
    /**
     * Acts only when the mode changes, and zoomRatio is read only then, so later zoom changes need
     * a toggle to reach the projection.
     */
    public void applyCamera (boolean zoom) {
        if (zoom != applyingZoom) {
           // Flushing and restarting the draw makes geometry already batched use the old
           // projection.
           AG.EM().DM().finishDraw();
           AG.EM().DM().startDraw();
           applyingZoom = zoom;
           appliedZoom = !zoom ? 1 : zoomRatio;
           appliedScreenWidth = canvasWidth() / appliedZoom;
           appliedScreenHeight = canvasHeight() / appliedZoom;
           AGGLSurfaceView.GLES10.glMatrixMode(javax.microedition.khronos.opengles.GL10.GL_PROJECTION);
           AGGLSurfaceView.GLES10.glLoadIdentity();
           if (zoom) {
              // The origin is zero or negative after clamping, so negating it gives the visible
              // window: origin.x -200 at zoom 2 on a 480 canvas shows 200 to 440.
              AGGLSurfaceView.GLES10.glOrthof(-scrollingRect.origin.x, -scrollingRect.origin.x + appliedScreenWidth, -scrollingRect.origin.y, -scrollingRect.origin.y + appliedScreenHeight, -1, 1);
           }
           else {
        	   AGGLSurfaceView.GLES10.glOrthof(0, appliedScreenWidth, 0, appliedScreenHeight, -1, 1);
           }
        }
    }
    
    public void enableScrolling (AG2DRect newRect) {
        scrollingEnabled = true;
        stopScrolling = false;
        setScrollingRect(newRect);
        zoomMinLimitsByRect(scrollingRect);
        // Keeps the maximum at least one step above the fitted minimum: a minimum of 3 gives a
        // maximum of 4 instead of 2.5.
        zoomMax = (2.5f <= zoomRatio + 1) ? zoomRatio + 1 : 2.5f;
        zoomLimits();
     }
    
    public void disableScrolling () {
        
        // The rectangle becomes exactly the canvas at origin 0, so scroll limits allow no movement
        // at zoom 1.
        setScrollingRect(AG2DRect.AG2DRectMake(0, 0, canvasWidth(), canvasHeight()));
        scrollingEnabled = false;
     }
    
    public void scrollingView (AG2DPoint newPoint, AG2DPoint previousPoint, boolean enableDriftCorrection) {
        if (scrollingEnabled && !AG.EM().MM().isShowingMenu && !stopScrolling && AG.EM().AM().elementoEnmarcado == null) {
        	float distanciaDesplazada = AG2DPoint.getDistanceBetweenPoints(newPoint, previousPoint);
        	// Zero-length moves and jumps of 150 or more are dropped, filtering touch glitches and
        	// pointer swaps.
        	if (distanciaDesplazada > 0 && distanciaDesplazada < 150) {
	           // With drift correction a 10-unit drag at zoom 2 becomes 5 and is only queued for
	           // updateScrolling; without it the move is applied now.
	           float xMovement = ((newPoint.x - previousPoint.x) / (enableDriftCorrection ? zoomRatio : 1));
	           float yMovement = ((newPoint.y - previousPoint.y) / (enableDriftCorrection ? zoomRatio : 1));
	           if (enableDriftCorrection) {
	        	   objectiveScrollX += xMovement;
	        	   objectiveScrollY += yMovement;
	           }
	           else {
	        	   scroll(xMovement, yMovement);
	           }
        	}
        }
    }
    
    /**
     * Does nothing while stopScrolling is set; newX and newY are the would-be origin in zoomed
     * units.
     */
    public void scroll (float xMovement, float yMovement) {
    	if (!stopScrolling) {
	       float newX = (scrollingRect.origin.x + xMovement) * zoomRatio;
	       float newY = (scrollingRect.origin.y + yMovement) * zoomRatio;
	       float limitLateral = -scrollingRect.size.width  * zoomRatio + orthofSize.width;
	       float limitTop = -scrollingRect.size.height * zoomRatio + orthofSize.height;
	
	       if (newX > 0) {
	          xMovement = 0 - scrollingRect.origin.x;
	       }
	       if (newY > 0) {
	          yMovement = 0 - scrollingRect.origin.y;
	       }
	       // With a 960-wide rectangle at zoom 1 on a 480 canvas the limit is -480, so origin -400
	       // moving by -100 is cut to -80 and ends at -480.
	       if (newX < limitLateral) {
	          xMovement = limitLateral / zoomRatio - scrollingRect.origin.x;
	       }
	       if (newY < limitTop) {
	          yMovement = limitTop / zoomRatio - scrollingRect.origin.y;
	       }
	
	       // Buttons are shifted by the clamped movement, and only once VM has finished its
	       // initial setup.
	       if (AG.EM().VM().initialInit) {
	    	   AG.EM().AM().fixButtonsByScrollingChange(xMovement, yMovement);
	       }

	       scrollingRect.origin.x += xMovement;
	       scrollingRect.origin.y += yMovement;
    	}
    }
    
    public void updateScrolling (double timeScale) {
        if (applyScrollByZoom) {
           scroll(0, 0);
           applyScrollByZoom = false;
        }
        if (objectiveScrollX != 0 || objectiveScrollY != 0) {
    		scroll(objectiveScrollX, objectiveScrollY);
        	// Inertia keeps 75% of the queued move, negated because it is later passed to
        	// scrollingView as the previous point against AG2DPointNull.
        	inerciaScrolling.x = -objectiveScrollX * 0.75f;
    		inerciaScrolling.y = -objectiveScrollY * 0.75f;
    		objectiveScrollX = 0;
    		objectiveScrollY = 0;
    	}
        if (scrollingEnabled) {
           if (inerciaScrolling.x != 0 || inerciaScrolling.y != 0) {
              // Both axes decay toward zero at a rate scaled by the frame's timeScale; values
              // inside ±0.05 snap to zero so the drift ends.
              inerciaScrolling.x = GarraRel_2.aproximaValorVectorTest(inerciaScrolling.x, (float)0, timeScale * 3);
              inerciaScrolling.y = GarraRel_2.aproximaValorVectorTest(inerciaScrolling.y, (float)0, timeScale * 3);
              if (inerciaScrolling.x < 0.05f && inerciaScrolling.x > -0.05f) {
                 inerciaScrolling.x = 0;
              }
              if (inerciaScrolling.y < 0.05f && inerciaScrolling.y > -0.05f) {
                 inerciaScrolling.y = 0;
              }
              scrollingView(AG2DPoint.AG2DPointNull, inerciaScrolling, false);
           }
        }
        // Each call runs one programmed step from centerMapTo, so 4 iterations finish over 4
        // updates.
        if (repeatedSteps > 0) {
           repeatedSteps -= 1f;
           scroll(programmedScrollX, programmedScrollY);
        }
     }
    
    public float getMapWidth () {
         // With origin -400 and width 960 this is 560, the part of the map from the canvas origin
         // to the rectangle's far edge.
         return scrollingRect.size.width + scrollingRect.origin.x;
    }
    
    public float getMapHeight () {
         return scrollingRect.size.height + scrollingRect.origin.y;
    }
    
    public void setScrollingRect (AG2DRect newRect) {
         // The move is clamped against the old rectangle and passed to the buttons, then set
         // overwrites the origin with the new value anyway.
         scroll(newRect.origin.x - scrollingRect.origin.x, newRect.origin.y - scrollingRect.origin.y);
         scrollingRect.set(newRect);
    }
    
    public void centerMapTo (float xPosition, float yPosition, int iterations) {
         repeatedSteps = iterations;
         float totalWidth = (AG.EM().SCM().canvasWidth() / zoomRatio);
         float totalHeight = (AG.EM().SCM().canvasHeight() / zoomRatio);
         // At zoom 1 on a 480 canvas, origin -100 and target x 500 give -(400) + 240 = -160,
         // putting the target mid-screen.
         float toScrollX = -(scrollingRect.origin.x + xPosition) + totalWidth * 0.5f;
         float toScrollY = -(scrollingRect.origin.y + yPosition) + totalHeight * 0.5f;
         programmedScrollX = toScrollX / repeatedSteps;
         programmedScrollY = toScrollY / repeatedSteps;
         // With zero iterations the per-step values divide by zero, but repeatedSteps is 0 so
         // updateScrolling never uses them and the whole move is applied here.
         if (iterations == 0) {
            scroll(toScrollX, toScrollY);
         }
    }
	 
	public void setPreviousPoints () {
		// Copies the coordinates rather than the references, so later writes to point do not
		// change previousPoint.
		previousPoint.x = point.x;
		previousPoint.y = point.y;
		previousPointZoom.x = pointZoom.x;
		previousPointZoom.y = pointZoom.y;
	}
    
    /**
     * Takes a touch position in pixels, adds the scroll offset converted to pixels, flips Y
     * because GL's origin is at the bottom, then scales to canvas units.
     */
    public void convertPointToOpenglWithZoom (boolean hasZoom, float fromX, float fromY, AG2DPoint toPoint) {
    	toPoint.x = (fromX + (hasZoom ? (-scrollingRect.origin.x * zoomRatio) * screenDensity / screenRatio : 0));
    	toPoint.y = (fromY + (hasZoom ?   (scrollingRect.origin.y * zoomRatio) * screenDensity / screenRatio : 0));
    	toPoint.y = (canvasHeight() * screenDensity / screenRatio - toPoint.y);
    	// The canvasWidth factors cancel, leaving x / zoom * screenRatio / screenDensity: at
    	// density 3, ratio 1.333 and no zoom, pixel 540 becomes 240.
    	toPoint.x = (toPoint.x / (hasZoom ? zoomRatio : 1) / canvasWidth() * (canvasWidth() / screenDensity * screenRatio));
    	// With a 853.3-high canvas the flip uses 1920 pixels, so a touch at the top edge (fromY 0)
    	// maps to y 853.3.
    	toPoint.y = (toPoint.y / (hasZoom ? zoomRatio : 1) / screenDensity * screenRatio);
    }
}
