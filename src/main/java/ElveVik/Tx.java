/*
 * Describes the sprite regions of one 1024 by 1024 atlas as static fields, each built once by
 * AG2DRectTextureMake from four region numbers and the pair 1024,1024, which every call here
 * passes. The numbers work as x, y, width and height. In baseAzulNewUserArray, for example, the
 * second column starts at x 343 = 324 + 19, the first column's x plus its width. Single regions
 * are plain fields. Multi-part regions are AG2DRectTexture arrays listed one column at a time, and
 * each array except tiles64Array is passed to AG2DRectTexturesArrayMake with a count equal to its
 * length. Java runs these initializers top to bottom when Tx is first used, so each array must
 * stay above the wrapper that reads it.
 */
package ElveVik;

import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DRectTexturesArray;

import static BrabeRix.AG2DRectTexture.AG2DRectTextureMake;
import static BrabeRix.AG2DRectTexturesArray.AG2DRectTexturesArrayMake;

/**
 * Declares no methods and no constructor, so callers read fields such as Tx.marcoAzul directly.
 * None of the fields is final, which means any code that can see a field can replace it at run
 * time. Reassigning an array field after class load does not change the reference that was already
 * passed to its wrapper.
 */
public class Tx {
    //** TEXTURE ATLAS

    public static AG2DRectTexture textureIconLives5 = AG2DRectTextureMake(0,0,0,0,1024,1024);
    public static AG2DRectTexture textureIconLives8 = AG2DRectTextureMake(0,0,0,0,1024,1024);
    
    /**
     * The first three currency regions share one strip that is 41 pixels high at y 695. Little
     * ends at 121 + 92 = 213, where medium starts, and medium ends at 213 + 44 = 257, where big
     * starts. Widening one of them therefore means shifting the regions to its right. Huge sits on
     * a separate row at y 654.
     */
    public static AG2DRectTexture texturePrimary_currency_little = AG2DRectTextureMake(121,695,92,41,1024,1024);
    public static AG2DRectTexture texturePrimary_currency_medium = AG2DRectTextureMake(213,695,44,41,1024,1024);
    public static AG2DRectTexture texturePrimary_currency_big = AG2DRectTextureMake(257,695,69,41,1024,1024);
    public static AG2DRectTexture texturePrimary_currency_huge = AG2DRectTextureMake(225,654,64,40,1024,1024);
    
    /**
     * The regions in this group sit in rows with at most a 1-pixel gap between neighbours. Lapiz
     * spans x 106 to 165 and cerebro starts at 166, and both are 62 high at y 858. Chico ends at
     * 154 and chica starts at 155, and both are 72 high at y 785.
     */
    public static AG2DRectTexture lapiz = AG2DRectTextureMake(106,858,59,62,1024,1024);
    public static AG2DRectTexture chico = AG2DRectTextureMake(106,785,48,72,1024,1024);
    public static AG2DRectTexture chica = AG2DRectTextureMake(155,785,52,72,1024,1024);
    public static AG2DRectTexture cerebro = AG2DRectTextureMake(166,858,55,62,1024,1024);
    /**
     * Spans x 259 to 323 and y 896 to 971, so it ends exactly where the baseRelojArray rows begin
     * at y 971.
     */
    public static AG2DRectTexture newUser = AG2DRectTextureMake(259,896,64,75,1024,1024);
    public static AG2DRectTexture bigPunto9 = AG2DRectTextureMake(515,932,87,92,1024,1024);
    /**
     * Spans x 324 to 388 and y 864 to 934, directly above baseAzulNewUserArray, whose first row
     * starts at y 934.
     */
    public static AG2DRectTexture cubo1010 = AG2DRectTextureMake(324,864,64,70,1024,1024);
    
    /**
     * Reaches the atlas's right and bottom edges exactly: 794 + 230 = 1024 and 804 + 220 = 1024.
     * Growing it in either direction would run past the 1024 size passed as the last two
     * arguments.
     */
    public static AG2DRectTexture ad_1010 = AG2DRectTextureMake(794,804,230,220,1024,1024);    

    /**
     * Columns sit at x 324, 343 and 355 with widths 19, 12 and 19, covering x 324 to 374. Rows sit
     * at y 934, 954 and 958 with heights 20, 4 and 18, covering y 934 to 976. The index is column
     * * 3 + row, so entry 4 is the centre piece (343, 954, 12, 4) and entry 8 is the bottom-right
     * piece.
     */
    public static AG2DRectTexture[] baseAzulNewUserArray = { 
        AG2DRectTextureMake(324,934,19,20,1024,1024),
        AG2DRectTextureMake(324,954,19,4,1024,1024),
        AG2DRectTextureMake(324,958,19,18,1024,1024),

        AG2DRectTextureMake(343,934,12,20,1024,1024),
        AG2DRectTextureMake(343,954,12,4,1024,1024),
        AG2DRectTextureMake(343,958,12,18,1024,1024),

        AG2DRectTextureMake(355,934,19,20,1024,1024),
        AG2DRectTextureMake(355,954,19,4,1024,1024),
        AG2DRectTextureMake(355,958,19,18,1024,1024),
    };
    /**
     * Reads baseAzulNewUserArray while the class is initialising, which works only because that
     * array is declared above this line. If the array were moved below, this call would receive
     * null, because static fields are set in textual order. The count 9 equals the array's length,
     * and the same pairing holds for every wrapper in this class.
     */
    public static AG2DRectTexturesArray baseAzulNewUser = AG2DRectTexturesArrayMake(9,baseAzulNewUserArray);

    /**
     * The three frames stack down the right side of the atlas. Naranja covers y 1 to 141, azul
     * starts at 143 and ends at 143 + 131 = 274, and amarillo starts at 275 and ends at 408. Azul
     * and amarillo both end at x 1024 (793 + 231); naranja ends at 1023.
     */
    public static AG2DRectTexture marcoNaranja = AG2DRectTextureMake(789,1,234,140,1024,1024);
    public static AG2DRectTexture marcoAzul = AG2DRectTextureMake(793,143,231,131,1024,1024);
    public static AG2DRectTexture marcoAmarillo = AG2DRectTextureMake(793,275,231,133,1024,1024);
    
    /**
     * Starts at x 932, immediately right of the 6-wide indicator bar strip at x 926. The red
     * separator at x 952 = 932 + 20 follows this arrow directly.
     */
    public static AG2DRectTexture flechaIndicadorBlanco = AG2DRectTextureMake(932,408,20,16,1024,1024);    
    /**
     * The central, superior and inferior bar pieces form one column at x 926 that is 6 wide. Read
     * top to bottom, they are superior (y 408 to 414), central (414 to 417) and inferior (417 to
     * 422), which is not the order they are declared in.
     */
    public static AG2DRectTexture barraIndicadorBlancoCentral = AG2DRectTextureMake(926,414,6,3,1024,1024);
    public static AG2DRectTexture barraIndicadorBlancoSuperior = AG2DRectTextureMake(926,408,6,6,1024,1024);
    public static AG2DRectTexture barraIndicadorBlancoInferior = AG2DRectTextureMake(926,417,6,5,1024,1024);
    /**
     * Spans x 952 to 956 and is 39 high. It ends where baseAzulClaroArray's first column starts at
     * x 956, and its height equals that array's total height of 15 + 24 = 39 rows before the last
     * row.
     */
    public static AG2DRectTexture barraRojaSeparadora = AG2DRectTextureMake(952,408,4,39,1024,1024);
    /**
     * Sits at x 1008, directly right of baseAzulClaroArray's last column (992 + 16), and is 15
     * wide, so it stops at x 1023.
     */
    public static AG2DRectTexture baseNaranjaSeparadorHorizontal = AG2DRectTextureMake(1008,408,15,16,1024,1024);
    
    
    
    /**
     * Columns sit at x 956, 972 and 992 with widths 16, 20 and 16, covering x 956 to 1008. Rows
     * sit at y 408, 423 and 447 with heights 15, 24 and 15, covering y 408 to 462. The top and
     * bottom rows share a height, as do the left and right columns.
     */
    public static AG2DRectTexture[] baseAzulClaroArray = { 
        AG2DRectTextureMake(956,408,16,15,1024,1024),
        AG2DRectTextureMake(956,423,16,24,1024,1024),
        AG2DRectTextureMake(956,447,16,15,1024,1024),

        AG2DRectTextureMake(972,408,20,15,1024,1024),
        AG2DRectTextureMake(972,423,20,24,1024,1024),
        AG2DRectTextureMake(972,447,20,15,1024,1024),

        AG2DRectTextureMake(992,408,16,15,1024,1024),
        AG2DRectTextureMake(992,423,16,24,1024,1024),
        AG2DRectTextureMake(992,447,16,15,1024,1024),
    };
    /**
     * Wraps the nine pieces above. Like every other 9-piece wrapper here, it depends on the array
     * order column by column, top to bottom within each column, so reordering the entries changes
     * which piece each index names.
     */
    public static AG2DRectTexturesArray baseAzulClaro = AG2DRectTexturesArrayMake(9,baseAzulClaroArray);
    
    /**
     * Covers y 984 to 1024 at x 101, directly below barraNegraSeparador, which ends at 891 + 93 =
     * 984.
     */
    public static AG2DRectTexture flechaSiguientePregunta = AG2DRectTextureMake(101,984,23,40,1024,1024);
    public static AG2DRectTexture barraNegraSeparador = AG2DRectTextureMake(101,891,5,93,1024,1024);

    /**
     * These four regions form a run along x. Interrogante covers 106 to 155, bombillaBrillo 155 to
     * 197 and tickPositivoBrillo 197 to 256. CuadroCasilla is at the same x 197 and starts at y
     * 962 = 914 + 48, directly below the tick.
     */
    public static AG2DRectTexture interroganteRotado = AG2DRectTextureMake(106,920,49,64,1024,1024);
    public static AG2DRectTexture bombillaBrillo = AG2DRectTextureMake(155,920,42,58,1024,1024);
    public static AG2DRectTexture tickPositivoBrillo = AG2DRectTextureMake(197,914,59,48,1024,1024);
    public static AG2DRectTexture cuadroCasilla = AG2DRectTextureMake(197,962,61,62,1024,1024);
    
