/*
 * Builds a font atlas on top of AGTexture: every character of one string is drawn once per font
 * style into a shared bitmap, style after style going downward, and the whole bitmap is uploaded
 * through initWithData. For each style a dictionary maps one-character strings to their cell (x,
 * top, width, height), each divided by size.ratio. fonts, charHeights and dictionaries grow in the
 * order of fontNames, so selectedFont indexes all of them. Reloading redraws the whole atlas from
 * the stored styles and characters.
 */
package RalvoTix;

import TormeNex.AGArrayList;

import BradeTra.BradeTraBasic;

import ZalroLio.AGDictionary;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGFontStyle;

import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import QualeLin.AGBasicString;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;

public class AGTextureFont extends AGTexture
{
	
	/**
	 * The atlas characters, each drawn and keyed as a one-character string.
	 */
	protected AGBasicString fontCharacters = new AGBasicString(null);
	public AGArrayList<AGFontStyle> fontNames = new AGArrayList<AGFontStyle>();
	public AGArrayList<AGDictionary<String, BradeTraBasic>> dictionaries = new AGArrayList<AGDictionary<String,BradeTraBasic>>();
	public int selectedFont = 0;
	
	public AGArrayList<Typeface> fonts = new AGArrayList<Typeface>();
	
	/**
	 * Row height per style in ratio-independent units, at the same index as dictionaries.
	 */
	AGArrayList<Float> charHeights = new AGArrayList<Float>();
	
	public void release()
	{
		super.release();
		AGTemplateFunctions.Delete(fontCharacters);
		AGTemplateFunctions.Delete(fontNames);
		AGTemplateFunctions.Delete(dictionaries);
		AGTemplateFunctions.Delete(charHeights);

		AGTemplateFunctions.Delete(fonts);
	}
	
	/**
	 * Debug view that outlines every glyph cell with a white border and red interior. It flips y
	 * to canvasHeight minus the cell's top plus its style's row height, then draws the 1024x1024
	 * atlas in the top-left corner.
	 */
	public void drawFontTexture()
	{
		if(!loaded)
			return;
		
		AG.EM().DM().drawWithoutTexture();
		for(int idx = 0; idx<dictionaries.size(); ++idx)
		{
			AGDictionary<String, BradeTraBasic> dc = dictionaries.get(idx);
			for(int index = 0; index<fontCharacters.get().length(); ++index)
			{
				AG2DRectTexture tex = dc.objectForKey(fontCharacters.get().substring(index, index+1)).baseCaracter;
				AG2DRect r = AG2DRect.AG2DRectMake(tex.original.origin.x, tex.original.origin.y, tex.original.size.width, tex.original.size.height);
				float firstY = r.origin.y + charHeights.get(idx);
				r.origin.y = AG.EM().SCM().canvasHeight() - firstY;
				AG.EM().DM().drawInRect2(r, AGColor.AGColorWhite);
				AG2DRect rInterior = AG2DRect.AG2DRectMake(r.origin.x+1, r.origin.y+1, r.size.width-2, r.size.height-2);
				AG.EM().DM().drawInRect2(rInterior, AGColor.AGColorRed);
			}
		}
		AG.EM().DM().drawWithTexture(this);
		AG2DRect destino  = AG2DRect.AG2DRectMake(0, AG.EM().SCM().canvasHeight()-1024, 1024, 1024);
		AG2DRectTexture tex = AG2DRectTexture.AG2DRectTextureMake(0, 0, 1024, 1024, 1024, 1024);
		AG.EM().TM().drawInRectWithClip1(destino, tex);
	}
	
	/**
	 * Lays out one style's characters starting below extraY and returns the bottom of the last row
	 * used, where the next style begins. The row height is the bounds height of the entire
	 * character string plus extraHeight, and a character moves to a new row when it would pass
	 * size.width. With ratio 1, bounds height 20 and extraHeight 4, rows are 24 high and the first
	 * spans 0 to 24 when extraY is 0.
	 */
	public float addCharactersWithFont(AGFontStyle v_fontName, Paint paintk, Canvas can, float extraY)
	{
		Typeface font = Typeface.createFromAsset(AG.context.getAssets(), "fonts/"+v_fontName.fontName+".ttf");
		paintk.setTypeface(font);
		paintk.setTextSize(v_fontName.fontSize*size.ratio);
		fonts.add(font);
		// length starts at 1, leaving a one-pixel margin at the left of every row.
		float length = 1;
		Rect result = new Rect();
		paintk.getTextBounds(fontCharacters.get(), 0, fontCharacters.get().length(), result);
		float extraHeight = v_fontName.fontSize*v_fontName.extraHeightMultiplier*size.ratio;
		charHeights.add((result.height()+extraHeight)/size.ratio);
		
		float charHeight = result.height() + extraHeight;
		float y = charHeight + extraY;
		
		float extraWidth = v_fontName.fontSize*v_fontName.extraWidthMultiplier*size.ratio;
		
		Log.e("Extra width", "Extra width: " + extraHeight);
		AGDictionary<String, BradeTraBasic> dic = new AGDictionary<String, BradeTraBasic>();
		for(int i = 0; i<fontCharacters.get().length(); ++i)
		{
			String caracter = fontCharacters.get().substring(i, i+1); 
			float measured = paintk.measureText(caracter);
			if(length+measured+extraWidth > size.width)
			{
				y+=charHeight;
				length = 1;
			}
			
			// Cells are stored in unscaled units, so with ratio 2 a cell at x 41 with width 30 is
			// stored as 20.5 and 15.
			dic.add(caracter, new BradeTraBasic(length/size.ratio, (y-charHeight)/size.ratio, ((measured+extraWidth))/size.ratio, charHeight/size.ratio));
		
			// Each glyph is centred in its extraWidth padding and lifted above the row bottom by
			// 19% of the text height plus half of extraHeight.
			can.drawText(caracter, extraWidth*0.5f+length, y-(result.height()*0.19f)- extraHeight*0.5f, paintk);
			length+=measured+extraWidth;
		}

		dictionaries.add(dic);
		
		return y;
	}
	
