package TormeNex;

import CybeNo.AGDrawManager;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;

import RalvoTix.AGTexture;

/**
 * Holds a layer of elements plus flags that say which engine passes act on it. Every flag stays
 * false until init, so a new array ignores touches, updates, banners and the rest.
 */
public class AGGameArray extends AGArrayList<AGElement> {
	
	//PATRÓN DE CADA ARRAY
	
	//Propiedades
	public boolean initiated = false;
	
	public boolean isAffectedByTouches = false;
	public boolean isAffectedByZoom = false;
	public boolean isAffectedByScrolling = false;
	public boolean isAffectedByUpdate = false;
	public boolean isAffectedByBanner = false;
	public boolean isAffectedByOrientationChange = false;
	public boolean isAffectedByReset = false;
	
	public AGTexture refTexture = null;
	public boolean isTextDrawable = false;
	public boolean isTextureDrawable = false;
	
	
    /**
     * Constructor de un array que procesa elementos dentro
     * Requiere una textura por si acaso (avisar)
     * Pide si es Drawable de texto o no
     * Pide si es Drawable de textura o no
     *
     * @param v_tex Textura que la siguiente capa del elemento requiere
     * @param v_textDrawable Para avisar si dibuja texto
     * @param v_textureDrawable Para avisar si dibuja textura
     */
	public AGGameArray(AGTexture v_tex, boolean v_textDrawable, boolean v_textureDrawable) {
		super ();
		refTexture = v_tex;
		isTextDrawable = v_textDrawable;	//Esto es sobre un dibujado de un Array que tiene ambos
		isTextureDrawable = v_textureDrawable;
	}
	
	/**
     * Va a setear todas las variables de comportamiento
     * NO se usa super.init
     *
     * @param v_touch El array va a ser afectado por touches
     * @param v_zoom El array va a ser afectado por zoom
     * @param v_scrolling El array va a ser afectado por Scrolling
     * @param v_update El array va a ser afectado por Updates
     * @param v_banner El array va a ser afectado por Eventos de Banner
     * @param v_orientationChange El array va a ser afectado por cambio de orientación
     * @param v_reset El array va a ser afectado si la Escena afectada a ese array hechan un pause / resume
     */
	public void init (boolean v_touch, boolean v_zoom, boolean v_scrolling, boolean v_update, boolean v_banner, boolean v_orientationChange, boolean v_reset) {
		initiated = true;
		isAffectedByTouches = v_touch;
		isAffectedByZoom = v_zoom;
		isAffectedByScrolling = v_scrolling;
		isAffectedByUpdate = v_update;
		isAffectedByBanner = v_banner;
		isAffectedByOrientationChange = v_orientationChange;
		isAffectedByReset = v_reset;
	}
	
    /**************************************************************************************************************************
     * PROCESAMIENTO DE ARRAYS POR LOS MANAGER Y COSAS ASI
     **************************************************************************************************************************/ 
	
    /**
     * Un metodo que lo que hace es dibujar toda la textura en caso de ser pedido, o de lo contrario dibuja todo el texto
     *
     *@param v_textura Si es true dibuja la textura, si es false dibuja el texto
     *@param desde Indice donde empieza el Draw
     *@param hasta indice donde se detiene el draw
     */
	public void drawArrayLimited(boolean v_textura, int desde, int hasta) {
		// desde is inclusive and hasta exclusive, and both must lie within 0..size() because every
		// index is read with get(i).
		for (int i = desde; i < hasta; i++) {
			if (v_textura) {
				get(i).draw();
			} else {
				get(i).drawText();
			}
		}
	}
	
	
    /**
     * Un metodo que lo que hace es dibujar toda la textura en caso de ser pedido, o de lo contrario dibuja todo el texto
     *
     *@param drawTexture En caso de que sea true va a dibujar la textura, si fuera false va a dibujar el texto
     */
	public void drawArray(boolean drawTexture) {
		// On a text pass (drawTexture false), or when refTexture is null, no texture is bound and
		// every element is drawn.
		boolean usesTexture = true;
		AGTexture ref = null;
		if (drawTexture && (refTexture != null)) {
			// If the texture reports it cannot be used, nothing in the array is drawn on this
			// pass.
			usesTexture = refTexture.canUse();
			if (usesTexture) {
				// The texture currently bound in the draw manager is saved here and bound again
				// after this array, so later layers keep it.
				ref = AGDrawManager.refTexture;	
				AG.EM().DM().drawWithTexture(refTexture);
			}
		}
		if (usesTexture) drawArrayLimited (drawTexture,0,size());
		if ((ref != null) && (usesTexture)) AG.EM().DM().drawWithTexture(ref);
	}
	
