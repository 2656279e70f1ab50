/*
 * Holds the screen's game arrays plus a separate top-menu array and drives them together.
 * drawArrays draws the arrays and then the menu over them, update advances either the menu or the
 * arrays, and touchesArrayManager routes each touch to one of them. It also runs a highlight on
 * one element, a pulsing frame with an animated hand and finger pointing at it, which blocks or
 * filters touches until it is removed. Layout changes, scrolling adjustment and reset are
 * forwarded to each array in turn.
 */
package TormeNex;

import AGConstants.AGConstants_2;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import QuasaRix.AGMath;

import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import RalvoTix.AGTexture;

import android.util.Log;

// clase para el control de diversos arrays en un solo ente, un struct

public class AGArraysManager
{
    /**
     * Drawn in list order and touched in reverse order, so later entries act as lying on top.
     */
    public AGArrayList<AGGameArray> arrayOfArrays = new AGArrayList<>();
    public AGGameArray buttonsMenuSuperior; // este array está separado de los demás

    public boolean pauseUpdateOfArrayOfArrays;        // no tiene sentido eliminar y volver a crear si se va a pausar,

    // sólo pausamos la función update de todos los arrays

    public AGArraysManager(AGTexture textureButtonAtlas)
    {
        buttonsMenuSuperior = new AGGameArray(textureButtonAtlas, true, true);
        buttonsMenuSuperior.init(true, false, false, true, true, true, false);
        pauseUpdateOfArrayOfArrays = false;

        // No element is highlighted at first, and the frame starts at its normal size and growing.
        elementoEnmarcado = null;
        enmarcadoButton = false;
        ratioEnmarcado = 1;
        creceEnmarcado = true;
    }

    public void release()
    {
        // The clears delete the elements before the containers themselves are deleted.
        deleteAllArraysAndCloseMenu();
        AGTemplateFunctions.Delete(arrayOfArrays);
        AGTemplateFunctions.Delete(buttonsMenuSuperior);
    }

    /**
     * Linear search that returns the first element whose non-null ID equals ID, or null when none
     * matches or the list is empty.
     */
    public AGElement getElement(String ID, AGArrayList<AGElement> array)
    {
        AGElement ref = null;
        boolean trobat = false;

        int index = 0;
        while (!trobat && index < array.size())
        {
            if (array.get(index).getID() != null && array.get(index).getID().equals(ID))
            {
                trobat = true;
                ref = array.get(index);
            }
            index++;
        }

        return ref;
    }

    public void addArray(AGGameArray ref)
    {
        // This only logs the problem; the uninitiated array is still added.
        if (ref.initiated == false)
            Log.e("TormeNex", "Introduciendo al array de arrays, un array no iniciado");
        arrayOfArrays.add(ref);
    }

    // Para cuando estés en un array y enmarques un elemento, es decir: quieres mostrar al usuario dónde poner el dedo

    public boolean enmarcadoButton;
    /**
     * Element being highlighted; null means no highlight is drawn, animated or filtering touches.
     */
    public AGElement elementoEnmarcado;
    /**
     * Scale of the frame, kept between 1 and 1.5 by updateEnmarcado; creceEnmarcado says whether
     * it is currently growing.
     */
    public float ratioEnmarcado;
    public boolean creceEnmarcado;
    /**
     * Seconds since the last finger frame change, and the current finger frame, from 0 to 4.
     */
    public float dedoTime;
    public int dedoFrame;

