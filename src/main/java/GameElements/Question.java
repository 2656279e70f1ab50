/*
 * Defines the quiz questions and builds their on-screen pieces. A static table, indexed by each
 * Constants ordinal, holds fixed text and picture questions. Building the table sums each entry's
 * two point values into static totals, and generateSequence makes extra numeric questions from a
 * difficulty level. composeQuestion and composeSolutions add display elements for one question to
 * a caller's AGGameArray; composeSolutions gets each option from composeAnswer and reads the
 * static selectedQuestion to mark the chosen button. A player's choice is kept per question in
 * selectedSolution, checked by isAnswered and isCorrect, and cleared across the table by
 * resetQuestionsAnswers.
 */
package GameElements;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;

import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGEnumBase;
import VelmeVo.AGTextAlign;

import DalneRex.AGLanguage;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QualeLin.AGBasicString;
import QualeLin.AGText;

import RalvoTix.AGTexture;

import ElveVik.Tx;

import Menus.MainSelectPack;

/**
 * Each instance is one question: its kind, its prompt (text or a row of block images), its answer
 * options and the player's current choice. Its enum value comes from AGEnumBase through the
 * constructor's super call.
 */
public class Question extends AGEnumBase {

    //========================================================================================
    //MARK: - ENUM
    //========================================================================================
    public enum Constants {

        /**
         * One constant per entry of the questions table, in the same order, because get() indexes
         * that table by ordinal.
         */
        AutoGenerada, // Marcador para las preguntas creadas con generateSequence
        prueba_2_4_6_8_10,
        prueba_24_20_16_12_8,
        prueba_2_4_8_16_32,
        prueba_0_1_1_2_3_5_8,
        prueba_2_3_6_18_108,
        prueba_5_3_6_4_7,
        prueba_2_3_5_9_17,
        prueba_144_121_100_81_64,
        prueba_100_99_97_94_90,
        prueba_5_10_20_40,
        prueba_7_9_12_16_21_27,
        prueba_25_100_106_424_430_1720,
        prueba_25_30_60_65_130_135,
        prueba_11_31_91_271_811,
        prueba_13_25_74_295,
        prueba_19_13_16_9_12_4_7_,
        prueba_1_4_3_6_5_8,
        prueba_18_25_19_22_20_19_21,
        prueba_13_15_30_32_64_66,
        prueba_a_c_e_g,
        prueba_a_d_g_j,
        prueba_a_b_d_g,
        prueba_3_3_3_3,
        prueba_2x3_1000_20_1_25,
        prueba_1_1_1_1_1_1x0,
        prueba_7_7_7_7_7_7,
        prueba_4_4_4_4_4_4,
        prueba_cuadrados_simple_1,
        prueba_cuadrados_simple_2,
        prueba_cuadrados_simple_3,
        prueba_cuadrados_simple_4,
        prueba_cuadrados_simple_5,
        prueba_cuadrados_simple_6,
        prueba_cuadrados_simple_7,
        prueba_cuadrados_media_1,
        prueba_cuadrados_media_2,
        prueba_cuadrados_media_3,
        prueba_cuadrados_media_4,
        prueba_cuadrados_media_5,
        prueba_cuadrados_media_6,
        prueba_cuadrados_media_7,
        prueba_cuadrados_media_8,
        prueba_cuadrados_media_9,
        prueba_cuadrados_media_10,
        prueba_cuadrados_media_11,

        /**
         * Kept last, so its ordinal equals the number of question constants and becomes limit.
         */
        LIMIT;

        /**
         * The ordinal is stored so it can be passed to the AGEnumBase constructor and used as an
         * index into questions.
         */
        public int value = ordinal();
    }

    /**
     * Alfanumerica questions show questionString and text options parsed from arraySolutions.
     * Grafica1Linea questions show the bloques images in one row and use the bloquesSolucion
     * images as options.
     */
    public enum Type {

        Alfanumerica,
        Grafica1Linea,

        LIMIT;

        public int value = ordinal();
    }

    /**
     * Capacity of each question's bloques array, so a picture prompt's list must reach its null
     * terminator within this many entries.
     */
    public static final int maxBloques = 50;
    /**
     * Capacity of bloquesSolucion, so a picture question's answer list, terminator included, must
     * fit in 8 slots.
     */
    public static final int maxSolutions = 8;
    public static final int minSolutions = 4;
    /**
     * generateSequence has a separate rule for each difficulty from minDifficulty up to this
     * value, and any other value falls back to the difficulty 1 rule.
     */
    public static final int maxDifficulty = 12;
    public static final int minDifficulty = 1;

    //========================================================================================
    //MARK: - VAR
    //========================================================================================