	/**
	 * Rebuilds the whole atlas. v_fontNames becomes owned and the previous list is deleted first,
	 * so the list passed in must not be the current fontNames; reloadTexture passes a copy for
	 * that reason.
	 */
	public void loadFont(AGArrayList<AGFontStyle> v_fontNames, String v_fontCharacters)
	{
		loaded = false;
		if(fontNames != null)
			AGTemplateFunctions.Delete(fontNames);
		fontNames = v_fontNames;
		texName.set(fontNames.get(0).fontName);
		fontCharacters.set(v_fontCharacters);
		int textureSize = kMaxTextureSize;
		int scaleToApplyToRatio = 1;
		//Para resolucion alta es 2048, no hablo del ratio
	    if(useHighTexture() && canUseHighResolution)
	    {
	    	Log.e("Font Texture", "High Font");
			scaleToApplyToRatio*=2;
			textureSize = scaleToApplyToRatio*kMaxTextureSize;
	    }
	    
	    // Normally ratio 1 and a 1024 texture; the high-resolution branch doubles both.
	    size.setValues(textureSize, textureSize, scaleToApplyToRatio);
	
		// The ARGB_4444 bitmap is erased to transparent, so unused areas upload with zero alpha.
		Bitmap b = Bitmap.createBitmap(textureSize, textureSize, Bitmap.Config.ARGB_4444);
		Canvas can = new Canvas(b);
		b.eraseColor(0x00000000);
		
		Paint paintk = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);

		paintk.setStyle(Paint.Style.FILL);
		paintk.setColor(Color.WHITE);
		paintk.setTextAlign(Paint.Align.LEFT);

		// The parallel lists are emptied before addCharactersWithFont appends one entry per style.
		dictionaries.clear();
		fonts.clear();
		charHeights.clear();

		float y = 0;
		for(int index = 0; index<fontNames.size(); ++index)
		{
			y = addCharactersWithFont(fontNames.get(index), paintk, can, y);
		}
		
		initWithData(b, b.getWidth(), b.getHeight());
		
		b.recycle();
	}
	
	/**
	 * Ignores canReload and savedPixels and always redraws the atlas from fontNames and
	 * fontCharacters. Both are copied first because loadFont deletes the current list.
	 */
	@Override
	public void reloadTexture(boolean directReload)
	{
		if(texName.get() != null)
		{
			if(directReload)
			{
				AGArrayList<AGFontStyle> names = new AGArrayList<AGFontStyle>();
				for(int index = 0; index<fontNames.size(); ++index)
				{
					names.add(fontNames.get(index));
				}
				loadFont(names, fontCharacters.getCopy());
			}
			else
				reload = true;
		}
	}
	
	 /**
	  * The new atlas is built later, on the next update call, and loaded stays false until then.
	  */
	 public void reloadTextureAddingCharacters(String s)
	 {
		loaded = false;
		fontCharacters.set(AGBasicString.concatenate(fontCharacters.get(), s));
		reloadTexture(false);
	 }
	
	public AGDictionary<String, BradeTraBasic> dictionary()
	{
		return dictionaries.get(selectedFont); //Devuelve un diccionario
	}
	
	/**
	 * Indexes by the style's value field, so that value must equal the style's position in
	 * fontNames.
	 */
	public AGDictionary<String, BradeTraBasic> dictionaryByFont(AGFontStyle v_fontStyle)
	{
		return dictionaries.get(v_fontStyle.value);
	}
	
	public float charHeight()
	{
		return charHeights.get(selectedFont);
	}
	
	/**
	 * Compares by reference. If no entry is the same object, selectedFont keeps its old value and
	 * an error is logged.
	 */
	public void selectFont(AGFontStyle v_fontName)
	{
		boolean trobat = false;
		int index = 0;
		while(!trobat && index<fontNames.size())
		{
			if(v_fontName == fontNames.get(index))
			{
				trobat = true;
				selectedFont = index;
			}
			else
				++index;
		}
		
		if(!trobat)
			Log.e("AGTextureFont", "Font " + v_fontName.fontName + " no encontrada en la textura de fuentes");
	}
	
	public AGFontStyle getSelectedFont()
	{
		return fontNames.get(selectedFont);
	}
	
}
