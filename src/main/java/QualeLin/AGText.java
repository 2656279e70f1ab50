/*
 * Shows a line of text inside a rectangle, drawn by the shared font engine, and can open a native
 * Android text field so the user can edit it. update moves the text size, shadow colour and stroke
 * colour a step toward their target values each frame. doActivity calls editString, which on the
 * UI thread overlays a filtered EditText, shows the keyboard, stores the field in the static
 * textFieldRef and adds the TextInput menu. finishEditing commits the edit: it reads that field,
 * filters the string, stores it, optionally saves it under saveKey, then closes the field and
 * removes the menu. So finishEditing only works while the field opened by editString is still in
 * textFieldRef.
 */
package QualeLin;

import QuavaNo.AGBannersManager;

import RenlaLio.AGButton;

import AGConstants.AGConstants_2;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGFontStyle;
import VelmeVo.AGMovementStyle;
import VelmeVo.AGTextAlign;

import ZaltaZa.AGInformationManager;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenus;

import ElveVik.ElveVik_2;

import NorleTix.GMFont;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The base is built with a null texture, so draw does nothing and all output comes from drawText.
 * Touch stays off until prepareForEdit turns it on.
 */
public class AGText extends AGButton
{
    public final static String TAG = AGText.class.getSimpleName();

    /**
     * Only one edit field exists at a time across all instances. It is set at the end of
     * editString's UI runnable and nulled by closeTextField, and finishEditing reads it without a
     * null check.
     */
    public static EditText textFieldRef = null;

    /**
     * An inner, non-static class, so each field keeps a reference to the AGText it edits and can
     * commit to it when Back is pressed.
     */
    public class ExtendedEditText extends EditText
    {
        AGText stringRef;

        public ExtendedEditText(Context context, AGText v_stringRef)
        {
            super(context);
            stringRef = v_stringRef;
        }

        @Override
        public boolean onKeyPreIme(int keyCode, KeyEvent event)
        {
            boolean returnValue;

            // Back reaches onKeyPreIme before the keyboard consumes it. The event is dispatched to
            // the view's normal key handling and the edit is then committed, so Back saves the
            // typed text instead of dropping it. Returning false lets normal processing continue.
            if(event.getKeyCode() == KeyEvent.KEYCODE_BACK)
            {
                dispatchKeyEvent(event);
                stringRef.finishEditing();
                returnValue = false;
            }
            else
                returnValue = super.onKeyPreIme(keyCode, event);

            return returnValue;
        }
    }

    /**
     * Owned by this object: release deletes it, and setBasicString deletes it before taking a
     * replacement.
     */
    public AGBasicString text;

    public AGColor placeHolderColor;
    public AGBasicString placeHolder;
    public boolean isEditable;
    /**
     * -1 means no limit. Any value of 0 or more adds a LengthFilter in editString and is also
     * passed to filteredString.
     */
    public int maxLength;
    /**
     * Wraps null by default, and finishEditing saves to AGInformationManager only when the key is
     * non-null.
     */
    public AGBasicString saveKey;
    /**
     * Passed to filteredString both while typing and on commit.
     */
    public AGBasicString excludedCharacters;

    private float textSize; // Porcentaje respecto al tamaño del string de la fuente.
    /**
     * The target that update moves textSize toward. setTextSizeAndObjective sets both to the same
     * value.
     */
    private float textSizeObjective;

    public AGFontStyle fontStyle;

    public AGTextAlign alignment;

    private AGColor shadowColor;
    /**
     * Shadow colour moves toward this only while haveShadow is true. Otherwise both stay as last
     * set.
     */
    private AGColor shadowColorObjective;

    /**
     * A value above zero turns on the per-frame stroke colour animation in update. The Clean and
     * NoStroke colour styles set it to zero.
     */
    public float strokeSize;
    private AGColor strokeColor;
    private AGColor strokeColorObjective;

