/*
 * An element that owns child elements and keeps them in step with itself. Changing its position,
 * size, rotation or horizontal or vertical flip applies the matching offset or change to the
 * children in every list in arrayOfArrays, and update is forwarded to those lists too. Colour
 * changes, drawing, touch, area, copy, orientation fixes and reset reach only the elements list,
 * which is also the first entry of arrayOfArrays. initWithSquareRounded fills a caller's list with
 * four quarter ellipses and three squares that together form a rounded rectangle.
 */
package TorlaNix;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;

import ObteBex.AGDrawableEllipse;
import ObteBex.AGDrawableSquare;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DRectTexturesArray;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

public class AGComposedElement extends AGDynamicElement {

	/**
	 * These three flags let setCenter, setSize and the two colour methods skip the children.
	 * Rotation and flips ignore them.
	 */
	public boolean moveAttachedElements;
	public boolean resizeAttachedElements;
	public boolean colorizeAttachedElements;
	/**
	 * When set, getArea enlarges the parent's rect to cover every child in elements.
	 */
	public boolean fullArea;
	/**
	 * Any list stored here moves, resizes, rotates, flips and updates together with the parent.
	 */
	public AGArrayList<AGArrayList<AGElement>> arrayOfArrays;
	public AGGameArray elements;
	
	public AGComposedElement(AG2DRectTexture v_texCoords, AG2DPoint v_center, float sizeRatio) {
		super(v_texCoords, v_center, sizeRatio);

		moveAttachedElements = true;
		resizeAttachedElements = true;
		colorizeAttachedElements = true;
		
		arrayOfArrays = new AGArrayList<AGArrayList<AGElement>>();
		
		elements = new AGGameArray(null, true, true);
		elements.init(true, false, false, true, false, false, false);
		// elements is registered as the first list, so every loop over arrayOfArrays also covers
		// it.
		arrayOfArrays.add(elements);
		
		fullArea = false;
	}
	
	@Override
	public void release() {
		super.release();
		
		// arrayOfArrays is cleared with clearPointers before it is deleted, and elements, which it
		// held, is deleted on its own afterwards.
		arrayOfArrays.clearPointers();
		AGTemplateFunctions.Delete(arrayOfArrays);

		AGTemplateFunctions.Delete(elements);
	}

	/**
	 * The size is set and the textured pieces are built into the given array by GarraRel_2. When
	 * texs is null nothing changes, including the size.
	 */
	public void initWithComposedTexture(AG2DRectTexturesArray texs, AGArrayList<AGElement> array, float width, float height, AGColor piecesColor, float sizeRatio){

		if(texs != null) {
			shape.size.setValues(width, height, 1.0f);

			GarraRel_2.composeWithTexture(shape.center.x, shape.center.y, texs, array, width, height, piecesColor, sizeRatio);
		}
	}

	public void initWithSquareRounded(AGArrayList<AGElement> array, float width, float height, float sizeRatio){
		shape.size.setValues(width, height, 1.0f);

		// The corner diameter is the larger side times sizeRatio, capped by both sides. For
		// example, 200x100 with sizeRatio 0.2 gives 40, so each corner ellipse is 40x40.
		float value = AGMath.maxFloat(shape.size.width, shape.size.height) * sizeRatio;

		if(value > height){value = height;}
		if(value > width){value = width;}

		AG2DSize tst = AG2DSize.AG2DSizeMake(value, value);

		// Index 0 to 3 gives (h,v) = (1,1), (-1,1), (-1,-1), (1,-1). Each ellipse is a 90-degree
		// arc starting at index*90, pushed into its corner so that its edge meets the rectangle's
		// edge. For a 200x100 rectangle at (0,0), index 0 sits at (80,30).
		for(int index = 0; index < 4; index++){

			int h = -1;
			if(index == 0 || index == 3){h = 1;}

			int v = 1;
			if(index >= 2){v = -1;}

			AGDrawableEllipse elipse = new AGDrawableEllipse(shape.center.copy(), tst.copy(), color);
			elipse.shape.angulo = 90.0f;
			elipse.shape.anguloInicial = (index * 90) + 0;
			elipse.setCenterAndObjective(shape.center.x + shape.size.width * 0.5f * h - elipse.shape.size.width * 0.5f * h, shape.center.y + shape.size.height * 0.5f * v - elipse.shape.size.height * 0.5f * v);
			array.add(elipse);

		}

		// Three squares fill the rest. The central one is full height and one diameter narrower
		// (160x100). The two side strips are half a diameter wide and one diameter shorter
		// (20x60), centred a quarter diameter in from each side (x=±90).
		AG2DSize squareSize = AG2DSize.AG2DSizeMake(shape.size.width - tst.width, shape.size.height);
		AGDrawableSquare squareCentral = new AGDrawableSquare(shape.center.copy(), squareSize, color);
		array.add(squareCentral);

		AG2DSize squareSizeRight = AG2DSize.AG2DSizeMake(tst.width * 0.5f, shape.size.height - tst.height);
		AGDrawableSquare squareRight = new AGDrawableSquare(shape.center.copy(), squareSizeRight, color);
		squareRight.setCenterAndObjective(shape.center.x + shape.size.width * 0.5f - tst.width * 0.25f, shape.center.y);
		array.add(squareRight);

		AG2DSize squareSizeLeft = AG2DSize.AG2DSizeMake(tst.width * 0.5f, shape.size.height - tst.height);
		AGDrawableSquare squareLeft = new AGDrawableSquare(shape.center.copy(), squareSizeLeft, color);
		squareLeft.setCenterAndObjective(shape.center.x - shape.size.width * 0.5f + tst.width * 0.25f, shape.center.y);
		array.add(squareLeft);

        // tst is deleted only after its last use. Each ellipse received tst.copy(), and each
        // square received a size made for it, because AGDrawableSquare deletes the size it is
        // given.
        AGTemplateFunctions.Delete(tst);
	}
	
