/*
 * Measures, wraps, shrinks and draws strings with a bitmap font texture that the constructor loads
 * for every font style and the standard character set. Each width is a sum of per-character widths
 * taken from the texture's dictionary, plus a separation term from the selected font. Wrapping
 * splits text on spaces and closes a line once the running width reaches the box width. Drawing
 * methods temporarily overwrite the shared textSize and textColor fields that drawCharacter reads,
 * and put them back afterwards. Shadow and stroke are extra passes of drawTextInRectFinal, drawn
 * before the main text.
 */
package SyroNo;

import TormeNex.AGArrayList;

import BradeTra.BradeTraBasic;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGFontStyle;
import VelmeVo.AGTextAlign;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QualeLin.AGBasicString;
import QualeLin.AGText;

import RalvoTix.AGTextureFont;

import android.util.Log;

public class AGFont {	
	
	/*
	settings of the text; 
	*/
	
	public AGBasicString fontValuesStandard = new AGBasicString("%/ABCÇDEFGHIJKLMNÑOPQRSTUVWXYZabcçdefghijklmnñopqrstuvwxyzáéíóúàèìòù ´`^¨!·.:,;-+÷_=<>¡?¿ÁÉÍÓÚÀÈÌÒÙÄËÏÖÜäëïöüâêîôû0123456789∞'ßÂÊÎÔÛ|(){}[]\"\\");
	/**
	 * drawCharacter and basicTextDraw read this, so callers set it for the duration of a draw or
	 * measure and restore the old value.
	 */
	public float textSize = 1;                  //the current size of the text
	/**
	 * basicTextDraw overwrites its alpha and drawTextInRectFinal overwrites the whole color; both
	 * restore the earlier value.
	 */
	public AGColor textColor = AGColor.AGColorMake(255, 255, 255, 255);            //the color of the text
	public float strokeSize = 0;                //the size of the stroke
	public AGColor strokeColor = AGColor.AGColorMake(255, 255, 255, 255);          //the color of the stroke
	
	public AGTextureFont fontTexture = new AGTextureFont();    //the font_Loaded
	/*
	Builders and destroyers of the object;
	*/
	
	//standard builder, all font styles are loaded
	public AGFont(){
		// Styles numbered 0 up to AGFontStyle.limit - 1 are gathered so that a single loadFont
		// call builds glyphs for all of them.
		AGArrayList<AGFontStyle> names = new AGArrayList<AGFontStyle>();
		for(int fonts = 0; fonts < AGFontStyle.limit; fonts++) names.add(AGFontStyle.getByNum(fonts));
		fontTexture.loadFont(names, fontValuesStandard.get());
	}
	
	//free the texture, images & release
	public void release(){
		fontTexture.release();
		fontValuesStandard.release();
	}
	
	/*
	Functions to calculate the sizes of the string
	*/
	
	//get the width of a character
	private float getCharacterWidth(String text, int iText, AGTextureFont font, float txtSize){
		// Width is (glyph width + selected font's separation multiplier) * txtSize. For example,
		// glyph 10, multiplier 2 and size 0.5 give 6. A character missing from the dictionary adds
		// 0.
		BradeTraBasic character = font.dictionary().objectForKey(text.substring(iText, iText + 1));
		if(character != null){
			return character.baseCaracter.original.size.width * txtSize + font.getSelectedFont().widthSeparationChracterMultiplier * txtSize;
		}
		return 0;
	}
	
	//get the width of a text
	public float getTextWidth(String text, AGTextureFont font, float txtSize){
		// Widths of single characters are summed in order with no wrapping, and a null text
		// measures 0.
		float textDistance = 0;
		if(text != null){
			for(int iText = 0; iText < text.length(); iText++){
				textDistance += getCharacterWidth(text, iText, font, txtSize);
			}
		}
		return textDistance;
	}
	
