/*
 * Static helpers for an Android OpenGL ES app. They cover device and store queries through
 * Intents, per-frame easing of floats and points toward targets, GL clear color, viewport and
 * nested scissor state, an on-screen visibility test, and builders that assemble element trees for
 * a stretchable frame, a spinning wait indicator, a circular options menu and a top menu bar.
 * aproximaValores picks constante or fastToSlow by movement style, and aproximaVector runs the
 * same clamped step on each axis. The scissor methods share the static rects stack and the
 * scissorOn flag, so each applyScissorStateHandlingPrevious should be matched by one
 * restoreScissorState.
 */
package GarraRel;

import TormeNex.AGArrayList;

import RenlaLio.AGButton;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDrawableElement;
import TorlaNix.AGDynamicElement;
import TorlaNix.AGElement;

import RalnoLix.AG;

import VelmeVo.AGMovementStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import QuateRio.AGGLSurfaceView;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DRectTexturesArray;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;

import SolroVel.AGRelationPosition;
import SolroVel.AGRelationSize;

import ElveVik.Tx;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class GarraRel_2 {
    /**
     * Holds the color last passed to setClearColor, with components in the 0–255 range; it starts
     * as opaque black.
     */
    public static AGColor clearColor = AGColor.AGColorMake(0, 0, 0, 255);
    /**
     * Records the values of the last setGLViewPort call as floats, and stays zero-sized until the
     * first call.
     */
    public static AG2DRect viewPort = AG2DRect.AG2DRectMake(0, 0, 0, 0);
    /**
     * True from the first applyScissorStateHandlingPrevious until restoreScissorState pops the
     * last rectangle; it decides whether a new scissor rectangle is intersected with the current
     * one.
     */
    public static boolean scissorOn = false;
    /**
     * Has an empty body, so it releases nothing.
     */
    public void release(){
    }
    /**
     * Returns the running device's Android SDK level as an integer.
     */
    public static int APIVersion(){
        return Build.VERSION.SDK_INT;        
    }
    /**
     * Detection relies on getPackageInfo throwing NameNotFoundException for an unknown package,
     * and AG.context must already be set for the lookup to work.
     */
    public static boolean isAppInstalled(String appNameSpace){
        boolean isInstalled = true;
        PackageManager pm = AG.context.getPackageManager();
        try {
            pm.getPackageInfo(appNameSpace, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }
    /**
     * addReviewAction is not read; the result is always the web store page for appId.
     */
    public static String appStoreURL(String appId, boolean addReviewAction){
        String url = "http://play.google.com/store/apps/details?id=" + appId;
        return url;
    }
    /**
     * Tries the market: scheme first, which opens the store app. If no activity handles that
     * Intent, the same page is opened as a web URL instead; addReviewAction is not read.
     */
    public static void openAppInStore(String appId, boolean addReviewAction){
        Uri uri = Uri.parse("market://details?id=" + appId);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
      AG.mainActivity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
      AG.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appId)));
        }
    }
    /**
     * Logs the URL at error level, then asks the system for any activity that can VIEW it, using
     * AG.mainActivity as the launcher.
     */
    public static void openURL(String url) {
        Log.e("GarraRel", "openURL: " + url);
      AG.mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    /**
     * Moves valor toward objetivo by a fixed step avance and never passes the target. Example:
     * valor 3, objetivo 5, avance 0.5 gives 3.5; valor 4.8 would reach 5.3, so it snaps to 5.
     */
    public static float constante(float valor, float objetivo, double avance){
			float direccionUnitaria = 1.0f;
			// When valor already equals objetivo the direction stays +1, so any positive step
			// overshoots and the clamp below returns objetivo unchanged.
			if(objetivo < valor) direccionUnitaria = -1.0f;
			float aproximacion = (float)(direccionUnitaria * avance);
			// Overshoot in the direction of travel snaps to the target, which stops the value from
			// oscillating around objetivo on later frames.
			if((direccionUnitaria > 0 && valor + aproximacion > objetivo) || (direccionUnitaria < 0 && valor + aproximacion < objetivo)){
				valor = objetivo;
				aproximacion = 0;
			}
			valor += aproximacion;

		return valor;
	}
	/**
	 * Eases toward objetivo with a step proportional to the remaining gap, so motion is fast when
	 * far and slow when near. Example: valor 0, objetivo 10, deltaTime 0.1 gives steps of 1, then
	 * 0.9, and so on.
	 */
	public static float fastToSlow(float valor, float objetivo, double deltaTime){
		float aproximacion = (float)((objetivo - valor) * deltaTime);
		float direccionUnitaria = 1.0f;
		if(objetivo < valor) direccionUnitaria = -1.0f;
		// A purely proportional step shrinks geometrically and would never land exactly on the
		// target, so the step is raised to at least 0.01 in the direction of travel. Example: at
		// 9.995 a step of 0.0005 becomes 0.01, overshoots 10, and snaps.
		if(direccionUnitaria == 1 && aproximacion < 0.01f) aproximacion = 0.01f;
		if(direccionUnitaria == -1 && aproximacion > -0.01f) aproximacion = -0.01f;

		// Also catches large deltaTime values: with valor 0, objetivo 10 and deltaTime 2 the step
		// is 20, so the result snaps to 10.
		if((direccionUnitaria > 0 && valor + aproximacion > objetivo) || (direccionUnitaria < 0 && valor + aproximacion < objetivo)){
			valor = objetivo;
			aproximacion = 0;
		}
		valor += aproximacion;
		return valor;
	}
	public static float slowToFast(float valor, float objetivo, double deltaTime){
		return 0;
	}
    
	/**
	 * Skips all work when the value is already at the target. For Constant, deltaTime is used
	 * directly as the step size, and any unmatched style returns valor unchanged.
	 */
	public static float aproximaValores(float valor, float objetivo, double deltaTime, AGMovementStyle movementType){
		float toReturn = valor;
		if(valor != objetivo){
			switch(movementType){
				case Constant:
					toReturn = constante(valor, objetivo, deltaTime);
					break;
				case FastToSlow:
					toReturn = fastToSlow(valor, objetivo, deltaTime);
					break;
				case SlowToFast:
					toReturn = slowToFast(valor, objetivo, deltaTime);
					break;
				default:
					break;
			}
		}
		return toReturn;
	}
	/**
	 * Math.sqrt(valor * valor) is the absolute value, so the step grows with the magnitude of
	 * valor. Example: valor -4, avance 0.5 steps 2 toward objetivo.
	 */
	public static float aproximaValorVectorTest(float valor, float objetivo, double avance){
		return constante(valor, objetivo, (Math.sqrt(valor * valor) * avance));
	}
	/**
	 * The caller supplies the signed direction component, and the clamp only applies in that
	 * sign's direction. A zero component gives a zero step and returns valor unchanged.
	 */
	public static float aproximaValorVector(float valor, float objetivo, float direccionUnitaria, double avance){
		float aproximacion = (float)(direccionUnitaria * avance);
		if((direccionUnitaria > 0 && valor + aproximacion > objetivo) || (direccionUnitaria < 0 && valor + aproximacion < objetivo)){
			valor = objetivo;
			aproximacion = 0;
		}
		valor += aproximacion;
		return valor;
	}
    /**
     * Each axis advances by its unit-vector component times deltaTime, so the point moves
     * deltaTime along a straight line toward objetivo. Each axis snaps to its target on its own.
     * The result is written into the direction point's fields, while valor is only read.
     */
    public static AG2DPoint aproximaVector(AG2DPoint valor, AG2DPoint objetivo, double deltaTime){
        AG2DPoint direccionUnitaria = AG2DPoint.vectorUnitari(valor, objetivo);
        direccionUnitaria.x = aproximaValorVector(valor.x, objetivo.x, direccionUnitaria.x, deltaTime);
        direccionUnitaria.y = aproximaValorVector(valor.y, objetivo.y, direccionUnitaria.y, deltaTime);
        return direccionUnitaria;
    }
    /**
     * radios is compared with the distance between centers, so the caller passes the sum of both
     * radii. Touching exactly at that distance returns false because the test is strict.
     */
    public static boolean circlesCollide(AG2DPoint center1, AG2DPoint center2, float radios){
        float distanciaEntreCentros = AG2DPoint.getDistanceBetweenPoints(center1, center2);
        if(radios > distanciaEntreCentros) return true;
        else return false;
    }
    /**
     * Stores the color reference, then converts each 0–255 component to the 0–1 float range that
     * glClearColor expects.
     */
    public static void setClearColor(AGColor color){
        clearColor = color;
		AGGLSurfaceView.GLES10.glClearColor(color.r / 255.0f, color.g / 255.0f, color.b / 255.0f, color.getAlpha() / 255.0f);
    }
    /**
     * viewPort keeps the float values, while GL receives them truncated toward zero to ints.
     */
    public static void setGLViewPort(float x, float y, float width, float height){
        AG2DRect.setValuesInRect(x, y, width, height, viewPort);
        AGGLSurfaceView.GLES10.glViewport((int)x, (int)y, (int)width, (int)height);
    }
    /**
     * Stack of scissor rectangles pushed by applyScissorStateHandlingPrevious; the last element is
     * the rectangle GL is currently clipping to.
     */
    static ArrayList<AG2DRect> rects = new ArrayList<AG2DRect>();
    public static void saveScissorState(AG2DRect corte){
        rects.add(corte);
    }
    /**
     * Only sets the GL scissor box, truncating to ints. It neither enables the scissor test nor
     * touches the rects stack.
     */
    public static void basicScissor(AG2DRect corte){
        AGGLSurfaceView.GLES10.glScissor((int)corte.origin.x, (int)corte.origin.y, (int)corte.size.width, (int)corte.size.height);
    }
    /**
     * With more than one entry it pops and re-applies the outer rectangle. With exactly one it
     * pops, disables the scissor test and clears scissorOn. On an empty stack it does nothing.
     */
    public static void restoreScissorState() {
        if(rects.size() > 1){
            rects.remove(rects.size() - 1);
            basicScissor(rects.get(rects.size() - 1));
        } else if(rects.size() == 1) {
            AGGLSurfaceView.GLES10.glDisable(GL10.GL_SCISSOR_TEST);
            scissorOn = false;
            rects.remove(rects.size() - 1);
        }
    }
    /**
     * Intersecting with the top of the stack keeps a nested region inside its enclosing one. The
     * clipped rectangle is pushed before GL is enabled, so restoreScissorState can always find it.
     */
    public static void applyScissorStateHandlingPrevious(AG2DRect corte){
        if(scissorOn){
            // Nested scissor: clip against the currently active rectangle
            corte = AG2DRect.AG2DRectIntersection(corte, rects.get(rects.size()-1));
        }
        saveScissorState(corte);
        scissorOn = true;
        AGGLSurfaceView.GLES10.glEnable(GL10.GL_SCISSOR_TEST);
        basicScissor(corte);
    }
	/**
	 * Takes a center and size and returns true only when the box strictly overlaps the screen from
	 * 0 to screenWidth and 0 to screenHeight. Example: cx -10 with width 30 has its right edge at
	 * 5, so it is drawable; with width 20 the edge is at 0, so it is not.
	 */
	public static boolean canDraw(float cx, float cy, float width, float height, float screenWidth, float screenHeight){
		if(cx + width * 0.5f > 0 && cx - width * 0.5f < screenWidth && cy + height * 0.5f > 0 && cy - height * 0.5f < screenHeight) return true;
		return false;
	}

    
	// Builds a frame from corner, edge and fill pieces of the texture set and adds them to array
	public static void composeWithTexture(float centerX, float centerY, AG2DRectTexturesArray texs, AGArrayList<AGElement> array, float width, float height, AGColor piecesColor, float sizeNormal){
		if(texs != null){
			// Shrinks sizeNormal so the piece at index 0 is at most half the frame. Example: width
			// 100 and a texture 80 wide give 50 / 80, so sizeNormal 1 becomes 0.625.
			if(texs.texs[0].original.size.width > (0.5f * width) && (sizeNormal > (0.5f * width) / texs.texs[0].original.size.width)) sizeNormal = (0.5f * width) / texs.texs[0].original.size.width;
			if(texs.texs[0].original.size.height > (0.5f * height) && (sizeNormal > (0.5f * height) / texs.texs[0].original.size.height)) sizeNormal = (0.5f * height) / texs.texs[0].original.size.height;

			// Index layout by texs.length. Above 6 it is a 3x3 grid: 0–2 on the minus-x column,
			// 3–5 in the middle, 6–8 on the plus-x column. Otherwise the plus-x column reuses 0–2
			// flipped horizontally, and with exactly 4 textures index 0 serves every corner by
			// flipping, 1 is the side edge, 2 the top and bottom edge, and 3 the fill.
			int izquierda, derecha, inferior;
			izquierda = 2;
			if(texs.length > 6) izquierda = 8;
			else if(texs.length == 4) izquierda = 0;
			derecha = 0;
			if(texs.length > 6) derecha = 6;
			// inferior and izquierda now point at the two plus-x corner textures, and their
			// heights are checked against the frame height below.
			inferior = derecha;
			// Keeps the two stacked corners within height - 2. Example: corners 40 and 40 tall
			// with height 60 give sizeNormal 58 / 80 = 0.725.
			if(texs.texs[inferior].original.size.height + texs.texs[izquierda].original.size.height > height &&
				sizeNormal > (height - 2) / (texs.texs[inferior].original.size.height + texs.texs[izquierda].original.size.height))
				sizeNormal = (height - 2) / (texs.texs[inferior].original.size.height + texs.texs[izquierda].original.size.height);

			// Every piece is created at the frame center and then offset to its place. The
			// rotation center is set to the frame center so all pieces rotate together as one
			// frame.
			AGDynamicElement esquinaID = new AGDynamicElement(texs.texs[izquierda], AG2DPoint.AG2DPointMake(centerX, centerY), sizeNormal);
			esquinaID.setColorAndObjective(piecesColor);
			esquinaID.setCenterAndObjective(esquinaID.shape.center.x + 0.5f * width - 0.5f * esquinaID.shape.size.width, esquinaID.shape.center.y - 0.5f * height + 0.5f * esquinaID.shape.size.height);
			esquinaID.setRotationCenter(centerX, centerY);
			if(texs.length <= 6) esquinaID.invertedH = true;
			if(texs.length == 4) esquinaID.invertedV = true;
			array.add(esquinaID);

			izquierda = 2;
			if(texs.length == 4) izquierda = 0;
			AGDynamicElement esquinaII = new AGDynamicElement(texs.texs[izquierda], AG2DPoint.AG2DPointMake(centerX, centerY), sizeNormal);
			esquinaII.setColorAndObjective(piecesColor);
			esquinaII.setCenterAndObjective(esquinaII.shape.center.x - 0.5f * width + 0.5f * esquinaII.shape.size.width,
								esquinaII.shape.center.y - 0.5f * height + 0.5f * esquinaII.shape.size.height);
			esquinaII.setRotationCenter(centerX, centerY);
			if(texs.length == 4) esquinaII.invertedV = true;
			array.add(esquinaII);

			izquierda = 0;
			if(texs.length > 6) izquierda = 6;
			AGDynamicElement esquinaSD = new AGDynamicElement(texs.texs[izquierda], AG2DPoint.AG2DPointMake(centerX, centerY), sizeNormal);
			esquinaSD.setColorAndObjective(piecesColor);
			esquinaSD.setCenterAndObjective(esquinaSD.shape.center.x + 0.5f * width - 0.5f * esquinaSD.shape.size.width,
								esquinaSD.shape.center.y + 0.5f * height - 0.5f * esquinaSD.shape.size.height);
			esquinaSD.setRotationCenter(centerX, centerY);
			if(texs.length <= 6) esquinaSD.invertedH = true;
			array.add(esquinaSD);

			AGDynamicElement esquinaSI = new AGDynamicElement(texs.texs[0], AG2DPoint.AG2DPointMake(centerX, centerY), sizeNormal);
			esquinaSI.setColorAndObjective(piecesColor);
			esquinaSI.setCenterAndObjective(esquinaSI.shape.center.x - 0.5f * width + 0.5f * esquinaSI.shape.size.width,
								esquinaSI.shape.center.y + 0.5f * height - 0.5f * esquinaSI.shape.size.height);
			esquinaSI.setRotationCenter(centerX, centerY);
			array.add(esquinaSI);

			// Side edges are only added when the corners leave a vertical gap. Each edge is
			// stretched to the gap, for example height 100 minus corners of 30 and 30 gives 40.
			// Its center shifts by half the difference of the corner heights so it sits between
			// corners of unequal size.
			if(height > (esquinaII.shape.size.height + esquinaID.shape.size.height)){				
				derecha = 1;
				if(texs.length > 6) derecha = 7;
				AGDynamicElement engancheD = new AGDynamicElement(texs.texs[derecha], AG2DPoint.AG2DPointMake(centerX, centerY), sizeNormal);
				engancheD.setColorAndObjective(piecesColor);
				engancheD.setCenterAndObjective(engancheD.shape.center.x + 0.5f * width - 0.5f * engancheD.shape.size.width,
									engancheD.shape.center.y + 0.5f * (esquinaID.shape.size.height - esquinaSD.shape.size.height));
				engancheD.setRotationCenter(centerX, centerY);
				engancheD.shape.size.height = height - (esquinaID.shape.size.height + esquinaSD.shape.size.height);
				if(texs.length <= 6) engancheD.invertedH = true;
				array.add(engancheD);

				AGDynamicElement engancheI = new AGDynamicElement(texs.texs[1], AG2DPoint.AG2DPointMake(centerX, centerY), sizeNormal);
				engancheI.setColorAndObjective(piecesColor);
				engancheI.setCenterAndObjective(engancheI.shape.center.x - 0.5f * width + 0.5f * engancheI.shape.size.width,
								engancheI.shape.center.y + 0.5f * (esquinaII.shape.size.height - esquinaSI.shape.size.height));
				engancheI.setRotationCenter(centerX, centerY);
				engancheI.shape.size.height = height - (esquinaII.shape.size.height + esquinaSI.shape.size.height);
				array.add(engancheI);
			}

			// Top and bottom edges follow the same rule on the horizontal gap and take the
			// leftover width between the two corners.
			if(width > (esquinaII.shape.size.width + esquinaID.shape.size.width)){
				derecha = 3;
				if(texs.length == 4) derecha = 2;
				AGDynamicElement engancheHS = new AGDynamicElement(texs.texs[derecha], AG2DPoint.AG2DPointMake(centerX, centerY), sizeNormal);
				engancheHS.setColorAndObjective(piecesColor);
				engancheHS.setCenterAndObjective(engancheHS.shape.center.x + 0.5f * (esquinaII.shape.size.width - esquinaID.shape.size.width),
									engancheHS.shape.center.y + 0.5f * height - 0.5f * engancheHS.shape.size.height);
				engancheHS.setRotationCenter(centerX, centerY);
				engancheHS.shape.size.width = width - (esquinaII.shape.size.width + esquinaID.shape.size.width);
				array.add(engancheHS);

				derecha = 5;
				if(texs.length == 4) derecha = 2;
				AGDynamicElement engancheHI = new AGDynamicElement(texs.texs[derecha], AG2DPoint.AG2DPointMake(centerX, centerY), sizeNormal);
				engancheHI.setColorAndObjective(piecesColor);
				engancheHI.setCenterAndObjective(engancheHI.shape.center.x + 0.5f * (esquinaII.shape.size.width - esquinaID.shape.size.width),
									engancheHI.shape.center.y - 0.5f * height + 0.5f * engancheHI.shape.size.height);
				engancheHI.setRotationCenter(centerX, centerY);
				engancheHI.shape.size.width = width - (esquinaII.shape.size.width + esquinaID.shape.size.width);
				if(texs.length == 4) engancheHI.invertedV = true;
				array.add(engancheHI);
			}

			// The fill is created at scale 1.0 rather than sizeNormal, because its size is then
			// overwritten to cover the interior rectangle. It needs both gaps to exist.
			if(width > (esquinaII.shape.size.width + esquinaID.shape.size.width) && height > (esquinaII.shape.size.height + esquinaID.shape.size.height)){			
				derecha = 4;
				if(texs.length == 4) derecha = 3;
				AGDynamicElement color = new AGDynamicElement(texs.texs[derecha], AG2DPoint.AG2DPointMake(centerX, centerY), 1.0f);
				color.setColorAndObjective(piecesColor);
				color.setCenterAndObjective(color.shape.center.x + 0.5f * (esquinaII.shape.size.width - esquinaID.shape.size.width),
								color.shape.center.y + 0.5f * (esquinaII.shape.size.height - esquinaSI.shape.size.height));
				color.setRotationCenter(centerX, centerY);
				color.shape.size.height = height - (esquinaII.shape.size.height + esquinaSI.shape.size.height);
				color.shape.size.width = width - (esquinaII.shape.size.width + esquinaID.shape.size.width);
				array.add(color);
			}
		}
	}
        

	/**
	 * Places eight copies of pointTexture at fixed offsets about 85 units times ratio from
	 * v_center, with scales from 0.6 to 1.3 times ratio. Each dot rotates about the shared center,
	 * and the composed element gets a rotation speed and a composed act of rotation objectives
	 * that spin the whole group.
	 */
	public static AGComposedElement generateWaiter(AG2DPoint v_center, float ratio, AG2DRectTexture pointTexture){
		AGComposedElement rotador = new AGComposedElement(AGConstants_2.textureNull, v_center, 1.0f);
		rotador.testCenterRotation = true;
		rotador.setRotationSpeed(5.0f);
		AGDynamicElement b1 = new AGDynamicElement(pointTexture, AG2DPoint.AG2DPointMake(rotador.shape.center.x,rotador.shape.center.y - 88 * ratio), 1.0f * ratio);
		b1.setRotationCenter(rotador.shape.center.x,rotador.shape.center.y);
		rotador.addElement(b1);
		AGDynamicElement b2 = new AGDynamicElement(pointTexture, AG2DPoint.AG2DPointMake(rotador.shape.center.x + 55 * ratio,rotador.shape.center.y - 66 * ratio), 0.9f * ratio);
		b2.setRotationCenter(rotador.shape.center.x,rotador.shape.center.y);
		rotador.addElement(b2);
		AGDynamicElement b3 = new AGDynamicElement(pointTexture, AG2DPoint.AG2DPointMake(rotador.shape.center.x + 86 * ratio,rotador.shape.center.y - 16 * ratio), 0.8f * ratio);
		b3.setRotationCenter(rotador.shape.center.x,rotador.shape.center.y);
		rotador.addElement(b3);
		AGDynamicElement b4 = new AGDynamicElement(pointTexture, AG2DPoint.AG2DPointMake(rotador.shape.center.x - 60 * ratio,rotador.shape.center.y - 62 * ratio), 1.1f * ratio);
		b4.setRotationCenter(rotador.shape.center.x,rotador.shape.center.y);
		rotador.addElement(b4);
		AGDynamicElement b5 = new AGDynamicElement(pointTexture, AG2DPoint.AG2DPointMake(rotador.shape.center.x - 86 * ratio,rotador.shape.center.y + 1 * ratio), 1.2f * ratio);
		b5.setRotationCenter(rotador.shape.center.x,rotador.shape.center.y);
		rotador.addElement(b5);
		AGDynamicElement b6 = new AGDynamicElement(pointTexture, AG2DPoint.AG2DPointMake(rotador.shape.center.x - 58 * ratio,rotador.shape.center.y + 67 * ratio), 1.3f * ratio);
		b6.setRotationCenter(rotador.shape.center.x,rotador.shape.center.y);
		rotador.addElement(b6);
		AGDynamicElement b7 = new AGDynamicElement(pointTexture, AG2DPoint.AG2DPointMake(rotador.shape.center.x + 68 * ratio,rotador.shape.center.y + 49 * ratio), 0.7f * ratio);
		b7.setRotationCenter(rotador.shape.center.x,rotador.shape.center.y);
		rotador.addElement(b7);
		AGDynamicElement b8 = new AGDynamicElement(pointTexture, AG2DPoint.AG2DPointMake(rotador.shape.center.x + 19 * ratio,rotador.shape.center.y + 85 * ratio), 0.6f * ratio);
		b8.setRotationCenter(rotador.shape.center.x,rotador.shape.center.y);
		rotador.addElement(b8);
		AGActComposed rotationAct = new AGActComposed(true);
		rotationAct.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation), true, 360.0f, 0));
		rotationAct.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.RotationAndObjective), true, 0, 0));
		rotador.addEffect(rotationAct);
		return rotador;
	}

	/**
	 * Same as circularMenuWithButtonTexture, using the default menu button texture.
	 */
	public static AGButton circularMenu(AGElement iconoBotonBase, float x, float y, AGArrayList<AGElement> arrayToAdd, AGIcon icon3rd, AGActBasic act3rd, AGElement iconButton4, AGActBasic activityButton4OrDirectActivity, boolean directActivity, float buttonSize){
		return circularMenuWithButtonTexture(AGConstants_2.textureButtonMenu, iconoBotonBase, x, y, arrayToAdd, icon3rd, act3rd, iconButton4, activityButton4OrDirectActivity, directActivity, buttonSize);
	}
	/**
	 * With directActivity the button simply runs activityButton4OrDirectActivity. Otherwise a
	 * composed ring is built at the origin and toggled by the button. In both cases the button is
	 * appended to arrayToAdd and returned.
	 */
	public static AGButton circularMenuWithButtonTexture(AG2DRectTexture buttonTexture, AGElement iconoBotonBase, float x, float y, AGArrayList<AGElement> arrayToAdd, AGIcon icon3rd, AGActBasic act3rd, AGElement iconButton4, AGActBasic activityButton4OrDirectActivity, boolean directActivity, float buttonSize){
		AGButton optionsButton = new AGButton(buttonTexture, AG2DPoint.AG2DPointMake(x, y));
		optionsButton.addElement(iconoBotonBase);
		optionsButton.setSizeAndObjective(buttonSize);
		if(!directActivity){
			AGComposedElement compuesto = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1.0f);
			// The ring is added to arrayToAdd before the options button, which is appended later,
			// so it comes earlier in the list.
			arrayToAdd.add(compuesto);
			AGDynamicElement blackMenu = new AGDynamicElement(AGConstants_2.textureEsferaTubularOptionButton, AG2DPoint.AG2DPointMake(0, 0), 1.0f);
			blackMenu.setAsEllipseTubular(396, 396, 90, 0, 20, 32);
			AGButton sfxStatus = new AGButton(Tx.textureButtonBlue, AG2DPoint.AG2DPointMake(30, 161));
			sfxStatus.addElement(new AGIcon(AGConstants_2.textureIconSFX, sfxStatus.shape.center.copy(), 1.0f));
			AGIcon crossIcon = new AGIcon(AGConstants_2.textureIconNegativeRed, sfxStatus.shape.center.copy(), 1.0f);
            // The cross is hidden when sound effects are enabled at build time, so the icon
            // reflects the current sound setting.
            if(AG.EM().SM().sfxStatus) crossIcon.isHidden = true;
			sfxStatus.addElement(crossIcon);
			sfxStatus.setSizeAndObjective(0.7f);
			sfxStatus.setRotationCenter(0, 0);
			AGActComposed activitySFXButton = new AGActComposed(false);
			// The SFX button's act hides an element of an array and triggers the sound-status
			// objective, playing the popup click sound.
			activitySFXButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.HideElementOfArray), false, 1.0f, 0));
            AGActBasic sfx = new AGActBasic(AGObjective.get(AGObjective.Constants.SoundSFXStatus));
            sfx.setSound(AGSound.get(AGSound.Constants.PopupClick));
			activitySFXButton.addObjective(sfx);
			sfxStatus.setActivity(activitySFXButton);


			AGButton howToPlayButton = null;
			// The third button exists only when act3rd is given. A supplied icon3rd is recentered
			// on the button; otherwise a question icon is used.
			if(act3rd != null){
				howToPlayButton = new AGButton(Tx.textureButtonBlue, AG2DPoint.AG2DPointMake(136, 90));
				if(icon3rd != null){
                    icon3rd.setCenterAndObjective(howToPlayButton.shape.center.x, howToPlayButton.shape.center.y);
					howToPlayButton.addElement(icon3rd);
				}
				else howToPlayButton.addElement(new AGIcon(AGConstants_2.textureIconQuestion, howToPlayButton.shape.center.copy(), 1.0f));
				howToPlayButton.setSizeAndObjective(0.7f);
				howToPlayButton.setRotationCenter(0, 0);
				howToPlayButton.setActivity(act3rd);
			}

			AGButton optionsMenuButton = null;
			// The fourth button exists only when its act is given, and iconButton4 is added
			// without being recentered.
			if(activityButton4OrDirectActivity != null){
				optionsMenuButton = new AGButton(Tx.textureButtonBlue, AG2DPoint.AG2DPointMake(161, 30));
				if(iconButton4 != null){
					optionsMenuButton.addElement(iconButton4);
				}
				optionsMenuButton.setActivity(activityButton4OrDirectActivity);
				optionsMenuButton.setSizeAndObjective(0.7f);
				optionsMenuButton.setRotationCenter(0, 0);
			}

			// The button and the ring both start rotated to -90 at speed 18. The button's act
			// applies the same InterchangeRotation objective to itself and, through setElement, to
			// the ring, so the two turn together.
			optionsButton.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.Left));
			optionsButton.setCanRotate(false);
			optionsButton.setRotationSpeed(18.0f);
			optionsButton.setRotationAndObjective(-90);
			AGActComposed interchangeRotation = new AGActComposed(false);
			interchangeRotation.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.InterchangeRotation), false, 0, -90));
			AGAct rotate = new AGAct(AGObjective.get(AGObjective.Constants.InterchangeRotation), false, 0, -90);
			rotate.setElement(compuesto);
			interchangeRotation.addObjective(rotate);
			optionsButton.setActivity(interchangeRotation);

			compuesto.addElement(blackMenu);
			compuesto.addElement(sfxStatus);
			if(howToPlayButton != null) compuesto.addElement(howToPlayButton);
			if(optionsMenuButton != null) compuesto.addElement(optionsMenuButton);
			compuesto.setRotationSpeed(18.0f);
			compuesto.setRotationAndObjective(-90);


		} else {
			optionsButton.setActivity(activityButton4OrDirectActivity);
		}
		arrayToAdd.add(optionsButton);
		return optionsButton;
	}

	public static AGComposedElement topMenu(AG2DRectTexture texturaBase){
		AGComposedElement menuSuperior = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, 0), 1.0f);
		menuSuperior.fullArea = true;
		menuSuperior.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.TopCenteredWidth));
		menuSuperior.setSizeRelation(AGRelationSize.get(AGRelationSize.Constants.MenuSuperior));
		if(texturaBase != null ){
			// With a base texture, the bar is two mirrored copies side by side. Each is shifted
			// half a texture width minus 2 from the middle, so they overlap by 4 units at the
			// seam.
			menuSuperior.shape.size.width = texturaBase.original.size.width * 2.0f;
			menuSuperior.shape.size.height = texturaBase.original.size.height;
			AGDrawableElement derecha = new AGDrawableElement(texturaBase, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, 0), 1.0f);
			derecha.invertedH = true;
			derecha.setCenterAndObjective(derecha.shape.center.x + texturaBase.original.size.width * 0.5f - 2.0f, derecha.shape.center.y);
			menuSuperior.addElement(derecha);
			AGDrawableElement izquierda = new AGDrawableElement(texturaBase, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, 0), 1.0f);
			izquierda.setCenterAndObjective(izquierda.shape.center.x - texturaBase.original.size.width * 0.5f + 2.0f, izquierda.shape.center.y);
			menuSuperior.addElement(izquierda);
		}

		AGArrayList<AGElement> arrayElements = new AGArrayList<AGElement>();
		int pieces = 1;
        float pieceWidth = 174;
		if(pieces >= 3){
			pieceWidth = 132;
		}
		// The lives piece is optional, because its builder can return null; the primary piece is
		// always added.
		AGComposedElement baseVidas = AG.EM().LM().topMenuPiece(AG2DSize.AG2DSizeMake(pieceWidth, 48));
		if(baseVidas != null) arrayElements.add(baseVidas);
		arrayElements.add(AG.EM().MMC().primary.topMenuPiece(AG2DSize.AG2DSizeMake(pieceWidth, 48)));

		// Pieces are spread evenly across a band at most 640 wide. Example: on a 1000-wide canvas
		// the band is 640 and is shifted by dif / 2 = 180, so two pieces land at 393.3 and 606.7.
		// On a 480-wide canvas, multiplier 640 / 480 together with the -80 correction places them
		// at 133.3 and 346.7, centered on 240.
		float realWidth = AG.EM().SCM().canvasWidth(), multiplier = 640.0f / realWidth, width = realWidth, dif = 0;
		if(width > 640){
			width = 640;
			dif = realWidth - 640;
			multiplier = 1.0f;
		}
		for(int i = 0; i < arrayElements.size(); i++){
			AGElement elem = arrayElements.get(i);
			elem.setCenterAndObjective((i + 1) * (width * multiplier / (arrayElements.size() + 1)) - 0.5f * (multiplier - 1.0f) * width + 0.5f * dif, -2);
			menuSuperior.addElement(elem);
		}
		arrayElements.clearPointers();
        AGTemplateFunctions.Delete(arrayElements);
		// Without a base texture the area is treated as 10% wider, which gives a slightly smaller
		// scale and leaves a margin.
		float f = 1.0f;
		if(texturaBase == null) f = 1.10f;
		AG2DRect area = menuSuperior.getArea();
		float ajusteParteSuperiorMultiplicador = 0.45f;
		if(texturaBase == null){
			ajusteParteSuperiorMultiplicador = 0.65f;
			menuSuperior.shape.size.width = area.size.width;
			menuSuperior.shape.size.height = area.size.height;
		}
		// Scales the bar so its width fits the shorter canvas side, capped at 1.15. Example: a
		// 480x800 canvas with an area 400 wide gives 1.2, which is capped to 1.15.
		float ratioSize = AGMath.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight()) / (area.size.width * f);
		if(ratioSize > 1.15f) ratioSize = 1.15f;
		
		menuSuperior.setSizeAndObjective(ratioSize);
		// Pins the bar near the top by placing its center below canvasHeight by a fraction of its
		// scaled height: 0.45 with a base texture, 0.65 without.
		menuSuperior.setCenterAndObjective(menuSuperior.shape.center.x, AG.EM().SCM().canvasHeight() - area.size.height * ratioSize * ajusteParteSuperiorMultiplicador);
		return menuSuperior;
	}

    /**
     * Returns the Settings.Secure ANDROID_ID read through AG.context's content resolver.
     */
    public static String UDID(){
        return Settings.Secure.getString(AG.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    public static void addGeneralNotification(float hours, String alertBody, String alertAction){}
    public static void clearNotifications(){}
    public static void shareContent(){}

}