    public static final int limit = Constants.LIMIT.value;
    // Cada lista de bloques termina en null
    static AG2DRectTexture[] prueba_cuadrados_simple_1_pregunta = {Tx.b[0], Tx.b[1], Tx.b[2], Tx.b[5], null};
    /**
     * Every _pregunta list holds four prompt entries. The _respuestas lists hold four or six
     * options, matching the 4 and 6 layouts of composeSolutions, and each table entry's correct
     * index points into its _respuestas list. These arrays are declared above questions because
     * static initializers run in textual order, so they are filled before the table constructors
     * read them.
     */
    static AG2DRectTexture[] prueba_cuadrados_simple_1_respuestas = {Tx.b[3], Tx.b[0], Tx.b[2], Tx.b[4], null};
    static AG2DRectTexture[] prueba_cuadrados_simple_2_pregunta = {Tx.b[9], Tx.b[3], Tx.b[6], Tx.b[5], null};
    static AG2DRectTexture[] prueba_cuadrados_simple_2_respuestas = {Tx.b[9], Tx.b[1], Tx.b[0], Tx.b[7], null};
    static AG2DRectTexture[] prueba_cuadrados_simple_3_pregunta = {Tx.b[10], Tx.b[12], Tx.b[11], Tx.b[5], null};
    static AG2DRectTexture[] prueba_cuadrados_simple_3_respuestas = {Tx.b[10], Tx.b[13], Tx.b[11], Tx.b[14], null};
    static AG2DRectTexture[] prueba_cuadrados_simple_4_pregunta = {Tx.b[16], Tx.b[17], Tx.b[14], Tx.b[5], null};
    static AG2DRectTexture[] prueba_cuadrados_simple_4_respuestas = {Tx.b[18], Tx.b[15], Tx.b[19], Tx.b[20], null};
    static AG2DRectTexture[] prueba_cuadrados_simple_5_pregunta = {Tx.b[21], Tx.b[22], Tx.b[23], Tx.b[5], null};
    static AG2DRectTexture[] prueba_cuadrados_simple_5_respuestas = {Tx.b[24], Tx.b[25], Tx.b[26], Tx.b[27], null};
    static AG2DRectTexture[] prueba_cuadrados_simple_6_pregunta = {Tx.b[18], Tx.b[28], Tx.b[14], Tx.b[5], null};
    static AG2DRectTexture[] prueba_cuadrados_simple_6_respuestas = {Tx.b[29], Tx.b[30], Tx.b[16], Tx.b[28], null};
    static AG2DRectTexture[] prueba_cuadrados_simple_7_pregunta = {Tx.b[32], Tx.b[33], Tx.b[34], Tx.b[5], null};
    static AG2DRectTexture[] prueba_cuadrados_simple_7_respuestas = {Tx.b[36], Tx.b[38], Tx.b[18], Tx.b[37], Tx.b[35], Tx.b[39], null};
    static AG2DRectTexture[] prueba_cuadrados_media_1_pregunta = {Tx.b[40], Tx.b[41], Tx.b[42], Tx.b[5], null};
    static AG2DRectTexture[] prueba_cuadrados_media_1_respuestas = {Tx.b[43], Tx.b[44], Tx.b[45], Tx.b[46], Tx.b[47], Tx.b[31], null};
    static AG2DRectTexture[] prueba_cuadrados_media_2_pregunta = {Tx.b[124], Tx.b[125], Tx.b[126], Tx.b[5], null};
    static AG2DRectTexture[] prueba_cuadrados_media_2_respuestas = {Tx.b[127], Tx.b[128], Tx.b[129], Tx.b[130], Tx.b[131], Tx.b[124], null};
    static AG2DRectTexture[] prueba_cuadrados_media_3_pregunta = {Tx.b[48], Tx.b[49], Tx.b[50], Tx.b[5], null};
    static AG2DRectTexture[] prueba_cuadrados_media_3_respuestas = {Tx.b[51], Tx.b[52], Tx.b[53], Tx.b[54], Tx.b[55], Tx.b[56], null};
    static AG2DRectTexture[] prueba_cuadrados_media_4_pregunta = {Tx.b[57], Tx.b[58], Tx.b[59], Tx.b[5], null};
    static AG2DRectTexture[] prueba_cuadrados_media_4_respuestas = {Tx.b[56], Tx.b[60], Tx.b[61], Tx.b[62], Tx.b[63], Tx.b[64], null};
    static AG2DRectTexture[] prueba_cuadrados_media_5_pregunta = {Tx.b[65], Tx.b[66], Tx.b[67], Tx.b[5], null};
    static AG2DRectTexture[] prueba_cuadrados_media_5_respuestas = {Tx.b[68], Tx.b[56], Tx.b[69], Tx.b[70], Tx.b[71], Tx.b[72], null};
    static AG2DRectTexture[] prueba_cuadrados_media_6_pregunta = {Tx.b[73], Tx.b[74], Tx.b[75], Tx.b[5], null};
    static AG2DRectTexture[] prueba_cuadrados_media_6_respuestas = {Tx.b[76], Tx.b[77], Tx.b[78], Tx.b[79], Tx.b[80], Tx.b[81], null};
    static AG2DRectTexture[] prueba_cuadrados_media_7_pregunta = {Tx.b[82], Tx.b[83], Tx.b[84], Tx.b[5], null};
    static AG2DRectTexture[] prueba_cuadrados_media_7_respuestas = {Tx.b[85], Tx.b[86], Tx.b[87], Tx.b[88], Tx.b[89], Tx.b[90], null};
    static AG2DRectTexture[] prueba_cuadrados_media_8_pregunta = {Tx.b[91], Tx.b[92], Tx.b[93], Tx.b[5], null};
    static AG2DRectTexture[] prueba_cuadrados_media_8_respuestas = {Tx.b[94], Tx.b[91], Tx.b[95], Tx.b[96], Tx.b[97], Tx.b[92], null};
    static AG2DRectTexture[] prueba_cuadrados_media_9_pregunta = {Tx.b[98], Tx.b[99], Tx.b[100], Tx.b[5], null};
    static AG2DRectTexture[] prueba_cuadrados_media_9_respuestas = {Tx.b[101], Tx.b[102], Tx.b[103], Tx.b[104], Tx.b[105], Tx.b[106], null};
    static AG2DRectTexture[] prueba_cuadrados_media_10_pregunta = {Tx.b[107], Tx.b[108], Tx.b[109], Tx.b[5], null};
    static AG2DRectTexture[] prueba_cuadrados_media_10_respuestas = {Tx.b[110], Tx.b[111], Tx.b[112], Tx.b[113], Tx.b[114], Tx.b[115], null};
    static AG2DRectTexture[] prueba_cuadrados_media_11_pregunta = {Tx.b[116], Tx.b[117], Tx.b[118], Tx.b[5], null};
    static AG2DRectTexture[] prueba_cuadrados_media_11_respuestas = {Tx.b[119], Tx.b[120], Tx.b[121], Tx.b[118], Tx.b[122], Tx.b[123], null};