	//get the width of the widest line of a string inside its shape
	public float getTextWidthForText(AGText string){
		float retVal = 0;
		// The text size is scaled by the shape ratio. textSize holds this scaled value until the
		// end and is then restored.
		float fontSize = string.getTextSize() * string.shape.size.ratio;
		float previousSize = textSize;
		textSize = fontSize;
		float textDistance = getTextWidth(string.getText(), fontTexture, fontSize);
		
		//divide la frase en palabras y ve calculando la anchura de cada linea
		AGArrayList<AGBasicString> palabras = AGBasicString.split(string.getText(), " ");
		// Wrapping is simulated only when the full text is wider than the shape and has at least
		// two space-separated words; otherwise the single-line width is returned.
		if(textDistance > string.shape.size.width && palabras.size() > 1){
			AGArrayList<AGBasicString> frases = new AGArrayList<AGBasicString>();
			float distance = 0;
			AGBasicString provisional = new AGBasicString("");
			int palabrasCount = 0;
			for(int index = 0; index < palabras.size(); index++){
				palabrasCount++;
				distance += this.getTextWidth(palabras.get(index).get(), fontTexture, fontSize);
				// palabrasCount was just incremented, so only the running width decides. The line
				// built so far is closed, and this word starts the next line at its own width. If
				// the first word alone reaches the width, an empty line is recorded first.
				if(distance >= string.shape.size.width && palabrasCount >= 1){
					distance = this.getTextWidth(palabras.get(index).get(), fontTexture, fontSize);
					// Removes the trailing space that each appended word brings.
					if(provisional.lengt() > 0) provisional.set(AGBasicString.cut(provisional.get(), 0, provisional.lengt() - 1));
					frases.add(new AGBasicString(provisional.get()));
					provisional.set("");
					palabrasCount = 0;
				}
				// Every word is stored with a following space, and the running width grows by one
				// space width to match.
				provisional.set(AGBasicString.format("%@%@%@", provisional.get(), palabras.get(index).get(), " "));
				distance += this.getTextWidth(" ", fontTexture, fontSize);
				//comprueba si no quedo nada pendiente en provisional
				if (index == palabras.size() - 1){
					if(provisional.lengt() > 0) provisional.set(AGBasicString.cut(provisional.get(), 0, provisional.lengt() - 1));
					frases.add(new AGBasicString(provisional.get()));
				}
			}
			// The result is the width of the widest wrapped line.
			for(int index = 0; index < frases.size(); index++){
				float fraseWidth = this.getTextWidth(frases.get(index).get(), fontTexture, fontSize);
				if(retVal < fraseWidth){
					retVal = fraseWidth;
				}
			}
			AGTemplateFunctions.Delete(frases);
			AGTemplateFunctions.Delete(provisional);
		}
		else{
			retVal = textDistance;
		}
		AGTemplateFunctions.Delete(palabras);
		textSize = previousSize;
		return retVal;
	}
	
	/**
	 * Counts the rows the words take when wrapped at size.width, and a token that is exactly "\n"
	 * forces a break. Example with width 100, two words of 60 and a space of 5: 60 fits and
	 * becomes 65, then 125 breaks (row 1), and the last word adds row 2, so the result is 2.
	 */
	private int calculaFilas(String[] palabras, AG2DSize size, AGTextureFont font, float txtSize){
		int filas = 0;
		float distance = 0;
		for(int index = 0; index < palabras.length ; index++){
			boolean isLineSpace = AGBasicString.compareStrings(palabras[index], "\n");
			distance += getTextWidth(palabras[index], font, txtSize);
			if(distance >= size.width || isLineSpace){
					distance = getTextWidth(palabras[index], font, txtSize);
					filas++;
			}
			distance += getTextWidth(" ", font, txtSize);
			//comprueba si no quedo nada pendiente en provisional
			if (index == palabras.length - 1) filas++;
		}
		return filas;
	}
	