    public void drawElementoEnmarcado()
    {
        if (elementoEnmarcado != null)
        {
            AG2DRect area = elementoEnmarcado.getArea();

            float cx = elementoEnmarcado != null ? area.centerX() : 0;
            float cy = elementoEnmarcado != null ? area.centerY() : 0;
            float w = elementoEnmarcado != null ? area.size.width : 0;
            float h = elementoEnmarcado != null ? area.size.height : 0;

            // A ratio of 1 to 1.5 adds 0 to 40 to both width and height: a 100x50 element at ratio
            // 1.25 gets a 120x70 frame around the same centre.
            float ampliacion = 80 * (ratioEnmarcado - 1);

            w += ampliacion;
            h += ampliacion;

            float xIz = cx - w * 0.5f;
            float xDe = cx + w * 0.5f;
            float yAb = cy - h * 0.5f;
            float yAr = cy + h * 0.5f;

            // The enlarged frame's corners are passed to coverScreenSquare; drawing from here
            // until finishDraw uses the buttons atlas.
            AG.EM().DM().coverScreenSquare(xIz, yAb, xDe, yAr);

            AG.EM().DM().drawWithTexture(AG.EM().TM().atlasButtonsTexture);

            float menorEje = AGMath.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight());
            // Clamped to 0.9..1.3: a 720-pixel short side gives 1.5, which is cut to 1.3, and 400
            // gives about 0.83, which is raised to 0.9.
            float zoom = menorEje / 480; // los tamaño de texturas están optimizados para 480

            if (zoom > 1.3f)
                zoom = 1.3f;
            if (zoom < 0.9f)
                zoom = 0.9f;

            AG2DRectTexture tx = AGConstants_2.textureBaseMano;
            float xManita, yManita;

            boolean invertedH = false;

            float inv = 1;
            // The hand goes on the side facing the screen centre: for an element right of the
            // middle, inv flips the offsets to the left and the textures are mirrored.
            if (cx > AG.EM().SCM().canvasWidth() * 0.5f)
            {
                inv = -1;
                invertedH = true;
            }
            else
            {
                inv = 1;
            }

            // The hand's centre sits outside the element's unenlarged edge, half a hand width
            // away, and slightly below the element's centre.
            xManita = cx + area.size.width * 0.5f * inv + tx.original.size.width * 0.5f * inv * zoom;
            yManita = cy - tx.original.size.height * 0.2f * zoom;

            // Keeps the whole hand inside the canvas vertically.
            if (yManita < tx.original.size.height * 0.5f * zoom)
                yManita = tx.original.size.height * 0.5f * zoom;
            if (yManita > AG.EM().SCM().canvasHeight() - tx.original.size.height * 0.5f * zoom)
                yManita = AG.EM().SCM().canvasHeight() - tx.original.size.height * 0.5f * zoom;

            AG.EM().TM().drawInCenterWithClipWithColor2(xManita, yManita,
                    tx.original.size.width * zoom, tx.original.size.height * zoom, tx, AGColor.AGColorWhite,
                    AGRotation.AGRotation0, invertedH, false);

            // The finger frame is drawn offset from the hand by displaceDedo for the same frame,
            // with its x mirrored like the hand. dedoFrame runs 0..4, so both arrays need five
            // entries.
            AG.EM().TM().drawInCenterWithClipWithColor2(
                    xManita + AGConstants_2.displaceDedo[dedoFrame].x * inv * zoom,
                    yManita + AGConstants_2.displaceDedo[dedoFrame].y * zoom,
                    AGConstants_2.textureDedo[dedoFrame].original.size.width * zoom,
                    AGConstants_2.textureDedo[dedoFrame].original.size.height * zoom,
                    AGConstants_2.textureDedo[dedoFrame], AGColor.AGColorWhite, AGRotation.AGRotation0,
                    invertedH, false);

            AG.EM().DM().finishDraw();
        }
    }

    /**
     * Replaces any current highlight and restarts its animation from the smallest frame and the
     * first finger frame. With v_enmarcadoButton true, touches go only to this element until it is
     * pressed; otherwise any ending touch removes the highlight.
     */
    public void enmarcaElemento(AGElement v_elementoEnmarcado, boolean v_enmarcadoButton)
    {
        elementoEnmarcado = v_elementoEnmarcado;
        enmarcadoButton = v_enmarcadoButton;
        ratioEnmarcado = 1;
        creceEnmarcado = true;

        dedoFrame = 0;
        dedoTime = 0;
    }

    public void desenmarca()
    {
        elementoEnmarcado = null;
    }

    /**
     * Does nothing while no element is highlighted.
     */
    void updateEnmarcado(double deltaTime)
    {
        if (elementoEnmarcado != null)
        {
            dedoTime += deltaTime;
            // Every 0.16 s the finger moves to the next of five frames; any time left over is
            // discarded when dedoTime resets.
            if (dedoTime > 0.16f)
            {
                dedoTime = 0;
                dedoFrame++;
                if (dedoFrame > 4)
                    dedoFrame = 0;
            }

            if (creceEnmarcado)
            {
                // At 0.4 per second the ratio takes 1.25 s to go from 1 to 1.5 and as long to come
                // back, a 2.5 s pulse.
                ratioEnmarcado += 0.4f * deltaTime;
                if (ratioEnmarcado > 1.5f)
                {
                    ratioEnmarcado = 1.5f;
                    creceEnmarcado = false;
                }
            }
            else
            {
                ratioEnmarcado -= 0.4f * deltaTime;
                if (ratioEnmarcado < 1)
                {
                    ratioEnmarcado = 1;
                    creceEnmarcado = true;
                }
            }
        }
    }

    //// funciones fuertes ////

    public void deleteAllArraysAndCloseMenu()
    {
        // AGArrayList.clear deletes each array, not just the references to it.
        arrayOfArrays.clear();
        buttonsMenuSuperior.clear();

        AG.EM().MM().isShowingMenu = false;
    }

    //// funciones de dibujado ////

    public void drawArraysOfArrayOfArrays()
    {
        int index = 0;
        while (index < arrayOfArrays.size())
        {
            arrayOfArrays.get(index).draw();
            index++;
        }
    }

    public void drawArrayOfSuperior()
    {
        // While the menu is shown, the overlay across the whole canvas sits between the earlier
        // menu elements and the last one, so the last is drawn on top of the darkening.
        if (AG.EM().MM().isShowingMenu)
        {

            buttonsMenuSuperior.drawLimited(0, buttonsMenuSuperior.size() - 1);    // dibujamos hasta antes que el
            // último

            if (AG.EM().MM().noBlackBackground == false)
            {
                AG.EM().DM().drawWithoutTexture();
                AG.EM().DM().drawInRect1(0, 0, AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight(),
                        AGColor.AGColorBlackTransparent);
            }

            buttonsMenuSuperior.drawLimited(buttonsMenuSuperior.size() - 1, buttonsMenuSuperior.size());
        }
    }

    public void drawArrays()
    {
        // Arrays go first and the menu second, so the menu is drawn over them.
        drawArraysOfArrayOfArrays();

        drawArrayOfSuperior();
    }

    public void update(double deltaTime, boolean updateMenusSuperior)
    {
        // The menu and the arrays are updated exclusively: while the menu is updated, the arrays
        // are not, whatever pauseUpdateOfArrayOfArrays says.
        if (updateMenusSuperior)
        {
            buttonsMenuSuperior.update(deltaTime);
        }
        else
        {
            if (!pauseUpdateOfArrayOfArrays) /*En esta ocasión pararemos el update de todos los arrays,
             * siempre que se haga pause en el arrayManager*/
            {
                int index = 0;
                while (index < arrayOfArrays.size())
                {
                    arrayOfArrays.get(index).update(deltaTime);
                    index++;
                }
            }
        }

        // The highlight animation runs in both cases, even while the arrays are paused.
        updateEnmarcado(deltaTime);
    }

    //// funciones de touch ////

    public boolean touchesArrayManager(boolean began, boolean moved, boolean ended)
    {
        // True only when the last menu element or one of the arrays handled the touch; a highlight
        // never makes it true.
        boolean toReturn = false;

        if (elementoEnmarcado == null || (elementoEnmarcado != null && enmarcadoButton))
        {
            if (elementoEnmarcado != null && enmarcadoButton)
            {
                // The highlight is removed only when touchesElement returns true on the ending
                // touch; other touches leave it in place while nothing else is touched.
                if (elementoEnmarcado.touchesElement(AG.EM().SCM().point, AG.EM().SCM().previousPoint, began, moved,
                        ended) && ended)
                {
                    desenmarca();
                    // nos aseguramos de que sólo se desenmarcare si es un botón y si se pulsó
                }
            }
            else if (AG.EM().MM().isShowingMenu && buttonsMenuSuperior.size() > 0)
            {
                // mientras se muestra el menú sólo se le pasa el toque al último elemento del menú
                if (buttonsMenuSuperior.get(buttonsMenuSuperior.size() - 1).touchesElement(AG.EM().SCM().point,
                        AG.EM().SCM().previousPoint, began, moved, ended))
                {
                    toReturn = true;
                }
            }
            else
            {
                // Goes from the last array down. The first array whose touch returns true consumes
                // the touch, and every array below it gets untouch with the same points instead.
                // Arrays affected by zoom get the zoomed coordinates.
                int index = arrayOfArrays.size() - 1;
                while (index >= 0)
                {

                    if (toReturn)
                    {
                        if (arrayOfArrays.get(index).isAffectedByZoom)
                        {
                            arrayOfArrays.get(index).untouch(AG.EM().SCM().pointZoom,
                                    AG.EM().SCM().previousPointZoom,
                                    began, moved, ended);
                        }
                        else
                        {
                            arrayOfArrays.get(index).untouch(AG.EM().SCM().point, AG.EM().SCM().previousPoint,
                                    began, moved, ended);
                        }
                    }
                    else
                    {
                        if (arrayOfArrays.get(index).isAffectedByZoom)
                        {
                            toReturn = arrayOfArrays.get(index).touch(AG.EM().SCM().pointZoom,
                                    AG.EM().SCM().previousPointZoom,
                                    began, moved, ended);
                        }
                        else
                        {
                            toReturn = arrayOfArrays.get(index).touch(AG.EM().SCM().point, AG.EM().SCM().previousPoint,
                                    began,
                                    moved, ended);
                        }
                    }

                    index--;
                }
            }
        }
        else
        {
            // elemento enmarcado que no es un botón: se desenmarca al soltar
            if (ended)
            {
                // Nothing else receives the touch while such a highlight is shown.
                desenmarca();
            }
        }

        return toReturn;
    }

    //// funciones de reajuste ////

    public void fixButtonsPositionsByBanner(boolean isBannerLoaded)
    {
        buttonsMenuSuperior.fixArrayPositionsByBanner(isBannerLoaded);

        int index = 0;
        while (index < arrayOfArrays.size())
        {
            arrayOfArrays.get(index).fixArrayPositionsByBanner(isBannerLoaded);
            index++;
        }
    }

    public void fixButtonsByOrientationChange(float lastWidth, float newWidth, float lastHeight, float newHeight)
    {
        buttonsMenuSuperior.fixArrayPositionsByOrientationChange(lastWidth, newWidth, lastHeight, newHeight);

        int index = 0;
        while (index < arrayOfArrays.size())
        {
            arrayOfArrays.get(index).fixArrayPositionsByOrientationChange(lastWidth, newWidth, lastHeight, newHeight);
            index++;
        }
    }

    public void fixButtonsByScrollingChange(float width, float height)
    {
        // Only the arrays in arrayOfArrays are adjusted; the menu array is left as it is.
        int index = 0;
        while (index < arrayOfArrays.size())
        {
            arrayOfArrays.get(index).fixArrayPositionsByScrollingChange(width, height);
            index++;
        }
    }

    public void adjustScrollings()
    {
        // este método ajusta todos los arrays al tamaño de sus objetos, lo cual tiene sentido cuando
        // se borran o crean elementos en un array, pues los tamaños de los arrays y los objetos
        // no se adaptan por sí mismos

        int index = 0;
        while (index < arrayOfArrays.size())
        {
            arrayOfArrays.get(index).adjustScrollings();
            index++;
        }
    }

    public void reset()
    {
        // resetear todos los arrays

        int index = 0;
        while (index < arrayOfArrays.size())
        {
            arrayOfArrays.get(index).reset();
            index++;
        }
    }
}
