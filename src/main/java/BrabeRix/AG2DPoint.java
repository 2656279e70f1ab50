/*
 * Mutable 2D point that also serves as a vector, with instance methods that change it in place and
 * static helpers for distances, unit vectors, perpendiculars, rotation and side tests. Most static
 * helpers come in pairs. One takes AG2DPoint objects and unpacks them into the float overload that
 * does the arithmetic, so formula changes belong in the float versions. Static helpers either
 * return a new point or, like rotatePoint and addLengthToVector, overwrite the points passed in.
 * None of them keep state between calls.
 */
package BrabeRix;

import QuasaRix.AGMath;

import android.util.Log;

public class AG2DPoint {
    /**
     * This is a single shared instance with public, non-final coordinates, so any set or add
     * called on it is seen by every user of AG2DPointNull.
     */
    static public AG2DPoint AG2DPointNull = AG2DPoint.AG2DPointMake(0, 0);
    public float x;
    public float y;
           
    public AG2DPoint(float v_x,float v_y) {
        this.x = v_x;
        this.y = v_y;
    }
    
    public static AG2DPoint AG2DPointMake(float v_x,float v_y){
        return new AG2DPoint(v_x,v_y);
    }
    
    public AG2DPoint copy(){
        return AG2DPoint.AG2DPointMake(this.x,this.y);
    }
    
    public void set(AG2DPoint newPoint){
        this.x = newPoint.x;
        this.y = newPoint.y;
    }
    
    public void setValues(float v_x,float v_y){
        this.x = v_x;
        this.y = v_y;
    }
    public void add(AG2DPoint newPoint){
        this.x = this.x + newPoint.x;
        this.y = this.y + newPoint.y;
    }
    public void addValues(float v_x,float v_y){
        this.x = this.x + v_x;
        this.y = this.y + v_y;
    }

    public void multiply(float v){
        this.x = this.x*v;
        this.y = this.y*v;
    }

    /**
     * This is a box test, not a circle: each axis may differ by up to precision, inclusive. For
     * example, (1,1) against (1.5,0.8) with precision 0.5 is true, even though the straight-line
     * gap is about 0.54.
     */
    public boolean compare(AG2DPoint point,float precision){
        if (this.x >= point.x-precision && this.x <= point.x+precision && this.y >= point.y-precision && this.y <= point.y+precision){
            return true;
        }else{
            return false;
        }
    }
    
    /**
     * Turns the point about (originX, originY) by angle after converting it with
     * AGRotation.degreesToRadian. The fields x and y hold the offset from the origin until the
     * rotated values are written back.
     */
    public void addAngle(float angle,float originX,float originY){
        double theta = AGRotation.degreesToRadian(angle);// Convertir el ángulo en grados a radianes
        x = this.x - originX;
        y = this.y - originY;
        // Both rotated values are computed before either field is reassigned, because each one
        // needs the unrotated x and y.
        float rotX = (float) (x * Math.cos(theta) - y * Math.sin(theta));
        float rotY = (float) (x * Math.sin(theta) + y * Math.cos(theta));
        x = rotX + originX;
        y = rotY + originY;
    }
    
    public void log(){
        Log.e("AG2DPoint","X: "+this.x+", Y: "+this.y);
    }
    
    public static void translateQUITA(AG2DPoint convertida,AG2DPoint point){
        convertida.x = convertida.x - point.x;
        convertida.y = convertida.y - point.y;
        
    }
    
