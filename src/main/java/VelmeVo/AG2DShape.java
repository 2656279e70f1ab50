/*
 * Describes a 2D shape with a type code, a collision type and the geometry each variant needs: a
 * center and size, two extra vertices for triangles, and arc angles, side count and tube width for
 * ellipses. Each init method first calls clean to delete whatever points and size the shape held,
 * then stores the caller's objects. The shape therefore owns what it is given and deletes it on
 * the next init or on release. Fields that a variant does not set keep their earlier values.
 */
package VelmeVo;

import GarraRel.AGTemplateFunctions;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;

public class AG2DShape extends AGEnumBase
{
    /**
     * Count of real shape types: LIMIT follows EllipseTubular, so this is 4.
     */
    public static final int limit = Constants.LIMIT.value;
    
    public enum Constants
    {
        Square,
        Triangle,
        Ellipse,
        EllipseTubular,
        LIMIT;
        
        /**
         * Each constant's value is its declaration position, from Square 0 through EllipseTubular
         * 3.
         */
        public int value = ordinal();
    }
    
    public Constants collisionShape;
    
    public AG2DPoint center;
    public AG2DSize size;
    
    public AG2DPoint p2;
    public AG2DPoint p3;
    
    public float angulo;
    public float anguloInicial;
    
    public int lados;
    public float tubeWidth;
    
    /**
     * Type code and collision type are given separately here, while each init method sets both to
     * the same variant.
     */
    public AG2DShape(Constants v_value, Constants v_collisionShape)
    {
        super(v_value.value);
        collisionShape = v_collisionShape;
        center = null;
        size = null;
        p2 = null;
        p3 = null;
        angulo = 0.0f;
        anguloInicial = 0.0f;
        lados = 0;
        tubeWidth = 0.0f;
    }
    
    @Override
    public void release()
    {
        clean();
        super.release();
    }
    
    public void clean()
    {
        if(center!=null) AGTemplateFunctions.Delete(center);
        if(size!=null) AGTemplateFunctions.Delete(size);
        if(p2!=null) AGTemplateFunctions.Delete(p2);
        if(p3!=null) AGTemplateFunctions.Delete(p3);
    }

    public void initSquare(final AG2DPoint v_center, final AG2DSize v_size)
    {
        clean();
        value = Constants.Square.value;
        collisionShape = Constants.Square;
        center = v_center;
        size = v_size;
    }

    public void initTriangle(final AG2DPoint v_p1, final AG2DPoint v_p2, final AG2DPoint v_p3)
    {
        clean();
        value = Constants.Triangle.value;
        collisionShape = Constants.Triangle;
        center = v_p1;
        p2 = v_p2;
        p3 = v_p3;
        // The first vertex is kept in center, and a fresh unit size is made, which clean deletes
        // just like a caller-supplied one.
        size = AG2DSize.AG2DSizeMake(1.0f, 1.0f);
    }

    public void initEllipse(final AG2DPoint v_center, final AG2DSize v_size, float v_angulo, float v_anguloInicial, int v_lados)
    {
        clean();
        value = Constants.Ellipse.value;
        collisionShape = Constants.Ellipse;
        center = v_center;
        size = v_size;
        angulo = v_angulo;
        anguloInicial = v_anguloInicial;
        lados = v_lados;
    }

    public void initEllipseTubular(final AG2DPoint v_center, final AG2DSize v_size, float v_angulo, float v_anguloInicial, int v_lados, float v_tubeWidth)
    {
        clean();
        value = Constants.EllipseTubular.value;
        collisionShape = Constants.EllipseTubular;
        center = v_center;
        size = v_size;
        angulo = v_angulo;
        anguloInicial = v_anguloInicial;
        lados = v_lados;
        tubeWidth = v_tubeWidth;
    }    
}
