/*
 * Six text alignments, each carrying an int value that getValue returns and that equals its
 * ordinal.
 */
package VelmeVo;

public enum AGTextAlign
{
    /**
     * Each value equals the declaration order.
     */
    Izquierda(0), Center(1), Derecha(2), IzquierdaCentrado(3), DerechaCentrado(4), SuperiorCentrado(5);
    
    private int value;
    
    AGTextAlign(int v)
    {
        this.value = v;
    }
    
    public int getValue()
    {
        return this.value;
    }
}
