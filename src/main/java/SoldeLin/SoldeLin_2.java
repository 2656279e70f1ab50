/*
 * Base handler for finished work whose success, image, Facebook and activity callbacks do nothing
 * here. handleConnection checks an HTTP reply through checkConnection and returns the parsed body,
 * or null when it is rejected.
 */
package SoldeLin;

import EvroZo.AGConnectionResponse;

import PelraNo.PelraNo_2;

import android.graphics.Bitmap;

import com.facebook.GraphResponse;

import org.apache.http.HttpResponse;

public class SoldeLin_2 extends PelraNo_2 {

	public void release() {
		super.release();
	}

	public void handle(boolean succeeded) {
	}

	public void handleImage(boolean succeeded, Bitmap v_image) {
	}
	
	public Object handleConnection(HttpResponse response, AGConnectionResponse responseType) {
		return AGConnectionResponse.checkConnection(response, null, responseType);
	}
		
	public void handleConnectionFB(GraphResponse response) {
	}

	public void handleActivity() {
	}
}
