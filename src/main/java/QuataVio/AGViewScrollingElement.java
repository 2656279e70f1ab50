/*
 * A view element that scrolls its child elements together by shifting each child's center, while
 * elementsArea tracks the combined extent of the content. Touch handlers store each drag step in
 * movedX/movedY and a velocity in scrollingVector. update applies the drag; then, while no finger
 * is down, it adds the decaying velocity, an eased pull back when finite content has drifted past
 * the scrolling area, and the step of scrollingCenter toward scrollingObjectiveCenter. In infinite
 * mode update also moves elements from one end to the other so the row or column keeps covering
 * the view. addArray lays elements out in a grid before adding them, and draw can add a vertical
 * scroll bar.
 */
package QuataVio;

import TormeNex.AGArrayList;

import TorlaNix.AGElement;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGMovementStyle;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

public class AGViewScrollingElement extends AGViewElement {

    /**
     * Starts as the scrolling area and is grown by addRect with each child's area, so it is never
     * smaller than the scrolling area; scrollElements moves it with the content.
     */
    protected AG2DRect elementsArea;

    /**
     * Fling velocity per second, since update multiplies it by deltaTime; set from the drag in
     * touchMoved, zeroed in touchBegan and decayed in update.
     */
    protected AG2DPoint scrollingVector = AG2DPoint.AG2DPointMake(0, 0);

    protected boolean showScrollArea = true;

    protected boolean infinite;
    /**
     * Gap between neighbouring elements, used by the addArray layout and when infinite mode moves
     * an element to the other end.
     */
    protected float separacion;

    protected boolean canScroll;

    /**
     * Running totals of every offset passed to scrollElements; draw reads scrolledY to place the
     * scroll bar thumb.
     */
    public float scrolledX;
    public float scrolledY;

    /**
     * Last drag delta from touchMoved; update applies it once and then resets it to zero.
     */
    public float movedX;
    public float movedY;

    /**
     * Each frame scrollingCenter steps toward scrollingObjectiveCenter at scrollingSpeed per
     * second, and only that frame's change in scrollingCenter is added to the scroll offset.
     */
    protected AG2DPoint scrollingCenter;
    protected AG2DPoint scrollingObjectiveCenter;
    protected float scrollingSpeed;

    public boolean haveScrollBar;

    public AGViewScrollingElement(AG2DPoint v_center, AG2DSize v_size, AG2DRect v_margin) {
        super(v_center, v_size);

        margin = v_margin.copy();

        infinite = false;

        separacion = 0;

        // Runs after margin is set, because getScrollingArea reads margin; it does nothing while
        // the elements list is still null.
        calculateElementsArea();

        canScroll = true;

        scrolledX = 0;
        scrolledY = 0;

        movedX = 0;
        movedY = 0;

        showBase = false;

        scrollingCenter = AG2DPoint.AG2DPointMake(0, 0);
        scrollingObjectiveCenter = AG2DPoint.AG2DPointMake(0, 0);

        scrollingSpeed = 25;

        haveScrollBar = false;
    }