    /**
     * Overwrites the first argument using the rotation formula with the angle negated. For
     * example, 90 degrees moves (1,0) about (0,0) to about (0,-1).
     */
    public static void rotatePoint(AG2DPoint pointAModificar,AG2DPoint pointOrigenRotacion,float gradosRotacion){
        float rad = (float)(-gradosRotacion*(Math.PI/180.0f));//Convertimos las unidades de degrees to radians
        float cos = (float)Math.cos(rad);
        float sin = (float)Math.sin(rad);
        pointAModificar.x -= pointOrigenRotacion.x;
        pointAModificar.y -= pointOrigenRotacion.y;
        float ox = pointAModificar.x * cos - pointAModificar.y * sin;
        float oy = pointAModificar.x * sin + pointAModificar.y * cos;
        pointAModificar.x = ox + pointOrigenRotacion.x;
        pointAModificar.y = oy + pointOrigenRotacion.y;
    }

    public static float distanceOfVector(AG2DPoint v){
        return (float)Math.sqrt((v.x*v.x) + (v.y*v.y));
    }
    
    //VECTORES
    
    public static AG2DPoint vectorUnitari(AG2DPoint p1,AG2DPoint p2){
        // Coincident points give (0,0) instead of dividing by zero. For example, (0,0) to (3,4)
        // gives (0.6,0.8).
        float vx,vy,m,ux,uy;
        vx = p2.x - p1.x;
        vy = p2.y - p1.y;
        m = (float)Math.sqrt(vx*vx + vy*vy);
        if (m==0){
            ux = 0;
            uy = 0;
        }else{
            ux = vx/m;
            uy = vy/m;
        }
        return AG2DPoint.AG2DPointMake(ux, uy);
    }
    
    public static AG2DPoint vectorEntre2Puntos(AG2DPoint puntoSalida,AG2DPoint puntoLlegada){
        return AG2DPoint.AG2DPointMake(puntoLlegada.x - puntoSalida.x,puntoLlegada.y - puntoSalida.y);
    }
    
    public static float vectorEntre2PuntosFloatsX(float p1_x,float p2_x){
        return p2_x-p1_x;
    }

    public static float vectorEntre2PuntosFloatsY(float p1_y,float p2_y){
        return p2_y-p1_y;
    }

    /**
     * Finds the midpoint on one axis by adding half the difference to the start, so 2 and 6 give
     * 4.
     */
    public static float puntoEntre2PuntosFloatsX(float p1_x,float p2_x){
        return vectorEntre2PuntosFloatsX(p1_x,p2_x)*0.5f+p1_x;
    }

    public static float puntoEntre2PuntosFloatsY(float p1_y,float p2_y){
        return vectorEntre2PuntosFloatsY(p1_y,p2_y)*0.5f+p1_y;
    }

    /**
     * Returns only the x part of the unit vector. The y version repeats the same length
     * computation, so calling both takes the square root twice.
     */
    public static float vectorUnitariXFloats(float p1_x,float p1_y,float p2_x,float p2_y){
        float vx,vy,m,x;
        vx = p2_x-p1_x;
        vy = p2_y-p1_y;
        m = (float)Math.sqrt(vx*vx+vy*vy);
        if (m!=0){//Verificamos que no estamos dividiendo el vector entre 0
            x = vx/m;
        }else{
            x = 0.0f;//Comprendemos que la posicion del punto es la misma
        }
        return x;
    }

    public static float vectorUnitariYFloats(float p1_x,float p1_y,float p2_x,float p2_y){
        float vx,vy,m,y;
        vx = p2_x-p1_x;
        vy = p2_y-p1_y;
        m = (float)Math.sqrt(vx*vx+vy*vy);
        if (m!=0){//Verificamos que no estamos dividiendo el vector entre 0
            y = vy/m;
        }else{
            y = 0.0f;//Comprendemos que la posicion del punto es la misma
        }
        return y;
    }

    public static float vectorUnitariX(AG2DPoint p1,AG2DPoint p2){
        return vectorUnitariXFloats(p1.x,p1.y,p2.x,p2.y);
    }

    public static float vectorUnitariY(AG2DPoint p1,AG2DPoint p2){
        return vectorUnitariYFloats(p1.x,p1.y,p2.x,p2.y);
    }