    /**
     * Columns sit at x 259, 275 and 296 with widths 16, 21 and 16, covering x 259 to 312. Rows sit
     * at y 971, 986 and 1009 with heights 15, 23 and 15, covering y 971 to 1024, so the bottom row
     * touches the atlas edge.
     */
    public static AG2DRectTexture[] baseRelojArray = { 
        AG2DRectTextureMake(259,971,16,15,1024,1024),
        AG2DRectTextureMake(259,986,16,23,1024,1024),
        AG2DRectTextureMake(259,1009,16,15,1024,1024),

        AG2DRectTextureMake(275,971,21,15,1024,1024),
        AG2DRectTextureMake(275,986,21,23,1024,1024),
        AG2DRectTextureMake(275,1009,21,15,1024,1024),
        
        AG2DRectTextureMake(296,971,16,15,1024,1024),
        AG2DRectTextureMake(296,986,16,23,1024,1024),
        AG2DRectTextureMake(296,1009,16,15,1024,1024),
    };
    public static AG2DRectTexturesArray baseReloj = AG2DRectTexturesArrayMake(9,baseRelojArray);
    
    /**
     * Columns sit at x 0, 33 and 67 with widths 33, 34 and 33, covering x 0 to 100. Rows sit at y
     * 878, 906 and 925 with heights 28, 19 and 28, covering y 878 to 953.
     * BaseAmarillaInferiorArray starts at exactly y 953.
     */
    public static AG2DRectTexture[] baseAmarillaSuperiorArray = { 
        AG2DRectTextureMake(0,878,33,28,1024,1024),
        AG2DRectTextureMake(0,906,33,19,1024,1024),
        AG2DRectTextureMake(0,925,33,28,1024,1024),

        AG2DRectTextureMake(33,878,34,28,1024,1024),
        AG2DRectTextureMake(33,906,34,19,1024,1024),
        AG2DRectTextureMake(33,925,34,28,1024,1024),
        
        AG2DRectTextureMake(67,878,33,28,1024,1024),
        AG2DRectTextureMake(67,906,33,19,1024,1024),
        AG2DRectTextureMake(67,925,33,28,1024,1024),
    };
    
    public static AG2DRectTexturesArray baseAmarillaSuperior = AG2DRectTexturesArrayMake(9,baseAmarillaSuperiorArray);
    
    /**
     * Uses the same columns as the superior array but the rows below it: y 953, 981 and 1000. Its
     * bottom row is 24 high rather than 28, so 1000 + 24 ends exactly at the atlas edge of 1024.
     */
    public static AG2DRectTexture[] baseAmarillaInferiorArray = { 
        AG2DRectTextureMake(0,953,33,28,1024,1024),         //superior-izda    1
        AG2DRectTextureMake(0,981,33,19,1024,1024),         //medio-izda       2
        AG2DRectTextureMake(0,1000,33,24,1024,1024),        //inferior-izda    3

        AG2DRectTextureMake(33,953,34,28,1024,1024),        //superior-centro    4
        AG2DRectTextureMake(33,981,34,19,1024,1024),        //medio-centro       5
        AG2DRectTextureMake(33,1000,34,24,1024,1024),        //inferior-centro    6
        
        AG2DRectTextureMake(67,953,33,28,1024,1024),        //superior-derecha  7
        AG2DRectTextureMake(67,981,33,19,1024,1024),        //medio-derecha    8
        AG2DRectTextureMake(67,1000,33,24,1024,1024),       //inferior-derecha   9
    };
    public static AG2DRectTexturesArray baseAmarillaInferior = AG2DRectTexturesArrayMake(9,baseAmarillaInferiorArray);
    
    /**
     * Differs from baseAmarillaInferiorArray only in the left column. The first three entries
     * repeat the centre column (x 33, width 34), so only the right column at x 67 has an edge
     * piece.
     */
    public static AG2DRectTexture[] baseAmarillaInferiorDerechaArray = { 
        AG2DRectTextureMake(33,953,34,28,1024,1024),
        AG2DRectTextureMake(33,981,34,19,1024,1024),
        AG2DRectTextureMake(33,1000,34,24,1024,1024),

        AG2DRectTextureMake(33,953,34,28,1024,1024),
        AG2DRectTextureMake(33,981,34,19,1024,1024),
        AG2DRectTextureMake(33,1000,34,24,1024,1024),
        
        AG2DRectTextureMake(67,953,33,28,1024,1024),
        AG2DRectTextureMake(67,981,33,19,1024,1024),
        AG2DRectTextureMake(67,1000,33,24,1024,1024),
    };
    public static AG2DRectTexturesArray baseAmarillaInferiorDerecha= AG2DRectTexturesArrayMake(9,baseAmarillaInferiorDerechaArray);
    
    /**
     * The mirror of the Derecha variant. The left column keeps x 0, and the last three entries
     * repeat the centre column at x 33 in place of the right edge at x 67.
     */
    public static AG2DRectTexture[] baseAmarillaInferiorIzquierdaArray = {
        AG2DRectTextureMake(0,953,33,28,1024,1024),
        AG2DRectTextureMake(0,981,33,19,1024,1024),
        AG2DRectTextureMake(0,1000,33,24,1024,1024),

        AG2DRectTextureMake(33,953,34,28,1024,1024),
        AG2DRectTextureMake(33,981,34,19,1024,1024),
        AG2DRectTextureMake(33,1000,34,24,1024,1024),
        
        AG2DRectTextureMake(33,953,34,28,1024,1024),
        AG2DRectTextureMake(33,981,34,19,1024,1024),
        AG2DRectTextureMake(33,1000,34,24,1024,1024),
    };
    public static AG2DRectTexturesArray baseAmarillaInferiorIzquierda= AG2DRectTexturesArrayMake(9,baseAmarillaInferiorIzquierdaArray);

    /**
     * All three columns are the centre strip at x 33, width 34. Only the three row heights (28, 19
     * and 24) differ between entries.
     */
    public static AG2DRectTexture[] baseAmarillaInferiorCentralArray = {
        AG2DRectTextureMake(33,953,34,28,1024,1024),
        AG2DRectTextureMake(33,981,34,19,1024,1024),
        AG2DRectTextureMake(33,1000,34,24,1024,1024),

        AG2DRectTextureMake(33,953,34,28,1024,1024),
        AG2DRectTextureMake(33,981,34,19,1024,1024),
        AG2DRectTextureMake(33,1000,34,24,1024,1024),
        
        AG2DRectTextureMake(33,953,34,28,1024,1024),
        AG2DRectTextureMake(33,981,34,19,1024,1024),
        AG2DRectTextureMake(33,1000,34,24,1024,1024),
    };
    public static AG2DRectTexturesArray baseAmarillaInferiorCentral= AG2DRectTexturesArrayMake(9,baseAmarillaInferiorCentralArray);

    
    
