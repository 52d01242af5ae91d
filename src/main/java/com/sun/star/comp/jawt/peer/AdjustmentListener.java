package com.sun.star.comp.jawt.peer;

import com.sun.star.comp.jawt.vcl.TKTAdjustmentListener;

/** Wraps a native adjustment listener that calls back the given method
    on the given object.

    @see
        TKTAdjustmentListener
*/
class AdjustmentListener
{
    private int id;
    
    
    
    AdjustmentListener (Object obj, String method)
    {
        // Zero means the native listener was not created.
        this.id = TKTAdjustmentListener.create(obj, method);
        if (this.id == 0)
        {
            throw new NullPointerException("AdjustmentListener()");
        }
    }
    
    
    int getRef ()
    {
        return id;
    }
    
    
    /**
     * The id is zeroed, so a later call, including the one from finalize, frees nothing.
     */
    void dispose ()
    {
        if(id != 0)
        {
            TKTAdjustmentListener.free(id);
        }
        id = 0;
    }
    
    
    public void finalize ()
    {
        dispose();
    }
}