    public AGText(AG2DPoint v_center, AG2DSize textArea, String v_text)
    {
        super(AGConstants_2.textureNull,v_center);

        setCanTouch(false);
        setSizeToAdd(0.0f);

        text = new AGBasicString(v_text);

        placeHolderColor = AGColor.AGColorDarkGrey;
        placeHolder = new AGBasicString("");
        isEditable = false;
        maxLength = -1;
        saveKey = new AGBasicString(null);
        excludedCharacters = new AGBasicString("");

        // textArea is consumed: its values are copied into shape.size and the object is then
        // deleted, so callers must not reuse it.
        shape.size.set(textArea);
        AGTemplateFunctions.Delete(textArea);

        textSize = 1.0f;
        textSizeObjective = 1.0f;
        fontStyle = AGFontStyle.get(GMFont.Constants.Foo);
        // Runs after textSize and fontStyle are set, because the font engine measures this object
        // to produce the size.
        calculateTextSize();
        alignment = AGTextAlign.Center;

        shadowColor = AGColor.AGColorMake(0.0f,0.0f,0.0f,255.0f);
        shadowColorObjective = AGColor.AGColorMake(0.0f,0.0f,0.0f,255.0f);
        // Default offset for a new instance. colorize replaces it with (2, -3).
        shadowOffset.setValues(2.0f,-1.5f);
        shadowExtraSize = 0.0f;
        haveShadow = true;

        strokeSize = 0.0f;
        strokeColor = AGColor.AGColorMake(0.0f,0.0f,0.0f,255.0f);
        strokeColorObjective = AGColor.AGColorMake(0.0f,0.0f,0.0f,255.0f);
    }

    @Override
    public void release()
    {
        // Deletes only the strings this class owns, then lets the base release its own resources.
        AGTemplateFunctions.Delete(text);

        AGTemplateFunctions.Delete(placeHolder);
        AGTemplateFunctions.Delete(saveKey);
        AGTemplateFunctions.Delete(excludedCharacters);

        super.release();
    }

    @Override
    public AGText copy()
    {
        // Passes copies of the centre and size, since the constructor deletes the size it
        // receives. init then copies everything else.
        AGText toReturn = new AGText(shape.center.copy(),shape.size.copy(),text.get());
        toReturn.init(this);
        return(toReturn);
    }

    /**
     * Text content and colour values are copied into this object's own instances, while fontStyle
     * and alignment references are shared. Placeholder, maxLength, saveKey, excludedCharacters and
     * isEditable keep their constructor defaults, so a copy is not editable until prepareForEdit
     * is called.
     */
    public void init(AGText value)
    {
        super.init(value);

        textSize = value.textSize;
        textSizeObjective = value.textSizeObjective;

        text.set(value.text.get());

        shadowColor.set(value.shadowColor);
        shadowColorObjective.set(value.shadowColorObjective);
        shadowOffset.set(value.shadowOffset);
        shadowExtraSize = value.shadowExtraSize;
        haveShadow = value.haveShadow;

        strokeSize = value.strokeSize;
        strokeColor.set(value.strokeColor);
        strokeColorObjective.set(value.strokeColorObjective);

        fontStyle = value.fontStyle;

        alignment = value.alignment;
    }

    /**
     * Opens the native editor each time the base class invokes the activity, and always reports it
     * as handled.
     */
    @Override
    public boolean doActivity()
    {
        editString();

        return(true);
    }

    @Override
    public void draw()
    {}

    @Override
    public void drawText()
    {
        // A null text, a hidden state or an off-screen rectangle skip both the base and the text.
        if(text != null && !isHidden && isInScreen())
        {
            drawBase();
            AG.EM().FONT().drawTextInRect(this);
        }
    }