    /**
     * Columns sit at x 0, 20 and 83 with widths 20, 63 and 20, covering x 0 to 103. Rows sit at y
     * 818, 835 and 861 with heights 17, 26 and 17, covering y 818 to 878, where
     * baseAmarillaSuperiorArray begins. The wrapper below uses the field name baseBlancaPreguntar.
     */
    public static AG2DRectTexture[] baseBlancaPreguntaArray = { 
        AG2DRectTextureMake(0,818,20,17,1024,1024),
        AG2DRectTextureMake(0,835,20,26,1024,1024),
        AG2DRectTextureMake(0,861,20,17,1024,1024),

        AG2DRectTextureMake(20,818,63,17,1024,1024),
        AG2DRectTextureMake(20,835,63,26,1024,1024),
        AG2DRectTextureMake(20,861,63,17,1024,1024),
        
        AG2DRectTextureMake(83,818,20,17,1024,1024),
        AG2DRectTextureMake(83,835,20,26,1024,1024),
        AG2DRectTextureMake(83,861,20,17,1024,1024),
    };
    public static AG2DRectTexturesArray baseBlancaPreguntar = AG2DRectTexturesArrayMake(9,baseBlancaPreguntaArray);
    
    
    // 16x16 grid of 64x64 tiles covering the whole atlas
    public static AG2DRectTexture[] tiles64Array = { 
        AG2DRectTextureMake(0,0,64,64,1024,1024),
        AG2DRectTextureMake(64,0,64,64,1024,1024),
        AG2DRectTextureMake(128,0,64,64,1024,1024),
        AG2DRectTextureMake(192,0,64,64,1024,1024),
        AG2DRectTextureMake(256,0,64,64,1024,1024),
        AG2DRectTextureMake(320,0,64,64,1024,1024),
        AG2DRectTextureMake(384,0,64,64,1024,1024),
        AG2DRectTextureMake(448,0,64,64,1024,1024),
        AG2DRectTextureMake(512,0,64,64,1024,1024),
        AG2DRectTextureMake(576,0,64,64,1024,1024),
        AG2DRectTextureMake(640,0,64,64,1024,1024),
        AG2DRectTextureMake(704,0,64,64,1024,1024),
        AG2DRectTextureMake(768,0,64,64,1024,1024),
        AG2DRectTextureMake(832,0,64,64,1024,1024),
        AG2DRectTextureMake(896,0,64,64,1024,1024),
        AG2DRectTextureMake(960,0,64,64,1024,1024),
        AG2DRectTextureMake(0,64,64,64,1024,1024),
        AG2DRectTextureMake(64,64,64,64,1024,1024),
        AG2DRectTextureMake(128,64,64,64,1024,1024),
        AG2DRectTextureMake(192,64,64,64,1024,1024),
        AG2DRectTextureMake(256,64,64,64,1024,1024),
        AG2DRectTextureMake(320,64,64,64,1024,1024),
        AG2DRectTextureMake(384,64,64,64,1024,1024),
        AG2DRectTextureMake(448,64,64,64,1024,1024),
        AG2DRectTextureMake(512,64,64,64,1024,1024),
        AG2DRectTextureMake(576,64,64,64,1024,1024),
        AG2DRectTextureMake(640,64,64,64,1024,1024),
        AG2DRectTextureMake(704,64,64,64,1024,1024),
        AG2DRectTextureMake(768,64,64,64,1024,1024),
        AG2DRectTextureMake(832,64,64,64,1024,1024),
        AG2DRectTextureMake(896,64,64,64,1024,1024),
        AG2DRectTextureMake(960,64,64,64,1024,1024),
        AG2DRectTextureMake(0,128,64,64,1024,1024),
        AG2DRectTextureMake(64,128,64,64,1024,1024),
        AG2DRectTextureMake(128,128,64,64,1024,1024),
        AG2DRectTextureMake(192,128,64,64,1024,1024),
        AG2DRectTextureMake(256,128,64,64,1024,1024),
        AG2DRectTextureMake(320,128,64,64,1024,1024),
        AG2DRectTextureMake(384,128,64,64,1024,1024),
        AG2DRectTextureMake(448,128,64,64,1024,1024),
        AG2DRectTextureMake(512,128,64,64,1024,1024),
        AG2DRectTextureMake(576,128,64,64,1024,1024),
        AG2DRectTextureMake(640,128,64,64,1024,1024),
        AG2DRectTextureMake(704,128,64,64,1024,1024),
        AG2DRectTextureMake(768,128,64,64,1024,1024),
        AG2DRectTextureMake(832,128,64,64,1024,1024),
        AG2DRectTextureMake(896,128,64,64,1024,1024),
        AG2DRectTextureMake(960,128,64,64,1024,1024),
        AG2DRectTextureMake(0,192,64,64,1024,1024),
        AG2DRectTextureMake(64,192,64,64,1024,1024),
        AG2DRectTextureMake(128,192,64,64,1024,1024),
        AG2DRectTextureMake(192,192,64,64,1024,1024),
        AG2DRectTextureMake(256,192,64,64,1024,1024),
        AG2DRectTextureMake(320,192,64,64,1024,1024),
        AG2DRectTextureMake(384,192,64,64,1024,1024),
        AG2DRectTextureMake(448,192,64,64,1024,1024),
        AG2DRectTextureMake(512,192,64,64,1024,1024),
        AG2DRectTextureMake(576,192,64,64,1024,1024),
        AG2DRectTextureMake(640,192,64,64,1024,1024),
        AG2DRectTextureMake(704,192,64,64,1024,1024),
        AG2DRectTextureMake(768,192,64,64,1024,1024),
        AG2DRectTextureMake(832,192,64,64,1024,1024),
        AG2DRectTextureMake(896,192,64,64,1024,1024),
        AG2DRectTextureMake(960,192,64,64,1024,1024),
        AG2DRectTextureMake(0,256,64,64,1024,1024),
        AG2DRectTextureMake(64,256,64,64,1024,1024),
        AG2DRectTextureMake(128,256,64,64,1024,1024),
        AG2DRectTextureMake(192,256,64,64,1024,1024),
        AG2DRectTextureMake(256,256,64,64,1024,1024),
        AG2DRectTextureMake(320,256,64,64,1024,1024),
        AG2DRectTextureMake(384,256,64,64,1024,1024),
        AG2DRectTextureMake(448,256,64,64,1024,1024),
        AG2DRectTextureMake(512,256,64,64,1024,1024),
        AG2DRectTextureMake(576,256,64,64,1024,1024),
        AG2DRectTextureMake(640,256,64,64,1024,1024),
        AG2DRectTextureMake(704,256,64,64,1024,1024),
        AG2DRectTextureMake(768,256,64,64,1024,1024),
        AG2DRectTextureMake(832,256,64,64,1024,1024),
        AG2DRectTextureMake(896,256,64,64,1024,1024),
        AG2DRectTextureMake(960,256,64,64,1024,1024),
        AG2DRectTextureMake(0,320,64,64,1024,1024),
        AG2DRectTextureMake(64,320,64,64,1024,1024),
        AG2DRectTextureMake(128,320,64,64,1024,1024),
        AG2DRectTextureMake(192,320,64,64,1024,1024),
        AG2DRectTextureMake(256,320,64,64,1024,1024),
        AG2DRectTextureMake(320,320,64,64,1024,1024),
        AG2DRectTextureMake(384,320,64,64,1024,1024),
        AG2DRectTextureMake(448,320,64,64,1024,1024),
        AG2DRectTextureMake(512,320,64,64,1024,1024),
        AG2DRectTextureMake(576,320,64,64,1024,1024),
        AG2DRectTextureMake(640,320,64,64,1024,1024),
        AG2DRectTextureMake(704,320,64,64,1024,1024),
        AG2DRectTextureMake(768,320,64,64,1024,1024),
        AG2DRectTextureMake(832,320,64,64,1024,1024),
        AG2DRectTextureMake(896,320,64,64,1024,1024),
        AG2DRectTextureMake(960,320,64,64,1024,1024),
        AG2DRectTextureMake(0,384,64,64,1024,1024),
        AG2DRectTextureMake(64,384,64,64,1024,1024),
        AG2DRectTextureMake(128,384,64,64,1024,1024),
        AG2DRectTextureMake(192,384,64,64,1024,1024),
        AG2DRectTextureMake(256,384,64,64,1024,1024),
        AG2DRectTextureMake(320,384,64,64,1024,1024),
        AG2DRectTextureMake(384,384,64,64,1024,1024),
        AG2DRectTextureMake(448,384,64,64,1024,1024),
        AG2DRectTextureMake(512,384,64,64,1024,1024),
        AG2DRectTextureMake(576,384,64,64,1024,1024),
        AG2DRectTextureMake(640,384,64,64,1024,1024),
        AG2DRectTextureMake(704,384,64,64,1024,1024),
        AG2DRectTextureMake(768,384,64,64,1024,1024),
        AG2DRectTextureMake(832,384,64,64,1024,1024),
        AG2DRectTextureMake(896,384,64,64,1024,1024),
        AG2DRectTextureMake(960,384,64,64,1024,1024),
        AG2DRectTextureMake(0,448,64,64,1024,1024),
        AG2DRectTextureMake(64,448,64,64,1024,1024),
        AG2DRectTextureMake(128,448,64,64,1024,1024),
        AG2DRectTextureMake(192,448,64,64,1024,1024),
        AG2DRectTextureMake(256,448,64,64,1024,1024),
        AG2DRectTextureMake(320,448,64,64,1024,1024),
        AG2DRectTextureMake(384,448,64,64,1024,1024),
        AG2DRectTextureMake(448,448,64,64,1024,1024),
        AG2DRectTextureMake(512,448,64,64,1024,1024),
        AG2DRectTextureMake(576,448,64,64,1024,1024),
        AG2DRectTextureMake(640,448,64,64,1024,1024),
        AG2DRectTextureMake(704,448,64,64,1024,1024),
        AG2DRectTextureMake(768,448,64,64,1024,1024),
        AG2DRectTextureMake(832,448,64,64,1024,1024),
        AG2DRectTextureMake(896,448,64,64,1024,1024),
        AG2DRectTextureMake(960,448,64,64,1024,1024),
        AG2DRectTextureMake(0,512,64,64,1024,1024),
        AG2DRectTextureMake(64,512,64,64,1024,1024),
        AG2DRectTextureMake(128,512,64,64,1024,1024),
        AG2DRectTextureMake(192,512,64,64,1024,1024),
        AG2DRectTextureMake(256,512,64,64,1024,1024),
        AG2DRectTextureMake(320,512,64,64,1024,1024),
        AG2DRectTextureMake(384,512,64,64,1024,1024),
        AG2DRectTextureMake(448,512,64,64,1024,1024),
        AG2DRectTextureMake(512,512,64,64,1024,1024),
        AG2DRectTextureMake(576,512,64,64,1024,1024),
        AG2DRectTextureMake(640,512,64,64,1024,1024),
        AG2DRectTextureMake(704,512,64,64,1024,1024),
        AG2DRectTextureMake(768,512,64,64,1024,1024),
        AG2DRectTextureMake(832,512,64,64,1024,1024),
        AG2DRectTextureMake(896,512,64,64,1024,1024),
        AG2DRectTextureMake(960,512,64,64,1024,1024),
        AG2DRectTextureMake(0,576,64,64,1024,1024),
        AG2DRectTextureMake(64,576,64,64,1024,1024),
        AG2DRectTextureMake(128,576,64,64,1024,1024),
        AG2DRectTextureMake(192,576,64,64,1024,1024),
        AG2DRectTextureMake(256,576,64,64,1024,1024),
        AG2DRectTextureMake(320,576,64,64,1024,1024),
        AG2DRectTextureMake(384,576,64,64,1024,1024),
        AG2DRectTextureMake(448,576,64,64,1024,1024),
        AG2DRectTextureMake(512,576,64,64,1024,1024),
        AG2DRectTextureMake(576,576,64,64,1024,1024),
        AG2DRectTextureMake(640,576,64,64,1024,1024),
        AG2DRectTextureMake(704,576,64,64,1024,1024),
        AG2DRectTextureMake(768,576,64,64,1024,1024),
        AG2DRectTextureMake(832,576,64,64,1024,1024),
        AG2DRectTextureMake(896,576,64,64,1024,1024),
        AG2DRectTextureMake(960,576,64,64,1024,1024),
        AG2DRectTextureMake(0,640,64,64,1024,1024),
        AG2DRectTextureMake(64,640,64,64,1024,1024),
        AG2DRectTextureMake(128,640,64,64,1024,1024),
        AG2DRectTextureMake(192,640,64,64,1024,1024),
        AG2DRectTextureMake(256,640,64,64,1024,1024),
        AG2DRectTextureMake(320,640,64,64,1024,1024),
        AG2DRectTextureMake(384,640,64,64,1024,1024),
        AG2DRectTextureMake(448,640,64,64,1024,1024),
        AG2DRectTextureMake(512,640,64,64,1024,1024),
        AG2DRectTextureMake(576,640,64,64,1024,1024),
        AG2DRectTextureMake(640,640,64,64,1024,1024),
        AG2DRectTextureMake(704,640,64,64,1024,1024),
        AG2DRectTextureMake(768,640,64,64,1024,1024),
        AG2DRectTextureMake(832,640,64,64,1024,1024),
        AG2DRectTextureMake(896,640,64,64,1024,1024),
        AG2DRectTextureMake(960,640,64,64,1024,1024),
        AG2DRectTextureMake(0,704,64,64,1024,1024),
        AG2DRectTextureMake(64,704,64,64,1024,1024),
        AG2DRectTextureMake(128,704,64,64,1024,1024),
        AG2DRectTextureMake(192,704,64,64,1024,1024),
        AG2DRectTextureMake(256,704,64,64,1024,1024),
        AG2DRectTextureMake(320,704,64,64,1024,1024),
        AG2DRectTextureMake(384,704,64,64,1024,1024),
        AG2DRectTextureMake(448,704,64,64,1024,1024),
        AG2DRectTextureMake(512,704,64,64,1024,1024),
        AG2DRectTextureMake(576,704,64,64,1024,1024),
        AG2DRectTextureMake(640,704,64,64,1024,1024),
        AG2DRectTextureMake(704,704,64,64,1024,1024),
        AG2DRectTextureMake(768,704,64,64,1024,1024),
        AG2DRectTextureMake(832,704,64,64,1024,1024),
        AG2DRectTextureMake(896,704,64,64,1024,1024),
        AG2DRectTextureMake(960,704,64,64,1024,1024),
        AG2DRectTextureMake(0,768,64,64,1024,1024),
        AG2DRectTextureMake(64,768,64,64,1024,1024),
        AG2DRectTextureMake(128,768,64,64,1024,1024),
        AG2DRectTextureMake(192,768,64,64,1024,1024),
        AG2DRectTextureMake(256,768,64,64,1024,1024),
        AG2DRectTextureMake(320,768,64,64,1024,1024),
        AG2DRectTextureMake(384,768,64,64,1024,1024),
        AG2DRectTextureMake(448,768,64,64,1024,1024),
        AG2DRectTextureMake(512,768,64,64,1024,1024),
        AG2DRectTextureMake(576,768,64,64,1024,1024),
        AG2DRectTextureMake(640,768,64,64,1024,1024),
        AG2DRectTextureMake(704,768,64,64,1024,1024),
        AG2DRectTextureMake(768,768,64,64,1024,1024),
        AG2DRectTextureMake(832,768,64,64,1024,1024),
        AG2DRectTextureMake(896,768,64,64,1024,1024),
        AG2DRectTextureMake(960,768,64,64,1024,1024),
        AG2DRectTextureMake(0,832,64,64,1024,1024),
        AG2DRectTextureMake(64,832,64,64,1024,1024),
        AG2DRectTextureMake(128,832,64,64,1024,1024),
        AG2DRectTextureMake(192,832,64,64,1024,1024),
        AG2DRectTextureMake(256,832,64,64,1024,1024),
        AG2DRectTextureMake(320,832,64,64,1024,1024),
        AG2DRectTextureMake(384,832,64,64,1024,1024),
        AG2DRectTextureMake(448,832,64,64,1024,1024),
        AG2DRectTextureMake(512,832,64,64,1024,1024),
        AG2DRectTextureMake(576,832,64,64,1024,1024),
        AG2DRectTextureMake(640,832,64,64,1024,1024),
        AG2DRectTextureMake(704,832,64,64,1024,1024),
        AG2DRectTextureMake(768,832,64,64,1024,1024),
        AG2DRectTextureMake(832,832,64,64,1024,1024),
        AG2DRectTextureMake(896,832,64,64,1024,1024),
        AG2DRectTextureMake(960,832,64,64,1024,1024),
        AG2DRectTextureMake(0,896,64,64,1024,1024),
        AG2DRectTextureMake(64,896,64,64,1024,1024),
        AG2DRectTextureMake(128,896,64,64,1024,1024),
        AG2DRectTextureMake(192,896,64,64,1024,1024),
        AG2DRectTextureMake(256,896,64,64,1024,1024),
        AG2DRectTextureMake(320,896,64,64,1024,1024),
        AG2DRectTextureMake(384,896,64,64,1024,1024),
        AG2DRectTextureMake(448,896,64,64,1024,1024),
        AG2DRectTextureMake(512,896,64,64,1024,1024),
        AG2DRectTextureMake(576,896,64,64,1024,1024),
        AG2DRectTextureMake(640,896,64,64,1024,1024),
        AG2DRectTextureMake(704,896,64,64,1024,1024),
        AG2DRectTextureMake(768,896,64,64,1024,1024),
        AG2DRectTextureMake(832,896,64,64,1024,1024),
        AG2DRectTextureMake(896,896,64,64,1024,1024),
        AG2DRectTextureMake(960,896,64,64,1024,1024),
        AG2DRectTextureMake(0,960,64,64,1024,1024),
        AG2DRectTextureMake(64,960,64,64,1024,1024),
        AG2DRectTextureMake(128,960,64,64,1024,1024),
        AG2DRectTextureMake(192,960,64,64,1024,1024),
        AG2DRectTextureMake(256,960,64,64,1024,1024),
        AG2DRectTextureMake(320,960,64,64,1024,1024),
        AG2DRectTextureMake(384,960,64,64,1024,1024),
        AG2DRectTextureMake(448,960,64,64,1024,1024),
        AG2DRectTextureMake(512,960,64,64,1024,1024),
        AG2DRectTextureMake(576,960,64,64,1024,1024),
        AG2DRectTextureMake(640,960,64,64,1024,1024),
        AG2DRectTextureMake(704,960,64,64,1024,1024),
        AG2DRectTextureMake(768,960,64,64,1024,1024),
        AG2DRectTextureMake(832,960,64,64,1024,1024),
        AG2DRectTextureMake(896,960,64,64,1024,1024),
        AG2DRectTextureMake(960,960,64,64,1024,1024)
    };
    /**
     * Holds the same array object as tiles64Array, so a write through either name is seen through
     * both. In that array, entry i starts at x = (i % 16) * 64 and y = (i / 16) * 64. Index 17 is
     * therefore (64, 64) and index 255 is (960, 960). Its 256 tiles cover every region named in
     * this class.
     */
    public static AG2DRectTexture[] b = tiles64Array;
    
