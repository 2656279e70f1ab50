/*
 * Axis-aligned rectangle stored as an origin point plus an AG2DSize, with the far edges derived as
 * origin plus width or height. Accessors and setters work on these corners. Union, minimum-size
 * growth, scaling and the static containment and overlap tests are built on X1, X2, Y1 and Y2. set
 * copies values into the existing origin and size objects, whereas copy and the factories allocate
 * new ones.
 */
package BrabeRix;

import android.util.Log;

public class AG2DRect {
    static public AG2DRect AG2DRectNull = AG2DRect.AG2DRectMakeWithSize(0, 0, 0, 0, 1);
    
    public AG2DPoint origin = AG2DPoint.AG2DPointMake(0, 0);
    public AG2DSize size = AG2DSize.AG2DSizeMake(0, 0);
   
    public AG2DRect() {
        
    }
    
    static public AG2DRect AG2DRectMake(float x,float y,float width,float height){
        AG2DRect rect = new AG2DRect();
        rect.origin = AG2DPoint.AG2DPointMake(x, y);
        rect.size = AG2DSize.AG2DSizeMake(width, height);
        return rect;
    }
    static public AG2DRect AG2DRectMakeWithSize(float right,float top,float width,float height,float ratio){
        AG2DRect rect = new AG2DRect();
        rect.origin = AG2DPoint.AG2DPointMake(right, height);
        rect.size = AG2DSize.AG2DSizeMake(width, top);
        rect.size.ratio = ratio;
        return rect;
    }
    
    public AG2DRect copy(){
        // Carries over origin, width and height only; ratio is not passed on.
        return AG2DRect.AG2DRectMake(this.origin.x,this.origin.y,this.size.width,this.size.height);
    }

    /**
     * Copies values into the objects this rectangle already holds, so references to this.origin or
     * this.size held elsewhere stay linked to it.
     */
    public void set(AG2DRect rect){
        this.origin.set(rect.origin);
        this.size.set(rect.size);
    }
    
    
    //VISUALIZACION
    public float X1(){
        return origin.x;
    }
    
    public float Y1(){
        return origin.y;
    }
    
    public float X2(){
        return origin.x + size.width;
    }
    
    public float Y2(){
        return origin.y + size.height;
    }
    
    public float centerX(){
        return origin.x + 0.5f*size.width;
    }
    
    public float centerY(){
        return origin.y + 0.5f*size.height;
    }
    
    public float left(){
        return origin.x;
    }
    
    public float right(){
        return size.width;
    }
    
    public float top(){
        return size.height;
    }
    
    public float bottom(){
        return origin.y;
    }
    
    public void setX1(float valor){
        origin.x = valor;
    }
    
    public void setY1(float valor){
        origin.y = valor;
    }
    
    /**
     * Keeps the left edge fixed and sets the width so the right edge lands on valor. A valor below
     * origin.x gives a negative width.
     */
    public void setX2(float valor){
        size.width = valor - origin.x;
    }

    public void setY2(float valor){
        size.height = valor - origin.y;
    }
    
    public void resize(float modifRatio){//ZOOM
        this.origin.x += (this.left()/this.size.ratio)*modifRatio;
        this.size.width += (this.right()/this.size.ratio)*modifRatio;
        this.size.height += (this.top()/this.size.ratio)*modifRatio;
        this.origin.y += (this.bottom()/this.size.ratio)*modifRatio;
        this.size.ratio = this.size.ratio + modifRatio;
    }
    
    public void log(){
        Log.e("AG2DRect","X: "+this.origin.x+"  Y: "+this.origin.y+"  Width: "+this.size.width+"  Height: "+this.size.height);
    }
    
    /**
     * Scales about (0,0), so the origin moves too. For example, (2,3,4,5) scaled by 2 becomes
     * (4,6,8,10).
     */
    public void applySize(float tamano){
        origin.x = origin.x*tamano;
        origin.y = origin.y*tamano;
        size.width = size.width*tamano;
        size.height = size.height*tamano;
    }
    