	@Override
	public AGComposedElement copy() {
		AGComposedElement toReturn = new AGComposedElement(texCoords, shape.center.copy(), shape.size.ratio);
		// init copies the children one by one, and only those in elements, not other lists added
		// to arrayOfArrays.
		toReturn.init(this);

		return toReturn;
	}
	
	public void init(AGComposedElement value){
		super.init(value);
		
		moveAttachedElements = value.moveAttachedElements;
		resizeAttachedElements = value.resizeAttachedElements;
		colorizeAttachedElements = value.colorizeAttachedElements;
		
		fullArea = value.fullArea;
		
		for(int index = 0; index < value.elements.size(); index++){
			
			elements.add(value.elements.get(index).copy());
			
		}
	}
	
	public void draw(){
		// The parent is drawn before its children.
		super.draw();

		if(!isHidden) {
			if (elements.size() > 0) {
				elements.drawArray(true);
			}
		}
	}
	
	public void drawText(){
		if(!isHidden){
			if(elements.size() > 0) {
				elements.drawArray(false);
			}
		}
	}
	
	public void update(double deltaTime){
		super.update(deltaTime);
		
		for(int indexArray = 0; indexArray < arrayOfArrays.size(); indexArray++) {
			arrayOfArrays.get(indexArray).update(deltaTime);
		}
	}
	
	@Override
	public void setCenter(float x, float y) {
		// The offset is taken before super.setCenter changes shape.center. For example, moving
		// from (10,10) to (15,7) shifts every child, and its target position, by (5,-3).
		float difX = x - shape.center.x;
		float difY = y - shape.center.y;
		
		super.setCenter(x, y);
		
		if(moveAttachedElements){
			for(int indexArray = 0; indexArray < arrayOfArrays.size(); indexArray++) {
				AGArrayList<AGElement> ref = arrayOfArrays.get(indexArray);
				
				for(int index = 0; index < ref.size(); index++){
					ref.get(index).moveCenterAndObjective(difX, difY);
				}
			}
		}
	}
	
	@Override
	public void setSize(float value) {
		
		if(resizeAttachedElements){
			// This runs before super.setSize, so shape.size.ratio still holds the old value. Going
			// from ratio 1 to 1.5 passes a delta of 0.5 and a change of 0.5 (50%), together with
			// the parent's centre and size, to each list.
			float porcentage = (value - shape.size.ratio) / shape.size.ratio;
			
			if(arrayOfArrays != null){
				for(int indexArray = 0; indexArray < arrayOfArrays.size(); indexArray++) {
					arrayOfArrays.get(indexArray).addSizeToArray(value - shape.size.ratio, porcentage, shape.center, shape.size);
				}
			}
		}
		
		super.setSize(value);
	}
	
	@Override
	public AG2DRect getArea() {
		AG2DRect area = super.getArea();
		
		if(fullArea){
			
			for(int index = 0; index < elements.size(); index++){
				area.addRect(elements.get(index).getArea());
			}
			
		}
		
		return area;
	}	
	