    /**
     * The right-hand perpendicular maps (px,py) to (py,-px), a quarter turn clockwise when y
     * points up, so (1,0) becomes (0,-1). The left version gives the opposite vector. Length is
     * kept, so a unit input gives a unit output.
     */
    public static float perpendicularDerechaX(float px,float py/*px,py Valor Float del punto o Vector unitari de un segmento*/){
        return py;//x = py
    }

    public static float perpendicularDerechaY(float px,float py/*px,py Valor Float del punto o Vector unitari de un segmento*/){
        return -px;//y = -px
    }

    public static float perpendicularIzquierdaX(float px,float py/*px,py Valor Float del punto o Vector unitari de un segmento*/){
        return -py;//x = -py
    }

    public static float perpendicularIzquierdaY(float px,float py/*px,py Valor Float del punto o Vector unitari de un segmento*/){
        return px;//y = px
    }
    
    public static float perpendicularX(float px,float py,boolean derecha){
        if (derecha){
            return perpendicularDerechaX(px,py);
        }else{
            return perpendicularIzquierdaX(px,py);
        }
    }
    
    public static float perpendicularY(float px,float py,boolean derecha){
        if (derecha){
            return perpendicularDerechaY(px,py);
        }else{
            return perpendicularIzquierdaY(px,py);
        }
    }

    public static AG2DPoint perpendicularDerecha(AG2DPoint unitari/*px,py Valor Float del punto o Vector unitari de un segmento*/){
        return AG2DPoint.AG2DPointMake(perpendicularDerechaX(unitari.x,unitari.y), perpendicularDerechaY(unitari.x,unitari.y));//x = py,y = -px
    }

    public static AG2DPoint perpendicularIzquierda(AG2DPoint unitari/*px,py Valor Float del punto o Vector unitari de un segmento*/){
        return AG2DPoint.AG2DPointMake(perpendicularIzquierdaX(unitari.x,unitari.y), perpendicularIzquierdaY(unitari.x,unitari.y));//x = -py,y = px
    }

    public static AG2DPoint getPerpendicular(AG2DPoint unitari/*px,py Valor Float del punto o Vector unitari de un segmento*/){
        // AGMath.random(0,1) returns 0 or 1, so each side is picked with about equal chance, and
        // repeated calls on the same input can differ.
        boolean giroDerecha = (AGMath.random(0, 1)==0);
        if (giroDerecha){
            return perpendicularDerecha(unitari);
        }else{
            return perpendicularIzquierda(unitari);
        }
    }

    public static AG2DPoint getPerpendicularOfPointToRect(AG2DPoint segmentoOrigen,AG2DPoint segmentoFinal,AG2DPoint punto){
        return getPerpendicularOfPointToRectFloats(segmentoOrigen.x,segmentoOrigen.y,segmentoFinal.x,segmentoFinal.y,punto.x,punto.y);
    }

    /**
     * Finds the foot of the perpendicular from (p_x,p_y) onto the infinite line through the two
     * segment points, so the result may lie beyond either end. k is the signed offset divided by
     * the squared length. For the line (0,0)-(10,0) and point (3,4), k = -40/100 = -0.4 and the
     * result is (3,0). Equal segment points make both numerator and denominator 0 and give NaN.
     */
    public static AG2DPoint getPerpendicularOfPointToRectFloats(float x1,float y1,float x2,float y2,float p_x,float p_y){
        float k = (float)(((y2-y1)*(p_x-x1) - (x2-x1)*(p_y-y1)) / (Math.pow(y2-y1,2) + Math.pow(x2-x1,2)));
        float a_x = p_x - k*(y2-y1),b_y = p_y + k*(x2-x1);
        return AG2DPoint.AG2DPointMake(a_x,b_y);
    }
    
     public static float distanceBetweenPointsFloats(float inicio_x,float inicio_y,float final_x,float final_y){
        return (float)Math.sqrt(((final_x-inicio_x)*(final_x-inicio_x))+((final_y-inicio_y)*(final_y-inicio_y)));
    }
    