    /**
     * Spans x 946 to 960. LineaRoja spans x 899 to 960 and y 1010 to 1024, so both end at the same
     * x, and the line reaches the bottom edge.
     */
    public static AG2DRectTexture cuadroRojo = AG2DRectTextureMake(946,997,14,14,1024,1024);
    public static AG2DRectTexture lineaRoja = AG2DRectTextureMake(899,1010,61,14,1024,1024);
    
    
    //BLOCKS
    public static AG2DRectTexture[] blockGreyArray = { 
        AG2DRectTextureMake(327,778,35,35,1024,1024),
        AG2DRectTextureMake(327,813,35,12,1024,1024),
        AG2DRectTextureMake(327,825,35,35,1024,1024),

        AG2DRectTextureMake(362,778,9,35,1024,1024),
        AG2DRectTextureMake(362,813,9,12,1024,1024),
        AG2DRectTextureMake(362,825,9,35,1024,1024),
        
        AG2DRectTextureMake(371,778,37,35,1024,1024),
        AG2DRectTextureMake(371,813,37,12,1024,1024),
        AG2DRectTextureMake(371,825,37,35,1024,1024),
    };
    /**
     * BlockGreyArray has columns at x 327, 362 and 371 with widths 35, 9 and 37, covering x 327 to
     * 408. Its rows sit at y 778, 813 and 825 with heights 35, 12 and 35, covering y 778 to 860.
     * The right column is 2 pixels wider than the left.
     */
    public static AG2DRectTexturesArray blockGrey = AG2DRectTexturesArrayMake(9,blockGreyArray);

    
    
    //TIPOS DE CAJA
    
    
    
    public static AG2DRectTexture[] basePackButtonAzulArray = { 
        AG2DRectTextureMake(304,529,24,27,1024,1024),
        AG2DRectTextureMake(304,556,24,4,1024,1024),
        AG2DRectTextureMake(304,560,24,31,1024,1024),

        AG2DRectTextureMake(328,529,4,27,1024,1024),
        AG2DRectTextureMake(328,556,4,4,1024,1024),
        AG2DRectTextureMake(328,560,4,31,1024,1024),

        AG2DRectTextureMake(332,529,35,27,1024,1024),
        AG2DRectTextureMake(332,556,35,4,1024,1024),
        AG2DRectTextureMake(332,560,35,31,1024,1024),
    };
    /**
     * BasePackButtonAzulArray has columns at x 304, 328 and 332 with widths 24, 4 and 35, ending
     * at 367. Its rows sit at y 529, 556 and 560 with heights 27, 4 and 31, ending at 591. Neither
     * the columns nor the rows are symmetric.
     */
    public static AG2DRectTexturesArray basePackButtonAzul = AG2DRectTexturesArrayMake(9,basePackButtonAzulArray);

    
    /**
     * Copies the blue pack button's shape exactly, shifted right by 63 pixels. Each x is the blue
     * value plus 63: 367, 391 and 395. The Lila array starts where the blue one ends at x 367.
     */
    public static AG2DRectTexture[] basePackButtonLilaArray = { 
        AG2DRectTextureMake(367,529,24,27,1024,1024),
        AG2DRectTextureMake(367,556,24,4,1024,1024),
        AG2DRectTextureMake(367,560,24,31,1024,1024),

        AG2DRectTextureMake(391,529,4,27,1024,1024),
        AG2DRectTextureMake(391,556,4,4,1024,1024),
        AG2DRectTextureMake(391,560,4,31,1024,1024),

        AG2DRectTextureMake(395,529,35,27,1024,1024),
        AG2DRectTextureMake(395,556,35,4,1024,1024),
        AG2DRectTextureMake(395,560,35,31,1024,1024),
    };
    public static AG2DRectTexturesArray basePackButtonLila = AG2DRectTexturesArrayMake(9,basePackButtonLilaArray);    
    
    

    /**
     * Columns sit at x 240, 265 and 276 with widths 25, 11 and 23, covering x 240 to 299. Rows sit
     * at y 527, 548 and 557 with heights 21, 9 and 21, covering y 527 to 578.
     */
    public static AG2DRectTexture[] baseVerdeNumerosArray = { 
        AG2DRectTextureMake(240,527,25,21,1024,1024),
        AG2DRectTextureMake(240,548,25,9,1024,1024),
        AG2DRectTextureMake(240,557,25,21,1024,1024),

        AG2DRectTextureMake(265,527,11,21,1024,1024),
        AG2DRectTextureMake(265,548,11,9,1024,1024),
        AG2DRectTextureMake(265,557,11,21,1024,1024),

        AG2DRectTextureMake(276,527,23,21,1024,1024),
        AG2DRectTextureMake(276,548,23,9,1024,1024),
        AG2DRectTextureMake(276,557,23,21,1024,1024),

    };
    public static AG2DRectTexturesArray baseVerdeNumeros = AG2DRectTexturesArrayMake(9,baseVerdeNumerosArray);

    /**
     * Same columns and row heights as baseVerdeNumerosArray, shifted down 51 pixels. Its rows
     * start at y 578, where the green array ends, and run to 629.
     */
    public static AG2DRectTexture[] baseGrisNumerosArray = { 
        AG2DRectTextureMake(240,578,25,21,1024,1024),
        AG2DRectTextureMake(240,599,25,9,1024,1024),
        AG2DRectTextureMake(240,608,25,21,1024,1024),

        AG2DRectTextureMake(265,578,11,21,1024,1024),
        AG2DRectTextureMake(265,599,11,9,1024,1024),
        AG2DRectTextureMake(265,608,11,21,1024,1024),

        AG2DRectTextureMake(276,578,23,21,1024,1024),
        AG2DRectTextureMake(276,599,23,9,1024,1024),
        AG2DRectTextureMake(276,608,23,21,1024,1024),
    };
    public static AG2DRectTexturesArray baseGrisNumeros = AG2DRectTexturesArrayMake(9,baseGrisNumerosArray);

    
    //Stars
    
