package VelmeVo;

public enum QualeLinAlign
{
    /**
     * Each value equals the declaration order.
     */
    Izquierda(0), Center(1), Derecha(2), IzquierdaCentrado(3), DerechaCentrado(4), SuperiorCentrado(5);
    
    private int value;
    
    QualeLinAlign(int v)
    {
        this.value = v;
    }
    
    public int getValue()
    {
        return this.value;
    }
}