    /**
     * Size and colour steps are scaled by frame time and updateSpeed. For example, colorSpeed 2,
     * deltaTime 0.016 and updateSpeed 1 give a step of 0.032 per channel this frame. Each of r, g,
     * b and alpha is moved separately with a constant step.
     */
    @Override
    public void update(double deltaTime)
    {
        super.update(deltaTime);

        // Skips the call once the size has reached its target.
        if(textSize != textSizeObjective)
            textSize = GarraRel_2.aproximaValores(textSize,textSizeObjective,sizeSpeed  * (float)deltaTime * updateSpeed,AGMovementStyle.Constant);

        if(haveShadow)
        {
            shadowColor.r = GarraRel_2.aproximaValores(shadowColor.r,shadowColorObjective.r,colorSpeed  * (float)deltaTime * updateSpeed,AGMovementStyle.Constant);
            shadowColor.g = GarraRel_2.aproximaValores(shadowColor.g,shadowColorObjective.g,colorSpeed  * (float)deltaTime * updateSpeed,AGMovementStyle.Constant);
            shadowColor.b = GarraRel_2.aproximaValores(shadowColor.b,shadowColorObjective.b,colorSpeed  * (float)deltaTime * updateSpeed,AGMovementStyle.Constant);
            shadowColor.setAlpha(GarraRel_2.aproximaValores(shadowColor.getAlpha(),shadowColorObjective.getAlpha(),colorSpeed  * (float)deltaTime * updateSpeed,AGMovementStyle.Constant));
        }

        // Stroke colours are only animated while a stroke is drawn.
        if(strokeSize > 0.0f)
        {
            strokeColor.r = GarraRel_2.aproximaValores(strokeColor.r,strokeColorObjective.r,colorSpeed  * (float)deltaTime * updateSpeed,AGMovementStyle.Constant);
            strokeColor.g = GarraRel_2.aproximaValores(strokeColor.g,strokeColorObjective.g,colorSpeed  * (float)deltaTime * updateSpeed,AGMovementStyle.Constant);
            strokeColor.b = GarraRel_2.aproximaValores(strokeColor.b,strokeColorObjective.b,colorSpeed  * (float)deltaTime * updateSpeed,AGMovementStyle.Constant);
            strokeColor.setAlpha(GarraRel_2.aproximaValores(strokeColor.getAlpha(),strokeColorObjective.getAlpha(),colorSpeed  * (float)deltaTime * updateSpeed,AGMovementStyle.Constant));
        }
    }

    /**
     * Scales the shadow's current and target colours together with the base colours. Stroke
     * colours are left as they are.
     */
    @Override
    public void applyColorAndObjectiveValue(float value)
    {
        super.applyColorAndObjectiveValue(value);
        shadowColor.applyColorMultiplier(value);
        shadowColorObjective.applyColorMultiplier(value);
    }

    /**
     * Shifts the current stroke and shadow colours by the same amounts as the base colour. Their
     * targets are unchanged; addColorsObjectives shifts those.
     */
    @Override
    public void addColors(float red, float green, float blue, float alpha)
    {
        super.addColors(red,green,blue,alpha);

        strokeColor.add(red,green,blue,alpha);
        shadowColor.add(red,green,blue,alpha);
    }

    @Override
    public void addColorsObjectives(float red, float green, float blue, float alpha)
    {
        super.addColorsObjectives(red,green,blue,alpha);

        strokeColorObjective.add(red,green,blue,alpha);
        shadowColorObjective.add(red,green,blue,alpha);
    }

    /**
     * Returns the live instance, so changing it changes the drawn shadow directly.
     */
    public AGColor getShadowColor()
    {
        return(shadowColor);
    }

    /**
     * Copies the values into the owned colour. The caller's object is not kept.
     */
    public void setShadowColor(AGColor value)
    {
        shadowColor.set(value);
    }

    public void setShadowColorObjective(AGColor value)
    {
        shadowColorObjective.set(value);
    }

    /**
     * Sets current and target together, so the colour applies at once instead of through update's
     * per-frame steps.
     */
    public void setShadowColorAndObjective(AGColor value)
    {
        setShadowColor(value);
        setShadowColorObjective(value);
    }

    public AGColor getStrokeColor()
    {
        return(strokeColor);
    }

    public void setStrokeColor(AGColor value)
    {
        strokeColor.set(value);
    }

    public void setStrokeColorObjective(AGColor value)
    {
        strokeColorObjective.set(value);
    }