    public static AG2DRectTexture baseStarAzul = AG2DRectTextureMake(220,504,21,21,1024,1024);
    /**
     * The stars are 21 wide and stand side by side at y 504. BaseStarAzul is at x 220, then gris
     * at 241, verde at 262 and amarilla at 283. The row ends at 304, where the crowns begin.
     */
    public static AG2DRectTexture baseStarGris = AG2DRectTextureMake(241,504,21,21,1024,1024);
    public static AG2DRectTexture baseStarVerde = AG2DRectTextureMake(262,504,21,21,1024,1024);
    public static AG2DRectTexture baseStarAmarilla = AG2DRectTextureMake(283,504,21,21,1024,1024);
    
    // Crowns
    public static AG2DRectTexture baseCrownAzul = AG2DRectTextureMake(304,504,25,21,1024,1024);
    /**
     * The crowns are 25 wide from x 304: azul at 304, gris at 329, amarilla at 354 and verde at
     * 379. Verde is declared before amarilla even though it lies to the right of it.
     */
    public static AG2DRectTexture baseCrownGris = AG2DRectTextureMake(329,504,25,21,1024,1024);
    public static AG2DRectTexture baseCrownVerde = AG2DRectTextureMake(379,504,25,21,1024,1024);
    public static AG2DRectTexture baseCrownAmarilla = AG2DRectTextureMake(354,504,25,21,1024,1024);
        
    /**
     * Columns sit at x 443, 457 and 468 with widths 14, 11 and 14, covering x 443 to 482. Rows sit
     * at y 487, 501 and 511 with heights 14, 10 and 14, covering y 487 to 525.
     */
    public static AG2DRectTexture[] baseAmarillaNumerosArray = { 
        AG2DRectTextureMake(443,487,14,14,1024,1024),
        AG2DRectTextureMake(443,501,14,10,1024,1024),
        AG2DRectTextureMake(443,511,14,14,1024,1024),

        AG2DRectTextureMake(457,487,11,14,1024,1024),
        AG2DRectTextureMake(457,501,11,10,1024,1024),
        AG2DRectTextureMake(457,511,11,14,1024,1024),

        AG2DRectTextureMake(468,487,14,14,1024,1024),
        AG2DRectTextureMake(468,501,14,10,1024,1024),
        AG2DRectTextureMake(468,511,14,14,1024,1024),
    };
    public static AG2DRectTexturesArray baseAmarillaNumeros = AG2DRectTexturesArrayMake(9,baseAmarillaNumerosArray);

    /**
     * Same row layout and column widths as baseAmarillaNumerosArray, but with columns at x 404,
     * 418 and 429. It ends at x 443, exactly where the amarilla array begins.
     */
    public static AG2DRectTexture[] baseAzulNumerosArray = { 
        AG2DRectTextureMake(404,487,14,14,1024,1024),
        AG2DRectTextureMake(404,501,14,10,1024,1024),
        AG2DRectTextureMake(404,511,14,14,1024,1024),

        AG2DRectTextureMake(418,487,11,14,1024,1024),
        AG2DRectTextureMake(418,501,11,10,1024,1024),
        AG2DRectTextureMake(418,511,11,14,1024,1024),
        
        AG2DRectTextureMake(429,487,14,14,1024,1024),
        AG2DRectTextureMake(429,501,14,10,1024,1024),
        AG2DRectTextureMake(429,511,14,14,1024,1024),
    };
    public static AG2DRectTexturesArray baseAzulNumeros = AG2DRectTexturesArrayMake(9,baseAzulNumerosArray);

    // Botones del pack
    
    public static AG2DRectTexture baseRedondaVacia = AG2DRectTextureMake(435,525,19,19,1024,1024);
    /**
     * Spans x 435 to 488 and y 545 to 598, just below baseRedondaVacia (y 525 to 544).
     * FlechaBlancaAzul begins at x 488 = 435 + 53.
     */
    public static AG2DRectTexture baseRedondaBrillo = AG2DRectTextureMake(435,545,53,53,1024,1024);
    public static AG2DRectTexture flechaBlancaAzul = AG2DRectTextureMake(488,529,43,69,1024,1024);
    
    // Otros decorativos
    
    public static AG2DRectTexture iconoPackCompletadoYCofreCogido = AG2DRectTextureMake(594,594,106,89,1024,1024);
    public static AG2DRectTexture barraSeparadoraAzul = AG2DRectTextureMake(57,632,395,44,1024,1024);

    /**
     * A tall narrow strip, 14 wide and 173 high, covering y 732 to 905.
     */
    public static AG2DRectTexture barraEspacioBotones = AG2DRectTextureMake(504,732,14,173,1024,1024);
    
    // Sombras
    
    public static AG2DRectTexture sombraCasa = AG2DRectTextureMake(362,722,56,56,1024,1024);
    /**
     * Two shadow columns meet at x 418. SombraMasJuegos covers y 681 to 722, and sombraCasa
     * directly below it covers y 722 to 778, both from x 362. SombraBombilla starts at x 418 = 362
     * + 56.
     */
    public static AG2DRectTexture sombraMasJuegos = AG2DRectTextureMake(362,681,60,41,1024,1024);
    /**
     * SombraOpciones (y 780 to 827) and sombraTrofeo (y 827 to 880) stack at x 408.
     * SombraCarroCompra starts at x 454 = 408 + 46 on the same row as sombraOpciones.
     */
    public static AG2DRectTexture sombraOpciones = AG2DRectTextureMake(408,780,46,47,1024,1024);
    public static AG2DRectTexture sombraBombilla = AG2DRectTextureMake(418,722,46,58,1024,1024);
    public static AG2DRectTexture sombraTrofeo = AG2DRectTextureMake(408,827,56,53,1024,1024);
    public static AG2DRectTexture sombraCarroCompra = AG2DRectTextureMake(454,780,47,47,1024,1024);
    
    /**
     * Covers x 422 to 468 and y 676 to 722. Its left edge meets the right edge of sombraMasJuegos
     * at 362 + 60 = 422.
     */
    public static AG2DRectTexture sombraBigStar = AG2DRectTextureMake(422,676,46,46,1024,1024);
    
    /**
     * Ends at y 976 + 48 = 1024, on the atlas's bottom edge.
     */
    public static AG2DRectTexture punto9 = AG2DRectTextureMake(340,976,45,48,1024,1024);
    
    // BOOKS
    public static AG2DRectTexture libroRojo = AG2DRectTextureMake(621,122,56,54,1024,1024);
    /**
     * The four books stack at x 621, each 56 by 54, starting at y 122, 177, 231 and 285. The first
     * gap is 1 pixel and the others are 0.
     */
    public static AG2DRectTexture libroVerde = AG2DRectTextureMake(621,177,56,54,1024,1024);
    public static AG2DRectTexture libroAzulClaro = AG2DRectTextureMake(621,231,56,54,1024,1024);
    public static AG2DRectTexture libroAzulOscuro = AG2DRectTextureMake(621,285,56,54,1024,1024);    
    

    public static AG2DRectTexture textureThunderBooster = AG2DRectTextureMake(756,888,51,71,1024,1024);
    
    /**
     * A 23-wide vertical strip from y 648 to 778. StarWhite starts at x 23, immediately to its
     * right.
     */
    public static AG2DRectTexture brilloBlanco = AG2DRectTextureMake(0,648,23,130,1024,1024);
    public static AG2DRectTexture starWhite = AG2DRectTextureMake(23,647,33,32,1024,1024);    
    public static AG2DRectTexture candadoGris = AG2DRectTextureMake(459,957,48,67,1024,1024);    
 
    public static AG2DRectTexture bombilla = AG2DRectTextureMake(666,506,48,65,1024,1024);  
    public static AG2DRectTexture crown = AG2DRectTextureMake(386,963,72,61,1024,1024); 

    public static AG2DRectTexture arrowDown = AG2DRectTextureMake(651,917,48,41,1024,1024);
    public static AG2DRectTexture endlessLetter = AG2DRectTextureMake(628,683,65,36,1024,1024);    
    public static AG2DRectTexture levelsIcon = AG2DRectTextureMake(700,647,53,41,1024,1024);
    public static AG2DRectTexture endlessIcon = AG2DRectTextureMake(693,688,60,31,1024,1024);
    /**
     * BigStar and bigStarOff are the same size (60 by 59) on the same row at y 611. The off
     * version starts at x 862 = 802 + 60.
     */
    public static AG2DRectTexture bigStar = AG2DRectTextureMake(802,611,60,59,1024,1024);
    public static AG2DRectTexture bigReloj = AG2DRectTextureMake(699,890,57,70,1024,1024);
    public static AG2DRectTexture bigStarOff = AG2DRectTextureMake(862,611,60,59,1024,1024);
    
    /**
     * BigHome covers x 884 to 952, and bigCamera starts at 952 and reaches 1024. BigTrophy at 814
     * is 69 wide and ends at 883, one pixel short of bigHome.
     */
    public static AG2DRectTexture bigHome = AG2DRectTextureMake(884,955,68,69,1024,1024);
    public static AG2DRectTexture bigCamera = AG2DRectTextureMake(952,963,72,61,1024,1024);
    public static AG2DRectTexture bigTrophy = AG2DRectTextureMake(814,960,69,64,1024,1024);
    public static AG2DRectTexture bigPlay = AG2DRectTextureMake(869,905,42,50,1024,1024);
    
    public static AG2DRectTexture bigOptions = AG2DRectTextureMake(911,899,53,56,1024,1024);   
    public static AG2DRectTexture bigRestartIcon = AG2DRectTextureMake(808,892,61,68,1024,1024);
     