    @Override
    public void update(double deltaTime) {
        super.update(deltaTime);

        // Applying the drag here and clearing it means each touchMoved delta is used exactly once,
        // even if several frames pass before the next move.
        if (movedX != 0 || movedY != 0) {
            scrollElements(movedX, movedY);

            movedX = 0;
            movedY = 0;
        }

        // Settling only runs while no finger holds the view, so a drag is never fought by the pull
        // back or the fling.
        if(!touched && canScroll) {
            float difX = 0;
            float difY = 0;

            // Sizes are compared after rounding, so an axis whose content matches the area (for
            // example widths 300.4 and 299.6, both 300) gets no correction.
            if (!infinite) {
                //agregamos el movimiento minimo para que no haya problemas con errores de redondeo
                if (Math.round(elementsArea.size.width) != Math.round(getScrollingArea().size.width)) {
                    //veo si quedo algo a la derecha
                    if (elementsArea.X1() > getScrollingArea().X1()) {
                        // The gap is signed to close it: with content X1 at 120 and area X1 at 100
                        // the full gap is -20 and a tenth of it, -2, is passed as the first value.
                        // If both checks match, the second assignment below wins.
                        difX = GarraRel_2.aproximaValores((getScrollingArea().X1() - elementsArea.X1()) * 0.1f, (getScrollingArea().X1() - elementsArea.X1()), deltaTime, AGMovementStyle.Constant);
                    }
                    //veo si quedo algo a la izquierda
                    if (elementsArea.X2() < getScrollingArea().X2()) {
                        difX = GarraRel_2.aproximaValores((getScrollingArea().X2() - elementsArea.X2()) * 0.1f, (getScrollingArea().X2() - elementsArea.X2()), deltaTime, AGMovementStyle.Constant);
                    }
                }

                //agregamos el movimiento minimo para que no haya problemas con errores de redondeo
                if (Math.round(elementsArea.size.height) != Math.round(getScrollingArea().size.height)) {
                    //si quedo algo abajo
                    if (elementsArea.Y1() > getScrollingArea().Y1()) {
                        difY = GarraRel_2.aproximaValores((getScrollingArea().Y1() - elementsArea.Y1()) * 0.1f, (getScrollingArea().Y1() - elementsArea.Y1()), deltaTime, AGMovementStyle.Constant);
                    }
                    //si quedo algo arriba
                    if (elementsArea.Y2() < getScrollingArea().Y2()) {
                        difY = GarraRel_2.aproximaValores((getScrollingArea().Y2() - elementsArea.Y2()) * 0.1f, (getScrollingArea().Y2() - elementsArea.Y2()), deltaTime, AGMovementStyle.Constant);
                    }
                }
            }

            // mult becomes 5 while content is being pulled back, so the fling dies out five times
            // faster out of bounds.
            float mult = 1;

            if(difY != 0 || difX != 0){
                mult = 5;
            }

            difX += scrollingVector.x * deltaTime;
            difY += scrollingVector.y * deltaTime;

            // Math.sqrt(x*x) is the absolute value, so the decay step grows with speed: v = 200,
            // deltaTime 0.016, mult 1 gives 200 * 0.016 * 1.5 = 4.8.
            scrollingVector.x = GarraRel_2.aproximaValores(scrollingVector.x, 0, Math.sqrt(scrollingVector.x * scrollingVector.x) * deltaTime * 1.5 * mult, AGMovementStyle.Constant);
            scrollingVector.y = GarraRel_2.aproximaValores(scrollingVector.y, 0, Math.sqrt(scrollingVector.y * scrollingVector.y) * deltaTime * 1.5 * mult, AGMovementStyle.Constant);

            // previousX/Y first hold the old center and after the step hold its change, which is
            // the programmatic scroll for this frame.
            float previousX = scrollingCenter.x;
            float previousY = scrollingCenter.y;

            scrollingCenter.setValues(GarraRel_2.aproximaValorVector(scrollingCenter.x,scrollingObjectiveCenter.x,AG2DPoint.vectorUnitariX(scrollingCenter,scrollingObjectiveCenter),scrollingSpeed * deltaTime),GarraRel_2.aproximaValorVector(scrollingCenter.y,scrollingObjectiveCenter.y,AG2DPoint.vectorUnitariY(scrollingCenter,scrollingObjectiveCenter),scrollingSpeed * deltaTime));

            previousX = scrollingCenter.x - previousX;
            previousY = scrollingCenter.y - previousY;

            // Velocity, pull back and programmatic move are combined into one scrollElements call.
            scrollElements( difX + previousX , difY + previousY);
        }

        if(infinite){
            // Infinite wrap only runs on an axis whose content differs in size from the scrolling
            // area. Each reorderElements call rebuilds elementsArea, so these loops stop once the
            // view is covered again. The distance uses element 0's size for every move.
            if (Math.round(elementsArea.size.width) != Math.round(getScrollingArea().size.width)) {

                // Gap on the left: pos is the last index, so df is 0 and the last element is
                // placed one width plus gap before the first one and takes index 0.
                while (Math.round(elementsArea.X1())> Math.round(getArea().X1())) {
                    reorderElements(-elements.get(0).shape.size.width - separacion, 0, elements.size() - 1);
                }

                while (Math.round(elementsArea.X2())< Math.round(getArea().X2())) {
                    // Gap on the right: pos 0 gives df as the last index, so the first element
                    // goes one width plus gap after the last one and moves to the end.
                    reorderElements(elements.get(0).shape.size.width + separacion, 0, 0);
                }
            }

            if (Math.round(elementsArea.size.height) != Math.round(getScrollingArea().size.height)) {

                while (Math.round( elementsArea.Y1())> Math.round(getArea().Y1())) {
                    // Gap at the bottom: the first (top) element is placed one height plus gap
                    // below the last element and moves to the end of the list.
                    reorderElements( 0, -elements.get(0).shape.size.height - separacion, 0);
                }

                while (Math.round(elementsArea.Y2())< Math.round(getArea().Y2())) {
                    // Gap at the top: the last element is placed above the first one and takes
                    // index 0.
                    reorderElements( 0,  elements.get(0).shape.size.height + separacion, elements.size() - 1);
                }
            }
        }
    }

