/*
 * Mutable pair of int fields f and c; AGMatrixPositionMake creates an instance with both set.
 */
package BrabeRix;

public class AGMatrixPosition {
    public int f;
    public int c;

    public static AGMatrixPosition AGMatrixPositionMake(int v_f, int v_c)
    {
        AGMatrixPosition toReturn = new AGMatrixPosition();
        toReturn.f = v_f;
        toReturn.c = v_c;

        return toReturn;
    }
}