    public void addRect(AG2DRect rect){
        // ar is a snapshot of the current bounds. setX1 moves the left edge without changing
        // width, which would shift X2, so the original right and bottom edges are read from ar and
        // written back. For this (5,0,10,10) and rect (0,0,3,3), X1 becomes 0 and X2 stays 15,
        // giving width 15.
        AG2DRect ar = new AG2DRect();
        ar.origin = AG2DPoint.AG2DPointMake(this.origin.x, this.origin.y);
        ar.size = AG2DSize.AG2DSizeMake(this.size.width, this.size.height);
        if (ar.X1() > rect.X1()){
            setX1(rect.X1());
        }
        if (ar.Y1() > rect.Y1()){
            setY1(rect.Y1());
        }
        if (ar.X2() < rect.X2()){
            setX2(rect.X2());
        }else{
            setX2(ar.X2());
        }
        if (ar.Y2() < rect.Y2()){
            setY2(rect.Y2());
        }else{
            setY2(ar.Y2());
        }
    }

    /**
     * Returns a grown copy and leaves this rectangle unchanged. Each axis below its minimum is
     * widened around its centre, so width 4 with minimum 10 moves origin.x left by 3.
     */
    public AG2DRect applyMinSize(float width,float height){
        AG2DRect r = copy();
        if (r.size.width < width){
            r.origin.x = r.origin.x - (width - r.size.width)*0.5f;
            r.size.width = width;
        }
        if (r.size.height < height){
            r.origin.y = r.origin.y - (height - r.size.height)*0.5f;
            r.size.height = height;
        }
        return r;
    }
    
    //STATICS
    public static void setValuesInRect(float value_x,float value_y,float width,float height,AG2DRect rect){
        rect.origin.x = value_x;
        rect.origin.y = value_y;
        rect.size.width = width;
        rect.size.height = height;
    }
   
    /**
     * Points on the edges count as inside.
     */
    public static boolean isPointInRect(AG2DPoint location,AG2DRect rect){
        if (location.x >= rect.origin.x && location.x <= rect.X2() && location.y >= rect.origin.y && location.y <= rect.Y2()){
            return true;
        }else{
            return false;
        }
    }
    
    public static boolean isPointInRect2(AG2DPoint location,AG2DRect rect){
        if (location.x >= rect.origin.x && location.x <= rect.origin.x + rect.size.width && location.y >= rect.origin.y && location.y <= rect.origin.y + rect.size.height){
            return true;
        }else{
            return false;
        }
    }
    
    /**
     * Uses strict comparisons, so rectangles that only share an edge do not intersect.
     */
    public static boolean AG2DRectIntersectsRect(AG2DRect r1,AG2DRect r2){
        return (r1.X1() < r2.X2() && r1.X2() > r2.X1() &&
                 r1.Y1() < r2.Y2() && r1.Y2() > r2.Y1()); 
    }
    
    public static boolean AG2DRectIntersectsRectWithFloats(float x1,float y1,float width1,float height1,float x2,float y2,float width2,float height2){
        return (x1 < x2+width2 && x1+width1 > x2 &&
                 y1 < y2+height2 && y1+height1 > y2); 
    }
    
    public static AG2DRect AG2DRectIntersection(AG2DRect r1,AG2DRect r2){
        // Stays all zero when the rectangles do not overlap, so an empty result sits at (0,0).
        AG2DRect resultado = AG2DRect.AG2DRectMake(0.0f, 0.0f, 0.0f, 0.0f);
        if (AG2DRectIntersectsRect(r1,r2)){
            resultado.origin.x = Math.max(r1.X1(), r2.X1());
            resultado.origin.y = Math.max(r1.Y1(), r2.Y1());
            resultado.setX2(Math.min(r1.X2(), r2.X2()));
            if (resultado.size.width<0){
                resultado.size.width = 0;
            }
            resultado.setY2(Math.min(r1.Y2(), r2.Y2()));
            if (resultado.size.height<0){
                resultado.size.height = 0;
            }
        }
        return resultado;
    }
}