    @Override
    public void draw() {
        super.draw();

        if(haveScrollBar){
            AG.EM().DM().drawWithoutTexture();

            // Thumb position is scrolledY as a share of the scrollable height, clamped to 0..1:
            // content 1000 and view 400 give 600, so scrolledY 150 gives 0.25.
            float alturaMovible = elementsArea.size.height - shape.size.height;

            float ratioDisplacement = scrolledY / alturaMovible;
            if(ratioDisplacement < 0){
                ratioDisplacement = 0;
            }
            if(ratioDisplacement > 1){
                ratioDisplacement = 1;
            }

            // The thumb is 10 wide and a tenth of the view high, on the right edge, and starts at
            // the top. It moves down by up to 90% of the view height: a 400 high view at ratio
            // 0.25 gives h 40 and yExtra 90.
            float w = 10;
            float h = shape.size.height * 0.1f;
            float X1 = shape.center.x + shape.size.width * 0.5f - 0.5f * w;
            float Y1 = shape.center.y + shape.size.height * 0.5f - h;

            float yExtra = (shape.size.height * (1 - 0.1f)) * ratioDisplacement;

            // Two circles of radius w/2 at the thumb's lower and upper ends give it round caps
            // around the rectangle drawn last.
            AG.EM().DM().drawEllipseGradient(X1 + 0.5f * w,Y1 - yExtra, w * 0.5f,w * 0.5f, AGColor.AGColorGrey,AGColor.AGColorGrey,360,0,36);

            AG.EM().DM().drawEllipseGradient(X1 + 0.5f * w,Y1 - yExtra + h, w * 0.5f,w * 0.5f, AGColor.AGColorGrey,AGColor.AGColorGrey,360,0,36);

            AG.EM().DM().drawInRect1(X1 ,Y1 - yExtra,w,h, AGColor.AGColorGrey);
        }
    }

    @Override
    public void drawBase() {

        // Draws the view area in color and, when showScrollArea is set, the inset scrolling area
        // in red on top.
        if (showBase) {
            AG.EM().DM().drawWithoutTexture();
            AG2DRect r = getArea();
            AG.EM().DM().drawInRect2(r, color);

            if (showScrollArea) {
                AG2DRect rScrolling = getScrollingArea();

                AG.EM().DM().drawInRect2(rScrolling, AGColor.AGColorRed);
            }

            AG.EM().DM().drawWithTexture(null);
        }
    }

    @Override
    public void setCenter(float x, float y) {
        // elementsArea is shifted by the same delta before super moves shape.center, because the
        // delta needs the old center.
        elementsArea.origin.x += x - shape.center.x;
        elementsArea.origin.y += y - shape.center.y;

        super.setCenter(x,y);
    }

    @Override
    public void setSize(float value) {

        super.setSize(value);

        // The scrolling area changes with the size, so elementsArea is rebuilt from the current
        // child positions.
        calculateElementsArea();
    }

