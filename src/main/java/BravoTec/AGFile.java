/*
 * Reads text files bundled as application assets through the shared AG.context. fileExists probes
 * an asset by opening and closing it, and getDataOfFile runs that probe before reading the whole
 * asset line by line into one string.
 */
package BravoTec;

import RalnoLix.AG;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AGFile {
	
	static public String getDataOfFile(String nombreFichero){
		// Stays null when the probe fails. Once the probe succeeds it starts as "", so a read
		// error returns the lines gathered so far.
		String text2 = null;
		if(fileExists(nombreFichero)){
			text2 = "";
			InputStream inputStream = null;
			try{
				inputStream = AG.context.getAssets().open(nombreFichero);
				BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
			    String line;
	
			    while((line = in.readLine()) != null) {
			    	// readLine drops line terminators, so every line, the last one too, gets "\n"
			    	// back: "a\r\nb" becomes "a\nb\n".
			    	text2 = text2 + line + "\n";
			    }
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			finally {
				if(inputStream != null) {
					try { inputStream.close(); } catch (IOException e) {}
				}
			}
		}
		
		return text2;
	}
	
	/**
	 * Any IOException from open counts as absent, and a stream that did open is closed at once.
	 */
	static public boolean fileExists(String nombreArchivo){
		InputStream  inpStream = null;
		boolean exist = false;
		AssetManager mg = AG.context.getResources().getAssets();

		try
		{
			inpStream = mg.open(nombreArchivo);
			if(inpStream != null) exist = true;
		}
		catch (IOException e) {
		}
		finally {
			if(inpStream != null) {
				try { inpStream.close(); } catch (IOException e) {}
			}
		}

		return exist;
	}
	
}