    /**
     * Metodo que dibuja el array a un limite
     *
     *@param desde La posicion de inicio de dibujado
     *@param hasta La posicion de fin del dibujado (si es igual al anterior no dibuja nada)
     */
	public void drawLimited (int desde, int hasta) {
		// An empty or reversed range, or a negative start, draws nothing and leaves the camera
		// alone.
		if ((hasta > desde) && (desde >= 0)) {
			// The camera is applied once and serves both the texture pass and the text pass.
			if ((isTextDrawable) || (isTextureDrawable)) AG.EM().SCM().applyCamera (isAffectedByZoom);
			// Textures are drawn first so the text pass lands on top of them.
			if (isTextureDrawable) {
				AG.EM().DM().drawWithTexture(refTexture);
				drawArrayLimited (true,desde,hasta);
			}
			if (isTextDrawable) drawArrayLimited (false,desde,hasta);
		}
	}
	
    @Override
    public void draw () {
		drawLimited (0,size());
    }

    /**
     * Updatea el array
     * Incluye un ->eliminat como condicion para remover elementos
     *
     *@param v_delta Se requiere pasar el delta desde que se llama al primer padre del array, tal cual se lo reciba 
     */
    @Override
    public boolean update(double v_delta){
    	// Returns true when at least one element was removed during this pass.
    	boolean borrat = false;
    	if (isAffectedByUpdate) {
			int i=0;
			// i only advances when nothing was removed, because remove shifts the next element
			// into slot i. Each element is released before it leaves the list.
			while (i<size()) {
				if (get(i).eliminat) {
					get(i).release();
					remove (i);
					borrat = true;
				} else {
					get(i).update(v_delta);
					i++;	
				}			
			}
    	}
    	return borrat;
	}
    
    
    public boolean updateBubble (double v_delta){
    	boolean borrat = false;
    	
    	if (isAffectedByUpdate) {
			int i=0;
			while (i<size()) {
				if (get(i).eliminat) {
					get(i).release();
					remove (i);
					borrat = true;
				} else {
					get(i).updateBubble(v_delta,-1,-1);
					i++;	
				}			
			}
    	}
    	return borrat;
	}
    
    
    @Override
	public void addSizeToArray (float v_value, float v_procentuado, AG2DPoint v_zoomCenter, AG2DSize v_sizeManager){
		// A zero zoom step would change nothing, so the whole pass is skipped.
		if (v_value != 0) {
			for (int i=0; i<this.size(); i++) {
				AGElement ref = get(i);
				
				// Size grows by the given fraction, so a ratio of 1.0 with v_procentuado 0.1
				// becomes 1.1.
				ref.setSizeAndObjective(ref.shape.size.ratio+((ref.shape.size.ratio*v_procentuado)));
				
				// Each centre moves along its offset from the zoom centre. An x offset of 100 with
				// a manager ratio of 2 and v_value 0.2 moves it 100 / 2 * 0.2 = 10 further along
				// x.
				AG2DPoint vectorEntreCentros = AG2DPoint.vectorEntre2Puntos(v_zoomCenter,ref.shape.center);
				vectorEntreCentros.x = (vectorEntreCentros.x/v_sizeManager.ratio)*v_value;
				vectorEntreCentros.y = (vectorEntreCentros.y/v_sizeManager.ratio)*v_value;
				
				// setCenter runs with the static rotation centre forced on unless
				// testCenterRotation is set, and the previous setting is restored right after.
				boolean temp = ref.isStaticRotationCenter();
				if (!ref.testCenterRotation) ref.setStaticRotationCenter(true);
				ref.setCenter(ref.shape.center.x+vectorEntreCentros.x,ref.shape.center.y+vectorEntreCentros.y);
				ref.setStaticRotationCenter(temp);

				AGTemplateFunctions.Delete(vectorEntreCentros);
				
				// The objective centre is shifted by the same rule, so it stays consistent with
				// the moved centre.
				AG2DPoint vectorEntreCentrosObjetivo = AG2DPoint.vectorEntre2Puntos(v_zoomCenter,ref.getObjectiveCenter());
				vectorEntreCentrosObjetivo.x = (vectorEntreCentrosObjetivo.x/v_sizeManager.ratio)*v_value;
				vectorEntreCentrosObjetivo.y = (vectorEntreCentrosObjetivo.y/v_sizeManager.ratio)*v_value;
				
				ref.setObjectiveCenter(ref.getObjectiveCenter().x+vectorEntreCentrosObjetivo.x,ref.getObjectiveCenter().y+vectorEntreCentrosObjetivo.y);
				AGTemplateFunctions.Delete(vectorEntreCentrosObjetivo);
			}
		}
	}
    