    /**
     * The question whose selectedSolution composeSolutions uses to mark a button, so it must be
     * set before that method runs.
     */
    public static Question selectedQuestion = null;
    /**
     * Running sums of fastIQValue and completeIQValue that every constructor call adds to. Both
     * are declared, and so set to 0, before questions; the table's constructors therefore add onto
     * zero, and no later initializer overwrites their sums.
     */
    public static int fastCIAvailablePoints = 0;
    public static int completeCIAvailablePoints = 0;
    /**
     * Value of selectedSolution while no option is chosen; the constructor also starts every
     * question at -1.
     */
    public static final int noAnswered = -1;
    public static final int pruebaGenerada = 1000;
    /**
     * Built once during static initialization, in Constants order, so questions[c.value] is the
     * entry for constant c. The arguments are: constant, type, prompt text, comma-separated
     * options, correct index, prompt and option block lists (picture questions only), and the two
     * point values. For example, the second entry's index 1 picks "12" from "10, 12, 14, 16". The
     * AutoGenerada entry fills index 0 and is worth 0 points.
     */
    public static Question[] questions = {

        new Question(Constants.AutoGenerada, Type.Alfanumerica, "2, 4, 6, 8, 10, ?", "10, 12, 14, 16", 1, null, null, 0, 0),
        new Question(Constants.prueba_2_4_6_8_10, Type.Alfanumerica, "2, 4, 6, 8, 10, ?", "10, 12, 14, 16", 1, null, null, 2, 1),
        new Question(Constants.prueba_24_20_16_12_8, Type.Alfanumerica, "24, 20, 16, 12, 8, ?", "10, 4, 6, 2", 1, null, null, 0, 1),
        new Question(Constants.prueba_2_4_8_16_32, Type.Alfanumerica, "2, 4, 8, 16, 32, ?", "62, 64, 60, 72", 1, null, null, 0, 1),
        new Question(Constants.prueba_0_1_1_2_3_5_8, Type.Alfanumerica, "0, 1, 1, 2, 3, 5, 8, ?", "13, 14, 11, 12", 0, null, null, 0, 2),
        new Question(Constants.prueba_2_3_6_18_108, Type.Alfanumerica, "2, 3, 6, 18, 108, ?", "1931, 1920, 1944, 2056", 2, null, null, 2, 1),
        new Question(Constants.prueba_5_3_6_4_7, Type.Alfanumerica, "5, 3, 6, 4, 7, ?", "5, 8, 6, 7", 0, null, null, 0, 1),
        new Question(Constants.prueba_2_3_5_9_17, Type.Alfanumerica, "3, 5, 9, 17, 33, ?", "64, 80, 70, 65", 3, null, null, 0, 1),
        new Question(Constants.prueba_144_121_100_81_64, Type.Alfanumerica, "144, 121, 100, 81, 64, ?", "21, 49, 42, 56", 1, null, null, 2, 1),
        new Question(Constants.prueba_100_99_97_94_90, Type.Alfanumerica, "100, 99, 97, 94, 90, ?", "87, 85, 80, 86", 1, null, null, 0, 1),
        new Question(Constants.prueba_5_10_20_40, Type.Alfanumerica, "-5, -10, -20, -40, ?", "-94, -80, -71, -90", 1, null, null, 2, 2),
        new Question(Constants.prueba_7_9_12_16_21_27, Type.Alfanumerica, "7, 9, 12, 16, 21, 27, ?", "37, 28, 45, 34", 3, null, null, 0, 2),
        new Question(Constants.prueba_25_100_106_424_430_1720, Type.Alfanumerica, "25, 100, 106, 424, 430, 1720, ?", "1726, 6880, 6872, 6900", 0, null, null, 0, 2),
        new Question(Constants.prueba_25_30_60_65_130_135, Type.Alfanumerica, "25, 30, 60, 65, 130, 135, ?", "145, 140, 270, 274", 2, null, null, 0, 3),
        new Question(Constants.prueba_11_31_91_271_811, Type.Alfanumerica, "11, 31, 91, 271, 811, ?", "2428, 2434, 2429, 2444, 2431, 2424", 4, null, null, 0, 3),
        new Question(Constants.prueba_13_25_74_295, Type.Alfanumerica, "13, 25, 74, 295, ?", "1462, 1474, 1179, 1180, 1472, 1322", 1, null, null, 5, 3),
        new Question(Constants.prueba_19_13_16_9_12_4_7_, Type.Alfanumerica, "19, 13, 16, 9, 12, 4, 7, -2, 1, -9, ?", "-7, 6, 1, -4, 7, -6", 5, null, null, 0, 3),
        new Question(Constants.prueba_1_4_3_6_5_8, Type.Alfanumerica, "1, 4, 3, 6, 5, 8, ?", "7, 6, 5, 4, 8, 9", 0, null, null, 0, 4),
        new Question(Constants.prueba_18_25_19_22_20_19_21, Type.Alfanumerica, "18, 25, 19, 22, 20, 19, 21, ?", "17, 26, 16, 22, 21, 25", 2, null, null, 5, 4),
        new Question(Constants.prueba_13_15_30_32_64_66, Type.Alfanumerica, "13, 15, 30, 32, 64, 66, ?", "132, 68, 134, 128, 66, 64", 0, null, null, 0, 4),
        new Question(Constants.prueba_a_c_e_g, Type.Alfanumerica, "a, c, e, g, ?", "h, j, k, i", 3, null, null, 0, 1),
        new Question(Constants.prueba_a_d_g_j, Type.Alfanumerica, "a, d, g, j, ?", "n, m, k, l", 1, null, null, 2, 1),
        new Question(Constants.prueba_a_b_d_g, Type.Alfanumerica, "a, b, d, g, ?", "i, j, k, m", 2, null, null, 0, 2),
        new Question(Constants.prueba_3_3_3_3, Type.Alfanumerica, "3 + 3 x 3 + 3 = ?", "21, 36, 15, 18", 2, null, null, 0, 1),
        new Question(Constants.prueba_2x3_1000_20_1_25, Type.Alfanumerica, "2 x 3 + 1000 - 20 x (-1) + (-25) = ?", "1026, 1051, 1001, 1012", 2, null, null, 0, 2),
        new Question(Constants.prueba_1_1_1_1_1_1x0, Type.Alfanumerica, "1 + 1 + 1 + 1 + 1 + 1 x 0 = ?", "5, 6, 7, 4, 8, 3", 0, null, null, 2, 2),
        new Question(Constants.prueba_7_7_7_7_7_7, Type.Alfanumerica, "7 + 7 \u00f7 7 + 7 x 7 - 7 = ?", "49, 64, 47, 52, 50, 56", 4, null, null, 0, 3),
        new Question(Constants.prueba_4_4_4_4_4_4, Type.Alfanumerica, "4 x 4 + 4 \u00f7 4 - 4 x 4 + 4 = ?", "-4, 16, 12, -2, 8, 5", 5, null, null, 0, 3),

        new Question(Constants.prueba_cuadrados_simple_1, Type.Grafica1Linea, "", "", 0, prueba_cuadrados_simple_1_pregunta, prueba_cuadrados_simple_1_respuestas, 2, 1),
        new Question(Constants.prueba_cuadrados_simple_2, Type.Grafica1Linea, "", "", 2, prueba_cuadrados_simple_2_pregunta, prueba_cuadrados_simple_2_respuestas, 2, 1),
        new Question(Constants.prueba_cuadrados_simple_3, Type.Grafica1Linea, "", "", 1, prueba_cuadrados_simple_3_pregunta, prueba_cuadrados_simple_3_respuestas, 2, 1),
        new Question(Constants.prueba_cuadrados_simple_4, Type.Grafica1Linea, "", "", 3, prueba_cuadrados_simple_4_pregunta, prueba_cuadrados_simple_4_respuestas, 0, 1),
        new Question(Constants.prueba_cuadrados_simple_5, Type.Grafica1Linea, "", "", 2, prueba_cuadrados_simple_5_pregunta, prueba_cuadrados_simple_5_respuestas, 2, 2),
        new Question(Constants.prueba_cuadrados_simple_6, Type.Grafica1Linea, "", "", 0, prueba_cuadrados_simple_6_pregunta, prueba_cuadrados_simple_6_respuestas, 0, 2),
        new Question(Constants.prueba_cuadrados_simple_7, Type.Grafica1Linea, "", "", 4, prueba_cuadrados_simple_7_pregunta, prueba_cuadrados_simple_7_respuestas, 0, 2),
        new Question(Constants.prueba_cuadrados_media_1, Type.Grafica1Linea, "", "", 3, prueba_cuadrados_media_1_pregunta, prueba_cuadrados_media_1_respuestas, 0, 2),
        new Question(Constants.prueba_cuadrados_media_2, Type.Grafica1Linea, "", "", 2, prueba_cuadrados_media_2_pregunta, prueba_cuadrados_media_2_respuestas, 3, 2),
        new Question(Constants.prueba_cuadrados_media_3, Type.Grafica1Linea, "", "", 2, prueba_cuadrados_media_3_pregunta, prueba_cuadrados_media_3_respuestas, 3, 2),
        new Question(Constants.prueba_cuadrados_media_4, Type.Grafica1Linea, "", "", 4, prueba_cuadrados_media_4_pregunta, prueba_cuadrados_media_4_respuestas, 0, 2),
        new Question(Constants.prueba_cuadrados_media_5, Type.Grafica1Linea, "", "", 3, prueba_cuadrados_media_5_pregunta, prueba_cuadrados_media_5_respuestas, 0, 3),
        new Question(Constants.prueba_cuadrados_media_6, Type.Grafica1Linea, "", "", 4, prueba_cuadrados_media_6_pregunta, prueba_cuadrados_media_6_respuestas, 0, 3),
        new Question(Constants.prueba_cuadrados_media_7, Type.Grafica1Linea, "", "", 0, prueba_cuadrados_media_7_pregunta, prueba_cuadrados_media_7_respuestas, 0, 3),
        new Question(Constants.prueba_cuadrados_media_8, Type.Grafica1Linea, "", "", 0, prueba_cuadrados_media_8_pregunta, prueba_cuadrados_media_8_respuestas, 0, 4),
        new Question(Constants.prueba_cuadrados_media_9, Type.Grafica1Linea, "", "", 5, prueba_cuadrados_media_9_pregunta, prueba_cuadrados_media_9_respuestas, 4, 4),
        new Question(Constants.prueba_cuadrados_media_10, Type.Grafica1Linea, "", "", 3, prueba_cuadrados_media_10_pregunta, prueba_cuadrados_media_10_respuestas, 0, 5),
        new Question(Constants.prueba_cuadrados_media_11, Type.Grafica1Linea, "", "", 1, prueba_cuadrados_media_11_pregunta, prueba_cuadrados_media_11_respuestas, 0, 5),
    };