    public void setStrokeColorAndObjective(AGColor value)
    {
        setStrokeColor(value);
        setStrokeColorObjective(value);
    }

    public AGBasicString getAGBasicString()
    {
        return(text);
    }

    /**
     * Deletes the current string and takes ownership of value. A null value makes drawText draw
     * nothing.
     */
    public void setBasicString(AGBasicString value)
    {
        if(text != null)
        {
            AGTemplateFunctions.Delete(text);
            text = null;
        }

        text = value;
    }

    public String getText()
    {
        return(text.get());
    }

    /**
     * Re-applies the current size so that it shrinks if the new text no longer fits. For example,
     * with textSize 0.8, a longer string that fits at 0.6 sets both values to 0.6. A shorter
     * string that would fit at 1.2 keeps 0.8, because the size never grows here.
     */
    @Override
    public void setText(String value)
    {
        text.set(value);

        setTextSizeAndObjective(textSize);
    }

    /**
     * Resets size and target to the font engine's fitted size. It is skipped when the wrapped
     * string is null.
     */
    public void calculateTextSize()
    {
        if(text.get() != null)
            setTextSizeAndObjective(AG.EM().FONT().calculateTextSize(this));
    }

    /**
     * Converts the relative size to a size for the Android field. For example, fontSize 20,
     * textSize 0.5, ratio 1.5 and screenRatio 1 give 15.
     */
    public float fontEditSize()
    {
        return( (fontStyle.fontSize * textSize * shape.size.ratio) / AG.EM().SCM().screenRatio );
    }

    @Override
    public float getTextSize()
    {
        return(textSize);
    }

    /**
     * The font engine's selected font is shared, so this selects this object's font, measures, and
     * restores the previous selection so other text is unaffected.
     */
    public float getWidth()
    {
        AGFontStyle previous = AG.EM().FONT().fontTexture.getSelectedFont();

        AG.EM().FONT().fontTexture.selectFont(fontStyle);
        float width = AG.EM().FONT().getTextWidthForText(this);
        AG.EM().FONT().fontTexture.selectFont(previous);

        return(width);
    }

    @Override
    public void setTextSize(float value)
    {
        textSize = value;
    }

    @Override
    public void setTextSizeObjective(float value)
    {
        textSizeObjective = value;
    }

    /**
     * Caps the requested size at the fitted size. For example, asking for 1.0 when the fitted size
     * is 0.7 stores 0.7 in both fields, while asking for 0.5 stores 0.5.
     */
    @Override
    public void setTextSizeAndObjective(float value)
    {
        textSize = value;

        float recomended = AG.EM().FONT().calculateTextSize(this);

        if(recomended < value)
            textSize = recomended;

        textSizeObjective = textSize;
    }