    /**
     * Insets the view area: origin moves by margin X1/Y1 and size shrinks by margin X2/Y2 only.
     * Area at 0 with width 300 and margin X1 10, X2 20 gives origin 10 and width 280. The rect
     * from getArea is changed in place and returned.
     */
    protected AG2DRect getScrollingArea() {
        AG2DRect r = getArea();
        r.origin.x += margin.X1();
        r.origin.y += margin.Y1();
        r.size.width -= margin.X2();
        r.size.height -= margin.Y2();

        return r;
    }

    /**
     * Offsets from update and from external callers go through here, keeping the totals,
     * elementsArea and every child's center and objective moving together.
     */
    public void scrollElements(float difX, float difY) {

        scrolledX += difX;
        scrolledY += difY;

        elementsArea.origin.x += difX;
        elementsArea.origin.y += difY;

        for (int index = 0; index < elements.size(); index++) {
            elements.get(index).moveCenterAndObjective(difX, difY);
        }
    }

    /**
     * Nested view elements contribute only their own area. Other elements also add the areas of
     * their children.
     */
    protected void addElementArea(AGElement element) {
        boolean isView = false;

        if(element instanceof AGViewElement){
            isView = true;
        }

        elementsArea.addRect(element.getArea());

        AGArrayList<AGElement> array = element.getElements();

        if(array != null && !isView){
            for (AGElement idx : array.array) {
                elementsArea.addRect(idx.getArea());
            }
        }
    }

    /**
     * Rebuilds from the scrolling area each time, so content smaller than the view still spans the
     * full scrolling area.
     */
    public void calculateElementsArea() {
        if (elements != null) {

            elementsArea = getScrollingArea();

            for (AGElement elem : elements.array) {
                addElementArea(elem);
            }
        }
    }

    /**
     * Stepping to the next or previous page does nothing in this view.
     */
    @Override
    public void next() {

    }

    @Override
    public void previous() {

    }

    @Override
    public void setCanScroll(boolean value) {
        canScroll = value;
    }

    @Override
    public void addElement(AGElement element) {
        super.addElement(element);

        // super adds the element first; then elementsArea grows to include it.
        addElementArea(element);
    }