    public AG2DRectTexture[] bloques = new AG2DRectTexture[maxBloques]; // Solo se usará para preguntas de tipo Grafica1Linea
    public AG2DRectTexture[] bloquesSolucion = new AG2DRectTexture[maxSolutions]; // Solo se usará para preguntas de tipo Grafica1Linea
    public Type tipo;
    public String questionString;
    /**
     * Comma-separated option texts for Alfanumerica questions; composeAnswer splits this string
     * and strips the spaces from each entry.
     */
    public String arraySolutions;
    /**
     * Points this question adds to fastCIAvailablePoints when constructed; completeIQValue does
     * the same for completeCIAvailablePoints.
     */
    public int fastIQValue;
    public int completeIQValue;
    /**
     * Number of prompt blocks before the null terminator; stays 0 for text questions.
     */
    public int totalBloques;
    /**
     * Number of option blocks before the terminator; this bounds the picture options composeAnswer
     * will build.
     */
    public int totalBloquesSolucion;
    /**
     * Index of the player's chosen option, or noAnswered.
     */
    public int selectedSolution;
    /**
     * Index of the right option among composeAnswer's options.
     */
    public int correctSolution;


    //========================================================================================
    //MARK: - INIT Y RELEASE
    //========================================================================================

    public Question(Constants v_value, Type v_tipo, String v_questionString, String v_arraySolutions, int v_correctSolution, AG2DRectTexture[] v_bloques, AG2DRectTexture[] v_bloquesSolucion, int v_fastIQValue, int v_completeIQValue) {

        // Passes the Constants ordinal to AGEnumBase; the later check against limit - 1 reads it
        // back as value.
        super(v_value.value);
        tipo = v_tipo;
        questionString = v_questionString;
        arraySolutions = v_arraySolutions;
        fastIQValue = v_fastIQValue;
        completeIQValue = v_completeIQValue;

        // Every construction adds to the totals, including generated questions. Those always pass
        // 0, so the totals stay those of the table.
        fastCIAvailablePoints = fastCIAvailablePoints + fastIQValue;
        completeCIAvailablePoints = completeCIAvailablePoints + completeIQValue;

        // Copies each block list up to its null terminator, records its length and clears every
        // slot after it. For example, a five-entry list ending in null gives totalBloques = 4,
        // with slots 4 to 49 null. v_bloques is only read for picture questions, which is why text
        // questions may pass null.
        if (tipo == Type.Grafica1Linea) {

            boolean arrayEnded = false;
            for (int i = 0; i < maxBloques; ++i) {

                bloques[i] = null;
                if (!arrayEnded) {

                    // Once arrayEnded is set, the input is not read again, so the terminator may
                    // be the input array's last element; the list must still hold a null within
                    // the first maxBloques entries.
                    if (v_bloques[i] == null) {

                        arrayEnded = true;
                        totalBloques = i;

                    } else {

                        bloques[i] = v_bloques[i];
                    }
                }
            }

            // Same copy for the option blocks, bounded by maxSolutions; a six-option list plus its
            // null gives totalBloquesSolucion = 6.
            arrayEnded = false;
            for (int i = 0; i < maxSolutions; ++i) {

                bloquesSolucion[i] = null;
                if (!arrayEnded) {

                    if (v_bloquesSolucion[i] == null) {

                        arrayEnded = true;
                        totalBloquesSolucion = i;

                    } else {

                        bloquesSolucion[i] = v_bloquesSolucion[i];
                    }
                }
            }
        }

        // Starts unanswered, since -1 equals noAnswered.
        selectedSolution = -1;
        correctSolution = v_correctSolution;

        // True only for the last table constant. Its constructor runs after every earlier entry,
        // so the logged totals cover the whole table.
        if (value == limit - 1) {

            AGBasicString.log("Total questions: %d, Total CI Fast: %d, Total CI Complete: %d", limit, fastCIAvailablePoints, completeCIAvailablePoints);
        }
    }

    /**
     * Adds nothing beyond AGEnumBase's release.
     */
    @Override
    public void release() {

        super.release();
    }

    //========================================================================================
    //MARK: - FUNCIONALIDAD DE LA CLASE
    //========================================================================================

    public void composeQuestion(AGGameArray array, float xMovement, AGTexture bloquesTexture) {

        //Lateral
        float lateral = MainSelectPack.calculateLateral();

        //Constantes
        float yQuestion = AG.EM().SCM().canvasHeight() * 0.5F + 1.5F * lateral;
        // xMovement shifts every piece sideways when it is created. Pieces given a movement speed
        // then aim back by the same amount and end up centred on the canvas. All positions and
        // sizes scale with lateral from MainSelectPack.
        float xQuestion = AG.EM().SCM().canvasWidth() * 0.5F + xMovement;
        MainSelectPack.calculatePosYTrophy();

        // The header strip is offset from the question centre by half of 4.825 lateral; for
        // lateral 10 that puts it at yQuestion + 24.125.
        float posYInfoPregunta = yQuestion + 4.825F * lateral * 0.5F;

        //Base Información
        AGComposedElement baseInfo = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(xQuestion, yQuestion), 1.0F);
        // The white panel is 0.905 of the canvas width and 3.5 lateral tall. It is added to the
        // array and also serves as the parent for the header strip and the bulb below.
        baseInfo.initWithComposedTexture(Tx.baseBlancaPreguntar, baseInfo.elements, AG.EM().SCM().canvasWidth() * 0.905F, 3.5F * lateral, AGColor.AGColorWhite, 0.02F * lateral);
        array.add(baseInfo);