    public static float getDistanceBetweenPoints(AG2DPoint p1,AG2DPoint p2){
        return AG2DPoint.distanceBetweenPointsFloats(p1.x,p1.y,p2.x,p2.y);
    }
    
    /**
     * Lengthens the segment by anadido, half at each end along its direction, writing into p1 and
     * p2. For example, (0,0)-(10,0) with 4 becomes (-2,0)-(12,0). A negative value shortens the
     * segment, and coincident points stay put because the unit vector is zero.
     */
    public static void addLengthToVector(AG2DPoint p1,AG2DPoint p2,float anadido){
        // Both unit components are taken before p1 moves, because the lines below change the
        // points they are derived from.
        float unitariAux_x = vectorUnitariXFloats(p1.x,p1.y,p2.x,p2.y);
        float unitariAux_y = vectorUnitariYFloats(p1.x,p1.y,p2.x,p2.y);
        p1.x = p1.x - (anadido*0.5f*unitariAux_x);
        p1.y = p1.y - (anadido*0.5f*unitariAux_y);
        p2.x = p2.x + (anadido*0.5f*unitariAux_x);
        p2.y = p2.y + (anadido*0.5f*unitariAux_y);
    }
    
    /**
     * Same as addLengthToVector, but on an array laid out as [x1, y1, x2, y2] that needs at least
     * four elements and is updated in place.
     */
    public static void addLengthToVectorFloats(float[] vectorFloat,float anadido){
        AG2DPoint p1;
        AG2DPoint p2;
        p1 = AG2DPoint.AG2DPointMake(vectorFloat[0], vectorFloat[1]);
        p2 = AG2DPoint.AG2DPointMake(vectorFloat[2], vectorFloat[3]);
        float unitariAux_x = vectorUnitariXFloats(vectorFloat[0],vectorFloat[1],vectorFloat[2],vectorFloat[3]);
        float unitariAux_y = vectorUnitariYFloats(vectorFloat[0],vectorFloat[1],vectorFloat[2],vectorFloat[3]);
        vectorFloat[0] = p1.x - (anadido*0.5f*unitariAux_x);
        vectorFloat[1] = p1.y - (anadido*0.5f*unitariAux_y);
        vectorFloat[2] = p2.x + (anadido*0.5f*unitariAux_x);
        vectorFloat[3] = p2.y + (anadido*0.5f*unitariAux_y);
    }
    
    public static AG2DPoint restaVectores(AG2DPoint salida,AG2DPoint llegada){
        return AG2DPoint.AG2DPointMake(llegada.x-salida.x,llegada.y-salida.y);
    }
    
    public static float restaVectoresX(float punto0_x,float punto1_x){
        return punto1_x-punto0_x;
    }
    
    public static float restaVectoresY(float punto0_y,float punto1_y){
        return punto1_y-punto0_y;
    }
    
    public static float position(AG2DPoint puntoInicial,AG2DPoint puntoFinal,AG2DPoint puntoAReferenciar){
        return positionFloats(puntoInicial.x,puntoInicial.y,puntoFinal.x,puntoFinal.y,puntoAReferenciar.x,puntoAReferenciar.y);
    }
    
    /**
     * Computes the 2D cross product of (final - initial) and (point - initial). It is positive
     * when the point is left of the direction from initial to final with y up, negative to the
     * right, and 0 on the line. For example, from (0,0) to (1,0), the point (0,1) gives 1.
     */
    public static float positionFloats(float puntoInicial_x,float puntoInicial_y,float puntoFinal_x,float puntoFinal_y,float puntoAReferenciar_x,float puntoAReferenciar_y){
        return (puntoFinal_x-puntoInicial_x)*(puntoAReferenciar_y-puntoInicial_y)-(puntoFinal_y-puntoInicial_y)*(puntoAReferenciar_x-puntoInicial_x);
    }
}
