/*
 * Static math helpers: rounding, min and max wrappers, powers, trigonometry, an inclusive integer
 * random, vector products and angle conversion. The curve builders turn end points into polylines
 * by appending to a list the caller supplies. waveSine picks the direction and point count and
 * hands off to waveSineByAngle, while the two bezier builders sample bezierPoint at even steps of
 * t. No builder clears the list first, so repeated calls accumulate points.
 */
package QuasaRix;

import TormeNex.AGArrayList;

import GarraRel.GarraRel_2;

import VelmeVo.AGMovementStyle;

import BrabeRix.AG2DPoint;
import BrabeRix.AGRotation;

public class AGMath {
    
    //METODOS DE FUNCIONES MATEMATICAS---------------------------
    //------------ROUND
    static public int roundd(float num){
        // Math.round on a float rounds halves upward, so 2.5 gives 3 and -2.5 gives -2.
        return Math.round(num);
    }

    static public long roundl(float num){
        return (long)Math.round(num);
    }
    
    static public float rounddf(float num){
        return (float)Math.round(num);
    }

    static public float roundfBaja(float num){
        return (float)Math.floor(num);
    }
    
    static public float roundfAlza(float num){
        return (float)Math.ceil(num);
    }
    
    static public float maxFloat(float a, float b){
        return Math.max(a, b);
    }
    
    static public int maxInt(int a, int b){
        return Math.max(a, b);
    }
    
    static public long maxLong(long a, long b){
        return Math.max(a, b);
    }
    
    static public float minFloat(float a, float b){
        return Math.min(a, b);
    }

    /**
     * Returns the remainder as a fraction of the divisor, with the sign of n1: residuo(7, 3) is
     * 1/3 and residuo(-7, 3) is -1/3.
     */
    static public double residuo(double n1, double n2){
        return (n1 % n2) / n2;
    }
    
    static public double raizCuadrada(double num){
        return Math.sqrt(num);
    }
    
    static public float raizCuadradaf(float num){
        return (float)Math.sqrt(num);
    }
    
    static public double elevarNumeroA(float numeroAElevar,float elevador){
        return Math.pow(numeroAElevar, elevador);
    }
    
    static public float elevarNumeroAf(float numeroAElevar,float elevador){
        return (float)Math.pow(numeroAElevar, elevador);
    }
    
    static public double sind(double valor){
        return Math.sin(valor);
    }
    
    static public double cosd(double valor){
        return Math.cos(valor);
    }
    
    static public float sinf(float valor){
        return (float)Math.sin(valor);
    }
    
    static public float cosf(float valor){
        return (float)Math.cos(valor);
    }
    
    static public boolean isHorizontal(float width, float height){
        return width > height;
    }
    
    static public int random(int min,int max){
        // Both bounds are included: random(0, 1) yields 0 or 1, and random(3, 5) yields one of 3,
        // 4 or 5.
        return min + (int)Math.floor(Math.random() * (max - min + 1));
    }
    
    /**
     * Truncates each float toward zero first, so random(0.9f, 2.5f) behaves as random(0, 2).
     */
    static public int random(float min,float max){
        return random((int)min,(int)max);
    }
    
    //Metodos Avanzados
    //Maths especiales avanzados------------------------------------------------
    static public void waveSineByAngle(AGArrayList<AG2DPoint> array,AG2DPoint start,double angle,float distance,int puntos,float amplitud,float cycles,float amplitudSpeed,float amplitudObjective){
        double i;
        // Scales the 0 to 360 sweep to distance, so the last point is distance away from start
        // before rotation.
        double ratio=distance/360;
        // i runs over 0..360 in steps of ratio2, so puntos = 5 gives i = 0, 90, 180, 270, 360 and
        // x = 0, d/4, d/2, 3d/4, d. puntos of 1 or less makes the step infinite and adds only
        // start.
        double ratio2=360.0/Math.max(puntos-1, 0);
        float waveY;
        float waveX;
        AG2DPoint valor;
        // The 360.1 bound lets the final step reach 360 despite rounding in the repeated
        // additions.
        for (i=0;i<360.1f;i=i+ratio2){
            waveX = (float)(i*ratio);//Progresion creciente de los puntos X
            // Fits cycles full sine periods across the sweep. After each point, amplitud is moved
            // toward amplitudObjective by GarraRel_2.aproximaValores.
            waveY = (float)(amplitud*Math.sin((2*Math.PI*cycles/360)*i));//Progresion curva oscilante de los puntos Y
            valor = AG2DPoint.AG2DPointMake(start.x + waveX, start.y + waveY);
            valor.addAngle((float)angle, start.x,start.y);//Rota el punto segun el angulo indicado alrededor de start
            array.add(valor);
            amplitud = GarraRel_2.aproximaValores(amplitud, amplitudObjective, amplitudSpeed,AGMovementStyle.Constant);
        }
    }            