	//calcula el tamaño de un texto para que entre en su recuadro, reduciendolo en pasos de 0.01
	public float calculateTextSize(AGText string){
		// The text's own style is selected so glyph sizes match, and the earlier selection is
		// restored before returning.
		AGFontStyle previousSelected = fontTexture.getSelectedFont();
		fontTexture.selectFont(string.fontStyle);
		float txtSize = string.getTextSize();
		
		if(string.getText() != null){
			//calcula el tamaño de ese texto
			String[] palabras = string.getText().split(" ");
			boolean trobat = false;
			int index = 0;
			// Sizes size, size - 0.01, ..., size - 0.01 * limit are tried in turn. If none fits,
			// the last size tried is returned. A null text returns its size unchanged.
			int limit = AGMath.roundd(100 * txtSize);
			while(!trobat && index <= limit){
				txtSize = string.getTextSize() - index * 0.01f;
				
				if(palabras.length > 1){
					// Rows that fit are the box height divided by the scaled character height,
					// truncated: height 100 and row height 30 allow 3 rows.
					float glHeight = fontTexture.charHeight() * txtSize * string.shape.size.ratio;
					int totalFilasEntran = (int)(string.shape.size.height / glHeight);
					if(totalFilasEntran >= calculaFilas(palabras, string.shape.size, fontTexture, txtSize * string.shape.size.ratio)) trobat = true;
					else index++;
				}
				else{
					// A single word cannot wrap, so it only has to fit the box width.
					if(getTextWidth(string.getText(), fontTexture, txtSize * string.shape.size.ratio) <= string.shape.size.width) trobat = true;
					else index++;
				}
			}
		}
		fontTexture.selectFont(previousSelected);
		return txtSize;
	}
	
	/*
	Functions for draw strings in different ways and some auxilies functions
	*/	
	
	//selects a font and binds its texture for drawing
	public void chooseFont(AGFontStyle fontStyle){
		// The texture is bound for drawing right after selection, and glyph widths and separation
		// then come from this style.
		fontTexture.selectFont(fontStyle);
		AG.EM().DM().drawWithTexture(fontTexture);
	}
	
	//draws the specific character Specified by the parammeters
	float drawCharacter(String text, int iText, float px, float py, boolean inverted){
		// Draws with the shared textColor and textSize. A space is not drawn but still returns its
		// advance, and a missing character is logged and advances 0. When inverted, the width of
		// the previous character is returned instead (unless iText is 0), so a right-to-left walk
		// steps back by the width of the next glyph to draw.
		float horizontalSpace = 0;
		BradeTraBasic character = fontTexture.dictionary().objectForKey(text.substring(iText, iText + 1));
		if(character == null){
			Log.e("Font", "Falta el caracter: " + text.substring(iText, iText + 1));
		}
		else{
			if(!text.substring(iText, iText + 1).equals(" ")){
				character.draw(px, py, textColor, textSize);
			}
			horizontalSpace = character.baseCaracter.original.size.width * textSize + fontTexture.getSelectedFont().widthSeparationChracterMultiplier * textSize;
		}
		if(inverted){
			if(iText > 0){
				horizontalSpace = getCharacterWidth(text, iText - 1, fontTexture, textSize);
			}
		}
		return horizontalSpace;
	}
	
	//draws a simple text acording to the px, py & stringAlign specified
	private void basicTextDraw(String text, float px, float py, AGTextAlign align, float alpha){
		float previousAlpha = textColor.getAlpha();
		textColor.setAlpha(alpha);
		// The net effect moves px right by 0.5 * separation * size + 2 * size; with multiplier 2
		// and size 1 that is 3.
		float extraSeparation = - 0.5f * (fontTexture.getSelectedFont().widthSeparationChracterMultiplier * textSize);     
		px -= extraSeparation - 2 * textSize;
		int iText = 0;
		float lineY = 0;
		float lineX = 0;
		switch(align){
		case Derecha:
			// px is the right edge. Stepping back first by the last glyph's width and then by each
			// preceding glyph's width makes the text end at px.
			if(text.length() > 0) px -= getCharacterWidth(text, text.length() - 1, fontTexture, textSize);
			for(iText = text.length() - 1; iText >= 0 ; iText--) px -= drawCharacter(text, iText, px, py, true);
			break;
			
		case Izquierda:
			for(iText = 0; iText < text.length(); iText++) px += drawCharacter(text, iText, px, py, false);
			break;
			
		case DerechaCentrado:
			// The centered variants shift y by half a scaled character height so the line is
			// vertically centered on py.
			lineY = py - fontTexture.charHeight() * 0.5f * textSize;
			if(text.length() > 0) px -= getCharacterWidth(text, text.length() - 1, fontTexture, textSize);
			for(iText = text.length() - 1; iText >= 0 ; iText--) px -= drawCharacter(text, iText, px, lineY, true);
			break;
			
		case IzquierdaCentrado:
			lineY = py - fontTexture.charHeight() * 0.5f * textSize;
			for(iText = 0; iText < text.length(); iText++) px += drawCharacter(text, iText, px, lineY, false);
			break;
			
		case Center:
			// The width is truncated to a whole number before halving, unlike the SuperiorCentrado
			// case.
			lineX = px - (int)getTextWidth(text, fontTexture, textSize) * 0.5f;
			lineY = py - fontTexture.charHeight() * 0.5f * textSize;
			for(iText = 0; iText < text.length(); iText++) lineX += drawCharacter(text, iText, lineX, lineY, false);
			break;
			
		case SuperiorCentrado:
			lineX = px - (getTextWidth(text, fontTexture, textSize) * 0.5f);
			for(iText = 0; iText < text.length(); iText++) lineX += drawCharacter(text, iText, lineX, py, false);
			break;
			
		default:
			break;
		}
		// Only alpha was changed, so only alpha is restored.
		textColor.setAlpha(previousAlpha);
	}
	