    /**
     * Static, so it closes whichever field is open. The work runs on the UI thread because it
     * touches Android views.
     */
    static public void closeTextField()
    {
        AG.mainActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(textFieldRef != null)
                {
                    textFieldRef.clearFocus(); // Es importate!
                    InputMethodManager inputMethodManager = (InputMethodManager)AG.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(textFieldRef.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
                }

                // Every view in the text layout is removed, not only the field, and this happens
                // even when no field reference is held.
                View textLayout = AG.mainActivity.getWindow().findViewById(ElveVik_2.textLayoutId);
                ((ViewGroup)textLayout).removeAllViews();

                textFieldRef = null;

                // Restores the banners that editString hid.
                AGBannersManager.shared().unhideBanners();
            }
        });
    }

    /**
     * Must run while textFieldRef still holds the field created by editString, because it is read
     * without a check.
     */
    public void finishEditing()
    {
        String finalString = textFieldRef.getText().toString();

        if(finalString == null)
            finalString = "";

        // Filters again on commit with the same maxLength and excluded characters as the typing
        // filter. setText then refits the size to the new text.
        setText(AG.EM().FONT().filteredString(finalString,maxLength,excludedCharacters.get()));
        if(saveKey.get() != null)
            AGInformationManager.saveString(saveKey.get(),getText());

        AGText.closeTextField();

        // Removes the menu that editString added.
        AG.EM().MM().removeMenu(AGMenus.Constants.TextInput.value);
    }

    public void editString()
    {
        // Captured as final so that the anonymous filter, listener and runnable can reach this
        // instance.
        final AGText stringToEdit = this;

        // View creation and keyboard calls must happen on Android's UI thread, so the whole setup
        // is posted there.
        AG.mainActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AGBannersManager.shared().hideBanners();

                final EditText inputTextField = new ExtendedEditText(AG.context,stringToEdit);

                InputFilter inputFilter = new InputFilter()
                {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
                    {
                        // The filter sees only the inserted chunk. If filtering leaves it
                        // unchanged, null accepts it. Otherwise the replaced range of the existing
                        // text is returned, so the entire insertion is rejected. For example,
                        // pasting "ab" where "b" is excluded inserts nothing, not "a".
                        String filteredString = AG.EM().FONT().filteredString(source.toString(),stringToEdit.maxLength,stringToEdit.excludedCharacters.get());
                        return(AGBasicString.compareStrings(filteredString,source.toString()) ? null : dest.subSequence(dstart, dend));
                    }
                };

                InputFilter filterArray[];
                // maxLength 10 gives two filters, the second being LengthFilter(10), while -1
                // gives only the custom filter. A value of 0 blocks all input.
                if(stringToEdit.maxLength >= 0)
                    filterArray = new InputFilter[2];
                else
                    filterArray = new InputFilter[1];

                filterArray[0] = inputFilter;

                if(stringToEdit.maxLength >= 0)
                    filterArray[1] = new InputFilter.LengthFilter(stringToEdit.maxLength);

                inputTextField.setFilters(filterArray);

                inputTextField.setOnEditorActionListener(new TextView.OnEditorActionListener()
                {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
                    {
                        boolean handled = false;

                        // IME actions can arrive with a null event, so only a real Enter key-down
                        // counts as handled.
                        if(event != null)
                            handled = (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER);

                        // Search, Done or Enter all commit. Returning false keeps the default
                        // action handling.
                        if((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE) || handled)
                            stringToEdit.finishEditing();

                        return(false);
                    }
                });

                // Opaque ARGB values for the field's white background, black text and grey hint.
                int backColor = 0xFFFFFFFF;
                int textColor = 0xFF000000;
                int hintColor = 0xFF888888;
                inputTextField.setBackgroundColor(backColor);
                inputTextField.setTextColor(textColor);
                inputTextField.setHintTextColor(hintColor);
                inputTextField.setGravity(Gravity.CENTER);
                inputTextField.setSingleLine(true);

                inputTextField.setTypeface(AG.EM().FONT().fontTexture.fonts.get(stringToEdit.fontStyle.value));

                // The field is 70% of the shorter device side wide, and twice the text size times
                // density high. For example, a 1080 short side gives a width of 756, and a size of
                // 15 at density 3 gives a height of 90.
                float textSize = stringToEdit.fontEditSize();
                float minSide = AGMath.minFloat(AG.EM().SCM().deviceWidth(),AG.EM().SCM().deviceHeight());
                float width = minSide * 0.7f;
                float height = textSize * 2.0f * AG.EM().SCM().screenDensity;
                inputTextField.setTextSize(textSize);

                // Replaces a null string with an empty one before it is handed to the field.
                if(stringToEdit.text.text == null)
                    stringToEdit.text.set("");
                inputTextField.setText(stringToEdit.text.get());

                inputTextField.setHint(stringToEdit.placeHolder.get());

                RelativeLayout layout = (RelativeLayout)AG.mainActivity.findViewById(ElveVik_2.textLayoutId);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)width,(int)height);
                // -1 is RelativeLayout's true value, so this rule centres the field in the layout.
                params.addRule(RelativeLayout.CENTER_IN_PARENT,-1);

                layout.addView(inputTextField,params);

                // The field must be focusable and focused before the soft keyboard is requested
                // for it.
                inputTextField.setFocusableInTouchMode(true);
                inputTextField.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager)AG.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(inputTextField,InputMethodManager.SHOW_IMPLICIT);

                // Stored last, after the field is fully set up. finishEditing reads this
                // reference.
                AGText.textFieldRef = inputTextField;

                // Set before the TextInput menu is added. finishEditing later removes that menu.
                AGMenus.stringRef = stringToEdit;
                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.TextInput),true);
            }
        });
    }

    /**
     * Turns on touch and sets the edit options. Pass -1 for no length limit and null to skip
     * saving. This does not load any previously saved value.
     */
    public void prepareForEdit(String v_placeHolder, int v_maxLength, String v_saveKey)
    {
        isEditable = true;
        setCanTouch(true);

        placeHolder.set(v_placeHolder);
        maxLength = v_maxLength;
        saveKey.set(v_saveKey);
    }

    /**
     * Stroke width and shadow offset are applied first, then the chosen style sets text, stroke
     * and shadow colours at once. NoStroke styles reset the stroke to zero and the shadow's x
     * offset to zero but keep y. Clean styles turn off both shadow and stroke. No style sets
     * haveShadow back to true, so a shadow switched off by a Clean style stays off. An unlisted
     * style keeps the colours but still takes the new width and offset.
     */
    public void colorizeWithValues(AGColor.Constants colorStyle, float v_strokeWidth, float xShadowOffset, float yShadowOffset)
    {
        strokeSize = v_strokeWidth;
        shadowOffset.setValues(xShadowOffset,yShadowOffset);

        switch(colorStyle)
        {
            case Yellow_Brown:
                setColorAndObjective(AGColor.fontNoStrokeYellow_BrownCombinationText);
                setStrokeColorAndObjective(AGColor.fontNoStrokeYellow_BrownCombinationShadow);
                setShadowColorAndObjective(AGColor.fontNoStrokeYellow_BrownCombinationShadow);
                break;

            case White_DarkBlue:
                setColorAndObjective(AGColor.AGColorWhite);
                setStrokeColorAndObjective(AGColor.fontNoStrokeWhiteBlue_DarkBlueCombinationShadow);
                setShadowColorAndObjective(AGColor.fontNoStrokeWhiteBlue_DarkBlueCombinationShadow);
                break;

            case Blue:
                setColorAndObjective(AGColor.fontBlueCombinationText);
                setStrokeColorAndObjective(AGColor.fontBlueCombinationStroke);
                setShadowColorAndObjective(AGColor.fontBlueCombinationShadow);
                break;

            case StrongBlue:
                setColorAndObjective(AGColor.fontStrongBlueCombinationText);
                setStrokeColorAndObjective(AGColor.fontStrongBlueCombinationStroke);
                setShadowColorAndObjective(AGColor.fontStrongBlueCombinationShadow);
                break;

            case Cyan:
                setColorAndObjective(AGColor.fontCyanCombinationText);
                setStrokeColorAndObjective(AGColor.fontCyanCombinationStroke);
                setShadowColorAndObjective(AGColor.fontCyanCombinationShadow);
                break;

            case Red:
                setColorAndObjective(AGColor.fontRedCombinationText);
                setStrokeColorAndObjective(AGColor.fontRedCombinationStroke);
                setShadowColorAndObjective(AGColor.fontRedCombinationShadow);
                break;

            case StrongRed:
                setColorAndObjective(AGColor.fontStrongRedCombinationText);
                setStrokeColorAndObjective(AGColor.fontStrongRedCombinationStroke);
                setShadowColorAndObjective(AGColor.fontStrongRedCombinationShadow);
                break;

            case Green:
                setColorAndObjective(AGColor.fontGreenCombinationText);
                setStrokeColorAndObjective(AGColor.fontGreenCombinationStroke);
                setShadowColorAndObjective(AGColor.fontGreenCombinationShadow);
                break;

            case StrongGreen:
                setColorAndObjective(AGColor.fontStrongGreenCombinationText);
                setStrokeColorAndObjective(AGColor.fontStrongGreenCombinationStroke);
                setShadowColorAndObjective(AGColor.fontStrongGreenCombinationShadow);
                break;

            case Yellow:
                setColorAndObjective(AGColor.fontYellowCombinationText);
                setStrokeColorAndObjective(AGColor.fontYellowCombinationStroke);
                setShadowColorAndObjective(AGColor.fontYellowCombinationShadow);
                break;

            case White_Brown:
                setColorAndObjective(AGColor.fontWhite_BrownCombinationText);
                setStrokeColorAndObjective(AGColor.fontWhite_BrownCombinationStroke);
                setShadowColorAndObjective(AGColor.fontWhite_BrownCombinationShadow);
                break;

            case Grey:
                setColorAndObjective(AGColor.fontGreyCombinationText);
                setStrokeColorAndObjective(AGColor.fontGreyCombinationStroke);
                setShadowColorAndObjective(AGColor.fontGreyCombinationShadow);
                break;

            case Lilac:
                setColorAndObjective(AGColor.fontLilacCombinationText);
                setStrokeColorAndObjective(AGColor.fontLilacCombinationStroke);
                setShadowColorAndObjective(AGColor.fontLilacCombinationShadow);
                break;

            // The stroke is dropped and the shadow sits directly under the text, for example
            // giving offset (0, -3) when called from colorize.
            case NoStrokeYellow_Brown:
                strokeSize = 0.0f;
                shadowOffset.x = 0.0f;
                setColorAndObjective(AGColor.fontNoStrokeYellow_BrownCombinationText);
                setShadowColorAndObjective(AGColor.fontNoStrokeYellow_BrownCombinationShadow);
                break;

            case NoStrokeWhiteBlue_DarkBlue:
                strokeSize = 0.0f;
                shadowOffset.x = 0.0f;
                setColorAndObjective(AGColor.fontBlueCombinationText);
                setShadowColorAndObjective(AGColor.fontNoStrokeWhiteBlue_DarkBlueCombinationShadow);
                break;

            case NoStrokeWhite_StrongGreen:
                strokeSize = 0.0f;
                shadowOffset.x = 0.0f;
                setColorAndObjective(AGColor.AGColorWhite);
                setShadowColorAndObjective(AGColor.fontStrongGreenCombinationShadow);
                break;

            case NoStrokeWhite_DarkOrange:
                strokeSize = 0.0f;
                shadowOffset.x = 0.0f;
                setColorAndObjective(AGColor.AGColorWhite);
                setShadowColorAndObjective(AGColor.fontNoStrokeWhite_DarkOrangeShadow);
                break;

            case NoStrokeWhite_MidDarkBlue:
                strokeSize = 0.0f;
                shadowOffset.x = 0.0f;
                setColorAndObjective(AGColor.AGColorWhite);
                setShadowColorAndObjective(AGColor.fontNoStrokeWhite_MidDarkBlue);
                break;

            case NoStrokeWhite_DarkRed:
                strokeSize = 0.0f;
                shadowOffset.x = 0.0f;
                setColorAndObjective(AGColor.AGColorWhite);
                setShadowColorAndObjective(AGColor.AGColorDarkRed);
                break;

            // Plain text with no shadow and no stroke, so update no longer animates either colour.
            case CleanBlack:
                haveShadow = false;
                strokeSize = 0.0f;
                setColorAndObjective(AGColor.AGColorBlack);
                break;

            case CleanGrey_109_137_153:
                haveShadow = false;
                strokeSize = 0.0f;
                setColorAndObjective(AGColor.AGColorGrey_109_137_153);
                break;

            case CleanGrey_93_101_111:
                haveShadow = false;
                strokeSize = 0.0f;
                setColorAndObjective(AGColor.AGColorGrey_93_101_111);
                break;

            default:
                break;
        }

    }

    /**
     * Uses a stroke of 1 and a shadow offset of (2, -3) for the chosen style.
     */
    public void colorize(AGColor.Constants colorStyle)
    {
        colorizeWithValues(colorStyle,1.0f,2.0f,-3.0f);
    }
}