	@Override
	public void setRotationAngle(float value) {
		// The angle difference is taken against the old angle before super changes it. Every
		// child's current and target angles both get that difference, so rotating the parent from
		// 30 to 45 adds 15 to each.
		float difAngle = value - rotation.getAngle();
		super.setRotationAngle(value);
		
		for(int indexArray = 0; indexArray < arrayOfArrays.size(); indexArray++) {
			AGArrayList<AGElement> ref = arrayOfArrays.get(indexArray);
			
			for(int index = 0; index < ref.size(); index++){
				ref.get(index).setRotationAngle(ref.get(index).getRotationAngle() + difAngle);
				ref.get(index).setObjectiveRotationAngle(ref.get(index).getObjectiveRotationAngle() + difAngle);
			}
			
		}
	}
	
	@Override
	public void setInvertedH(boolean value) {
		super.setInvertedH(value);
		
		for(int indexArray = 0; indexArray < arrayOfArrays.size(); indexArray++) {
			AGArrayList<AGElement> ref = arrayOfArrays.get(indexArray);
			
			for(int index = 0; index < ref.size(); index++){
				AGElement refElement = ref.get(index);
				
				boolean previous = refElement.getInvertedH();
				refElement.setInvertedH(value);
				
				// A child is mirrored about the parent's centre only when its own flag actually
				// changes. For example, with the parent at x=100, a child at x=130 moves by -60 to
				// x=70. Setting the same value again leaves all positions unchanged.
				if(previous != value){
					float xDistance = shape.center.x - refElement.shape.center.x;
					refElement.moveCenterAndObjective(2.0f * xDistance, 0.0f);
				}
				
			}
		}
	}
	
	@Override
	public void setInvertedV(boolean value) {
		super.setInvertedV(value);
		
		for(int indexArray = 0; indexArray < arrayOfArrays.size(); indexArray++) {
			AGArrayList<AGElement> ref = arrayOfArrays.get(indexArray);
			
			for(int index = 0; index < ref.size(); index++){
				AGElement refElement = ref.get(index);
				
				boolean previous = refElement.getInvertedV();
				refElement.setInvertedV(value);
				
				if(previous != value){
					float yDistance = shape.center.y - refElement.shape.center.y;
					refElement.moveCenterAndObjective(0.0f, 2.0f * yDistance);
				}
				
			}
		}
	}
	
	@Override
	public void applyColorAndObjectiveValue(float value) {
		super.applyColorAndObjectiveValue(value);

		// Colour reaches only elements, not other lists, and needs both canModifyColor and
		// colorizeAttachedElements to be set.
		if(canModifyColor && colorizeAttachedElements) {
			for (int index = 0; index < elements.size(); index++) {
				elements.get(index).applyColorAndObjectiveValue(value);
			}
		}
	}
	
	@Override
	public void addColorsObjectives(float r, float g, float b, float a) {
		super.addColorsObjectives(r, g, b, a);
		
		if(canModifyColor && colorizeAttachedElements){
			for(int index = 0; index < elements.size(); index++){
				elements.get(index).addColorsObjectives(r, g, b, a);
			}
		}
	}
	
	public AGArrayList<AGElement> getElements(){
		return elements;
	}
	
	public void addElement(AGElement element){
		elements.add(element);
	}
	
	@Override
	public boolean touchesElement(AG2DPoint location, AG2DPoint previousLocation, boolean began, boolean moved, boolean ended) {
		boolean touchedSubElement = false;
		
		if(!isHidden){
			if(canTouch) {
				// super.touchesElement is not called here, so the result is true only when one of
				// the children takes the touch.
				touchedSubElement = elements.touch(location, previousLocation, began, moved, ended);
			}
		}
		
		return touchedSubElement;
	}
	
	@Override
	public void untouchElement(AG2DPoint location, AG2DPoint previousLocation, boolean began, boolean moved, boolean ended){
		// Untouch reaches the parent and every child even when the element is hidden.
		super.untouchElement(location, previousLocation, began, moved, ended);
		
		for(int index = 0; index < elements.size(); index++){
			elements.get(index).untouchElement(location, previousLocation, began, moved, ended);
		}
	}
	
	public void fixPositionByOrientationChange(float lastWidth, float newWidth, float lastHeight, float newHeight){
		super.fixPositionByOrientationChange(lastWidth, newWidth, lastHeight, newHeight);
		
		for(int index = 0; index < elements.size(); index++){
			elements.get(index).fixPositionByOrientationChange(lastWidth, newWidth, lastHeight, newHeight);
		}
	}
	
	@Override
	public void reset() {
		super.reset();
	
		elements.reset();
	}
}