	//draws a simple text acording to the px, py & stringAlign specified
	public void drawTextAtPoint(String text, AG2DPoint point, AGTextAlign align){
		// 255 draws at full opacity.
		basicTextDraw(text, point.x, point.y, align, 255f);
	}
	
	public void drawTextAtPoint1(String text, float x, float y, AGTextAlign align){
		basicTextDraw(text, x, y, align, 255f);
	}
	
	//draws with the given size, then restores the previous one
	public void drawTextAtPointWithSize1(String text, float x, float y, AGTextAlign align, float size){
		float previousSize = textSize;
		textSize = size;
		basicTextDraw(text, x, y, align, 255f);
		textSize = previousSize;
	}
	
	//draws with the given size and alpha, then restores the previous size
	public void drawTextAtPointWithSizeAndAlpha(String text, float x, float y, AGTextAlign align, float size, float alpha){
		float previousSize = textSize;
		textSize = size;
		basicTextDraw(text, x, y, align, alpha);
		textSize = previousSize;
	}
	
	//takes the values from other string
	public void drawTextInRect(AGText string){
		// Sizes are scaled by the shape ratio. Passes run as shadow, then stroke, then text, so
		// each later pass covers the earlier ones. The shadow is moved by its offset times
		// fontSize (offset 0.5 at size 2 moves it 1) and enlarged by shadowExtraSize times
		// fontSize. Empty editable text shows the placeholder instead, without shadow or stroke.
		float fontSize = string.getTextSize() * string.shape.size.ratio;
		chooseFont(string.fontStyle);
		if(string.getText().length() > 0){
			
			if(string.haveShadow){
				drawTextInRectFinal(string.getText(), string.shape.center.x + (string.shadowOffset.x) * fontSize, string.shape.center.y + (string.shadowOffset.y) * fontSize,  string.shape.size.width, string.shape.size.height, fontSize + string.shadowExtraSize * fontSize, string.alignment, string.getShadowColor(), string.shadowOffset.x, string.shadowOffset.y);
			}
			
			float stroke = string.strokeSize * fontSize;
			if(stroke > 0){
				drawStroke(string.getText(), string.shape.center.x, string.shape.center.y, stroke, string.shape.size.width, string.shape.size.height, fontSize, string.alignment, string.getStrokeColor(), string.shadowOffset.x, string.shadowOffset.y);
			}
			drawTextInRectFinal(string.getText(), string.shape.center.x, string.shape.center.y, string.shape.size.width, string.shape.size.height, fontSize, string.alignment, string.color, string.shadowOffset.x, string.shadowOffset.y);
		}
		else if(string.isEditable && string.placeHolder.lengt() > 0){
			drawTextInRectFinal(string.placeHolder.get(), string.shape.center.x, string.shape.center.y, string.shape.size.width, string.shape.size.height, fontSize, string.alignment, string.placeHolderColor, string.shadowOffset.x, string.shadowOffset.y);
		}
	}
	
