/*
 * Blend modes that set the blend equation when applied; Normal gives standard alpha compositing,
 * while Lighter adds alpha-weighted source color onto the destination, so overlapping draws
 * brighten.
 */
package VelmeVo;

import QuateRio.AGGLSurfaceView;

public enum AGBlendingModes
{
    Normal(0), Lighter(1);
    
    public int value;
    AGBlendingModes(int v)
    {
        this.value = v;
    }
    
    public void apply()
    {
        switch(this)
        {
            case Normal:
                // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
                AGGLSurfaceView.GLES10.glBlendFunc(770,   771);
                break;
            case Lighter:
                // GL_SRC_ALPHA, GL_ONE
                AGGLSurfaceView.GLES10.glBlendFunc(770,   1);
                break;
            default:
                break;
        }
    }
}