    /**
     * Lays out the list in a grid and adds every element. In infinite mode, while the stacked
     * length is shorter than the view plus one element, every element is copied and appended and
     * the check repeats. Example: vertical, 1 column, view height 400, three items 100 high gives
     * 300 < 500, so the list becomes six items at 600 and the loop exits.
     */
    public void addArray(AGArrayList<AGElement> array, boolean isInfinite, boolean isHorizontal, boolean freeDistribution, float v_separacion) {

        if (array.size() > 0) {

            infinite = isInfinite;
            separacion = v_separacion;

            float height = 0;
            float width = 0;

            int filas = 1;
            int columnas = 1;
            float separacionColumnas = 0;
            float separacionFilas = 0;

            boolean exit = false;

            float pieceWidth = array.get(0).getArea().size.width;
            float pieceHeight = array.get(0).getArea().size.height;

            while (!exit) {
                boolean condition = false;

                height = 0;
                width = 0;

                for (AGElement m : array.array) {
                    height += m.getArea().size.height;
                    width += m.getArea().size.width;
                }

                double residuoColumnas = AGMath.residuo(getArea().size.width, pieceWidth);
                columnas = (int) ((getArea().size.width / pieceWidth) - residuoColumnas);
                // Column and row counts are clamped to 1..array.size(), using the first element's
                // size for every piece.
                if (columnas < 1) {
                    columnas = 1;
                }
                if (columnas > array.size()) {
                    columnas = array.size();
                }

                double residuoFilas = AGMath.residuo(getArea().size.height, pieceHeight);
                filas = (int) ((getArea().size.height / pieceHeight) - residuoFilas);
                if (filas < 1) {
                    filas = 1;
                }
                if (filas > array.size()) {
                    filas = array.size();
                }

                // Total height split across columns and total width across rows give the stacked
                // length along the scrolling axis.
                height /= columnas;
                width /= filas;

                if (!isHorizontal) {
                    if (height < array.get(0).shape.size.height + getArea().size.height) {
                        condition = true;
                    }
                } else {
                    if (width < array.get(0).shape.size.width + getArea().size.width) {
                        condition = true;
                    }
                }

                if (condition && infinite) {
                    AGArrayList<AGElement> extra = new AGArrayList<AGElement>();

                    for (int i = 0; i < array.size(); i++) {
                        extra.add(array.get(i).copy());
                    }

                    for (int s = 0; s < extra.size(); s++) {
                        array.add(extra.get(s));
                    }

                    extra.clearPointers();
                    AGTemplateFunctions.Delete(extra);
                } else {
                    exit = true;
                }
            }

            // Infinite layouts spread spacing over the full view area, finite ones over the inset
            // scrolling area.
            AG2DRect compared = getScrollingArea();
            if (infinite) {
                compared = getArea();
            }

            AG2DPoint init;

            if (isHorizontal) {
                init = AG2DPoint.AG2DPointMake(array.get(0).shape.size.width * 0.5f + getScrollingArea().X1(), getScrollingArea().centerY());

                if (compared.size.width > width) {
                    // (array.size() + filas - 1) / filas is the number of columns rounded up, so
                    // spare width is shared over columns plus one gaps: 5 items in 2 rows give 3
                    // columns and 4 gaps. This replaces v_separacion.
                    separacion = (compared.size.width - width) / ((array.size() + filas - 1) / filas + 1);
                    init.x += separacion;
                }

                if (filas > 1) {
                    // Spare height is shared over rows plus one gaps, and the first row sits one
                    // gap below the top.
                    separacionFilas = (compared.size.height - array.get(0).shape.size.height * filas) / (filas + 1);
                    init.y = getScrollingArea().Y2() - array.get(0).shape.size.height * 0.5f - separacionFilas;
                }

            } else {
                // Vertical layouts start at the top centre of the scrolling area.
                init = AG2DPoint.AG2DPointMake(getScrollingArea().centerX(), getScrollingArea().Y2() - array.get(0).shape.size.height * 0.5f);

                if (compared.size.height > height) {
                    separacion = (compared.size.height - height) / ((array.size() + columnas - 1) / columnas + 1);
                    init.y -= separacion;
                }

                if (columnas > 1) {
                    separacionColumnas = (compared.size.width - array.get(0).shape.size.width * columnas) / (columnas + 1);
                    init.x = array.get(0).shape.size.width * 0.5f + getScrollingArea().X1() + separacionColumnas;
                }
            }

            int filaActual = 0;
            int columnaActual = 0;

            float XInicial = init.x;
            float YInicial = init.y;

            // Unless freeDistribution is set, each element is placed at init, then init advances.
            // Horizontal fills a column top to bottom, then steps right; vertical fills a row left
            // to right, then steps down. Steps use half of this element plus half of the next, so
            // differing sizes do not overlap.
            for (int index = 0; index < array.size(); index++) {
                AGElement elem = array.get(index);

                if (!freeDistribution) {
                    elem.setCenterAndObjective(init.x, init.y);

                    if (index < array.size() - 1) {
                        AGElement next = array.get(index  + 1);

                        if (isHorizontal) {
                            filaActual++;

                            if (filaActual >= filas) {
                                filaActual = 0;

                                init.x += elem.shape.size.width * 0.5f + next.shape.size.width * 0.5f + separacion;
                                init.y = YInicial;
                            } else {
                                init.y -= elem.shape.size.height * 0.5f + +next.shape.size.height * 0.5f + separacionFilas;
                            }
                        } else {
                            columnaActual++;

                            if (columnaActual >= columnas) {
                                columnaActual = 0;

                                init.y -= elem.shape.size.height * 0.5f + +next.shape.size.height * 0.5f + separacion;
                                init.x = XInicial;
                            } else {
                                init.x += elem.shape.size.width * 0.5f + next.shape.size.width * 0.5f + separacionColumnas;
                            }
                        }
                    }

                    if (elem.getSizeToAdd() > 0) {
                        elem.setSizeToAdd(-0.15f);
                    }
                }

                // With freeDistribution elements keep their own positions but are still added, so
                // elementsArea includes them.
                addElement(elem);
            }

            AGTemplateFunctions.Delete(init);
        }

        // The passed list is handed to clearPointers and Delete once its elements belong to this
        // view.
        array.clearPointers();
        AGTemplateFunctions.Delete(array);
    }