    /**
     * Both piece-count icons are 64 wide from x 960, so they reach the right edge. The 10x icon
     * covers y 717 to 784, and the 6x icon continues from 784 to 851.
     */
    public static AG2DRectTexture icon6xPiezas = AG2DRectTextureMake(960,784,64,67,1024,1024);     
    public static AG2DRectTexture icon10xPiezas = AG2DRectTextureMake(960,717,64,67,1024,1024);     
    /**
     * Spans x 627 to 1024 and y 0 to 122, running to the atlas's right edge.
     */
    public static AG2DRectTexture logo = AG2DRectTextureMake(627,0,397,122,1024,1024);
    public static AG2DRectTexture oceanBorder = AG2DRectTextureMake(1,1,383,110,1024,1024);    
    /**
     * The matrix parts sit side by side at y 64. Esquina covers x 388 to 441, lateral covers 441
     * to 493, and center starts at 494 and is 49 by 50.
     */
    public static AG2DRectTexture esquinaMatrix = AG2DRectTextureMake(388,64,53,56,1024,1024);       
    public static AG2DRectTexture lateralMatrix = AG2DRectTextureMake(441,64,52,56,1024,1024); 
    public static AG2DRectTexture centerMatrix = AG2DRectTextureMake(494,65,49,50,1024,1024); 
    /**
     * The medals run right to left along y 671. Platinum covers x 802 to 845, gold 845 to 887,
     * silver 887 to 930 and bronze 930 to 972. MedalBase starts at 973 and ends at 1024.
     */
    public static AG2DRectTexture medalBase = AG2DRectTextureMake(973,682,51,34,1024,1024); 
    public static AG2DRectTexture medalBronze = AG2DRectTextureMake(930,671,42,45,1024,1024); 
    public static AG2DRectTexture medalSilver = AG2DRectTextureMake(887,671,43,45,1024,1024); 
    public static AG2DRectTexture medalGold = AG2DRectTextureMake(845,671,42,45,1024,1024); 
    public static AG2DRectTexture medalPlatinum = AG2DRectTextureMake(802,671,43,45,1024,1024); 
    /**
     * PieceRotate covers x 884 to 927 and pieceMove starts at 927. RelojExtraSecond sits under
     * pieceRotate at x 884, from y 48 to 88.
     */
    public static AG2DRectTexture pieceRotate = AG2DRectTextureMake(884,0,43,48,1024,1024); 
    public static AG2DRectTexture pieceMove = AG2DRectTextureMake(927,0,47,50,1024,1024); 
    public static AG2DRectTexture relojExtraSecond = AG2DRectTextureMake(884,48,32,40,1024,1024); 
    /**
     * The button pieces are 62 by 62 at y 720 and step 62 in x: grey at 649, yellow 711, blue 773,
     * green 835 and red 897. So colour n of this run starts at 649 + 62 * n.
     */
    public static AG2DRectTexture greyPiece = AG2DRectTextureMake(649,720,62,62,1024,1024); 
    public static AG2DRectTexture yellowPieceButtons = AG2DRectTextureMake(711,720,62,62,1024,1024); 
    public static AG2DRectTexture bluePieceButtons = AG2DRectTextureMake(773,720,62,62,1024,1024); 
    public static AG2DRectTexture greenPieceButtons = AG2DRectTextureMake(835,720,62,62,1024,1024); 
    public static AG2DRectTexture redPieceButtons = AG2DRectTextureMake(897,720,62,62,1024,1024); 
    /**
     * The plain pieces at y 0 use the same 62 step, starting from 636: yellow 636, blue 698, green
     * 760 and red 822.
     */
    public static AG2DRectTexture yellowPiece = AG2DRectTextureMake(636,0,62,62,1024,1024); 
    public static AG2DRectTexture bluePiece = AG2DRectTextureMake(698,0,62,62,1024,1024); 
    public static AG2DRectTexture greenPiece = AG2DRectTextureMake(760,0,62,62,1024,1024); 
    public static AG2DRectTexture redPiece = AG2DRectTextureMake(822,0,62,62,1024,1024); 
    /**
     * The blended button variants reuse each button's x exactly, one row lower at y 783 = 720 +
     * 63.
     */
    public static AG2DRectTexture yellowPieceBlendedButtons = AG2DRectTextureMake(711,783,62,62,1024,1024); 
    public static AG2DRectTexture bluePieceBlendedButtons = AG2DRectTextureMake(773,783,62,62,1024,1024); 
    public static AG2DRectTexture greenPieceBlendedButtons = AG2DRectTextureMake(835,783,62,62,1024,1024); 
    public static AG2DRectTexture redPieceBlendedButtons = AG2DRectTextureMake(897,783,62,62,1024,1024); 
    /**
     * The blended piece variants reuse each plain piece's x, one row lower at y 65.
     */
    public static AG2DRectTexture yellowPieceBlended = AG2DRectTextureMake(636,65,62,62,1024,1024); 
    public static AG2DRectTexture bluePieceBlended = AG2DRectTextureMake(698,65,62,62,1024,1024); 
    public static AG2DRectTexture greenPieceBlended = AG2DRectTextureMake(760,65,62,62,1024,1024); 
    public static AG2DRectTexture redPieceBlended = AG2DRectTextureMake(822,65,62,62,1024,1024); 
    
    /**
     * The white pieces sit one 62-wide step to the left of each run. WhitePieceButtons is at 587 =
     * 649 - 62, and whitePiece is at 574 = 636 - 62. The same applies to their blended versions at
     * y 783 and y 65.
     */
    public static AG2DRectTexture whitePieceButtons = AG2DRectTextureMake(587,720,62,62,1024,1024); 
    public static AG2DRectTexture whitePiece = AG2DRectTextureMake(574,0,62,62,1024,1024); 
    public static AG2DRectTexture whitePieceBlendedButtons = AG2DRectTextureMake(587,783,62,62,1024,1024); 
    public static AG2DRectTexture whitePieceBlended = AG2DRectTextureMake(574,65,62,62,1024,1024); 
    
    public static AG2DRectTexture calaveraPiece  = AG2DRectTextureMake(574,0,62,62,1024,1024);
    /**
     * At x 512 = 574 - 62, one step to the left of whitePiece on the same y 0 row.
     */
    public static AG2DRectTexture arcoIrisPiece  = AG2DRectTextureMake(512,0,62,62,1024,1024);
    
    /**
     * Piedra pieces run along y 191 at x 574, 636 and 698. Madera pieces run along y 128 at x 574
     * and 636. Both use the same 62 step as the coloured pieces.
     */
    public static AG2DRectTexture piedraPiece1 = AG2DRectTextureMake(574,191,62,62,1024,1024); 
    public static AG2DRectTexture piedraPiece2 = AG2DRectTextureMake(636,191,62,62,1024,1024); 
    public static AG2DRectTexture piedraPiece3 = AG2DRectTextureMake(698,191,62,62,1024,1024); 
    public static AG2DRectTexture maderaPiece1 = AG2DRectTextureMake(574,128,62,62,1024,1024); 
    public static AG2DRectTexture maderaPiece2 = AG2DRectTextureMake(636,128,62,62,1024,1024);
    
    public static AG2DRectTexture crystalPiece = AG2DRectTextureMake(388,0,62,62,1024,1024); 
    
    //* ATLAS TEXTURAS
    
    public static AG2DRectTexture textureParticleStandard = AG2DRectTextureMake(150,0,21,21,1024,1024);
    /**
     * The two centre-star icons stack at x 439. The filled one covers y 166 to 259, and the hollow
     * one starts at 259 and is one pixel shorter, at 92 high.
     */
    public static AG2DRectTexture textureIconStarCenter = AG2DRectTextureMake(439,166,97,93,1024,1024);
    public static AG2DRectTexture textureIconStarCenterHueca = AG2DRectTextureMake(439,259,97,92,1024,1024);
    public static AG2DRectTexture textureIconLiveBroken = AG2DRectTextureMake(625,509,89,99,1024,1024);
    public static AG2DRectTexture textureIconPositive = AG2DRectTextureMake(440,242,86,65,1024,1024);  
    public static AG2DRectTexture textureIconNegative = AG2DRectTextureMake(491,619,62,62,1024,1024);  
    public static AG2DRectTexture textureIconCandado = AG2DRectTextureMake(625,549,40,61,1024,1024);  
    public static AG2DRectTexture textureIconCarroCompra = AG2DRectTextureMake(621,346,64,54,1024,1024);  
    public static AG2DRectTexture textureIconSpecialOffer = AG2DRectTextureMake(924,522,100,99,1024,1024);  
    public static AG2DRectTexture textureIconSobre = AG2DRectTextureMake(806,530,61,65,1024,1024);
    
  
    /**
     * Only 1 pixel high and 30 wide, so any scaling of it stretches a single row of texels.
     */
    public static AG2DRectTexture textureLine = AG2DRectTextureMake(216,23,30,1,1024,1024);
    public static AG2DRectTexture textureCircle = AG2DRectTextureMake(280,420,90,92,1024,1024);
    public static AG2DRectTexture textureMenuSuperior = AG2DRectTextureMake(285,106,260,60,1024,1024);
    public static AG2DRectTexture textureButtonBlue = AG2DRectTextureMake(50,0,81,83,1024,1024);
    public static AG2DRectTexture textureButtonArrow = AG2DRectTextureMake(335,269,83,117,1024,1024);
    public static AG2DRectTexture textureButtonBooster = AG2DRectTextureMake(96,542,84,84,1024,1024);
    public static AG2DRectTexture textureMarcoGris = AG2DRectTextureMake(268,274,67,67,1024,1024);
    

    public static AG2DRectTexture textureBallBlack = AG2DRectTextureMake(617,874,50,50,1024,1024);
    public static AG2DRectTexture textureTimeExtraString = AG2DRectTextureMake(567,924,50,50,1024,1024);
    public static AG2DRectTexture textureStarRounded = AG2DRectTextureMake(857,874,34,33,1024,1024);
 
    
    public static AG2DRectTexture textureParticleFog = AG2DRectTextureMake(1,983,40,41,1024,1024);
    /**
     * Passes 42.5F for width and height, so those factory parameters accept fractional values. The
     * whole-number calls elsewhere reach them by Java's implicit widening.
     */
    public static AG2DRectTexture textureParticleHeiser = AG2DRectTextureMake(0,933,42.5F,42.5F,1024,1024);
    public static AG2DRectTexture textureParticleSmoke = AG2DRectTextureMake(57,967,57,57,1024,1024);
    public static AG2DRectTexture textureParticleSand = AG2DRectTextureMake(123,968,47,56,1024,1024);
    public static AG2DRectTexture textureParticleSand2 = AG2DRectTextureMake(975,190,47,56,1024,1024);
    