	//draws a text in a rectangle at the layout specified by textAligment
	public void drawTextInRectWithValues(String v_text, AGTextAlign v_alignment, float x, float y, float width, float height, float v_fontSize, AGFontStyle v_fontStyle, AGColor v_textColor, AGColor shadowColor, float shadowOffsetX, float shadowOffsetY, float v_strokeSize, AGColor v_strokeColor){
		// Unlike drawTextInRect, the size is used as given. A null shadowColor skips the shadow
		// pass, and the stroke pass needs both a positive scaled size and a color.
		chooseFont(v_fontStyle);
		if(shadowColor != null){
			drawTextInRectFinal(v_text, x + shadowOffsetX * v_fontSize, y + shadowOffsetY * v_fontSize, width, height, v_fontSize, v_alignment, shadowColor, shadowOffsetX, shadowOffsetY);
		}
		
		float stroke = v_strokeSize * v_fontSize;
		if(stroke > 0 && v_strokeColor != null){
			drawStroke(v_text, x, y, stroke, width, height, v_fontSize, v_alignment, v_strokeColor, shadowOffsetX, shadowOffsetY);
		}
		
		drawTextInRectFinal(v_text, x, y, width, height, v_fontSize, v_alignment, v_textColor, shadowOffsetX, shadowOffsetY);
	}
	
	//draw a normal string in a rect with given properties
	public void drawTextInRectFinal(String text, float x, float y, float width, float height, float fontSize, AGTextAlign align, AGColor v_color, float shadowOffsetX, float shadowOffsetY){
		
		//auxiliar colors
		AGColor previousColor = AGColor.AGColorMake(textColor.r, textColor.g, textColor.b, textColor.getAlpha());
		
		// The anchor starts at the box center and is adjusted per alignment below.
		float newCenterX = x;
		float newCenterY = y;
		float previousSize = textSize;
		textSize = fontSize;
		textColor.set(v_color);//changes the color to the color specified
		//comprueba si ese string entra en el cuadro
		float textDistance = getTextWidth(text, fontTexture, fontSize);
		AGArrayList<AGBasicString> palabras = AGBasicString.split(text, " ");
		// Left alignments move the anchor to the box's left edge, right alignments to its right
		// edge, and centered ones keep x.
		if(align == AGTextAlign.Izquierda || align == AGTextAlign.IzquierdaCentrado) newCenterX -= width * 0.5f;
		if(align == AGTextAlign.Derecha || align == AGTextAlign.DerechaCentrado) newCenterX += width * 0.5f;
		// Center moves both coordinates back by the shadow offset times fontSize, and
		// SuperiorCentrado moves only x. This happens on every pass that receives the offsets.
		if(align == AGTextAlign.Center){
			newCenterX -= shadowOffsetX * fontSize;
			newCenterY -= shadowOffsetY * fontSize;
		}
		if(align == AGTextAlign.SuperiorCentrado) newCenterX -= shadowOffsetX * fontSize;
		if(textDistance > width && palabras.size() > 1){
			AGArrayList<AGBasicString> frases = new AGArrayList<AGBasicString>();
			float distance = 0;
			AGBasicString provisional = new AGBasicString("");
			int palabrasCount = 0;
			for(int index = 0; index < palabras.size(); index++){
				// A token that is exactly "\n" closes the current line and is never added to a
				// line itself.
				boolean isLineSpace = AGBasicString.compareStrings(palabras.get(index).get(), "\n");
				palabrasCount++;
				distance += this.getTextWidth(palabras.get(index).get(), fontTexture, fontSize);
				if((distance >= width && palabrasCount >= 1) || isLineSpace){
					distance = this.getTextWidth(palabras.get(index).get(), fontTexture, fontSize);
					if(provisional.lengt() > 0) provisional.set(AGBasicString.cut(provisional.get(), 0, provisional.lengt() - 1));
					frases.add(new AGBasicString(provisional.get()));
					provisional.set("");
					palabrasCount = 0;
				}
				
				if(!isLineSpace){
					provisional.set(AGBasicString.format("%@%@%@", provisional.get(), palabras.get(index).get(), " "));
					distance += this.getTextWidth(" ", fontTexture, fontSize);
					//comprueba si no quedo nada pendiente en provisional
					if (index == palabras.size() - 1){
						if(provisional.lengt() > 0) provisional.set(AGBasicString.cut(provisional.get(), 0, provisional.lengt() - 1));
						frases.add(new AGBasicString(provisional.get()));
					}
				}
				
			}
			// The lines are stacked from max downward in steps of charHeight * size *
			// heightSeparationRatio. With 3 lines, charHeight 20, size 1 and ratio 1, they sit at
			// y+20, y and y-20, centered on y.
			float max = newCenterY + fontTexture.charHeight() * textSize * (frases.size() - 1) * 0.5f;
			for(int index = 0; index < frases.size(); index++) basicTextDraw(frases.get(index).get(), newCenterX, max - fontTexture.charHeight() * index * textSize * fontTexture.getSelectedFont().heightSeparationRatio, align, textColor.getAlpha());
			AGTemplateFunctions.Delete(frases);
			AGTemplateFunctions.Delete(provisional);
		}
		else{
			// A single SuperiorCentrado line moves its anchor by half a scaled character height.
			if(align == AGTextAlign.SuperiorCentrado) newCenterY += fontTexture.charHeight() * textSize * 0.5f;
			basicTextDraw(text, newCenterX, newCenterY, align, textColor.getAlpha());
		}
		AGTemplateFunctions.Delete(palabras);
		
		// Restoring size and color keeps the shared state as the caller left it.
		textSize = previousSize;
		textColor.set(previousColor);
	}
	