    /**
     * Mirrors pos to df (0 with last, last with 0), places element pos one step (x, y) from
     * element df, then moves it into df's slot, shifting the others by one. Example: 5 elements,
     * pos 4 gives df 0, so the last element is placed just before the first and takes index 0.
     */
    private void reorderElements(float x, float y,int pos) {
        int df = elements.size() - 1 - pos;

        elements.get(pos).setCenterAndObjective(elements.get(df).shape.center.x + x,elements.get(df).shape.center.y + y);

        int step = pos < df ? 1 : -1;
        for (int i = pos; i != df; i += step) {
            elements.interchangePosition(i, i + step);
        }

        // Rebuilding elementsArea lets the wrap loops in update see the new extent and stop.
        calculateElementsArea();
    }

    @Override
    protected void touchBegan(AG2DPoint location, AG2DPoint previousLocation) {
        // Zeroing the velocity first means a new touch stops a fling even when it lands outside
        // the scrolling area.
        scrollingVector.x = 0;
        scrollingVector.y = 0;

        if (!touched && AG2DRect.isPointInRect(location, getScrollingArea())) {
            touch();
        }
    }

    @Override
    protected void touchMoved(AG2DPoint location, AG2DPoint previousLocation) {
        if (touched && canScroll) {
            // Fling gain is 0.5% of the content height with a floor of 45: content 20000 high
            // gives 100, so a 4 unit drag sets a velocity of 400.
            float speed = elementsArea.size.height * 0.005f;
            if (speed < 45) {
                speed = 45;
            }

            float difX = 0;
            float difY = 0;

            // An axis whose content matches the scrolling area after rounding gets no drag.
            if (Math.round(elementsArea.size.width) != Math.round(getScrollingArea().size.width)) {
                difX = location.x - previousLocation.x;
            }

            if (Math.round(elementsArea.size.height) != Math.round(getScrollingArea().size.height)) {
                difY = location.y - previousLocation.y;
            }

            scrollingVector.x = difX * speed;
            scrollingVector.y = difY * speed;

            movedX = difX;
            movedY = difY;
        }else{
            // A move with no touch held is treated as a start, so a drag that enters the scrolling
            // area begins scrolling.
            touchBegan(location,previousLocation);
        }
    }

    @Override
    protected boolean touchEnded(AG2DPoint location, AG2DPoint previousLocation) {
        if (touched) {

            // Always returns false, whether or not this view held the touch.
            unTouch();
        }

        return false;
    }

    @Override
    public void untouchElement(AG2DPoint location, AG2DPoint previousLocation, boolean began, boolean moved, boolean ended) {
        // Only an end event releases the touch; other events go through touchesElement so a drag
        // that leaves a child keeps scrolling.
        if(ended){
            super.untouchElement(location,previousLocation,began,moved,ended);
        }else{
            touchesElement(location, previousLocation, began, moved, ended);
        }
    }

    @Override
    public boolean touchesElement(AG2DPoint location, AG2DPoint previousLocation, boolean began, boolean moved, boolean ended) {
        // The local touched hides the field. Children get the event first through super, and this
        // view's own handlers run only if none took it. The result then falls back to the field,
        // so the view reports the touch while it is scrolling.
        boolean touched = false;

        if (!isHidden && canTouch) {
            touched = super.touchesElement(location, previousLocation, began, moved, ended);

            if (!touched) {
                if (began) {
                    touchBegan(location, previousLocation);
                } else if (moved) {
                    touchMoved(location, previousLocation);
                } else if (ended) {
                    touchEnded(location, previousLocation);
                }
            }

            //Si toco identifico el tocado
            if(!touched){
                touched = this.touched;
            }
        }

        return touched;
    }
}