    /**
     * Array afectado por los cambios de orientacion
     *
     *@param v_anchoViejo El ancho anterior que tenia SceneSize
     *@param v_anchoNuevo El ancho nuevo que se va a fijar como SceneSize
     *@param v_largoViejo El alto anterior que tenia SceneSize
     *@param v_largoNuevo El alto nuevo que se va a fijar como SceneSize
     */
    public void fixArrayPositionsByOrientationChange(float v_anchoViejo, float v_anchoNuevo, float v_largoViejo, float v_largoNuevo) {
    	if (isAffectedByOrientationChange) {
			for (int i=0; i<size(); i++) {
				get(i).fixPositionByOrientationChange (v_anchoViejo, v_anchoNuevo, v_largoViejo, v_largoNuevo);
			}
    	}
	}
    
    /**
     * Array afectado por los cambios de scrolling (sin implementar)
     *
     *@param v_width Ancho
     *@param v_height Alto
     */
    public void fixArrayPositionsByScrollingChange(float v_width, float v_height) {
    	if (isAffectedByScrolling) {
    		
    	}
    	
	}
    
    /**
     * Array afectado por el scrolling del ScrollManager
     */
    public void adjustScrollings () {
    	if (isAffectedByScrolling) {
			for (int i=0; i<size(); i++) {
				get(i).adjustScrollingX();
			}
    	}
    }
    
    
    /**
     * Metodo que comprueba los toques en este array
     * Como tienen que ser filtrados para no interactuar con mas que solo 1 elemento, se deja de recorrer al primer toque
     *
     *@param v_aux Un AG2DPoint que tiene el puntero actual en esta escena
     *@param v_prevAux Un AG2DPoint que tiene el puntero anterior para armar un vector del movimiento
     *@param primero Si fue hecho en este delta, esto es necesario porque se puede mover mas de 1 vez en un mismo UPDATE hasta que vuelva a pasar por acaaa
     *@param muevo Si el puntero se movio (luego de primero esto indica)
     *@param suelto Si el puntero fue liberado (si entro en primero no tiene sentido empezar a buscar mas)
     */
    public boolean touch(AG2DPoint v_aux, AG2DPoint v_prevAux, boolean primero, boolean muevo, boolean suelto) {
    	boolean touched = false;
    	if (isAffectedByTouches) {
			// i<size() por si se borran elementos al hacer touchDown
			for (int i=size()-1; i>=0 && !touched && i<size(); i--) {
				if (!touched) {
					boolean aux = (get(i).touchesElement(v_aux,v_prevAux,primero,muevo,suelto));
					if (aux) touched = true;	
				} else {
					get(i).untouchElement(v_aux,v_prevAux,primero,muevo,suelto);
				}
			}
    	}
		return touched;
	}

	public void untouch(AG2DPoint v_aux, AG2DPoint v_prevAux,boolean primero, boolean muevo, boolean suelto) {
		if (isAffectedByTouches) {
			for (int i=0; i<size(); i++) {
				get(i).untouchElement(v_aux,v_prevAux,primero,muevo,suelto);
			}
		}
	}
	
	
	/**
	 * Metodo que corrige el tamano en caso de tener publicidad, o vuelve al estado original si no tiene publicidad
	 *
	 *@param haveBanner Si esta definiendo que hay banner o no en la escena
	 */
	public void fixArrayPositionsByBanner(boolean haveBanner) {
		if (isAffectedByBanner) {
			for (int i=0; i<size(); i++) {
				get(i).fixPositionByBanner(haveBanner);
			}
		}
	}
	
	/**
     * Pone la propiedad "eliminat" en true para todos los elemntos.
     */
	public void deleteElements () {
		// This only marks elements. They leave the array on the next update, and never if
		// isAffectedByUpdate is false.
		for (int i=0; i<size(); i++) {
			get(i).eliminat = true;
		}
	}
	
	/**
     * Este metodo es llamado por un Pause / Resume de la aplicacion
     */
	public void reset () {
		if (isAffectedByReset) {
			for (int i=0; i<size(); i++) {
				get(i).reset();
			}
		}
	}
}