    public static AG2DRectTexture textureParticleLava = AG2DRectTextureMake(0,1003,21,21,1024,1024);
    public static AG2DRectTexture textureParticleDestello4 = AG2DRectTextureMake(24,995,28,29,1024,1024);
    public static AG2DRectTexture textureParticleDestello8 = AG2DRectTextureMake(53,935,27,29,1024,1024);
    public static AG2DRectTexture textureParticleLlama = AG2DRectTextureMake(180,965,25,25,1024,1024);
    public static AG2DRectTexture textureParticleEspurna = AG2DRectTextureMake(1,975,14,13,1024,1024);
    /**
     * At 5 by 5, the smallest non-empty region in this class.
     */
    public static AG2DRectTexture textureParticleChispaAmarilla = AG2DRectTextureMake(5,992,5,5,1024,1024);
    
    
    public static AG2DRectTexture textureIndicadorNivel = AG2DRectTextureMake(0,816,42,43,1024,1024);
    /**
     * Covers x 923 to 1023 and y 757 to 866, with width and height given in the same argument
     * order as every other call.
     */
    public static AG2DRectTexture textureResplandorLive = AG2DRectTextureMake(923, 757, 100, 109, 1024,1024);
    
    public static AG2DRectTexture textureCoinDR1 = AG2DRectTextureMake(668, 310, 46, 36, 1024,1024);
    public static AG2DRectTexture textureCoinDR2 = AG2DRectTextureMake(621, 290, 48, 48, 1024,1024);
    
    /**
     * The snowflake regions sit near the bottom-right corner. The first covers x 975 to 1023 and y
     * 971 to 1023, and the second covers x 934 to 974 and y 980 to 1020.
     */
    public static AG2DRectTexture textureParticleCopoNieve = AG2DRectTextureMake(975, 971, 48, 52, 1024,1024);
    public static AG2DRectTexture textureParticleCopoNieve2 = AG2DRectTextureMake(934, 980, 40, 40, 1024,1024);
    
    /**
     * Package-private, like the other arrays without a public modifier, so outside ElveVik
     * only the wrapped textureButtonComplexBlue can be reached. Columns 201, 240 and 246 and rows
     * 189, 228 and 234 cover x 201 to 285 and y 189 to 273.
     */
    static AG2DRectTexture[] textureButtonComplexBlueArray = { 
        AG2DRectTextureMake(201,189,39,39,1024,1024),
        AG2DRectTextureMake(201,228,39,6,1024,1024),
        AG2DRectTextureMake(201,234,39,39,1024,1024),

        AG2DRectTextureMake(240,189,6,39,1024,1024),
        AG2DRectTextureMake(240,228,6,6,1024,1024),
        AG2DRectTextureMake(240,234,6,39,1024,1024),

        AG2DRectTextureMake(246,189,39,39,1024,1024),
        AG2DRectTextureMake(246,228,39,6,1024,1024),
        AG2DRectTextureMake(246,234,39,39,1024,1024),
        
    };
    
    
    /**
     * The columns are 39, 6 and 39 wide and the rows 39, 6 and 39 high. The centre piece at index
     * 4 is therefore a 6 by 6 square and the corners are 39 by 39.
     */
    public static AG2DRectTexturesArray textureButtonComplexBlue = AG2DRectTexturesArrayMake(9,textureButtonComplexBlueArray);
    
    /**
     * Columns sit at x 313, 331 and 333 with widths 18, 2 and 18, covering x 313 to 351. Rows sit
     * at y 58, 64 and 92 with heights 6, 28 and 6, covering y 58 to 98. Here the middle row is the
     * tallest, unlike most arrays in this class.
     */
    static AG2DRectTexture[] textureMarcoComplexArray = { 
                
        AG2DRectTextureMake(313,58,18,6,1024,1024),
        AG2DRectTextureMake(313,64,18,28,1024,1024),
        AG2DRectTextureMake(313,92,18,6,1024,1024),

        AG2DRectTextureMake(331,58,2,6,1024,1024),
        AG2DRectTextureMake(331,64,2,28,1024,1024),
        AG2DRectTextureMake(331,92,2,6,1024,1024),

        AG2DRectTextureMake(333,58,18,6,1024,1024),
        AG2DRectTextureMake(333,64,18,28,1024,1024),
        AG2DRectTextureMake(333,92,18,6,1024,1024),
        
    };
    public static AG2DRectTexturesArray textureMarcoComplex = AG2DRectTexturesArrayMake(9,textureMarcoComplexArray);
    
    
    /**
     * Columns sit at x 50, 87 and 93 with widths 37, 6 and 38, covering x 50 to 131. Rows sit at y
     * 0, 37 and 41 with heights 37, 4 and 41, covering y 0 to 82. That is the same origin and
     * width as textureButtonBlue.
     */
    static AG2DRectTexture[] textureButtonComplexBlueWhiteArray = { 
        AG2DRectTextureMake(50,0,37,37,1024,1024),
        AG2DRectTextureMake(50,37,37,4,1024,1024),
        AG2DRectTextureMake(50,41,37,41,1024,1024),

        AG2DRectTextureMake(87,0,6,37,1024,1024),
        AG2DRectTextureMake(87,37,6,4,1024,1024),
        AG2DRectTextureMake(87,41,6,41,1024,1024),

        AG2DRectTextureMake(93,0,38,37,1024,1024),
        AG2DRectTextureMake(93,37,38,4,1024,1024),
        AG2DRectTextureMake(93,41,38,41,1024,1024),
        
    };
    public static AG2DRectTexturesArray textureButtonComplexBlueWhite = AG2DRectTexturesArrayMake(9,textureButtonComplexBlueWhiteArray);

    /**
     * Has only two columns, at x 268 (13 wide) and x 281 (7 wide), three rows each, so it holds 6
     * entries. Its rows are 12, 4 and 6 high and cover y 407 to 429.
     */
    static AG2DRectTexture[] textureButtonComplexGame1Array = {
        AG2DRectTextureMake(268,407,13,12,1024,1024),
        AG2DRectTextureMake(268,419,13,4,1024,1024),
        AG2DRectTextureMake(268,423,13,6,1024,1024),

        AG2DRectTextureMake(281,407,7,12,1024,1024),
        AG2DRectTextureMake(281,419,7,4,1024,1024),
        AG2DRectTextureMake(281,423,7,6,1024,1024),
    };
    /**
     * Passes 6, matching the two-column array above. Indexes 0 to 2 are the left column and 3 to 5
     * the right.
     */
    public static AG2DRectTexturesArray textureButtonComplexGame1 = AG2DRectTexturesArrayMake(6,textureButtonComplexGame1Array);
    
    /**
     * Continues the same two columns below Game1, starting at y 429 where Game1 ends. Its row
     * heights are 6, 11 and 6, ending at y 452.
     */
    static AG2DRectTexture[] textureButtonComplexGame2Array = { 
        AG2DRectTextureMake(268,429,13,6,1024,1024),
        AG2DRectTextureMake(268,435,13,11,1024,1024),
        AG2DRectTextureMake(268,446,13,6,1024,1024),

        AG2DRectTextureMake(281,429,7,6,1024,1024),
        AG2DRectTextureMake(281,435,7,11,1024,1024),
        AG2DRectTextureMake(281,446,7,6,1024,1024),        
    };
    public static AG2DRectTexturesArray textureButtonComplexGame2 = AG2DRectTexturesArrayMake(6,textureButtonComplexGame2Array);
    
    /**
     * Starts at y 452, where Game2 ends. Its rows are 5, 5 and 12 high, so the three Game arrays
     * together tile the band from y 407 to 474 without gaps.
     */
    static AG2DRectTexture[] textureButtonComplexGame3Array = { 
        AG2DRectTextureMake(268,452,13,5,1024,1024),
        AG2DRectTextureMake(268,457,13,5,1024,1024),
        AG2DRectTextureMake(268,462,13,12,1024,1024),

        AG2DRectTextureMake(281,452,7,5,1024,1024),
        AG2DRectTextureMake(281,457,7,5,1024,1024),
        AG2DRectTextureMake(281,462,7,12,1024,1024),        
    };
    public static AG2DRectTexturesArray textureButtonComplexGame3 = AG2DRectTexturesArrayMake(6,textureButtonComplexGame3Array);

    
    /**
     * Columns sit at x 897, 941 and 945 with widths 44, 4 and 44, covering x 897 to 989. Rows sit
     * at y 125, 162 and 167 with heights 37, 5 and 37, covering y 125 to 204.
     */
    public static AG2DRectTexture[] tx22 = {
        AG2DRectTextureMake(897,125,44,37,1024,1024),
        AG2DRectTextureMake(897,162,44,5,1024,1024),
        AG2DRectTextureMake(897,167,44,37,1024,1024),

        AG2DRectTextureMake(941,125,4,37,1024,1024),
        AG2DRectTextureMake(941,162,4,5,1024,1024),
        AG2DRectTextureMake(941,167,4,37,1024,1024),

        AG2DRectTextureMake(945,125,44,37,1024,1024),
        AG2DRectTextureMake(945,162,44,5,1024,1024),
        AG2DRectTextureMake(945,167,44,37,1024,1024)
    };
    public static AG2DRectTexturesArray textureMenuBlue = AG2DRectTexturesArrayMake(9,tx22);

    
    /**
     * Same columns as tx22 and starts at y 204, where tx22 ends. Its rows are 38, 4 and 38 high,
     * ending at y 284.
     */
    public static AG2DRectTexture[] tx23 = {
        AG2DRectTextureMake(897,204,44,38,1024,1024),
        AG2DRectTextureMake(897,242,44,4,1024,1024),
        AG2DRectTextureMake(897,246,44,38,1024,1024),

        AG2DRectTextureMake(941,204,4,38,1024,1024),
        AG2DRectTextureMake(941,242,4,4,1024,1024),
        AG2DRectTextureMake(941,246,4,38,1024,1024),

        AG2DRectTextureMake(945,204,44,38,1024,1024),
        AG2DRectTextureMake(945,242,44,4,1024,1024),
        AG2DRectTextureMake(945,246,44,38,1024,1024)
    };
    public static AG2DRectTexturesArray textureMenuBlack = AG2DRectTexturesArrayMake(9,tx23);
    