    static public void waveSine(AGArrayList<AG2DPoint> array,AG2DPoint start,AG2DPoint end,float amplitud,float cycles,float amplitudSpeed,float amplitudObjective){
        double angle;
        int puntos;//Cantidad de puntos del wave
        //Angulo del segmento entre start y end
        angle = AGRotation.radiansToDegree(Math.atan2(0+(end.x-start.x), 0-(end.y-start.y)));
        // With end directly right of start, atan2(dx, -dy) is 90 degrees and the subtraction gives
        // 0, so the unrotated wave along +x already points at end.
        angle = angle-90;
        // Longer segments and larger or more frequent waves get more points. For example, distance
        // 200, amplitude 10 and 2 cycles give (200 + 100) / 20 = 15. The square root of the square
        // is the absolute amplitude.
        puntos = AGMath.roundd((AG2DPoint.getDistanceBetweenPoints(start, end) + (float)Math.sqrt(amplitud*amplitud)*cycles*5)/20);
        waveSineByAngle(array,start,angle,AG2DPoint.getDistanceBetweenPoints(start, end),puntos,amplitud,cycles,amplitudSpeed,amplitudObjective);
    }
    
    /**
     * Computes a point on a quadratic Bezier with control point (cFactorX, cFactorY): t = 0 gives
     * p and t = 1 gives f.
     */
    static public AG2DPoint bezierPoint(float t,AG2DPoint p,float cFactorX,float cFactorY,AG2DPoint f){
        float bx = (1 - t) * (1 - t) * p.x + (1 - t) * 2 * t * cFactorX + t * t * f.x;
        float by = (1 - t) * (1 - t) * p.y + (1 - t) * 2 * t * cFactorY + t * t * f.y;
        return AG2DPoint.AG2DPointMake(bx, by);
    }
    
    static public void bezierCurve(AG2DPoint p,AG2DPoint cFactorPoint,AG2DPoint f,AGArrayList<AG2DPoint> array){
        float t;
        float curveDistance;
        int pieces;
        curveDistance = AG2DPoint.getDistanceBetweenPoints(cFactorPoint, f) + AG2DPoint.getDistanceBetweenPoints(cFactorPoint, p);
        //cantidad de pieces segun la longitud aproximada de la curva
        pieces = AGMath.roundd((curveDistance*0.2f + AG2DPoint.getDistanceBetweenPoints(p, f))/30.0f);

        //Saca todos los puntos de la bezier curve
        t = 0;
        
        // The 1.001 limit keeps the last sample at t = 1. For example, chord 100 and control path
        // 150 give pieces = round(130 / 30) = 4 and samples at t = 0, 0.25, 0.5, 0.75 and 1. If
        // pieces is 0 the step is infinite, so only p is added.
        while (t<1.001f){
            array.add(bezierPoint(t,p,cFactorPoint.x,cFactorPoint.y,f));
    
            t = t + 1.0f/(float)pieces;
        }
    }
    
    static public void bezierCurvePerpendicular(AG2DPoint start,AG2DPoint end,float perpendicularSize,AGArrayList<AG2DPoint> array){
        float cforcepoint_x;
        float cforcepoint_y;
        float distance;
        // The control point sits over the segment midpoint, pushed along the right perpendicular
        // by perpendicularSize times the segment length. For example, start (0,0), end (100,0) and
        // size 0.2 give control (50,-20), pieces = round((100 + 0.2 * 107.7) / 10) = 12, and 13
        // samples.
        float ui_x = AG2DPoint.vectorUnitariX(start, end);
        float ui_y = AG2DPoint.vectorUnitariY(start, end);
        float vp_x = AG2DPoint.perpendicularDerechaX(ui_x, ui_y);
        float vp_y = AG2DPoint.perpendicularDerechaY(ui_x, ui_y);
        float unitari_x;
        float unitari_y;
        float control_x;
        float control_y;
        int pieces;
        float curveDistance;
        float t;
        distance = AG2DPoint.distanceBetweenPointsFloats(start.x,start.y,end.x,end.y);
        unitari_x = start.x + 0.5f*distance*ui_x;
        unitari_y = start.y + 0.5f*distance*ui_y;
        control_x = unitari_x + vp_x*distance*perpendicularSize;
        control_y = unitari_y + vp_y*distance*perpendicularSize;
        cforcepoint_x = control_x;
        cforcepoint_y = control_y;
        curveDistance = AG2DPoint.distanceBetweenPointsFloats(cforcepoint_x, cforcepoint_y, end.x, end.y) + AG2DPoint.distanceBetweenPointsFloats(cforcepoint_x, cforcepoint_y, start.x, start.y);
        //cantidad de pieces segun la longitud aproximada de la curva
        pieces = AGMath.roundd((AG2DPoint.getDistanceBetweenPoints(start, end)+curveDistance*0.2f)/10);
        //Saca todos los puntos de la bezier curve
        for(int i=0;i<=pieces;i=i+1){
            // Coincident ends give pieces 0, and this guard then adds a single point at start
            // instead of dividing by zero.
            t = (pieces == 0) ? 0 : 1.0f*i/pieces;
            array.add(bezierPoint(t,start,cforcepoint_x,cforcepoint_y,end));
        }
    }
    
    //METODOS AVANZADOS DE VECTORES----------------------------
    static public double Dot(float x1,float y1,float x2,float y2){
        return (x1*x2 + y1*y2);
    }

    /**
     * This is the negative of the usual x1*y2 - y1*x2, so (1,0) with (0,1) gives -1.
     */
    static public double PerpDot(float x1,float y1,float x2,float y2){
        return (y1*x2 - x1*y2);
    }
    
    static public int convertBool(boolean val){
        if (val){
            return 1;
        }else{
            return 0;
        }
    }
    
    //ANGLE
    static public double angleToRadians(double angle){
        return (Math.PI/180.0f)*angle;
    }
    
    static public double radiansToAngle(double angle){
        return (180.0f/Math.PI)*angle;
    }

}