	/**
	 * Draws four copies offset diagonally by 0.75 * stroke in each axis; stroke 4 gives offsets of
	 * ±3. The callers then draw the main text over the middle.
	 */
	public void drawStroke(String text, float x, float y, float stroke, float width, float height, float fontSize, AGTextAlign alignment, AGColor color, float shadowOffsetX, float shadowOffsetY){
		drawTextInRectFinal(text, x - (0.75f * stroke), y - (0.75f * stroke), width, height, fontSize, alignment, color, shadowOffsetX, shadowOffsetY);
		drawTextInRectFinal(text, x + (0.75f * stroke), y + (0.75f * stroke), width, height, fontSize, alignment, color, shadowOffsetX, shadowOffsetY);
		drawTextInRectFinal(text, x - (0.75f * stroke), y + (0.75f * stroke), width, height, fontSize, alignment, color, shadowOffsetX, shadowOffsetY);
		drawTextInRectFinal(text, x + (0.75f * stroke), y - (0.75f * stroke), width, height, fontSize, alignment, color, shadowOffsetX, shadowOffsetY);
	}
	
	/*
	funcion para anadir nuevos caracteres al diccionario de fonts
	*/
	
	public void addCharacters(String value){
		// Keeps only characters of value that are not already in the standard set. When there are
		// any, they are appended to the set and the texture is reloaded with them, so the
		// dictionary can find them.
		String finalChars = "";
		
		for(int i = 0; i < value.length(); i++){
			boolean esta = false;
			for(int j = 0; j < fontValuesStandard.get().length(); j++){
				if(AGBasicString.compareStrings(AGBasicString.cut(value, i, i + 1), AGBasicString.cut(fontValuesStandard.get(), j, j + 1))){
					esta = true;
				}
			}
			if(!esta){
				finalChars = AGBasicString.concatenate(finalChars, AGBasicString.cut(value, i, i + 1));
			}
		}
		if(finalChars.length() > 0){
			Log.e("SyroNo", "Added characters: " + finalChars + " to fonts");
			fontValuesStandard.set(AGBasicString.concatenate(fontValuesStandard.get(), finalChars));
			fontTexture.reloadTextureAddingCharacters(finalChars);
		}
	}
	
	/*
	function to filter a string
	*/
	
	public String filteredString(String string, int maxLength, String excludedCharacters){
		// The permitted set is the standard characters with each excluded character removed.
		String finalString = "";
		String permittedCharacters = fontValuesStandard.get();
		
		for(int i = 0; i < excludedCharacters.length(); i++){
			String caracter = AGBasicString.cut(excludedCharacters, i, i+1);
			permittedCharacters = AGBasicString.removeCharacter(permittedCharacters, caracter);
		}
		if(string != null && string.length() > 0){
			for(int i = 0; i < string.length(); i++){
				// Characters outside the permitted set are dropped and do not count toward
				// maxLength. For example, "Añb!" with "!" excluded and maxLength 2 gives "Añ". A
				// null or empty string gives "".
				if(finalString.length() < maxLength || maxLength == -1){ //-1 is no limit
					String caracter = AGBasicString.cut(string, i, i+1);
					if(AGBasicString.containsString(permittedCharacters, caracter)){
						finalString = AGBasicString.concatenate(finalString, caracter);
					}
				}
			}
		}
		return finalString;
	}
}