    /**
     * Same columns again, starting at y 284, where tx23 ends. Its rows are 37, 5 and 37 high,
     * ending at y 363.
     */
    public static AG2DRectTexture[] tx24 = {
        AG2DRectTextureMake(897,284,44,37,1024,1024),
        AG2DRectTextureMake(897,321,44,5,1024,1024),
        AG2DRectTextureMake(897,326,44,37,1024,1024),

        AG2DRectTextureMake(941,284,4,37,1024,1024),
        AG2DRectTextureMake(941,321,4,5,1024,1024),
        AG2DRectTextureMake(941,326,4,37,1024,1024),

        AG2DRectTextureMake(945,284,44,37,1024,1024),
        AG2DRectTextureMake(945,321,44,5,1024,1024),
        AG2DRectTextureMake(945,326,44,37,1024,1024),        
    };
    public static AG2DRectTexturesArray textureMenuWhite = AG2DRectTexturesArrayMake(9,tx24);
    
    /**
     * Same columns and row heights as tx24, placed lower at y 443, and ending at y 522.
     */
    public static AG2DRectTexture[] tx26 = {
        AG2DRectTextureMake(897,443,44,37,1024,1024),
        AG2DRectTextureMake(897,480,44,5,1024,1024),
        AG2DRectTextureMake(897,485,44,37,1024,1024),

        AG2DRectTextureMake(941,443,4,37,1024,1024),
        AG2DRectTextureMake(941,480,4,5,1024,1024),
        AG2DRectTextureMake(941,485,4,37,1024,1024),

        AG2DRectTextureMake(945,443,44,37,1024,1024),
        AG2DRectTextureMake(945,480,44,5,1024,1024),
        AG2DRectTextureMake(945,485,44,37,1024,1024)        
    };    
    public static AG2DRectTexturesArray textureMenuRed = AG2DRectTexturesArrayMake(9,tx26);
    
    /**
     * Columns sit at x 805, 849 and 853 with widths 44, 4 and 44. They end at x 897, where tx22's
     * column begins. Rows start at y 211, 249 and 254 with heights 38, 4 and 36.
     */
    public static AG2DRectTexture[] tx27 = {
        AG2DRectTextureMake(805,211,44,38,1024,1024),
        AG2DRectTextureMake(805,249,44,4,1024,1024),
        AG2DRectTextureMake(805,254,44,36,1024,1024),

        AG2DRectTextureMake(849,211,4,38,1024,1024),
        AG2DRectTextureMake(849,249,4,4,1024,1024),
        AG2DRectTextureMake(849,254,4,36,1024,1024),

        AG2DRectTextureMake(853,211,44,38,1024,1024),
        AG2DRectTextureMake(853,249,44,4,1024,1024),
        AG2DRectTextureMake(853,254,44,36,1024,1024)
        
    };
    public static AG2DRectTexturesArray textureMenuCyan = AG2DRectTexturesArrayMake(9,tx27);

    /**
     * Same columns as tx27. Rows sit at y 291, 328 and 373 with heights 37, 45 and 37, so the
     * middle row is the tallest piece, ending at y 410.
     */
    public static AG2DRectTexture[] tx28 = {
        AG2DRectTextureMake(805,291,44,37,1024,1024),
        AG2DRectTextureMake(805,328,44,45,1024,1024),
        AG2DRectTextureMake(805,373,44,37,1024,1024),

        AG2DRectTextureMake(849,291,4,37,1024,1024),
        AG2DRectTextureMake(849,328,4,45,1024,1024),
        AG2DRectTextureMake(849,373,4,37,1024,1024),

        AG2DRectTextureMake(853,291,44,37,1024,1024),
        AG2DRectTextureMake(853,328,44,45,1024,1024),
        AG2DRectTextureMake(853,373,44,37,1024,1024)
        
    };
    public static AG2DRectTexturesArray textureMenuBlueGradient = AG2DRectTexturesArrayMake(9,tx28);

    /**
     * Same shape as tx28 (rows 37, 45 and 37 high), starting at y 410, where tx28 ends, and
     * running to 529.
     */
    public static AG2DRectTexture[] tx29 = {
        AG2DRectTextureMake(805,410,44,37,1024,1024),
        AG2DRectTextureMake(805,447,44,45,1024,1024),
        AG2DRectTextureMake(805,492,44,37,1024,1024),

        AG2DRectTextureMake(849,410,4,37,1024,1024),
        AG2DRectTextureMake(849,447,4,45,1024,1024),
        AG2DRectTextureMake(849,492,4,37,1024,1024),

        AG2DRectTextureMake(853,410,44,37,1024,1024),
        AG2DRectTextureMake(853,447,44,45,1024,1024),
        AG2DRectTextureMake(853,492,44,37,1024,1024),   
    };
    public static AG2DRectTexturesArray textureMenuBlueMidGradient = AG2DRectTexturesArrayMake(9,tx29);

    /**
     * Columns sit at x 714, 758 and 762 with widths 44, 4 and 44, covering x 714 to 806. Rows sit
     * at y 290, 328 and 332 with heights 38, 4 and 38, covering y 290 to 370.
     */
    public static AG2DRectTexture[] tx30 = {
        AG2DRectTextureMake(714,290,44,38,1024,1024),
        AG2DRectTextureMake(714,328,44,4,1024,1024),
        AG2DRectTextureMake(714,332,44,38,1024,1024),

        AG2DRectTextureMake(758,290,4,38,1024,1024),
        AG2DRectTextureMake(758,328,4,4,1024,1024),
        AG2DRectTextureMake(758,332,4,38,1024,1024),

        AG2DRectTextureMake(762,290,44,38,1024,1024),
        AG2DRectTextureMake(762,328,44,4,1024,1024),
        AG2DRectTextureMake(762,332,44,38,1024,1024)        
    };
    public static AG2DRectTexturesArray textureMenuGreenButtonGradient = AG2DRectTexturesArrayMake(9,tx30);

    /**
     * Same columns as tx30, starting at y 370, where tx30 ends. It has the same 38, 4 and 38 row
     * heights and ends at y 450.
     */
    public static AG2DRectTexture[] tx31 = {
        AG2DRectTextureMake(714,370,44,38,1024,1024),
        AG2DRectTextureMake(714,408,44,4,1024,1024),
        AG2DRectTextureMake(714,412,44,38,1024,1024),

        AG2DRectTextureMake(758,370,4,38,1024,1024),
        AG2DRectTextureMake(758,408,4,4,1024,1024),
        AG2DRectTextureMake(758,412,4,38,1024,1024),

        AG2DRectTextureMake(762,370,44,38,1024,1024),
        AG2DRectTextureMake(762,408,44,4,1024,1024),
        AG2DRectTextureMake(762,412,44,38,1024,1024)        
    };
    public static AG2DRectTexturesArray textureMenuCyanDark = AG2DRectTexturesArrayMake(9,tx31);

    
    /**
     * A 2-by-2 set, in column order like the larger arrays. Entries 0 and 1 are the left column at
     * x 745 (34 wide) and entries 2 and 3 the right column at x 779 (23 wide). The rows are 34 and
     * 20 high from y 450.
     */
    public static AG2DRectTexture[] tx32 = {
        AG2DRectTextureMake(745,450,34,34,1024,1024),
        AG2DRectTextureMake(745,484,34,20,1024,1024),
        AG2DRectTextureMake(779,450,23,34,1024,1024),
        AG2DRectTextureMake(779,484,23,20,1024,1024)
    };    
    /**
     * Passes 4, matching the 2-by-2 array above rather than the 9 used for three-by-three sets.
     */
    public static AG2DRectTexturesArray textureMenuBlueBase = AG2DRectTexturesArrayMake(4,tx32);
    
    
    /**
     * Same columns as tx30 at x 714, 758 and 762. Rows sit at y 506, 543 and 548 with heights 37,
     * 5 and 37, ending at y 585.
     */
    public static AG2DRectTexture[] tx33 = {
        AG2DRectTextureMake(714,506,44,37,1024,1024),
        AG2DRectTextureMake(714,543,44,5,1024,1024),
        AG2DRectTextureMake(714,548,44,37,1024,1024),

        AG2DRectTextureMake(758,506,4,37,1024,1024),
        AG2DRectTextureMake(758,543,4,5,1024,1024),
        AG2DRectTextureMake(758,548,4,37,1024,1024),

        AG2DRectTextureMake(762,506,44,37,1024,1024),
        AG2DRectTextureMake(762,543,44,5,1024,1024),
        AG2DRectTextureMake(762,548,44,37,1024,1024)        
    };
    public static AG2DRectTexturesArray textureMenuBlueButtonGradient = AG2DRectTexturesArrayMake(9,tx33);
        
    /**
     * Columns sit at x 596, 609 and 612 with widths 13, 3 and 13, ending at 625. Rows start at y
     * 530, 567 and 569 with heights 35, 2 and 13, so the top piece is much taller than the bottom.
     */
    public static AG2DRectTexture[] tx34 = {
        AG2DRectTextureMake(596,530,13,35,1024,1024),
        AG2DRectTextureMake(596,567,13,2,1024,1024),
        AG2DRectTextureMake(596,569,13,13,1024,1024),

        AG2DRectTextureMake(609,530,3,35,1024,1024),
        AG2DRectTextureMake(609,567,3,2,1024,1024),
        AG2DRectTextureMake(609,569,3,13,1024,1024),

        AG2DRectTextureMake(612,530,13,35,1024,1024),
        AG2DRectTextureMake(612,567,13,2,1024,1024),
        AG2DRectTextureMake(612,569,13,13,1024,1024)        
    };
    public static AG2DRectTexturesArray textureMenuBlueTopWhiteBody = AG2DRectTexturesArrayMake(9,tx34);
        
    /**
     * Columns sit at x 679, 690 and 694 with widths 11, 4 and 12, covering x 679 to 706. Rows sit
     * at y 673, 696 and 716 with heights 23, 20 and 12, covering y 673 to 728. Neither the left
     * and right columns nor the top and bottom rows match in size.
     */
    public static AG2DRectTexture[] tx35 = {
        AG2DRectTextureMake(679,673,11,23,1024,1024),
        AG2DRectTextureMake(679,696,11,20,1024,1024),
        AG2DRectTextureMake(679,716,11,12,1024,1024),

        AG2DRectTextureMake(690,673,4,23,1024,1024),
        AG2DRectTextureMake(690,696,4,20,1024,1024),
        AG2DRectTextureMake(690,716,4,12,1024,1024),

        AG2DRectTextureMake(694,673,12,23,1024,1024),
        AG2DRectTextureMake(694,696,12,20,1024,1024),
        AG2DRectTextureMake(694,716,12,12,1024,1024)        
    };
    public static AG2DRectTexturesArray textureMenuBS3Blue = AG2DRectTexturesArrayMake(9,tx35);
    
}
