/*
 * Button state codes whose values start at 1 rather than at their declaration positions.
 */
package VelmeVo;

public enum AGButtonState
{
    Null(1),
    Close(2),
    Next(3),
    Previous(4),
    Pause(5);
    
    private int value;

    AGButtonState(int v)
    {
        this.value = v;
    }
    
    public int getValue()
    {
        return this.value;
    }
}
