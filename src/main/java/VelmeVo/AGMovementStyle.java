/*
 * Movement easing styles with codes 0 to 2, matching their declaration order.
 */
package VelmeVo;

public enum AGMovementStyle
{
    Constant(0), FastToSlow(1), SlowToFast(2);
    
    private int value;
    
    AGMovementStyle(int v)
    {
        this.value = v;
    }
    
    public int getValue()
    {
        return this.value;
    }
}
