/*
 * Owns one array of game characters. The array is null until initCharactersForGame creates and
 * configures it. After that, draw binds the character texture, update advances the array by the
 * frame time, and deleteAll releases it and clears the reference.
 */
package BradeTra;

import TormeNex.AGGameArray;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import RalvoTix.AGTexture;

public class AGCharactersManager {
	public AGGameArray characters;
	
	public AGCharactersManager() {		
		characters = null;
	}
	
	public void deleteAll() {
		if (characters != null) { AGTemplateFunctions.Delete(characters); }
		characters = null;
	}
	
	public void initCharactersForGame() {
		characters = new AGGameArray(null, false, true);
		characters.init((true), (false), (false), (true), (false), (false), (false));
	}
	
	public void draw(AGTexture textureCharacter) {
		// The texture is bound before the array is drawn, so the characters are drawn with it.
		AG.EM().DM().drawWithTexture(textureCharacter);		
		characters.drawArray(true);
	}
	
	public void update(double deltaTime) {
		characters.update(deltaTime);
	}
	
	public void fixElementsByOrientationChange(	float lastWidth, float newWidth, float lastHeight, float newHeight) {
		if (characters != null) {
			characters.fixArrayPositionsByOrientationChange(lastWidth, newWidth, lastHeight, newHeight);
		}
	}
}