        //Base Pregunta
        GarraRel_2.composeWithTexture(xQuestion, posYInfoPregunta, Tx.baseAmarillaSuperior, baseInfo.elements, AG.EM().SCM().canvasWidth() * 0.9F, lateral * 1.75F, AGColor.AGColorWhite, lateral * 0.0225F);


        //Bombilla
        AGIcon bombillaBrillo = new AGIcon(Tx.bombillaBrillo, AG2DPoint.AG2DPointMake(baseInfo.shape.size.width * 0.5F + xQuestion - 0.275F * lateral, posYInfoPregunta + 0.65F * lateral), 0.0225F * lateral);
        // The bulb is placed from the panel's width at its edge minus 0.275 lateral, so the panel
        // must be initialised first.
        bombillaBrillo.setRotationAndObjective(10.0F);
        baseInfo.addElement(bombillaBrillo);

        //Info
        AGText info = new AGText(AG2DPoint.AG2DPointMake(xQuestion, posYInfoPregunta), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth() * 0.85F, 1.5F * lateral), AGLanguage.shared().get("complete_sequence"));
        // The instruction text comes from the language table under the key complete_sequence.
        array.add(info);
        info.colorizeWithValues(AGColor.Constants.White_Brown, 1.0F, 1.0F, -2.0F);
        info.setTextSizeAndObjective(0.021F * lateral);
        // Only when there is an offset do the text and the panel get an objective: their current x
        // minus xMovement, approached at speed 4 lateral.
        if (xMovement != 0.0F) {

            info.setMovementSpeed(4.0F * lateral);
            info.setObjectiveCenter(info.shape.center.x - xMovement, info.shape.center.y);

            baseInfo.setMovementSpeed(4.0F * lateral);
            baseInfo.setObjectiveCenter(baseInfo.shape.center.x - xMovement, baseInfo.shape.center.y);
        }


        // The prompt is either questionString as text or a row of block icons, chosen by tipo.
        if (tipo == Type.Alfanumerica) {

            //Cabecera
            AGText pregunta = new AGText(AG2DPoint.AG2DPointMake(xQuestion, yQuestion), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth() * 0.82F, 2.0F * lateral), questionString);
            pregunta.colorizeWithValues(AGColor.Constants.StrongBlue, 1.0F, 1.0F, -2.0F);
            // The prompt uses a larger text size (0.03 lateral) than the instruction (0.021
            // lateral).
            pregunta.setTextSizeAndObjective(0.03F * lateral);
            if (xMovement != 0.0F) {

                pregunta.setMovementSpeed(4.0F * lateral);
                pregunta.setObjectiveCenter(pregunta.shape.center.x - xMovement, pregunta.shape.center.y);
            }
            array.add(pregunta);

        } else if (tipo == Type.Grafica1Linea) {

            float widthBloque = lateral * 2.0F;
            float separacionEntreBloques = lateral * 0.25F;
            // The row width is n blocks plus n - 1 gaps, and xInicial is the first block's centre,
            // which keeps the row centred. Example: with lateral 10 and four blocks, width is 20,
            // gap is 2.5 and total is 87.5, so the centres fall at canvas middle -33.75, -11.25,
            // +11.25 and +33.75.
            float totalWidth = totalBloques * widthBloque + (totalBloques - 1) * separacionEntreBloques;
            float xInicial = (AG.EM().SCM().canvasWidth() * 0.5F) - 0.5F * totalWidth + 0.5F * widthBloque + xMovement;

            AGComposedElement baseBloques = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(xQuestion, yQuestion), 1.0F);
            // The group is given the caller's texture to draw its block icons with.
            baseBloques.elements.refTexture = bloquesTexture;
            for (int i = 0; i < totalBloques; ++i) {

                // The scale is widthBloque divided by the rectangle's original width, so every
                // block shows widthBloque wide whatever its source size. Each x steps by one width
                // plus one gap.
                AGIcon bl = new AGIcon(bloques[i], AG2DPoint.AG2DPointMake((widthBloque + separacionEntreBloques) * i + xInicial, yQuestion - 0.05F * lateral), widthBloque / bloques[i].original.size.width);
                baseBloques.addElement(bl);
            }
            // Only the group gets the return movement; the icons inside it were placed with
            // xMovement already included.
            if (xMovement != 0.0F) {

                baseBloques.setMovementSpeed(4.0F * lateral);
                baseBloques.setObjectiveCenter(baseBloques.shape.center.x - xMovement, baseBloques.shape.center.y);
            }
            array.add(baseBloques);
        }
    }

    /**
     * Adds one AnswerButton per option to array: two rows of three for six options, two rows of
     * two for four, or a single row otherwise. Each button holds the option's text or block from
     * composeAnswer. The method reads selectedQuestion's selectedSolution, not this question's, to
     * mark a button.
     */
    public void composeSolutions(AGGameArray array, float xMovement, AGTexture bloquesTexture) {

        //Lateral
        float lateral = MainSelectPack.calculateLateral();


        //Constantes
        int totalSolutions = totalAnwers();

        // Vertical centre of the answer area. The first line works out to canvasHeight/2 - 2.2
        // lateral, and the next takes the midpoint between that and 2.125 lateral. For height 1000
        // and lateral 50 this gives 390, then 106.25 + 195 = 301.25.
        float yAnswer = AG.EM().SCM().canvasHeight() * 0.5F + 1.8F * lateral - 3.75F * lateral * 0.5F - (1.25F * lateral + 1.75F * lateral * 0.5F);
        yAnswer = 1.25F * lateral + 1.75F * lateral * 0.5F + 0.5F * yAnswer;

        // Default start and 3-lateral spacing, used when the count is neither 4 nor 6.
        float xInicial = AG.EM().SCM().canvasWidth() * 0.5F - 4.125F * lateral + xMovement;

        float separacionLateral = lateral * 3.0F;
        float pieceWidth = lateral * 3.35F;

        // Half the gap between the two rows, as a share of pieceWidth; picture options use the
        // larger share.
        float multExtra = 0.325F;
        if (tipo == Type.Grafica1Linea) {

            multExtra = 0.375F;
        }

        // Six options: columns at the centre minus 3.5 lateral, the centre, and plus 3.5 lateral.
        // The first row is shifted by pieceWidth * multExtra, which for text options is 3.35 *
        // 0.325 = 1.08875 lateral.
        if (totalSolutions == 6) {

            yAnswer = yAnswer + pieceWidth * multExtra;
            xInicial = AG.EM().SCM().canvasWidth() * 0.5F - 3.5F * lateral + xMovement;
            separacionLateral = lateral * 3.5F;
        }
        // Four options: columns at the centre plus and minus 2.25 lateral, 4.5 lateral apart.
        if (totalSolutions == 4) {

            yAnswer = yAnswer + pieceWidth * multExtra;
            xInicial = AG.EM().SCM().canvasWidth() * 0.5F - 2.25F * lateral + xMovement;
            separacionLateral = lateral * 4.5F;
        }

        for (int i = 0; i < totalSolutions; ++i) {

            // pos is the column inside the current row, while i stays the option index.
            int pos = i;
            if (totalSolutions == 6) {

                // Entering the second row moves yAnswer back by twice the row offset, so the two
                // rows sit equally on either side of the base yAnswer; pos restarts at 0 there.
                if (i == 3) {

                    yAnswer = yAnswer - pieceWidth * multExtra * 2.0F;
                }

                if (i >= 3) {

                    pos = pos - 3;
                }

            }

            if (totalSolutions == 4) {

                if (i == 2) {

                    yAnswer = yAnswer - pieceWidth * multExtra * 2.0F;
                }

                if (i >= 2) {

                    pos = pos - 2;
                }
            }

            // Each button is pieceWidth wide and 0.635 of that tall, and it carries its option
            // index i.
            AnswerButton solucion = new AnswerButton(AG2DPoint.AG2DPointMake(pos * separacionLateral + xInicial, yAnswer), AG2DSize.AG2DSizeMake(pieceWidth, 0.635F * pieceWidth), i);
            if (xMovement != 0.0F) {

                solucion.setMovementSpeed(4.0F * lateral);
                solucion.setObjectiveCenter(solucion.shape.center.x - xMovement, solucion.shape.center.y);
            }

            // The option content is placed a quarter of the button width toward lower x from the
            // button centre, then nudged by a share of pieceWidth that depends on tipo.
            AGElement infoSolucion = composeAnswer(i, pieceWidth, bloquesTexture);
            infoSolucion.setCenterAndObjective(solucion.shape.center.x - solucion.shape.size.width * 0.25F, solucion.shape.center.y);
            if (tipo == Type.Alfanumerica) {

                infoSolucion.moveCenterAndObjective(0.05F * pieceWidth, 0.03F * pieceWidth);
            }
            if (tipo == Type.Grafica1Linea) {

                infoSolucion.moveCenterAndObjective(0.115F * pieceWidth, 0.0F);
            }
            solucion.addElement(infoSolucion);


            // The marked button follows whichever question the static selectedQuestion refers to,
            // so that field must be non-null here.
            if (selectedQuestion.selectedSolution == i) {

                solucion.marcado.setIsHidden(false);
            }

            array.add(solucion);
        }
    }

    /**
     * Returns the display element for option answerNumber, or null when no such option exists;
     * totalAnwers counts options by probing for that null. Text options come from splitting
     * arraySolutions at commas and removing spaces: entry 2 of "10, 12, 14, 16" is " 14" and shows
     * as "14". Picture options are the bloquesSolucion image scaled to 0.65 of buttonWidth.
     */
    public AGElement composeAnswer(int answerNumber, float buttonWidth, AGTexture bloquesTexture) {

        AGComposedElement base = null;
        float lateral = MainSelectPack.calculateLateral();

        if (tipo == Type.Alfanumerica) {

            // Splitting at commas alone leaves leading spaces, which removeCharacter strips below.
            AGArrayList<AGBasicString> array = AGBasicString.split(arraySolutions, ",");
            if (answerNumber < array.size()) {

                String solutionString = array.get(answerNumber).get();
                AGText texto = new AGText(AG2DPoint.AG2DPointMake(0.0F, 0.0F), AG2DSize.AG2DSizeMake(0.72F * buttonWidth, 0.8F * buttonWidth), AGBasicString.removeCharacter(solutionString, " "));
                base = texto;
                texto.colorizeWithValues(AGColor.Constants.StrongBlue, 1.0F, 1.0F, -2.0F);
                texto.alignment = AGTextAlign.DerechaCentrado;
                texto.setTextSizeAndObjective(0.03F * lateral);

                AGTemplateFunctions.Delete(array);
            }

        } else if (tipo == Type.Grafica1Linea) {

            // totalBloquesSolucion bounds the options, so an index at or past it returns null.
            if (answerNumber < totalBloquesSolucion) {

                base = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0.0F, 0.0F), 1.0F);
                base.elements.refTexture = bloquesTexture;
                // The scale makes the icon 0.65 of buttonWidth wide regardless of its source size.
                AGIcon bl = new AGIcon(bloquesSolucion[answerNumber], AG2DPoint.AG2DPointMake(0.0F, 0.0F), 0.65F * buttonWidth / bloquesSolucion[answerNumber].original.size.width);

                base.addElement(bl);
            }
        }

        return base;
    }

    /**
     * Counts options by building elements for indexes 0, 1, and so on until composeAnswer returns
     * null, so n options cost n + 1 builds. The width 10 and the null texture only serve this
     * probe; for example, "21, 36, 15, 18" gives 4.
     */
    public int totalAnwers() {

        int i = 0;
        while (composeAnswer(i, 10.0F, null) != null) {

            i++;
        }
        return i;
    }

    public boolean isAnswered() {

        // False only while selectedSolution equals noAnswered.
        return (selectedSolution != noAnswered);
    }

    public boolean isCorrect() {

        // Table entries and generateSequence set correct indexes of 0 or more, so an unanswered
        // question (-1) is never correct.
        return (selectedSolution == correctSolution);
    }

    public static Question get(Constants value) {

        // Relies on questions being in Constants order.
        return questions[value.value];
    }

    public static Question getByNum(int num) {

        // num must be within 0 to limit - 1; questions from generateSequence are not in the table.
        return questions[num];
    }

    public static void resetQuestionsAnswers() {

        // Clears the choice of every table entry; questions returned by generateSequence are not
        // in the table and keep their choices.
        for (int i = 0; i < limit; ++i) {

            getByNum(i).selectedSolution = noAnswered;
        }
    }


    /**
     * Builds a new numeric question for dificultad 1 to 12, and any other value uses the
     * difficulty 1 rule. It lists five or six terms of a random sequence, then makes 4 options (6
     * from difficulty 6 up) with the next term at a random position. The question uses
     * AutoGenerada and 0 points and is not stored in questions.
     */
    public static Question generateSequence(int dificultad) {

        // Each term is appended as a separator plus a space and the number, so the text starts
        // with a space, as in " 10, 13, 16".
        String questionString = "";
        int respuestaCorrectaValor;
        int variadorSecuencia;
        int variadorSecuenciaSuma;
        int valorInicial;
        int totalElementosPregunta;
        int variaVariador;

        if (dificultad == 1) {

            //1..3..5..7 -> respuesta el siguiente número 9
            variadorSecuencia = AGMath.random(1, 5);
            // Six terms v, v+d, ..., v+5d with answer v+6d; for v = 10 and d = 3 the terms are 10,
            // 13, 16, 19, 22, 25 and the answer is 28.
            valorInicial = AGMath.random(10, 50);
            totalElementosPregunta = 6;

            for (int i = 0; i < totalElementosPregunta; i++) {

                questionString = AGBasicString.format("%@%@ %d", questionString, (i > 0 ? "," : ""), i * variadorSecuencia + valorInicial);
            }

            respuestaCorrectaValor = valorInicial + variadorSecuencia * totalElementosPregunta;

        } else if (dificultad == 2) {

            //Secuencia aritmética decreciente
            variadorSecuencia = -AGMath.random(1, 5);
            // The start lies between |d| and 4|d|. For d = -3 and start 9 with six terms: 9, 6, 3,
            // 0, -3, -6, answer -9.
            valorInicial = AGMath.random(-variadorSecuencia, -variadorSecuencia * 4);
            totalElementosPregunta = AGMath.random(5, 6);

            for (int i = 0; i < totalElementosPregunta; i++) {

                questionString = AGBasicString.format("%@%@ %d", questionString, (i > 0 ? "," : ""), i * variadorSecuencia + valorInicial);
            }

            respuestaCorrectaValor = valorInicial + variadorSecuencia * totalElementosPregunta;

        } else if (dificultad == 3) {

            //Secuencia aritmética decreciente
            variadorSecuencia = -AGMath.random(1, 5);
            // The start lies between 4|d| and 5|d|. For d = -2 and start 9 with five terms: 9, 7,
            // 5, 3, 1, answer -1.
            valorInicial = AGMath.random(-variadorSecuencia * 4, -variadorSecuencia * 5);
            totalElementosPregunta = AGMath.random(5, 6);

            for (int i = 0; i < totalElementosPregunta; i++) {

                questionString = AGBasicString.format("%@%@ %d", questionString, (i > 0 ? "," : ""), i * variadorSecuencia + valorInicial);
            }

            respuestaCorrectaValor = valorInicial + variadorSecuencia * totalElementosPregunta;

        } else if (dificultad == 4) {

            //Secuencia aritmética creciente
            variadorSecuencia = AGMath.random(1, 5);
            // Steps go up from a negative start drawn with bounds -4d and -5d. For d = 2 and start
            // -9 with five terms: -9, -7, -5, -3, -1, answer 1.
            valorInicial = AGMath.random(-variadorSecuencia * 4, -variadorSecuencia * 5);
            totalElementosPregunta = AGMath.random(5, 6);

            for (int i = 0; i < totalElementosPregunta; i++) {

                questionString = AGBasicString.format("%@%@ %d", questionString, (i > 0 ? "," : ""), i * variadorSecuencia + valorInicial);
            }

            respuestaCorrectaValor = valorInicial + variadorSecuencia * totalElementosPregunta;


        } else if (dificultad == 5) {

            //3..9..27..81 -> respuesta el siguiente número 243
            variadorSecuencia = AGMath.random(2, 4);
            // Each term after the first is the previous one times the ratio, and valorInicial ends
            // as the last term. For start 5 and ratio 2: 5, 10, 20, 40, 80, answer 160.
            valorInicial = AGMath.random(3, 10);
            totalElementosPregunta = 5;

            for (int i = 0; i < totalElementosPregunta; i++) {

                if (i > 0) {

                    valorInicial = valorInicial * variadorSecuencia;
                }
                questionString = AGBasicString.format("%@%@ %d", questionString, (i > 0 ? "," : ""), valorInicial);
            }

            respuestaCorrectaValor = valorInicial * variadorSecuencia;

        } else if (dificultad == 6) {

            //3..7..15..31..63 -> respuesta el siguiente número 127
            variadorSecuencia = 2;
            variadorSecuenciaSuma = 1;
            // Each term is twice the previous one plus one; start 4 gives 4, 9, 19, 39, 79, answer
            // 159.
            valorInicial = AGMath.random(3, 10);
            totalElementosPregunta = 5;

            for (int i = 0; i < totalElementosPregunta; i++) {

                if (i > 0) {

                    valorInicial = valorInicial * variadorSecuencia + variadorSecuenciaSuma;
                }
                questionString = AGBasicString.format("%@%@ %d", questionString, (i > 0 ? "," : ""), valorInicial);
            }

            respuestaCorrectaValor = valorInicial * variadorSecuencia + variadorSecuenciaSuma;

        } else if (dificultad == 7) {

            //3..5..9..17..33 -> respuesta el siguiente número 65
            variadorSecuencia = AGMath.random(2, 3);
            // The added step grows by the factor variaVariador after each use. For start 4, step 2
            // and factor 2: 4, 6, 10, 18, 34; the step is then 32, so the answer is 66.
            variaVariador = AGMath.random(2, 3);
            valorInicial = AGMath.random(3, 10);
            totalElementosPregunta = 5;

            for (int i = 0; i < totalElementosPregunta; i++) {

                if (i > 0) {

                    valorInicial = valorInicial + variadorSecuencia;
                    variadorSecuencia = variadorSecuencia * variaVariador;
                }
                questionString = AGBasicString.format("%@%@ %d", questionString, (i > 0 ? "," : ""), valorInicial);
            }

            respuestaCorrectaValor = valorInicial + variadorSecuencia;

        } else if (dificultad == 8) {

            //La diferencia entre términos cambia en una cantidad fija
            variadorSecuencia = AGMath.random(7, 9);
            // The step (7 to 9) and its change (1 to 3) are each negated on a coin flip, and the
            // step changes by variaVariador after each use. For step 7, change 2 and start -14
            // with five terms: -14, -7, 2, 13, 26, answer 26 + 15 = 41.
            variaVariador = AGMath.random(1, 3);
            boolean negativo = (AGMath.random(0, 1) == 0);
            boolean negativoVariador = (AGMath.random(0, 1) == 0);
            if (negativo) {

                variadorSecuencia = -variadorSecuencia;
            }
            if (negativoVariador) {

                variaVariador = -variaVariador;
            }
            // The start is drawn with bounds -variadorSecuencia and -4 * variadorSecuencia, taken
            // after any negation.
            valorInicial = AGMath.random(-variadorSecuencia, -variadorSecuencia * 4);
            totalElementosPregunta = AGMath.random(5, 6);

            for (int i = 0; i < totalElementosPregunta; i++) {

                if (i > 0) {

                    valorInicial = valorInicial + variadorSecuencia;
                    variadorSecuencia = variadorSecuencia + variaVariador;
                }
                questionString = AGBasicString.format("%@%@ %d", questionString, (i > 0 ? "," : ""), valorInicial);
            }

            respuestaCorrectaValor = valorInicial + variadorSecuencia;

        } else if (dificultad == 9) {

            //3..8..18..38..78 -> respuesta el siguiente número 158
            variadorSecuencia = AGMath.random(2, 4);
            // Each term is the ratio times the previous one plus 1 to 3. For start 3, ratio 3 and
            // addend 2: 3, 11, 35, 107, 323, answer 971.
            variadorSecuenciaSuma = AGMath.random(1, 3);
            valorInicial = AGMath.random(3, 10);
            totalElementosPregunta = 5;

            for (int i = 0; i < totalElementosPregunta; i++) {

                if (i > 0) {

                    valorInicial = valorInicial * variadorSecuencia + variadorSecuenciaSuma;
                }
                questionString = AGBasicString.format("%@%@ %d", questionString, (i > 0 ? "," : ""), valorInicial);
            }

            respuestaCorrectaValor = valorInicial * variadorSecuencia + variadorSecuenciaSuma;

        } else if (dificultad == 10) {

            //3..5..9..17..33 -> respuesta el siguiente número 65
            variadorSecuencia = AGMath.random(2, 4);
            // Same as difficulty 9 but subtracting 1 to 3. For start 5, ratio 2 and minus 3: 5, 7,
            // 11, 19, 35, answer 67.
            variadorSecuenciaSuma = -AGMath.random(1, 3);
            valorInicial = AGMath.random(3, 10);
            totalElementosPregunta = 5;

            for (int i = 0; i < totalElementosPregunta; i++) {

                if (i > 0) {

                    valorInicial = valorInicial * variadorSecuencia + variadorSecuenciaSuma;
                }
                questionString = AGBasicString.format("%@%@ %d", questionString, (i > 0 ? "," : ""), valorInicial);
            }

            respuestaCorrectaValor = valorInicial * variadorSecuencia + variadorSecuenciaSuma;


        } else if (dificultad == 11) {

            //3..7..23..95..479 -> respuesta el siguiente número 2879
            variadorSecuencia = 2;
            variadorSecuenciaSuma = 1;
            // Multiplier and addend both rise by one after each term, and the answer uses the
            // raised pair. Start 4 gives 4, 9, 29, 119, 599, answer 599 * 6 + 5 = 3599.
            valorInicial = AGMath.random(3, 6);
            totalElementosPregunta = 5;

            for (int i = 0; i < totalElementosPregunta; i++) {

                if (i > 0) {

                    valorInicial = valorInicial * variadorSecuencia + variadorSecuenciaSuma;
                    variadorSecuencia++;
                    variadorSecuenciaSuma++;
                }
                questionString = AGBasicString.format("%@%@ %d", questionString, (i > 0 ? "," : ""), valorInicial);
            }

            respuestaCorrectaValor = valorInicial * variadorSecuencia + variadorSecuenciaSuma;

        } else if (dificultad == 12) {

            //3..5..13..49..241 -> respuesta el siguiente número 1441
            variadorSecuencia = 2;
            variadorSecuenciaSuma = -1;
            // The multiplier rises and the addend falls by one after each term. Start 4 gives 4,
            // 7, 19, 73, 361, answer 361 * 6 - 5 = 2161.
            valorInicial = AGMath.random(3, 6);
            totalElementosPregunta = 5;

            for (int i = 0; i < totalElementosPregunta; i++) {

                if (i > 0) {

                    valorInicial = valorInicial * variadorSecuencia + variadorSecuenciaSuma;
                    variadorSecuencia++;
                    variadorSecuenciaSuma--;
                }
                questionString = AGBasicString.format("%@%@ %d", questionString, (i > 0 ? "," : ""), valorInicial);
            }

            respuestaCorrectaValor = valorInicial * variadorSecuencia + variadorSecuenciaSuma;
        }

        else {

            //1..3..5..7 -> respuesta el siguiente número 9
            variadorSecuencia = AGMath.random(1, 5);
            // Reached by any difficulty outside 1 to 12, which reuses the difficulty 1 rule.
            valorInicial = AGMath.random(10, 50);
            totalElementosPregunta = 6;

            for (int i = 0; i < totalElementosPregunta; i++) {

                questionString = AGBasicString.format("%@%@ %d", questionString, (i > 0 ? "," : ""), i * variadorSecuencia + valorInicial);
            }

            respuestaCorrectaValor = valorInicial + variadorSecuencia * totalElementosPregunta;
        }

        // Ends the text with the marker; the correct value itself never appears in the prompt.
        questionString = AGBasicString.concatenate(questionString, ", ?");

        AGBasicString.log("questionString: %@, for difficulty: %d", questionString, dificultad);


        int cantidadRespuestas;
        // Difficulties 6 and up, including values above 12, get six options, which matches the
        // six-option layout of composeSolutions.
        if (dificultad >= 6) {

            cantidadRespuestas = 6;

        } else {

            cantidadRespuestas = 4;
        }

        // The slot that receives the exact answer, recorded as correctSolution in the returned
        // question.
        int posicionRespuestaCorrecta = AGMath.random(0, cantidadRespuestas - 1);
        int respuestaRandom;

        //Generación de respuestas
        int[] valoresAnteriores = new int[100];

        String answersString = "";

        // Every other slot takes the answer shifted by 2 to 18 in either direction, so it can
        // never equal the correct value. Each draw is repeated until it differs from all earlier
        // slots, and with 34 possible shifts for at most five wrong options a free value always
        // exists. For answer 28 this could give " 31, 28, 22, 45".
        for (int i = 0; i < cantidadRespuestas; ++i) {

            boolean valorCorrecto = false;
            respuestaRandom = respuestaCorrectaValor;
            while (!valorCorrecto) {

                respuestaRandom = respuestaCorrectaValor;
                if (i != posicionRespuestaCorrecta) {

                    respuestaRandom += AGMath.random(0, 1) == 0 ? AGMath.random(2, 18) : -AGMath.random(2, 18);
                }


                if (i > 0) {

                    // Se descartan los valores ya usados en respuestas anteriores
                    boolean repetido = false;
                    for (int t = 0; t < i; ++t) {

                        if (valoresAnteriores[t] == respuestaRandom) {

                            repetido = true;
                        }

                    }

                    if (!repetido) {

                        valorCorrecto = true;
                    }

                } else {

                    valorCorrecto = true;
                }
            }

            // Only the first cantidadRespuestas of the 100 slots are ever written.
            valoresAnteriores[i] = respuestaRandom;

            // Uses the same leading-space and comma format as the prompt, which composeAnswer's
            // split and space removal undo.
            answersString = AGBasicString.format("%@%@ %d", answersString, (i > 0 ? "," : ""), respuestaRandom);
        }


        // Passing 0 points leaves the static totals unchanged, and AutoGenerada's value of 0 keeps
        // the constructor's end-of-table log from firing.
        return new Question(Constants.AutoGenerada, Type.Alfanumerica, questionString, answersString, posicionRespuestaCorrecta, null, null, 0, 0);


    }


}
